/*
 * Applies a fetched remote config to the fragment: it may schedule a forced-capping check, fills
 * and completes the player configuration, sets up statistics tracking, and restarts cast
 * discovery. It then fetches the AdFox id on the IO dispatcher before building the player. The
 * order matters because tracking reads the configuration only after it has been populated, and
 * initializePlayer runs only once that fetch returns.
 */
package ru.welsavia.channelone.tv1player.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.welsavia.channelone.tv1player.api.entries.RemoteConfig
import ru.welsavia.channelone.tv1player.util.Loggi

internal suspend fun ValvoroTVPlayerFragment.applyRemoteConfig(
    scope: CoroutineScope,
    remoteConfig: RemoteConfig,
    configUrl: String
) {
    if (remoteConfig.isForcedCappingEnabled) {
        // Cancelling any earlier check first stops repeated calls from stacking parallel capping
        // jobs.
        beforeForceCappingCheckJob?.cancel()
        beforeForceCappingCheckJob = scope.launch { checkForcedCappingAfterStart(remoteConfig) }
    }
    playerConfiguration.populateWithRemoteConfig(remoteConfig, apiMustacheResolver)
    Loggi.d(remoteConfig.toString())
    playerConfiguration.setConfigurationComplete()
    initValvoroTracker(playerConfiguration.tracking)
    valvoroStatisticTracker?.setSdkConfigUrl(configUrl)
    valvoroStatisticTracker?.setEpgId(playerConfiguration.epgId)
    cafSender = remoteConfig.cafSender
    // Cancelling the previous scan keeps only one discovery running when the config is applied
    // again.
    cafScannerJob?.cancel()
    cafScannerJob = scope.launch(Dispatchers.Main) {
        startCafCastDiscovery()
    }
    // The AdFox id must be fetched before the player starts
    withContext(Dispatchers.IO) {
        updateLpdidFromAdFox()
    }
    playerConfiguration.errorIfNoFirstPlayOrAdAfterMsec?.let { config ->
        setupBufferingTimeoutChecker(config.toInt())
    }
    initializePlayer()
    updateMediahills(true)
    initWatermark(remoteConfig.watermark)
}
