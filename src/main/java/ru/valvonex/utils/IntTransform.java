/*
 * Turns an int value into a String; the method signature does not involve T.
 */
package ru.valvonex.utils;

public interface IntTransform<T> {
    String transform(int value);
}
