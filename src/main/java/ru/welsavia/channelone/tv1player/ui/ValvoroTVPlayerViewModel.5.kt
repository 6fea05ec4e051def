package ru.welsavia.channelone.tv1player.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import java.net.CookieHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import ru.welsavia.channelone.tv1player.api.RetrofitOkHttpClient
import ru.welsavia.channelone.tv1player.api.SecondaryApiErrorListener
import ru.welsavia.channelone.tv1player.api.StreamInfoProvider
import ru.welsavia.channelone.tv1player.api.entries.VLightConfig
import ru.welsavia.channelone.tv1player.api.model.LiveStreamResult
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.exceptions.StreamException
import ru.welsavia.channelone.tv1player.player.LiveStreamInfoResolver
import ru.welsavia.channelone.tv1player.player.ModernValvoroTVPlayer
import ru.welsavia.channelone.tv1player.player.callbacks.CompletionCallbacks
import ru.welsavia.channelone.tv1player.player.model.GeoInfo
import ru.welsavia.channelone.tv1player.player.model.OrbitInfo
import ru.welsavia.channelone.tv1player.player.model.mapper.GeoInfoMapper
import ru.welsavia.channelone.tv1player.util.DefaultValues
import ru.welsavia.channelone.tv1player.util.IdHelper
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.StringUtils
import ru.vitrinatv.di_annotations.ValvoroDIViewModel

@ValvoroDIViewModel
class ValvoroTVPlayerViewModel : ViewModel(), CompletionCallbacks {

    private lateinit var applicationContext: Context
    private lateinit var secondaryApiErrorListener: SecondaryApiErrorListener

    private var valvoroTVPlayer: ModernValvoroTVPlayer? = null

    private var geoInfo: GeoInfo? = null
    private var currentActualConfigUrl: String? = null

    private var currentStreamInfoProvider: StreamInfoProvider? = null

    private var epgProvider: EpgProvider? = null

    private var liveStreamInfoResolver: LiveStreamInfoResolver? = null

    private var isRestoring: Boolean = false

    private var bufferingTimeoutCheckerJob: Job? = null

    /**
     * The ad is stopped and the player cancelled and released before the new config is fetched, so
     * the old player is gone before a new one is built.
     */
    private fun reInitializePlayerFromRemoteConfig(rawRemoteConfigUrl: String) {
        valvoroTVPlayer?.stopAdIfNeed()
        valvoroTVPlayer?.cancel(null)
        releasePlayer()
        getConfigurationFromUrl(rawRemoteConfigUrl)
    }

    private fun releasePlayer() {
        // The state is reset to NULL before the player is stopped.
        videoPlayer.setState(VideoPlayer.ContentType.NULL(VideoPlayer.State.NULL))
        valvoroTVPlayer?.stop()
        valvoroTVPlayer = null
    }

    private fun releaseEpgProvider() {
        epgProvider?.releaseEpgProvider()
        epgProvider = null
    }

    private suspend fun requestLiveStreamInfo() {
        // Only Vod mode passes a balancer URL, and it is null when the program has no vod data.
        val url = if (contentModeManager.currentMode is ContentMode.Vod) {
            (contentModeManager.currentMode as ContentMode.Vod).program.vod?.balancer
        } else {
            null
        }
        currentStreamInfoProvider?.requestLiveStreamInfo(contentModeManager.currentMode, url)
            ?.collect { event ->
                when (event) {
                    is LiveStreamResult.Success -> {
                        geoInfo = when (contentModeManager.currentMode) {
                            is ContentMode.Idle, is ContentMode.Live -> {
                                GeoInfoMapper.mapToGeoInfo(event.data.live)
                            }

                            is ContentMode.Dvr -> {
                                // In Dvr and Vod mode geoInfo becomes null when the response lacks
                                // that section.
                                event.data.dvr?.let { GeoInfoMapper.mapToGeoInfo(it) }
                            }

                            is ContentMode.Vod -> {
                                event.data.vod?.let { GeoInfoMapper.mapToGeoInfo(it) }
                            }
                        }
                        // The first successful result creates the resolver with the configured
                        // source order, tries per URL and initial bitrate; later results only
                        // update the existing resolver.
                        liveStreamInfoResolver?.updateWith(event.data)
                            ?: run {
                                liveStreamInfoResolver = LiveStreamInfoResolver(
                                    event.data,
                                    playerConfiguration.srcOrder,
                                    playerConfiguration.oneUrlMaxTries,
                                    playerConfiguration.initialBitrate
                                )
                            }
                        // Playback starts automatically only on a fresh start with isPlayAfterInit
                        // set; while restoring, the player is started without autoplay.
                        startPlayer(!isRestoring && playerConfiguration.isPlayAfterInit)
                    }

                    is LiveStreamResult.Loading -> {}
                    is LiveStreamResult.Error -> {
                        // Only Live mode drops the stream info provider on error; Dvr, Vod and
                        // Idle keep it.
                        if (contentModeManager.currentMode is ContentMode.Live) {
                            currentStreamInfoProvider = null
                        }
                        val errorCode = IdHelper.generateErrorCode()
                        trackMainContentPlaybackError(
                            message = StringUtils.createErrorTitle(event.error),
                            exception = StreamException("Stream balancer config fetch error"),
                            errorCode = errorCode,
                            errorId = event.error
                        )
                        processError(event.error, errorCode)
                    }

                    is LiveStreamResult.SecondaryApiRequestHttpError -> {
                        secondaryApiErrorListener.onRequestHttpErrorCode(
                            event.httpErrorCode,
                            event.apiUrl,
                            event.e
                        )
                    }

                    is LiveStreamResult.SecondaryApiParseResponseError -> {
                        secondaryApiErrorListener.onParseResponseError(event.apiUrl, event.e)
                    }
                }
            }
    }

