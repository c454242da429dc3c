/*
 * Marker type for console appenders; it declares no methods.
 */
package com.ralreto.log4oz;

public interface IConsoleAppender {
}
