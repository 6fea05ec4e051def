/*
 * Handles a caching failure by launching, in the given scope on the IO dispatcher, a
 * media-file-not-found error report for the model.
 */
package ru.valvoro.ctc_android_adsdk.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ru.valvoro.models.VastVideoModel

internal class CachingFailureHandler(
    private val scope: CoroutineScope,
    private val view: VASTVideoView,
    private val model: VastVideoModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        scope.launch(Dispatchers.IO) { MediaFileNotFoundTracking(view, model)() }
        // Runs without waiting for the launched report.
        e.printStackTrace()
    }
}
