/*
 * Opens a loopback TCP server on port 4560 and checks that a syslog appender aimed at localhost
 * sends each event there as one line in its layout. It also checks that adding an appender with no
 * host throws IllegalArgumentException.
 */
package com.ralreto.log4oz.ver2;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class OZSyslogAppenderTest {

	@Test
	public void sendsEachEventOverTcp() throws Exception {
		// The server opens before the appender connects, and the backlog of 5 holds that
		// connection until accept runs.
		try (ServerSocket server = new ServerSocket(4560, 5, InetAddress.getLoopbackAddress())) {
			OZCategory category = new OZCategory("syslog");
			OZSyslogAppender appender = new OZSyslogAppender();
			appender.setHost("localhost");
			appender.setLayout("%p %m%n");
			appender.setName("syslog");
			appender.setFacility("LOCAL0");
			category.addAppender(appender);
			category.warn("over tcp");
			category.error("again");
			try (Socket client = server.accept()) {
				BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream()));
				// Lines arrive in logging order, and the %n in the layout ends each one for
				// readLine.
				assertEquals("WARN over tcp", in.readLine());
				assertEquals("ERROR again", in.readLine());
			}
		}
	}

	@Test(expected = IllegalArgumentException.class)
	public void refusesAMissingHost() {
		OZSyslogAppender appender = new OZSyslogAppender();
		appender.setLayout("%m%n");
		appender.setName("syslog-nohost");
		new OZCategory("syslog-nohost").addAppender(appender);
	}
}
