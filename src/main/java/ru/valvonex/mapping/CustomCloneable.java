/*
 * Copier.cloneObject calls clone(original) on a copy once its fields are set.
 */
package ru.valvonex.mapping;

public interface CustomCloneable<T> {
    void clone(T original);
}
