/*
 * Predicate that is true only for values strictly below the stored timestamp; with a timestamp of
 * 100, 99 passes and 100 fails.
 */
package ru.valvoro.tvis

private class TvisSDKFetchIfNeeded1(
    private val timestamp: Long
) : kotlin.Function1<Long, Boolean> {
    override fun invoke(toCompare: Long): Boolean {
        return toCompare < timestamp
    }
}
