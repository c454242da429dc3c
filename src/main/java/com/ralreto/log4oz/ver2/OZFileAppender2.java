/*
 * Holds only a public file name field and has no behavior.
 */
package com.ralreto.log4oz.ver2;

public class OZFileAppender2 {
	
	public String fileName;
	
	public OZFileAppender2() {
	}
}
