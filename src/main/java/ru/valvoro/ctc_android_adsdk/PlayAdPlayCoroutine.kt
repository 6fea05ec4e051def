/*
 * Starts the view playing for the remaining milliseconds, then collects its state in a job
 * launched in the given scope.
 */
package ru.valvoro.ctc_android_adsdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valvoro.interfaces.AdView

suspend fun playAdPlayCoroutine(scope: CoroutineScope, view: AdView, adMsecLeft: Long, viewer: AdViewer) {
    view.play(adMsecLeft)
    viewer.collectorJob = scope.launch { collectAdViewState(view, viewer) }
}
