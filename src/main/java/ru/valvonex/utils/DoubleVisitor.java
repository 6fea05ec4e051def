package ru.valvonex.utils;

/**
 * helper interface to visit each value
 */
public interface DoubleVisitor<T> {
}
