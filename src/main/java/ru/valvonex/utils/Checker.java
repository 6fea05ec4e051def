package ru.valvonex.utils;

public interface Checker<T> {
    /**
     * Tells whether the item passes; raw implementations take a plain Object and cast it.
     */
    boolean accept(T obj);
}
