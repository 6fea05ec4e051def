/*
 * Polls a forced-capping config at a fixed interval and applies its maximum bitrate to the player.
 * A side coroutine reports capping errors.
 */
package ru.welsavia.channelone.tv1player.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.welsavia.channelone.tv1player.util.CappingUtils

internal suspend fun ValvoroTVPlayerViewModel.runForceCappingChecker(
    scope: CoroutineScope,
    forcedCappingConfigUrl: String,
    reloadMsec: Long,
) {
    // Launched in the same scope, so error tracking runs alongside polling and ends when the scope
    // is cancelled.
    scope.launch { observeCappingState() }
    while (scope.isActive) {
        val config = CappingUtils.fetchForceCapping(forcedCappingConfigUrl)
        // A null config skips this round. The isActive recheck stops the player from being touched
        // after cancellation during the fetch.
        if (config != null && scope.isActive) {
            // The player is updated on the main thread, and a null player is skipped.
            withContext(Dispatchers.Main) {
                valvoroTVPlayer?.setForceCappingBitrate(config.forcedCappingMaxBitrateBps)
            }
        }
        delay(reloadMsec)
    }
}
