/*
 * Checks OZCategory by attaching a file appender and reading the whole file back. The tests cover
 * priority filtering, the dropping of NoLoggable throwables, stack traces for other throwables,
 * and the listing and removal of appenders. They also check that OZCategory2 collects error text
 * and clears it once it is read. Each test relies on its file starting empty; OZFileAppenderTest
 * shows that the appender replaces earlier content.
 */
package com.ralreto.log4oz.ver2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralreto.log4oz.NoLoggable;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.junit.Test;

public class OZCategoryTest {

	/**
	 * Implements NoLoggable so a category drops its events; it is unchecked, so it needs no throws
	 * clause.
	 */
	static class Dropped extends RuntimeException implements NoLoggable {
	}

	/**
	 * Names the appender after its own path, so getAllAppenders yields file paths; a null pattern
	 * is passed straight to setLayout.
	 */
	static OZCategory withFile(OZCategory category, String file, String pattern) {
		OZFileAppender appender = new OZFileAppender();
		appender.setFile(file);
		appender.setName(file);
		appender.setLayout(pattern);
		category.addAppender(appender);
		return category;
	}

	/**
	 * Decodes the bytes with the platform default charset.
	 */
	static String read(String file) throws Exception {
		return new String(Files.readAllBytes(Paths.get(file)));
	}

	/**
	 * Sorts the names so the assertion does not depend on the order in which the category
	 * enumerates its appenders.
	 */
	@SuppressWarnings("unchecked")
	static List<String> sorted(Enumeration names) {
		List<String> list = Collections.list(names);
		Collections.sort(list);
		return list;
	}

	@Test
	public void logsAtOrAboveThePriority() throws Exception {
		OZCategory category = withFile(new OZCategory("priority"), "target/priority.log", "%p %m%n");
		// Before any priority is set, debug is enabled.
		assertTrue(category.isDebugEnabled());
		category.debug("d1");
		category.setPriority("WARN");
		assertFalse(category.isDebugEnabled());
		category.fatal("f");
		category.error("e");
		category.warn("w");
		category.info("i");
		category.debug("d2");
		// d1 was logged before the change; after it, only FATAL, ERROR and WARN are written, and
		// info and debug are dropped.
		assertEquals("DEBUG d1\nFATAL f\nERROR e\nWARN w\n", read("target/priority.log"));
	}

	@Test
	public void dropsNoLoggableAndTracesOthers() throws Exception {
		// %ex renders the throwable after the message line.
		OZCategory category = withFile(new OZCategory("nologgable"), "target/nologgable.log", "%p %m%n%ex");
		category.fatal("a", new Dropped());
		category.error("b", new Dropped());
		category.warn("c", new Dropped());
		category.info("d", new Dropped());
		category.debug("e", new Dropped());
		// A NoLoggable throwable suppresses the event at every priority, so the file stays empty.
		assertEquals("", read("target/nologgable.log"));
		category.info("plain", new IllegalStateException("boom"));
		String text = read("target/nologgable.log");
		// An ordinary throwable is written as its class, its message and then its stack frames.
		assertTrue(text.startsWith("INFO plain\njava.lang.IllegalStateException: boom\n\tat "));
	}

	@Test
	public void collectsErrorsOnce() {
		OZCategory2 category = new OZCategory2("errors");
		category.error("first");
		category.error("second", new IllegalStateException("boom"));
		String collected = category.getErrorMessage();
		// Messages are joined with no separator, and the throwable's trace follows them.
		assertTrue(collected.startsWith("firstsecondjava.lang.IllegalStateException: boom"));
		assertTrue(collected.contains("\tat "));
		// Reading the collected text clears it.
		assertEquals("", category.getErrorMessage());
	}

	@Test
	public void listsAndRemovesAppenders() {
		OZCategory category = withFile(new OZCategory("appenders"), "target/appenders.log", null);
		OZRollingFileAppender rolling = new OZRollingFileAppender();
		rolling.setFile("target/appenders-rolling.log");
		rolling.setName("appenders-rolling");
		category.addAppender(rolling);
		category.addAppender(new OZConsoleAppender());
		// The unnamed console appender does not appear; only the two file paths are listed.
		assertEquals(Arrays.asList("target/appenders-rolling.log", "target/appenders.log"), sorted(category.getAllAppenders()));
		category.removeAllAppenders();
		assertFalse(category.getAllAppenders().hasMoreElements());
	}
}
