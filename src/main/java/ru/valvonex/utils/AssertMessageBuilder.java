/*
 * Declares an empty interface with no methods or constants of its own.
 */
package ru.valvonex.utils;

public interface AssertMessageBuilder {
}
