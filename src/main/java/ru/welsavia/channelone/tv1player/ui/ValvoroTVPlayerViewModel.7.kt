package ru.welsavia.channelone.tv1player.ui

import android.util.Log
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.ui.StyledPlayerView
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.player.ModernValvoroTVPlayer
import ru.welsavia.channelone.tv1player.player.PlayerConfiguration
import ru.welsavia.channelone.tv1player.player.VideoPanelPresenter
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragmentListeners
import ru.welsavia.channelone.tv1player.player.callbacks.CompletionCallbacks
import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.VLightUtils
import ru.welsavia.channelone.tv1player.widget.LiveStreamControlsView
import ru.valvoro.tvis.views.TvisContainerView
import ru.vitrinatv.di_annotations.ValvoroDIViewModel

// Excerpt of ValvoroTVPlayerViewModel: this part holds the configuration loading,
// the ad and blackout callbacks, the playback state queries and the fragment view hookup.
// Members of the class used here but declared in other parts:
//   private fun cancelPlayerSetupFullJob()
//   private suspend fun getActualUrlConfigFromVLight(vLightConfig: VLightConfig): VLightUtils.FetchVLightBeatResult
//   private fun getConfigurationFromUrl(rawRemoteConfigUrl: String)
//   private fun isDvrEnabled(): Boolean
//   private fun setupReserveFlagJob(vLightConfig: VLightConfig)
//   private fun switchContentMode(mode: ContentMode)
//   fun clearTracking()
//   fun release()
//   class FragmentViewParams
@ValvoroDIViewModel
class ValvoroTVPlayerViewModel : ViewModel(), CompletionCallbacks {

    private lateinit var externalListeners: ValvoroTVPlayerFragmentListeners
    private var valvoroTVPlayer: ModernValvoroTVPlayer? = null
    private val videoPlayer: VideoPlayer
    private val contentModeManager: ContentModeManager
    private var videoPanelPresenter: VideoPanelPresenter? = null
    private var isRestoring: Boolean = false

    private var pendingFragmentViewParams: FragmentViewParams? = null

    private val viewModelScope: CoroutineScope

    private val _uiEvents: MutableSharedFlow<PlayerUiEvent>
    val uiEvents: SharedFlow<PlayerUiEvent>
    val state: StateFlow<ViewModelState>
    val currentTimestamp: SharedFlow<Long>
    private val _isFirstStart: AtomicBoolean

    private var epgProvider: EpgProvider? = null
    private var playerSetupFullJob: Job? = null

    private var currentActualConfigUrl: String? = null
    private lateinit var rawInitialConfigUrlFromArgs: String
    private var vLightTokenFromArgs: String? = null

    fun getCurrentContentMode(): ContentMode = contentModeManager.currentMode

    fun getConfiguration() {
        Log.d("ViewModel +++", "VM: getConfiguration call from fragment")

        cancelPlayerSetupFullJob()

        // Any earlier setup run is cancelled first, so only one job at a time can write
        // currentActualConfigUrl and start the reserve flag job.
        playerSetupFullJob = viewModelScope.launch {
            val vLightConfig = VLightUtils.getAndDecodeToken(vLightTokenFromArgs, apiMustacheResolver)
            val urlResult = getActualUrlConfigFromVLight(vLightConfig)
            // A null URL from the VLight lookup falls back to the URL passed in the arguments, so
            // a configuration load is always attempted.
            val actualConfigUrl = urlResult.url ?: rawInitialConfigUrlFromArgs
            currentActualConfigUrl = actualConfigUrl

            Log.d(
                "ViewModel +++",
                "VM: currentActualConfigUrl: $actualConfigUrl, calling getConfigurationFromUrl"
            )
            getConfigurationFromUrl(actualConfigUrl)
            // The reserve flag job starts only after getConfigurationFromUrl returns, and it uses
            // the same decoded VLight config.
            setupReserveFlagJob(vLightConfig)
        }
    }

    internal lateinit var playerConfiguration: PlayerConfiguration
    private lateinit var apiVodUrl: String
    private val apiMustacheResolver: ApiMustacheResolver

    private var vodPrograms = listOf<Program>()

    /**
     * Empty when there is no EPG provider. With a provider present, apiVodUrl must already be set.
     */
    fun getVodPrograms(): List<Program> = epgProvider?.getVodPrograms(apiVodUrl, apiMustacheResolver)
        ?: emptyList()

    fun hidePlayerForBackground() {
        // Needs playerConfiguration to be set already, since lateinit access throws otherwise.
        valvoroTVPlayer?.hidePlayer(playerConfiguration.isPlayingInBackground)
    }

