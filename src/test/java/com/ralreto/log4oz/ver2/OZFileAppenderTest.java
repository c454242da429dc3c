/*
 * Runs the three file appenders against real files under target. A plain file appender replaces
 * earlier content. A rolling appender is limited by size and by a backup count. A daily appender
 * uses a per-second date pattern. Each test first clears leftovers, so its assertions see only
 * this run's output.
 */
package com.ralreto.log4oz.ver2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class OZFileAppenderTest {

	@Test
	public void writesTheFileAfresh() throws Exception {
		// Seeds old content so the test can show that it is replaced, not appended to.
		Files.write(Paths.get("target/file.log"), "old\n".getBytes());
		OZCategory category = OZCategoryTest.withFile(new OZCategory("file"), "target/file.log", "%p %m%x%n");
		category.info("one");
		category.info("two");
		assertEquals("INFO one\nINFO two\n", OZCategoryTest.read("target/file.log"));
	}

	@Test
	public void rollsBySize() throws Exception {
		// Removes backups from earlier runs so the backup count reflects this run alone.
		for (int i = 1; i <= 3; i++)
			new File("target/rolling.log." + i).delete();
		OZCategory category = new OZCategory("rolling");
		OZRollingFileAppender appender = new OZRollingFileAppender();
		appender.setFile("target/rolling.log");
		appender.setName("rolling");
		appender.setLayout("%m%n");
		// 100 lines of 32 or 33 bytes add up to 10×32 + 90×33 = 3290 bytes, enough to fill more
		// than three 1KB files, so the cap of two backups is what keeps rolling.log.3 from
		// existing.
		appender.setMaxFileSize("1KB");
		appender.setMaxBackupIndex(2);
		appender.setImmediateFlush(true);
		category.addAppender(appender);
		assertEquals("target/rolling.log", appender.getFile());
		for (int i = 0; i < 100; i++)
			category.info("line " + i + " of the size rolling test");
		// Full backups exceed 1000 bytes, and the live file ends with the last line written.
		assertTrue(new File("target/rolling.log.1").length() > 1000);
		assertTrue(new File("target/rolling.log.2").length() > 1000);
		assertFalse(new File("target/rolling.log.3").exists());
		assertTrue(OZCategoryTest.read("target/rolling.log").endsWith("line 99 of the size rolling test\n"));
	}

	@Test
	public void rollsByDate() throws Exception {
		File dir = new File("target");
		// Deletes the live file and any rolled copies from earlier runs.
		for (File old : dir.listFiles())
			if (old.getName().startsWith("daily.log"))
				old.delete();
		OZCategory category = new OZCategory("daily");
		OZDailyRollingFileAppender appender = new OZDailyRollingFileAppender();
		appender.setFile("target/daily.log");
		appender.setName("daily");
		appender.setLayout("%m%n");
		// A pattern that reaches down to seconds makes the file roll once a second has passed, so
		// the test does not have to wait a day.
		appender.setDatePattern("yyyy-MM-dd-HH-mm-ss");
		appender.setImmediateFlush(true);
		assertEquals("target/daily.log", appender.getFile());
		category.addAppender(appender);
		category.info("before");
		// Sleeping past a second boundary makes the next event roll the file.
		Thread.sleep(1100);
		category.info("after");
		// A rolled file takes the base name with the formatted date appended directly, with no
		// separator.
		File[] rolled = dir.listFiles((d, name) -> name.matches("daily\\.log\\d{4}(-\\d\\d){5}"));
		assertEquals(1, rolled.length);
		assertEquals("before\n", OZCategoryTest.read(rolled[0].getPath()));
		assertEquals("after\n", OZCategoryTest.read("target/daily.log"));
	}
}
