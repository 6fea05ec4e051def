/*
 * Producer whose create method returns a raw Object, whatever T is.
 */
package ru.valvonex.utils;

public interface Factory<T> {
    Object create();
}
