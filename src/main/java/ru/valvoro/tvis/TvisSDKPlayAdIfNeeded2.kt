/*
 * Predicate over start points that is true when a point's time is strictly earlier than the
 * timestamp; for example, 4000 passes against 5000.
 */
package ru.valvoro.tvis

private class TvisSDKPlayAdIfNeeded2(
    private val timestamp: Long
) : kotlin.Function1<TvisSDK.StartAdTimePoint, Boolean> {
    override fun invoke(toCompare: TvisSDK.StartAdTimePoint): Boolean {
        return toCompare.time < timestamp
    }
}
