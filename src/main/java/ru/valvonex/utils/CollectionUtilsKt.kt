/*
 * List helpers: an id-based union, an in-place reversal of a half-open range, and a rotation built
 * on that reversal.
 */
package ru.valvonex.utils

import kotlin.math.abs

object CollectionUtilsKt {
    @JvmStatic
    fun <T> List<T>.concatAndFilterUniq(
        concatList: Array<out T>,
        findById: (T) -> Any?
    ): List<T> {
        // Two cases give a copy of concatList: both lists empty, or only the receiver empty. An
        // empty concatList returns the receiver itself, not a copy.
        return if (isEmpty() && concatList.isEmpty()) {
            concatList.toList()
        } else if (isEmpty()) {
            concatList.toList()
        } else if (concatList.isEmpty()) {
            this
        } else {
            val responseIDs = mutableSetOf<Any?>()

            for (item in this) responseIDs.add(findById(item))
            val result = ArrayList<T>(this)
            for (concatItem in concatList) {
                // Only the receiver's ids are checked, so duplicates inside concatList all
                // survive.
                if (!responseIDs.contains(findById(concatItem))) result.add(concatItem)
            }
            result
        }
    }

    @JvmStatic
    fun <T> ArrayList<T>.reverse(left: Int, end: Int) {
        // end is exclusive, e.g. [a,b,c,d] with 1 and 3 becomes [a,c,b,d].
        if (end < left) throw IllegalArgumentException()
        var l: Int = left
        var r: Int = end - 1
        while (l < r) {
            val temp: T = get(r)
            set(r, get(l))
            set(l, temp)
            l++
            r--
        }
    }

    @JvmStatic
    fun shiftFirstVisibleToCenter(currentFirstVisiblePos: Int, finalFirstVisiblePos: Int, list: List<Any?>) : ArrayList<Any?>{
        val clonedThis = ArrayList<Any?>(list)
        val diff = currentFirstVisiblePos - finalFirstVisiblePos

        if (clonedThis.isNotEmpty()) {
            // The gap is taken modulo size, so a gap of 7 on 5 items rotates by 2. A gap of 0, or
            // a multiple of size, goes to the three-reversal branch, which leaves the order
            // unchanged.
            val realDiff = abs(diff) % clonedThis.size
            val lastIndex: Int = clonedThis.size - 1

            if (realDiff == 1) {
                // shift by one position
                if (diff > 0) {
                    if (clonedThis.isNotEmpty()) {
                        val temp: Any? = clonedThis.first()
                        for (i in 0 until lastIndex) {
                            clonedThis[i] = clonedThis[i + 1]
                        }
                        clonedThis[lastIndex] = temp
                    }
                } else {
                    if (clonedThis.isNotEmpty()) {
                        val temp: Any? = clonedThis.last()
                        for (i in lastIndex downTo 1) {
                            clonedThis[i] = clonedThis[i - 1]
                        }
                        clonedThis[0] = temp
                    }
                }
            } else {
                if (diff > 0) {
                    // A positive gap rotates left, e.g. [a,b,c,d,e] with 2 becomes [b,a,c,d,e],
                    // then [b,a,e,d,c], then [c,d,e,a,b]. The negative branch rotates right the
                    // same way.
                    clonedThis.reverse(0, realDiff)
                    clonedThis.reverse(realDiff, clonedThis.size)
                    clonedThis.reverse(0, clonedThis.size)
                } else {
                    clonedThis.reverse(0, clonedThis.size - realDiff)
                    clonedThis.reverse(clonedThis.size - realDiff, clonedThis.size)
                    clonedThis.reverse(0, clonedThis.size)
                }
            }
        }

        return clonedThis
    }
}
