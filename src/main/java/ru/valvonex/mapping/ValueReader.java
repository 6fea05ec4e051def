/*
 * Reads string values one by one or as a whole array.
 */
package ru.valvonex.mapping;

public interface ValueReader extends Iterable<String> {
    String[] readStringArray();
}
