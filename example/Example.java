/*
 * Wires one category to a patterned console appender and a named file appender, logs at three
 * priorities, then raises the priority to WARN so the later info call falls below it.
 */
import com.ralreto.log4oz.ver2.OZCategory;
import com.ralreto.log4oz.ver2.OZConsoleAppender;
import com.ralreto.log4oz.ver2.OZFileAppender;

/**
 * Logs through a category to the console and to target/example.log.
 */
public class Example {
	public static void main(String[] args) {
		OZCategory category = new OZCategory("example");
		category.addAppender(new OZConsoleAppender("%-5p %c - %m%n"));

		OZFileAppender file = new OZFileAppender();
		file.setFile("target/example.log");
		file.setName("example-file");
		category.addAppender(file);

		category.debug("debug message");
		category.info("info message");
		category.warn("warn message");

		category.setPriority("WARN");
		category.info("not logged: below WARN");
		category.error("error message");
	}
}
