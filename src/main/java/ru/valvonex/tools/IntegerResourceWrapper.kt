/*
 * Resolves an integer value from a resource id.
 */
package ru.valvonex.tools

public interface IntegerResourceWrapper {
    public fun getInteger(resId: Int): Int
}
