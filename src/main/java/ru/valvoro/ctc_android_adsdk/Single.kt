package ru.valvoro.ctc_android_adsdk

import kotlinx.coroutines.Deferred

// Awaits the deferreds in order: returns the first result that fails the condition,
// otherwise the last non-null result reached before the end or a null one.
suspend fun <U> single(
    iterator: Iterator<Deferred<U>>, condition: suspend U.() -> Boolean,
): U? {
    if (!iterator.hasNext()) {
        return null
    }

    // A null result ends the chain here, and the caller keeps its own earlier result.
    return iterator.next()?.await()?.let {
        if (condition.invoke(it)) {
            // Recursion goes one level deeper for each result that passes the condition.
            return single(iterator, condition) ?: it
        } else {
            it
        }
    }
}
