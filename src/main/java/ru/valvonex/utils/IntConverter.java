/*
 * Declares an empty generic interface with no methods of its own.
 */
package ru.valvonex.utils;

public interface IntConverter<T> {
}
