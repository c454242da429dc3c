package com.ralreto.log4oz;

/**
 * The setters that every log4oz appender takes, named as in Log4j 1.
 */
public abstract class OZAppenderSuper {
	public abstract void setName(String name);

	public abstract void activateOptions();

	public abstract void setThreshold(String priority);

	public abstract void setLayout(String pattern);
}
