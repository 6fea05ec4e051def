/*
 * Orders tab block states by ascending priority using compareValues, which puts a null before any
 * value.
 */
package ru.valvonex.client.screensimpl.contentcard

import ru.valvonex.models.screen.state.contentcard.PapirusTabBlockState

internal class PriorityComparator : Comparator<PapirusTabBlockState> {

    override fun compare(o1: PapirusTabBlockState, o2: PapirusTabBlockState): Int {
        return compareValues(o1.priority, o2.priority)
    }
}
