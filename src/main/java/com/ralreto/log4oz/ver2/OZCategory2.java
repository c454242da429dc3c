/*
 * Keeps the text of each error message in a buffer, adding the stack trace for the Throwable
 * overload, even when the parent drops the call for a NoLoggable; getErrorMessage returns that
 * text and clears the buffer.
 */
package com.ralreto.log4oz.ver2;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class OZCategory2 extends OZCategory {
	StringBuffer sb = new StringBuffer();

	public OZCategory2(String name) {
		super(name);
	}

	public void error(Object message) {
		super.error(message);
		sb.append(message);
	}

	public void error(Object message, Throwable t) {
		super.error(message, t);
		sb.append(message);		
		sb.append(makeStackTrace(t));
	}

	public String getErrorMessage() {
		String msg=sb.toString();
		sb.setLength(0);
		return msg;
	}
	/**
	 * Renders the printStackTrace output with the platform default charset; a null Throwable or a
	 * failure gives an empty string.
	 */
	public String makeStackTrace(Throwable t) {
		if (t == null)
			return "";
		
		try {
			ByteArrayOutputStream ostr = new ByteArrayOutputStream();
			t.printStackTrace(new PrintStream(ostr));
			ostr.flush();
			
			return new String(ostr.toByteArray());
		} catch(Exception ex) {
			return "";
		}
	}
}
