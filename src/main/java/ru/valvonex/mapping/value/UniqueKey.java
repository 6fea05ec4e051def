package ru.valvonex.mapping.value;

/**
 * Makes the key under which equal objects of one class are kept once.
 */
public interface UniqueKey<T> {
    String getUniqueKey(Object object);
}
