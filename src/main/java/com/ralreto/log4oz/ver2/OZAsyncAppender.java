package com.ralreto.log4oz.ver2;

import com.ralreto.log4oz.IAsyncAppender;
import com.ralreto.log4oz.ICategory;
import com.ralreto.log4oz.OZAppenderSuper;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.appender.AsyncAppender;
import org.apache.logging.log4j.core.appender.ConsoleAppender;
import org.apache.logging.log4j.core.config.AppenderRef;

/**
 * Wraps an existing "console" appender; addAppender must run before createAppender, which
 * otherwise returns null.
 */
public class OZAsyncAppender extends OZAppender implements IAsyncAppender {
	AsyncAppender appender = null;
	String pattern = null;
	String name="async";


	public void setName(String name) {
		this.name=name;		
	}
	
	public void activateOptions() {

	}

	@Override
	public Appender createAppender() {
		return appender;
	}

	public void setThreshold(String priority) {

	}

	// Wraps the logger's "console" appender in an async appender
	@Override
	public void addAppender(OZAppenderSuper appender, ICategory logger) {
		// The logger must already hold an appender named "console", as OZConsoleAppender creates.
		// A missing entry ends in a NullPointerException below, and another type fails the cast.
		ConsoleAppender consoleAppender = (ConsoleAppender) (((OZCategory) logger).getLogger().getAppenders().get("console"));
		AppenderRef[] refs=new AppenderRef[]{AppenderRef.createAppenderRef(consoleAppender.getName(), Level.ALL, consoleAppender.getFilter())};
		// Blocking queue of 128 events, no location capture. The wrapper keeps the console's filter
		// but takes its own name, so the configuration registers it and stops it at shutdown. It
		// then stands in place of the console on the logger.
		this.appender = AsyncAppender.createAppender(refs, null, true, 128, this.name, false, consoleAppender.getFilter(), ((OZCategory) logger).getLogger().getContext().getConfiguration(), true);
		((OZCategory) logger).getLogger().removeAppender(consoleAppender);
		// Started here so createAppender hands back a running appender.
		this.appender.start();

	}

	@Override
	public void setLayout(String pattern) {
		this.pattern=pattern;
	}

	
}
