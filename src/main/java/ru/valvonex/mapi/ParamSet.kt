/*
 * Immutable list of params. and returns a new set with the element first, so later additions come
 * earlier.
 */
package ru.valvonex.mapi

class ParamSet<T>(val backingList: List<T>) {

    companion object {
        @SafeVarargs
        fun <T> of(vararg values: T): ParamSet<T> {
            return ParamSet(values.toList())
        }
    }

    infix fun and(element: T): ParamSet<T> {
        return ParamSet(listOf(element) + this.backingList)
    }
}
