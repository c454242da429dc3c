/*
 * Declares what a category offers: one logging pair per priority, with and without a throwable,
 * plus priority control, appender management, release and a version number.
 */
package com.ralreto.log4oz;

import java.util.Enumeration;

/**
 * A named category that logs at a priority through its appenders.
 */
public interface ICategory {
	public void fatal(Object msg);

	public void fatal(Object msg, Throwable t);

	public void error(Object msg);

	public void error(Object msg, Throwable t);

	public void warn(Object msg);

	public void warn(Object msg, Throwable t);

	public void info(Object msg);

	public void info(Object msg, Throwable t);

	public void debug(Object msg);

	public void debug(Object msg, Throwable t);

	public boolean isDebugEnabled();

	/**
	 * Takes the priority by name as a string; the tests pass names such as "WARN".
	 */
	public void setPriority(String priority);

	public void addAppender(OZAppenderSuper appender);

	@SuppressWarnings("rawtypes")
	public Enumeration getAllAppenders();

	public void removeAllAppenders();

	public void release();

	public double getVersion();
}
