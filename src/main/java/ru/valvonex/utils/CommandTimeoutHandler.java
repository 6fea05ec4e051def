/*
 * Declares an empty interface with no methods, fields or constants of its own.
 */
package ru.valvonex.utils;

public interface CommandTimeoutHandler {
}
