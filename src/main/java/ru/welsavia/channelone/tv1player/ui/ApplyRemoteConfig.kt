/*
 * Applies a loaded remote config to the view model: schedules a delayed forced-capping checker,
 * fills and completes the player configuration, starts tracking, refreshes the AdFox id on the IO
 * dispatcher and arms the buffering timeout. Ready is published last, after the suspending IO call
 * returns, so observers see it only once every step has run.
 */
package ru.welsavia.channelone.tv1player.ui

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import ru.welsavia.channelone.tv1player.api.RetrofitSimpleClient
import ru.welsavia.channelone.tv1player.api.entries.RemoteConfig
import ru.welsavia.channelone.tv1player.providers.AdFoxProvider

internal suspend fun CoroutineScope.applyRemoteConfig(
    model: ValvoroTVPlayerViewModel,
    remoteConfig: RemoteConfig,
    configUrl: Ref.ObjectRef<String>,
    confResult: RemoteConfig,
) {
    if (remoteConfig.isForcedCappingEnabled) {
        model.cancelBeforeForceCappingCheckJob()
        // Launched in the receiver scope, so the remaining steps run without waiting for this
        // delay.
        model.beforeForceCappingCheckJob = launch {
            delay(remoteConfig.forcedCappingConfigLoadAfterPlayerStartMsec)
            model.setupForceCappingCheckerJob(
                remoteConfig.forcedCappingConfigUrl,
                remoteConfig.forcedCappingConfigReloadAfterMsec
            )
        }
    }
    model.playerConfiguration.populateWithRemoteConfig(remoteConfig, model.apiMustacheResolver)
    model.apiVodUrl = remoteConfig.apiVodUrl.toString()
    Log.d("ViewModel +++", remoteConfig.toString())
    // Completed before initTracking, which reads this configuration.
    model.playerConfiguration.setConfigurationComplete()

    model.initTracking(configUrl.element, model.playerConfiguration)

    withContext(Dispatchers.IO) {
        AdFoxProvider.updateLpdid(
            model.playerConfiguration.adfoxGetIdUrl,
            RetrofitSimpleClient.client
        )
    }

    val timeout = model.playerConfiguration.errorIfNoFirstPlayOrAdAfterMsec
    // With no timeout configured, no buffering checker is started.
    if (timeout != null) {
        model.setupBufferingTimeoutChecker(timeout.toInt())
    }

    model._state.value = ViewModelState.Ready(confResult)
}
