/*
 * Writes a whole array of string values in one call.
 */
package ru.valvonex.mapping;

public interface ValueWriter {
    void writeStringArray(String[] array);
}
