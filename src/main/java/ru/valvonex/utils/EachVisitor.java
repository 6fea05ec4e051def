package ru.valvonex.utils;

/**
 * helper interface to visit each value
 */
public interface EachVisitor<T> {
    /**
     * Receives the element's position along with the element, which the implementer casts.
     */
    void visit(int index, Object obj);
}
