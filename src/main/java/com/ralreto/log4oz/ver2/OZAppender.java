/*
 * Base for appender wrappers that each build one Log4j 2 Appender.
 */
package com.ralreto.log4oz.ver2;

import com.ralreto.log4oz.OZAppenderSuper;

import org.apache.logging.log4j.core.Appender;

public abstract class OZAppender extends OZAppenderSuper {
	public abstract Appender createAppender();
}
