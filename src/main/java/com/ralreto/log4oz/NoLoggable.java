package com.ralreto.log4oz;

/**
 * Marks a throwable whose events a category drops.
 */
public interface NoLoggable {
}
