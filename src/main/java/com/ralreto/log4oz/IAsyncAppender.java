/*
 * Lets an asynchronous appender take another appender and the category it serves.
 */
package com.ralreto.log4oz;

public interface IAsyncAppender {
	public void addAppender(OZAppenderSuper appender, ICategory logger);
}
