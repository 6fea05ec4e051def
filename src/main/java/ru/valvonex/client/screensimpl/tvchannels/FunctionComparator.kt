/*
 * Adapts a two-argument function to java.util.Comparator and returns the function's result for
 * each pair.
 */
package ru.valvonex.client.screensimpl.tvchannels

import java.util.Comparator

internal class FunctionComparator(private val function: (Any?, Any?) -> Int) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {
        return function.invoke(o1, o2)
    }

}
