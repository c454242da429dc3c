/*
 * Builds a Log4j 2 file appender from a stored file name, name and layout pattern, using the same
 * ISO8601 default pattern and %x removal as the other file wrappers.
 */
package com.ralreto.log4oz.ver2;

import com.ralreto.log4oz.IFileAppender;

import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.appender.FileAppender;
import org.apache.logging.log4j.core.layout.PatternLayout;

public class OZFileAppender extends OZAppender implements IFileAppender {
	String fileName = null;
	String pattern = null;
	
	String name=null;

	public OZFileAppender() {
	}

	public void setName(String name) {
		this.name=name;		
	}
	
	
	public void activateOptions() {

	}

	@Override
	public Appender createAppender() {
		String pt = this.pattern;
		if (pt==null) 
			pt="%d{ISO8601} [%t] %-5p %c - %m%n";
		PatternLayout layout = PatternLayout.createLayout(pt.replaceAll("%x", ""), null, null, null, false, false, null, null);
		// Append is "false", so the file is truncated when the appender is created; locking,
		// immediate flush and buffered I/O are off, and exceptions are ignored.
		return FileAppender.createAppender(this.fileName, "false", "false", this.name, "false", "true", "false", null ,layout, null, "false", null, null); 
	}

	public void setThreshold(String priority) {

	}

	@Override
	public void setLayout(String pattern) {
		this.pattern=pattern;
	}


	@Override
	public void setFile(String fileName) {
		this.fileName=fileName;		
	}
}