    fun isSeekBarInteractiveEnable(): Boolean {
        val isVodEnableFromConfig = playerConfiguration.isVodEnabled

        // Live and Dvr both depend on DVR availability, Vod on the config flag, and any other mode
        // such as Idle is not seekable. Reading playerConfiguration throws until the configuration
        // has been loaded.
        return when (val currentMode = contentModeManager.currentMode) {
            is ContentMode.Dvr -> isDvrEnabled()

            is ContentMode.Live -> isDvrEnabled()

            is ContentMode.Vod -> isVodEnableFromConfig
            else -> false
        }
    }

    fun isStateCorrectForChromeCast(): Boolean {
        // We can start cast anytime when player is ready or paused
        val currentState = valvoroTVPlayer?.state ?: return false
        return (
            currentState == VideoPlayer.State.STARTED ||
                currentState == VideoPlayer.State.PREPARED ||
                currentState == VideoPlayer.State.PAUSED
            )
    }

    fun notifyRestorationState(isRestoring: Boolean) {
        this.isRestoring = isRestoring
    }

    //region ad state callbacks
    override fun onAdPaused() {
        // This reaches externalListeners, which is lateinit and throws if ad callbacks arrive
        // before it is assigned.
        viewModelScope.launch(Dispatchers.Main) {
            externalListeners.valvoroTVPlayerListener.onPausedAdvertValvoroTVPlayer()
        }
    }

    override fun onAdStarted() {
        viewModelScope.launch(Dispatchers.Main) {
            externalListeners.valvoroTVPlayerListener.onAdvertValvoroTVPlayer(true)
        }
    }

    override fun onAdCompleted() {
        viewModelScope.launch(Dispatchers.Main) {
            externalListeners.valvoroTVPlayerListener.onAdvertValvoroTVPlayer(false)
        }
    }

    override fun onAdError(adType: AdType) {
        // This when has no else branch, so adding an AdType value will not compile until it gets a
        // message here.
        val errorMessage = when (adType) {
            AdType.PREROLL -> "PreRollError"
            AdType.MIDROLL -> "MidRollError"
            AdType.CATCHUP_PREROLL -> "CatchUpPreRollError"
            AdType.CATCHUP_MIDROLL -> "CatchUpMidRollError"
            AdType.PAUSEROLL -> "PauseRollError"
            AdType.CATCHUP_PAUSEROLL -> "CatchUpPauseRollError"
        }
        // The listener call is posted to the main dispatcher and runs after this callback returns.
        // Once viewModelScope is cancelled, the call is dropped.
        viewModelScope.launch(Dispatchers.Main) {
            externalListeners.valvoroTVPlayerListener.onErrorValvoroTVPlayer(errorMessage, VideoPlayer.ErrorCode.ADVERT)
        }
    }

    override fun onMainVideoPlaybackCompleted() = Unit

    //endregion

    override fun onFirstPlayTracked() = Unit

    override fun onFirstPlayOrAdTracked() {
        // Only set to false here; nothing in this code sets it back to true.
        _isFirstStart.set(false)
    }

    //region blackout callbacks
    override fun onBlackoutStart(isNeedDefaultBlackoutMessage: Boolean) {
        // emit can suspend for a subscriber, so it runs in a coroutine rather than blocking the
        // callback.
        viewModelScope.launch {
            _uiEvents.emit(PlayerUiEvent.BlackoutStart(isNeedDefaultBlackoutMessage))
        }
    }

    override fun onBlackoutFinish(isNeedHideBlackoutMessage: Boolean) {
        viewModelScope.launch {
            _uiEvents.emit(PlayerUiEvent.BlackoutFinish(isNeedHideBlackoutMessage))
        }
    }
    //endregion

    public override fun onCleared() {
        // Release and tracking cleanup run while the scope is still active. Cancelling it last
        // also drops any listener or UI event launches queued after this point.
        release()
        clearTracking()
        viewModelScope.cancel()
    }

    fun onFragmentViewsReady(
        videoPanel: LiveStreamControlsView,
        adContainerViewGroup: ViewGroup,
        tvisContainer: TvisContainerView,
        videoContainer: StyledPlayerView,
        playerInitStartTime: Long
    ) {
        pendingFragmentViewParams = FragmentViewParams(
            videoPanel,
            adContainerViewGroup,
            tvisContainer,
            videoContainer,
            playerInitStartTime
        )

        // A new presenter replaces the old one on every call, for example after the fragment view
        // is recreated.
        pendingFragmentViewParams?.liveStreamVideoPanel?.let {
            videoPanelPresenter = VideoPanelPresenter(
                it,
                videoPlayer,
                Loggi,
                viewModelScope
            )
        }

        // Apply initial mode
        if (contentModeManager.currentMode is ContentMode.Idle) {
            // Idle becomes Live on first attach. Any other mode is applied again so the new views
            // match the current mode.
            switchContentMode(ContentMode.Live)
        } else {
            switchContentMode(contentModeManager.currentMode)
        }
    }
}
