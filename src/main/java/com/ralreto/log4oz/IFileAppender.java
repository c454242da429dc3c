/*
 * Setter for the path that a file appender writes to.
 */
package com.ralreto.log4oz;

public interface IFileAppender {
	public void setFile(String fileName);
}
