package ru.valvonex.utils;

public interface Checker<T> {
    /**
     * Takes a plain Object whatever T is, so implementations cast the argument themselves.
     */
    boolean accept(Object obj);
}
