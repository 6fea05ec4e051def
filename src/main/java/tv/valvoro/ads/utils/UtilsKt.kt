package tv.valvoro.ads.utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Function that measures how long [block] takes to execute, in milliseconds.
 */
internal suspend fun measureAdLoadingTime(block: suspend () -> Unit): Long {
    // If block throws, the exception propagates and no time is returned.
    val startAt = System.currentTimeMillis()
    block()
    val endAt = System.currentTimeMillis()

    return endAt - startAt
}

/**
 * Flow that emits the values from the [start] down to the [end]
 * with a one millisecond delay after each value.
 */
internal fun tickerFlow(start: Long, end: Long): Flow<Long> = flow {
    // Both ends inclusive: start 3, end 1 emits 3, 2, 1; start below end emits nothing.
    for (counter in start downTo end) {
        emit(counter)
        delay(1L)
    }
}
