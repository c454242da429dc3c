/*
 * Setters for an appender that writes to a file and rolls it by a date pattern.
 */
package com.ralreto.log4oz;

public interface IDailyRollingFileAppender {
	public String getFile();

	public void setFile(String fileName);

	public void setDatePattern(String pattern);

	public void setImmediateFlush(boolean immediateFlush);

	public void setAppend(boolean isAppend);
}
