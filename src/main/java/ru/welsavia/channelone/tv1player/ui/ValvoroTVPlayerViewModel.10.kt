package ru.welsavia.channelone.tv1player.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope as lifecycleViewModelScope
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import ru.welsavia.channelone.tv1player.ad.AdClickListener
import ru.welsavia.channelone.tv1player.cast.ChromeCastStreamListener
import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.epg.EpgListener
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.player.AdEventsListener
import ru.welsavia.channelone.tv1player.player.ConfigurationMapper
import ru.welsavia.channelone.tv1player.player.ModernValvoroTVPlayer
import ru.welsavia.channelone.tv1player.player.OnChromeCastStateChangedListener
import ru.welsavia.channelone.tv1player.player.PlayerConfiguration
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerErrorHandler
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragmentListeners
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerListener
import ru.welsavia.channelone.tv1player.player.callbacks.CompletionCallbacks
import ru.welsavia.channelone.tv1player.player.listeners.OnBufferingPlayerListener
import ru.welsavia.channelone.tv1player.player.listeners.OnFetchAvailableQualitiesListener
import ru.welsavia.channelone.tv1player.player.listeners.OnStateChangedListener
import ru.welsavia.channelone.tv1player.player.listeners.OnSubtitlesAvailableListener
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.tracker.StatisticTrackerManager
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.QualityUtils
import ru.valvoro.ctc_android_adsdk.adSettings.VastViewOverlay
import ru.vitrinatv.di_annotations.ValvoroDIViewModel

