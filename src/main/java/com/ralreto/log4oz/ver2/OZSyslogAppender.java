/*
 * Builds a Log4j 2 syslog appender that sends over TCP to the stored host with the stored facility
 * and name.
 */
package com.ralreto.log4oz.ver2;

import com.ralreto.log4oz.ISyslogAppender;

import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.appender.SyslogAppender;
import org.apache.logging.log4j.core.layout.PatternLayout;

public class OZSyslogAppender extends OZAppender implements ISyslogAppender {
	String pattern = null;
	String name=null;
	
	String host = null;
	String facility = null;

	public OZSyslogAppender() {
	}
	
	public void setName(String name) {
		this.name=name;		
	}
	
	
	public void activateOptions() {

	}

	@Override
	public Appender createAppender() {
		// Unlike the file and console wrappers, this uses the pattern as given, with no default
		// and no %x removal.
		PatternLayout layout = PatternLayout.createLayout(this.pattern, null, null, null, false, false, null, null);
		return SyslogAppender.createAppender(this.host, "", "TCP", null, this.name, this.facility, "", null, null, layout, null, null, null); 
	}

	public void setThreshold(String priority) {

	}

	@Override
	public void setFacility(String facility) {
		this.facility=facility;
	}

	@Override
	public void setLayout(String pattern) {
		this.pattern=pattern;
	}

	@Override
	public void setHost(String host) {
		this.host=host;		
	}

	

}
