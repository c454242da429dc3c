/*
 * Stub appender wrapper in which the two-argument constructor ignores its layout and stream, only
 * a layout pattern is stored, and createAppender returns null.
 */
package com.ralreto.log4oz.ver2;

import java.io.OutputStream;

import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.Layout;

public class OZWriterAppender extends OZAppender {
	String pattern = null;
	
	public OZWriterAppender() {
	}

	public OZWriterAppender(Layout simple, OutputStream stream) {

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
