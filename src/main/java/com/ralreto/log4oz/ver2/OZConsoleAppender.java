/*
 * Builds a Log4j 2 console appender named "console" from a stored layout pattern, which is the
 * name OZAsyncAppender later looks it up by.
 */
package com.ralreto.log4oz.ver2;

import com.ralreto.log4oz.IConsoleAppender;

import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.appender.ConsoleAppender;
import org.apache.logging.log4j.core.layout.PatternLayout;

public class OZConsoleAppender extends OZAppender implements IConsoleAppender {
	String pattern = null;
	String fileName = null;
	
	public OZConsoleAppender() {
	}
	
	public OZConsoleAppender(String pattern) {
		this.pattern=pattern;
	}
	
	public OZConsoleAppender(String pattern, String fileName) {
		this(pattern);
		this.fileName=fileName;
	}

	public void setName(String name) {
		this.fileName=fileName;		
	}
	
	
	public void activateOptions() {

	}

	@Override
	public Appender createAppender() {
		String pt = this.pattern;
		if (pt==null) 
			pt="%d{ISO8601} [%t] %-5p %c - %m%n";
		// Without a pattern the ISO8601 default is used, and every %x token is removed before the
		// layout is built, so "%d %x %m" becomes "%d  %m".
		PatternLayout layout = PatternLayout.createLayout(pt.replaceAll("%x", ""), null, null, null, false, false, null, null);
		return ConsoleAppender.createAppender(layout, null, null, "console","true","true");
	}

	public void setThreshold(String priority) {

	}

	@Override
	public void setLayout(String pattern) {
		this.pattern=pattern;
	}


	public void setFile(String fileName) {

	}

}
