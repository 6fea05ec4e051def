/*
 * Each invocation starts a fresh preparation in the viewer's own coroutine scope and returns its
 * Deferred.
 */
package ru.valvoro.ctc_android_adsdk

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class PrepareAdAsync(private val viewer: AdViewer) : () -> Deferred<Unit> {
    override fun invoke(): Deferred<Unit> = viewer.async { prepareAdCoroutine(viewer) }
}
