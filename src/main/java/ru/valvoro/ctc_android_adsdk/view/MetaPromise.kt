/*
 * Runs metaPromiseAwait in a GlobalScope coroutine, so callers get a Deferred AdMeta instead of
 * suspending.
 */
package ru.valvoro.ctc_android_adsdk.view

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import ru.valvoro.interfaces.adstate.AdMeta

private fun VASTView.metaPromise(): Deferred<AdMeta?> {
    return GlobalScope.async { metaPromiseAwait() }
}
