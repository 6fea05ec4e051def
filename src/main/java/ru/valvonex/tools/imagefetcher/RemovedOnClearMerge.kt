/*
 * Merge function that ignores both values and always returns -55.
 */
package ru.valvonex.tools.imagefetcher

private object RemovedOnClearMerge : (Int, Int) -> Int {
    override fun invoke(o1: Int, o2: Int): Int {
        return -55
    }
}
