/*
 * Prepares an ad through the viewer and awaits its result; any Exception is passed to the events
 * listener on the main dispatcher.
 */
package ru.valvoro.tvis

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun TvisSDK.fetch(scope: CoroutineScope, adViewer: AdViewer): Any {
    return try {
        val adViewerPlayer = adViewer.prepareAd()
        adViewerPlayer.await()
    } catch (e: Exception) {
        // In the failure case, the Job from launch becomes the return value, which is why the
        // result type is Any.
        scope.launch(Dispatchers.Main) { eventsListener?.interactiveError(e) }
    }
}
