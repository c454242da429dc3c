/*
 * Builds a Log4j 2 rolling file appender that rolls by date. Each createAppender call reads the
 * stored file name, date pattern, layout pattern, append flag and flush flag, and turns them into
 * a new appender tied to the current logger context's configuration. The setters only store
 * values, so they must all run before createAppender.
 */
package com.ralreto.log4oz.ver2;

import com.ralreto.log4oz.IDailyRollingFileAppender;

import java.util.zip.Deflater;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.RollingFileAppender;
import org.apache.logging.log4j.core.appender.rolling.CompositeTriggeringPolicy;
import org.apache.logging.log4j.core.appender.rolling.DefaultRolloverStrategy;
import org.apache.logging.log4j.core.appender.rolling.TimeBasedTriggeringPolicy;
import org.apache.logging.log4j.core.appender.rolling.TriggeringPolicy;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.layout.PatternLayout;

public class OZDailyRollingFileAppender extends OZAppender implements IDailyRollingFileAppender {
	RollingFileAppender appender = null;
	String fileName = null;
	/**
	 * SimpleDateFormat-style pattern placed inside %d{} of the rolled file name; the quoted dot
	 * puts a literal dot before the date.
	 */
	String datePattern = "'.'yyyy-MM-dd";
	String pattern = null;
	boolean immediateFlush;
	boolean isAppend;
	
	
	String name=null;

	public OZDailyRollingFileAppender() {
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
		
		// Rolled file name: base file name followed by the date pattern
		String filePattern = this.fileName+"%d{"+this.datePattern+"}";
		
		LoggerContext context = (LoggerContext) LogManager.getContext(false);
		Configuration configuration = context.getConfiguration();
		// Null max, min and index take the strategy defaults.
		DefaultRolloverStrategy strategy=DefaultRolloverStrategy.createStrategy(null, null, null, String.valueOf(Deflater.DEFAULT_COMPRESSION), configuration);

		// Interval 1 on the smallest unit of the date pattern, aligned to that unit's boundary, so
		// the default pattern rolls once a day at midnight, and with fileName app.log the rolled
		// file is app.log followed by a dot and the year-month-day.
		CompositeTriggeringPolicy policy = CompositeTriggeringPolicy.createPolicy(new TriggeringPolicy[] {
				TimeBasedTriggeringPolicy.createPolicy("1", "true")
		});
		
		// Both flags are passed as "true" or "false" strings and are false unless set, and output
		// is buffered through an 8192-byte buffer.
		return RollingFileAppender.createAppender(this.fileName, filePattern, this.isAppend+"", this.name, "true", "8192",
				 this.immediateFlush+"",policy, strategy, layout, null, null, null, null, null); 	}

	public void setThreshold(String priority) {

	}

	@Override
	public void setLayout(String pattern) {
		this.pattern=pattern;
	}

	@Override
	public String getFile() {
		return this.fileName;
	}

	@Override
	public void setFile(String fileName) {
		this.fileName=fileName;		
	}

	@Override
	public void setDatePattern(String pattern) {
		this.datePattern=pattern;		
	}

	@Override
	public void setImmediateFlush(boolean immediateFlush) {
		this.immediateFlush=immediateFlush;
	}

	@Override
	public void setAppend(boolean isAppend) {
		this.isAppend=isAppend;
	}

}
