/*
 * Waits the configured delay after the player starts, then passes the capping config URL and
 * reload interval to setupForceCappingCheckerJob.
 */
package ru.welsavia.channelone.tv1player.player

import kotlinx.coroutines.delay
import ru.welsavia.channelone.tv1player.api.entries.RemoteConfig

internal suspend fun ValvoroTVPlayerFragment.checkForcedCappingAfterStart(remoteConfig: RemoteConfig) {
    delay(remoteConfig.forcedCappingConfigLoadAfterPlayerStartMsec)
    setupForceCappingCheckerJob(remoteConfig.forcedCappingConfigUrl, remoteConfig.forcedCappingConfigReloadAfterMsec)
}