@ValvoroDIViewModel
internal class ValvoroTVPlayerViewModel(
    private val videoPlayer: VideoPlayer,
    private val stringProvider: ValvoroTVPlayerStringProvider,
    adTagProvider: AdTagProvider,
    private val screenStreamConfigProvider: ScreenStreamConfigProvider,
    fastMuteManager: FastMuteManager,
    ccButtonStateManager: CcButtonStateManager,
    private val trackerManager: StatisticTrackerManager,
    epgProvider: EpgProvider?,
    inactivityController: InactivityController,
    streamInfoRepository: StreamInfoRepository,
    private val vlightTokenRepository: VlightTokenRepository
) : ViewModel(), CompletionCallbacks {

    companion object {
        const val ARG_REMOTE_CONFIG_URL = "arg_remote_config_url"
        const val ARG_VLIGHT_TOKEN = "access_token"
    }

    internal lateinit var playerConfiguration: PlayerConfiguration

    private lateinit var rawInitialConfigUrlFromArgs: String
    private lateinit var retrofit: Retrofit
    private var vlightTokenFromArgs: String? = null
    private var currentActualConfigUrl: String? = null
    private var epgProvider: EpgProvider? = epgProvider
    private var onChromeCastStateChangedListener: OnChromeCastStateChangedListener? = null
    private var valvoroTVPlayer: ModernValvoroTVPlayer? = null
    private var isNeedToGetNewLiveStreamInfo = false

    private val viewModelScope: CoroutineScope = lifecycleViewModelScope
    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until every current collector has taken it.
     */
    private val _uiEvents = MutableSharedFlow<PlayerUiEvent>()
    private val _needToShowPreRoll = AtomicBoolean()
    private val _needToShowCatchupPreRoll = AtomicBoolean()
    private val _isHidden = AtomicBoolean()
    private val contentModeManager = ContentModeManager()
    private val _currentProgram = MutableStateFlow(Program.emptyProgram())
    private var vodPrograms: List<Program> = emptyList()

    // --- Внешние слушатели, переданные в UI ---
    private lateinit var externalListeners: ValvoroTVPlayerFragmentListeners

    private val defaultAdClickListener = object : AdClickListener {}
    private val valvoroTVPlayerErrorHandlerDefault = object : ValvoroTVPlayerErrorHandler {}

    /**
     * Reads playerConfiguration, so setupConfiguration must have run first or this throws.
     */
    fun retryPlayerSetup() {
        when (playerConfiguration.configurationState) {
            PlayerConfiguration.ConfigurationState.COMPLETE -> {
                isNeedToGetNewLiveStreamInfo = true
                // The ad is stopped before the player is cancelled, and the UI is disabled only
                // when a player existed to tear down.
                valvoroTVPlayer?.let {
                    it.stopAdIfNeed()
                    valvoroTVPlayer?.cancel()
                    viewModelScope.launch(Dispatchers.Main) {
                        _uiEvents.emit(PlayerUiEvent.DisableStreamPlayerUi(true))
                    }
                }
                // The buffering timeout is armed only when the configuration sets one; null means
                // no such check.
                playerConfiguration.errorIfNoFirstPlayOrAdAfterMsec?.let { timeout ->
                    setupBufferingTimeoutChecker(timeout.toInt())
                }
                restartPlayer(true)
            }

            PlayerConfiguration.ConfigurationState.IN_PROGRESS -> {
                // Configuration was in progress, retry fetching it
                viewModelScope.launch {
                    // Prefers the config URL last in use and falls back to the one from the
                    // arguments, which may be an empty string.
                    reInitializePlayerFromRemoteConfig(currentActualConfigUrl ?: rawInitialConfigUrlFromArgs)
                }
            }
        }
    }

    fun setChromeCastStateChangedListener(listener: OnChromeCastStateChangedListener) {
        onChromeCastStateChangedListener = listener
    }

    fun setExternalAdClickListener(adClickListener: AdClickListener?) {
        // Every single-listener setter copies externalListeners, so setExternalListeners must be
        // called first or the lateinit throws.
        externalListeners = externalListeners.copy(adClickListener = adClickListener ?: defaultAdClickListener)
    }

    fun setExternalAdEventsListener(listener: AdEventsListener) {
        externalListeners = externalListeners.copy(adEventsListener = listener)
        // Only this listener is also pushed into an already-created player; the other setters just
        // update externalListeners.
        valvoroTVPlayer?.setAdEventsListener(listener)
    }

    fun setExternalBufferingPlayerListener(listener: OnBufferingPlayerListener?) {
        externalListeners = externalListeners.copy(bufferingPlayerListener = listener)
    }

    fun setExternalChromeCastStreamListener(chromeCastStreamListener: ChromeCastStreamListener?) {
        externalListeners = externalListeners.copy(
            chromeCastStreamListener = chromeCastStreamListener ?: ChromeCastStreamListener.Empty
        )
    }

    fun setExternalEpgListener(listener: EpgListener) {
        externalListeners = externalListeners.copy(epgListener = listener)
    }

    fun setExternalListeners(listeners: ValvoroTVPlayerFragmentListeners) {
        // A null ad click listener or error handler is replaced with a no-op default, so these two
        // are never null after this call.
        externalListeners = listeners.copy(
            adClickListener = listeners.adClickListener ?: defaultAdClickListener,
            errorHandler = listeners.errorHandler ?: valvoroTVPlayerErrorHandlerDefault
        )
    }

    fun setExternalOnFetchAvailableQualitiesListener(listener: OnFetchAvailableQualitiesListener?) {
        externalListeners = externalListeners.copy(onFetchAvailableQualitiesListener = listener)
    }

    fun setExternalOnSubtitlesAvailableListener(listener: OnSubtitlesAvailableListener?) {
        externalListeners = externalListeners.copy(onSubtitlesAvailableListener = listener)
    }

    fun setExternalPlayerStateListener(listener: OnStateChangedListener?) {
        externalListeners = externalListeners.copy(stateChangedListener = listener)
    }

    fun setExternalValvoroTVPlayerErrorHandler(tvPlayerErrorHandler: ValvoroTVPlayerErrorHandler?) {
        externalListeners = externalListeners.copy(errorHandler = tvPlayerErrorHandler ?: valvoroTVPlayerErrorHandlerDefault)
    }

    fun setExternalValvoroTVPlayerListener(listener: ValvoroTVPlayerListener) {
        externalListeners = externalListeners.copy(listener = listener)
    }

    fun setPlayerHiddenState(isHidden: Boolean) {
        // Stored even when no player exists yet, so the value is not lost before a player is
        // created.
        _isHidden.set(isHidden)
        valvoroTVPlayer?.setHiddenState(isHidden)
    }

    fun setVastViewOverlayProducer(producer: () -> VastViewOverlay?) {
        externalListeners = externalListeners.copy(vastViewOverlayProducer = producer)
    }

    fun setupConfiguration(arguments: Bundle?) {
        val initialConfig = PlayerConfiguration.createConfiguration()
        ConfigurationMapper.initDeviceType(arguments, initialConfig)
        ConfigurationMapper.initPlayerControls(arguments, initialConfig)
        ConfigurationMapper.initOptionalPlayerBehaviour(arguments, initialConfig)
        ConfigurationMapper.initAdConfiguration(arguments, initialConfig)

        // Только после полной инициализации конфигурации устанавливаем ее в ViewModel
        this.playerConfiguration = initialConfig

        // A missing key becomes an empty string; a null Bundle also gives an empty string here.
        rawInitialConfigUrlFromArgs = arguments?.getString(ARG_REMOTE_CONFIG_URL, "") ?: ""
        // Unlike the URL, the token is null when the Bundle itself is null, and an empty string
        // when only the key is missing.
        vlightTokenFromArgs = arguments?.getString(ARG_VLIGHT_TOKEN, "")

        retrofit = setupRetrofit()
        videoPlayer.userAgent = this.playerConfiguration.userAgent
        videoPlayer.setTunnelingEnabled(this.playerConfiguration.isTunnelingEnabled)
    }

    override fun showQualityControl() {
        val player = valvoroTVPlayer ?: return
        // Qualities are read now, so the dialog shows what was available at tap time.
        val availableQualities = videoPlayer.getAvailableVideoProperties()
        val currentQuality = player.quality

        viewModelScope.launch(Dispatchers.Main) {
            _uiEvents.emit(
                PlayerUiEvent.ShowQualityDialog(
                    availableQualities = availableQualities,
                    currentQuality = currentQuality
                )
            )
        }
    }

    fun startVodPlayback(program: Program, isUserSelection: Boolean) {
        // The program is stored before the VOD check, so it stays current even when playback falls
        // back to live.
        _currentProgram.value = program

        if (!playerConfiguration.isVodEnabled) {
            switchToLive()
            return
        }

        if (isUserSelection) {
            // The catch-up pre-roll is requested only for a user's choice, not for automatic
            // program changes.
            _needToShowCatchupPreRoll.set(true)
        }

        epgProvider?.setCurrentVodProgram(program)

        switchContentMode(ContentMode.Vod(program))
    }

    fun stopPlayer() {
        // The mode becomes Idle before release.
        contentModeManager.mode = ContentMode.Idle
        releasePlayer()
    }

    fun switchToLive(isAutoSwitch: Boolean = false) {
        // An automatic switch to live skips the pre-roll; a user-initiated one requests it.
        _needToShowPreRoll.set(!isAutoSwitch)
        this.vodPrograms = emptyList()
        clearLivePauseState()

        // Already live means a restart of the same mode rather than a mode switch.
        if (contentModeManager.currentMode is ContentMode.Live) {
            startPlayer()
        } else {
            // An empty program clears the VOD selection held by the EPG provider.
            epgProvider?.setCurrentVodProgram(Program.emptyProgram())
            switchContentMode(ContentMode.Live)
        }
    }

    fun timeCountsTimeChanged() {
        trackerManager.onTimeChanged()
    }

    fun trackFullscreenChanged(isFullscreen: Boolean) {
        trackerManager.setIsFullscreen(isFullscreen)
    }

    fun userSelectedNewQuality(quality: Quality) {
        val player = valvoroTVPlayer ?: return
        // The choice is persisted only when the player accepted it, so a rejected quality is never
        // saved.
        if (player.setQuality(quality)) {
            QualityUtils.saveToSharedPreferences(quality)
        } else {
            Loggi.w("ViewModel +++", "VM: Failed to set new quality $quality on player")
        }
    }
}
