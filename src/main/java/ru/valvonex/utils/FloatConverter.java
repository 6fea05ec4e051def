package ru.valvonex.utils;

/**
 * Turns a value into a float (a file's size in megabytes, a list's total size).
 */
public interface FloatConverter<T> {
    float convert(T from);
}
