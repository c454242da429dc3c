/*
 * Setters for an appender that rolls its file by size and keeps a set number of backups.
 */
package com.ralreto.log4oz;

public interface IRollingFileAppender {
	public String getFile();

	public void setFile(String fileName);

	public void setMaxBackupIndex(int max);

	public void setMaxFileSize(String maxSize);

	public void setAppend(boolean isAppend);

	public void setImmediateFlush(boolean immediateFlush);
}
