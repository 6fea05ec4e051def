/*
 * Single-method function that converts a value of type F into T.
 */
package ru.valvonex.utils;

public interface Transform<F, T> {
    T transform(F from);
}
