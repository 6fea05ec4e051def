/*
 * Polls a forced-capping config URL while the coroutine scope stays active, applying each fetched
 * bitrate cap to the player.
 */
package ru.welsavia.channelone.tv1player.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

import ru.welsavia.channelone.tv1player.util.CappingUtils

internal suspend fun CoroutineScope.checkForceCapping(
	forcedCappingConfigUrl: String,
	fragment: ValvoroTVPlayerFragment,
	forcedCappingConfigReloadAfterMsec: Long
) {
	while (isActive) {
		CappingUtils.fetchForceCapping(
			forcedCappingConfigUrl,
			fragment.secondaryApiErrorListener
		)?.let {
			fragment.valvoroTVPlayer?.setForceCappingBitrate(it.forcedCappingMaxBitrateKbps)
		}
		// delay is cancellable, so cancelling the scope ends the loop here or at the isActive
		// check.
		delay(forcedCappingConfigReloadAfterMsec)
	}
}
