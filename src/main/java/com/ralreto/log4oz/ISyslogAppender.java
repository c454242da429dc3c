/*
 * Setters for an appender's syslog facility and its destination host.
 */
package com.ralreto.log4oz;

public interface ISyslogAppender {
	public void setFacility(String facility);

	public void setHost(String host);
}
