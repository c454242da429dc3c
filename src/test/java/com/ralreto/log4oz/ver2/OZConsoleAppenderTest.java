/*
 * Redirects System.out into a buffer around each test and checks what console appenders print with
 * a given pattern, with the default pattern, and through OZAsyncAppender. The async test also
 * inspects the underlying Log4j 2 logger to confirm that only the queue stays attached and that
 * the configuration holds it. Adding an async appender before it has been given a console appender
 * is expected to throw NullPointerException.
 */
package com.ralreto.log4oz.ver2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collection;

import org.apache.logging.log4j.core.Appender;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class OZConsoleAppenderTest {
	/**
	 * Captured when the test instance is built, before capture runs, so restore can put the real
	 * stream back.
	 */
	PrintStream original = System.out;
	ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void capture() {
		// Autoflush is on so that printed text reaches the buffer before the assertions read it.
		System.setOut(new PrintStream(out, true));
	}

	@After
	public void restore() {
		System.setOut(original);
	}

	@Test
	public void printsInThePattern() {
		OZCategory category = new OZCategory("console");
		category.addAppender(new OZConsoleAppender("<%p %m%x>%n"));
		category.info("hello");
		OZCategory plain = new OZCategory("console-default");
		plain.addAppender(new OZConsoleAppender());
		plain.info("plain hello");
		assertTrue(out.toString().contains("<INFO hello>\n"));
		// The default layout is a timestamp with comma-separated milliseconds, the thread in
		// brackets, the priority padded to five, the category name, a dash and the message.
		assertTrue(out.toString().matches("(?s).*\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d,\\d{3} \\[main\\] INFO  console-default - plain hello\n.*"));
	}

	@Test
	public void printsThroughTheAsyncQueue() throws Exception {
		OZCategory category = new OZCategory("async");
		OZConsoleAppender console = new OZConsoleAppender("%m%n");
		category.addAppender(console);
		OZAsyncAppender async = new OZAsyncAppender();
		// The console must be handed to the queue before the queue is added to the category.
		async.addAppender(console, category);
		category.addAppender(async);
		category.info("queued hello");
		// Polls up to 50 times at 100 ms, about five seconds, because the output arrives
		// asynchronously.
		for (int i = 0; i < 50 && !out.toString().contains("queued hello"); i++)
			Thread.sleep(100);
		assertTrue(out.toString().contains("queued hello"));
		// The queue alone stays on the logger, and the configuration that stops it at shutdown holds it
		Collection<Appender> attached = category.getLogger().getAppenders().values();
		assertEquals(1, attached.size());
		Appender queue = attached.iterator().next();
		assertSame(queue, category.getLogger().getContext().getConfiguration().getAppenders().get(queue.getName()));
	}

	@Test(expected = NullPointerException.class)
	public void asyncNeedsItsConsoleFirst() {
		new OZCategory("async-empty").addAppender(new OZAsyncAppender());
	}
}
