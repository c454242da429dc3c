/*
 * Stub appender wrapper that stores a layout pattern, ignores every other setting and returns null
 * from createAppender.
 */
package com.ralreto.log4oz.ver2;

import org.apache.logging.log4j.core.Appender;

public class OZNTEventLogAppender extends OZAppender {
	String pattern = null;
	
	public OZNTEventLogAppender() {
	}
	
	@Override
	public void setName(String name) {
	}

	@Override
	public void activateOptions() {
	}

	@Override
	public Appender createAppender() {
		return null;
	}

	@Override
	public void setThreshold(String priority) {
	}

	@Override
	public void setLayout(String pattern) {
		this.pattern=pattern;
	}

}
