/*
 * Wraps single in a GlobalScope async, so callers get a Deferred of the selected result.
 */
package ru.valvoro.ctc_android_adsdk

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

fun <U, T : Collection<Deferred<U>>> pipeAsync(
    collection: T, condition: suspend U.() -> Boolean = { true }
) = GlobalScope.async {
    // With the default condition that is always true, this awaits until the end or a null result,
    // and yields the last non-null result.
    single(collection.iterator(), condition)
}
