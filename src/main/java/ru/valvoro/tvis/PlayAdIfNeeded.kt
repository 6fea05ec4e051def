/*
 * Plays a scheduled ad and reports any failure to the SDK on the main dispatcher.
 */
package ru.valvoro.tvis

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.playAdIfNeeded(startAd: TvisSDK.StartAdTimePoint, sdk: TvisSDK) {
    try {
        startAd.ad.playAd().await()
    }
    catch (e: Exception) {
        launch(Dispatchers.Main) {
            sdk.fetchInteractiveError(e)
        }
    }
    // Reached after success or failure alike, since the catch does not rethrow.
    sdk.currentAd = null
    // Refill ads if no more scheduled ads
    if (sdk.requestTimeline.isEmpty()) {
        sdk.requestTimeline.add(0)
    }
}
