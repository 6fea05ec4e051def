/*
 * Callback called with one raw Object per visit, whatever T is.
 */
package ru.valvonex.utils;

public interface Each<T> {
    void visit(Object obj);
}