    private fun sendSelectedOrbit(orbitInfo: OrbitInfo) {
        Loggi.d("SELECTED_TIMEZONE_VM", "selected orbit is: $orbitInfo")
        // An epgId of -1 is not tracked, but the orbit listener is notified either way.
        if (orbitInfo.epgId != -1) {
            trackEpgIdUpdate(orbitInfo.epgId.toString())
        }
        externalListeners.valvoroTVPlayerListener.onOrbitChanged(orbitInfo)
    }

    private fun setupBufferingTimeoutChecker(timeout: Int) {
        // Any earlier checker is cancelled first, so only one polling loop runs at a time.
        cancelBufferingTimeoutCheckerJob()
        bufferingTimeoutCheckerJob = viewModelScope.launch {
            var isBufferingTimeoutOccurred = false
            // The timeout in milliseconds counts from launch and is checked once a second. With
            // 15000 it fires at the first poll past 15 s, about 16 s in.
            val currentTimeInMills = System.currentTimeMillis()
            while (isActive) {
                if (
                    valvoroTVPlayer?.state == VideoPlayer.State.PREPARING ||
                    valvoroTVPlayer?.state == VideoPlayer.State.NULL
                ) {
                    if (!isBufferingTimeoutOccurred &&
                        System.currentTimeMillis() > currentTimeInMills + timeout
                    ) {
                        // The flag makes BufferingTimeout emit at most once per checker, and
                        // BufferingResume is sent only if a timeout was reported.
                        isBufferingTimeoutOccurred = true
                        _state.value = ViewModelState.BufferingTimeout
                    }
                } else if (
                    valvoroTVPlayer?.state is VideoPlayer.State.STARTED ||
                    valvoroTVPlayer?.contentType is VideoPlayer.ContentType.ADVERT
                ) {
                    if (isBufferingTimeoutOccurred) {
                        _state.value = ViewModelState.BufferingResume
                    }
                    // The loop ends once playback has started or an advert is playing. Other
                    // states keep it polling without emitting anything.
                    break
                }
                delay(1000L)
            }
        }
    }

    private fun setupCookieHandler() {
        // This is an identity check, so the default handler is replaced only when it is not
        // already this exact instance.
        if (CookieHandler.getDefault() !== DefaultValues.DEFAULT_COOKIE_MANAGER) {
            CookieHandler.setDefault(DefaultValues.DEFAULT_COOKIE_MANAGER)
        }
    }

    private var forceCappingCheckerJob: Job? = null

    private fun setupForceCappingCheckerJob(
        forcedCappingConfigUrl: String?,
        reloadMsec: Long
    ) {
        // The previous job is cancelled before the null check, so a null URL stops forced-capping
        // checks altogether.
        cancelForceCappingCheckerJob()
        forcedCappingConfigUrl ?: return
        forceCappingCheckerJob = viewModelScope.launch {
            forceCappingChecker(
                forcedCappingConfigUrl = forcedCappingConfigUrl,
                reloadMsec = reloadMsec,
                viewModel = this@ValvoroTVPlayerViewModel
            )
        }
    }

    private var reserveFlagCheckerJob: Job? = null

    private fun setupReserveFlagJob(vLightConfig: VLightConfig?) {
        // Cancelling before the null check means a null config stops the reserve flag polling.
        cancelReserveFlagCheckerJob()
        vLightConfig ?: return
        // Polls the vLight config every minute and switches to the reported config URL when it changes.
        reserveFlagCheckerJob = viewModelScope.launch {
            if (!isActive) return@launch
            delay(60 * 1_000L)
            if (!isActive) return@launch
            var result = getActualUrlConfigFromVLight(vLightConfig)
            while (true) {
                val actualUrl = result.url
                // A switch needs all three: the flag, a non-null URL and a URL different from the
                // last one applied.
                if (result.needToSwitch && actualUrl != null && currentActualConfigUrl != actualUrl) {
                    // Stored before switching, so the same URL reported again on later polls does
                    // not trigger a second switch.
                    currentActualConfigUrl = actualUrl
                    // reserveFlagSwitch runs on the main dispatcher.
                    withContext(Dispatchers.Main) {
                        reserveFlagSwitch(
                            viewModel = this@ValvoroTVPlayerViewModel,
                            newUrl = actualUrl
                        )
                    }
                }
                if (!isActive) return@launch
                delay(60 * 1_000L)
                if (!isActive) return@launch
                result = getActualUrlConfigFromVLight(vLightConfig)
            }
        }
    }

    private fun setupRetrofit(): Retrofit {
        return RetrofitOkHttpClient.getClient(
            applicationContext,
            playerConfiguration.connectTimeout,
            playerConfiguration.readTimeout
        )
    }
}
