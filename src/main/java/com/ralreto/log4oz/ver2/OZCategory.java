/*
 * Adapts the ICategory logging calls onto a named Log4j 2 core Logger, which the constructor looks
 * up once. This object holds its own level, DEBUG until setPriority changes it. That level is
 * written back onto the logger before each fatal, warn, info and debug call and before
 * isDebugEnabled, so a level set elsewhere on the same named logger is overridden by the next such
 * call. The error methods skip that step. Every overload that takes a Throwable drops the whole
 * call when the Throwable is a NoLoggable.
 */
package com.ralreto.log4oz.ver2;

import com.ralreto.log4oz.ICategory;
import com.ralreto.log4oz.NoLoggable;
import com.ralreto.log4oz.OZAppenderSuper;

import java.util.Enumeration;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.FileAppender;
import org.apache.logging.log4j.core.appender.RollingFileAppender;

public class OZCategory implements ICategory {
	private Logger logger = null;
	private Level level=Level.DEBUG;

	public OZCategory(String category) {
		this.logger = (Logger) LogManager.getLogger(category);
	}

	public void fatal(Object msg) {
		logger.setLevel(level);
		this.logger.fatal(msg);
	}

	public void fatal(Object msg, Throwable t) {
		if (t instanceof NoLoggable)
			return;
		
		logger.setLevel(level);
		this.logger.fatal(msg, t);
	}

	public void error(Object msg) {
		logger.error(msg);
	}

	public void error(Object msg, Throwable t) {
		if (t instanceof NoLoggable)
			return;

		logger.error(msg,t);
	}

	public void warn(Object msg) {
		logger.setLevel(level);
		this.logger.warn(msg);
	}

	public void warn(Object msg, Throwable t) {
		if (t instanceof NoLoggable)
			return;

		logger.setLevel(level);
		this.logger.warn(msg, t);
	}

	public void info(Object msg) {
		logger.setLevel(level);
		this.logger.info(msg);
	}

	public void info(Object msg, Throwable t) {
		if (t instanceof NoLoggable)
			return;

		logger.setLevel(level);
		this.logger.info(msg, t);
	}

	public void debug(Object msg) {
		logger.setLevel(level);
		this.logger.debug(msg);
	}

	public void debug(Object msg, Throwable t) {
		if (t instanceof NoLoggable)
			return;
		
		logger.setLevel(level);
		this.logger.debug(msg, t);
	}

	public boolean isDebugEnabled() {
		logger.setLevel(level);
		return this.logger.isDebugEnabled();
	}

	public void setPriority(String priority) {
		// Level.getLevel matches a registered level name such as "WARN" and gives null for a name
		// it does not know, and the result is kept for the later log calls.
		level= Level.getLevel(priority);
		logger.setLevel(level);
	}

	public void addAppender(OZAppenderSuper appender) {
		// Only OZAppender subclasses are accepted, and each call builds a new Log4j appender from
		// the wrapper, started unless it already runs.
		Appender created = ((OZAppender) appender).createAppender();
		// An OZAsyncAppender already started its appender in its own addAppender(appender, logger)
		// call, so this check keeps it from being started a second time.
		if (!created.isStarted())
			created.start();
		this.logger.addAppender(created);
	}

	@SuppressWarnings("unchecked")
	public Enumeration getAllAppenders() {
		// Collects the target file name of each file or rolling-file appender on the logger and
		// skips every other kind, so the result is empty when none is attached.
		Vector<String> vec = new Vector<String>();

		Map<String, Appender> appenders = this.logger.getAppenders();

		for (String name : appenders.keySet()) {
			Appender appender = appenders.get(name);
			if (appender instanceof FileAppender) {
				vec.add(((FileAppender) appender).getFileName());
			} else if (appender instanceof RollingFileAppender) {
				vec.add(((RollingFileAppender) appender).getFileName());
			}
		}

		return vec.elements();
	}

	public void removeAllAppenders() {
		Map<String, Appender> appenders = this.logger.getAppenders();

		for (String name : appenders.keySet()) {
			Appender appender = appenders.get(name);
			this.logger.removeAppender(appender);
		}
	}

	public void release() {
		// Nothing
	}

	public Logger getLogger() {
		return logger;
	}

	public double getVersion() {
		return 2.0;
	}
}
