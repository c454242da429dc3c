/*
 * Builds a Log4j 2 rolling file appender that rolls by size and keeps a fixed count of numbered
 * backups. Each createAppender call reads the stored file name, size limit, backup count, layout
 * pattern and flags, then ties the rollover strategy to the current logger context's configuration
 * and returns a new appender. The setters only store values, so they must all run before
 * createAppender.
 */
package com.ralreto.log4oz.ver2;

import com.ralreto.log4oz.IRollingFileAppender;

import java.util.zip.Deflater;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.RollingFileAppender;
import org.apache.logging.log4j.core.appender.rolling.CompositeTriggeringPolicy;
import org.apache.logging.log4j.core.appender.rolling.DefaultRolloverStrategy;
import org.apache.logging.log4j.core.appender.rolling.SizeBasedTriggeringPolicy;
import org.apache.logging.log4j.core.appender.rolling.TriggeringPolicy;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.layout.PatternLayout;

public class OZRollingFileAppender extends OZAppender implements IRollingFileAppender {
	String fileName = null;
	/**
	 * Defaults are five backups and a 1MB size limit, the size string being parsed by
	 * SizeBasedTriggeringPolicy.
	 */
	int maxBackupIndex=5;
	String maxFileSize="1MB";
	boolean isAppend;
	boolean immediateFlush;
	
	String name=null;
	String pattern = null;

	public OZRollingFileAppender() {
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
		
		// Rolled file name: base file name followed by the backup index
		String filePattern = this.fileName+".%i";
		
		LoggerContext context = (LoggerContext) LogManager.getContext(false);
		Configuration configuration = context.getConfiguration();
		// Index range 1 to maxBackupIndex with "min" ordering keeps the newest backup at .1. With
		// app.log and the defaults, once app.log passes 1MB it becomes app.log.1, the old .1 moves
		// to .2, and so on, while the file that would pass .5 is deleted.
		DefaultRolloverStrategy strategy=DefaultRolloverStrategy.createStrategy(this.maxBackupIndex+"", "1", "min", String.valueOf(Deflater.DEFAULT_COMPRESSION), configuration);
		CompositeTriggeringPolicy policy = CompositeTriggeringPolicy.createPolicy(new TriggeringPolicy[] {
				SizeBasedTriggeringPolicy.createPolicy(this.maxFileSize)
		});
		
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
	public void setMaxBackupIndex(int max) {
		this.maxBackupIndex=max;
	}


	@Override
	public void setMaxFileSize(String maxSize) {
		this.maxFileSize=maxSize;
	}


	@Override
	public void setAppend(boolean isAppend) {
		this.isAppend=isAppend;
	}


	@Override
	public void setImmediateFlush(boolean immediateFlush) {
		this.immediateFlush=immediateFlush;
	}

}
