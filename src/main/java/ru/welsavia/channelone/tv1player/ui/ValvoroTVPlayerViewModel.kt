package ru.welsavia.channelone.tv1player.ui

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import ru.welsavia.channelone.tv1player.api.OrbitInfoProvider
import ru.welsavia.channelone.tv1player.api.StreamInfoProvider
import ru.welsavia.channelone.tv1player.entities.DrmInfo
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.exceptions.EmptyUrlsQueueException
import ru.welsavia.channelone.tv1player.player.CatchUpPositionManager
import ru.welsavia.channelone.tv1player.player.LiveStreamInfoResolver
import ru.welsavia.channelone.tv1player.player.ModernValvoroTVPlayer
import ru.welsavia.channelone.tv1player.player.OnChromeCastStateChangedListener
import ru.welsavia.channelone.tv1player.player.PlayerConfiguration
import ru.welsavia.channelone.tv1player.player.PlayerDataSourceMapper
import ru.welsavia.channelone.tv1player.player.VideoPanelPresenter
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragmentListeners
import ru.welsavia.channelone.tv1player.player.callbacks.CompletionCallbacks
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.player.model.GeoInfo
import ru.welsavia.channelone.tv1player.player.model.OrbitDependentlyDataSource
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.tracker.StatisticTrackerManager
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.util.ConfigParser
import ru.welsavia.channelone.tv1player.util.PreferencesHelper
import ru.welsavia.channelone.tv1player.util.QualityUtils
import ru.vitrinatv.di_annotations.ValvoroDIViewModel

@ValvoroDIViewModel
class ValvoroTVPlayerViewModel : ViewModel(), CompletionCallbacks {

    private var beforeForceCappingCheckJob: Job? = null
    private var bufferingTimeoutCheckerJob: Job? = null
    private var currentActualConfigUrl: String? = null
    private var currentOrbitInfoProvider: OrbitInfoProvider? = null
    private var currentStreamInfoProvider: StreamInfoProvider? = null
    private var drmInfo: DrmInfo? = null
    private var dvrStartPositionMs: Long? = null
    private var epgProvider: EpgProvider? = null
    private var forceCappingCheckerJob: Job? = null
    private var geoInfo: GeoInfo? = null
    private var isNeedToGetNewLiveStreamInfo: Boolean = false
    private var isRestoring: Boolean = false
    private var lastKnownPlayerTimestamp: Long = 0L
    private var livePauseState: LivePauseState? = null
    private var liveStreamDelayMs: Long = 0L
    private var liveStreamInfoResolver: LiveStreamInfoResolver? = null
    private var onChromeCastStateChangedListener: OnChromeCastStateChangedListener? = null
    private var orbitDependentlyDataSource: OrbitDependentlyDataSource? = null
    private var pendingFragmentViewParams: FragmentViewParams? = null
    internal lateinit var playerConfiguration: PlayerConfiguration
    private var playerSetupFullJob: Job? = null
    private var reserveFlagCheckerJob: Job? = null
    private lateinit var retrofit: Retrofit
    private var videoPanelPresenter: VideoPanelPresenter? = null
    private var valvoroTVPlayer: ModernValvoroTVPlayer? = null
    private var vlightTokenFromArgs: String? = null

    private lateinit var configParser: ConfigParser
    private lateinit var apiMustacheResolver: ApiMustacheResolver
    private lateinit var preferencesHelper: PreferencesHelper
    private lateinit var trackerManager: StatisticTrackerManager
    private lateinit var applicationContext: Context

    private lateinit var videoPlayer: VideoPlayer

    private lateinit var mainJob: CompletableJob
    private lateinit var viewModelScope: CoroutineScope

    /**
     * Mutable flows stay private, and callers only get the read-only views.
     */
    private lateinit var _state: MutableStateFlow<ViewModelState>
    private lateinit var state: StateFlow<ViewModelState>
    private lateinit var _uiEvents: MutableSharedFlow<PlayerUiEvent>
    private lateinit var uiEvents: SharedFlow<PlayerUiEvent>

    /**
     * These flags are AtomicBoolean so that reads and writes from different coroutines need no
     * extra locking.
     */
    private lateinit var _isFirstStart: AtomicBoolean
    private lateinit var _isFirstStartMainContent: AtomicBoolean
    private lateinit var _needToShowPreRoll: AtomicBoolean
    private lateinit var _needToShowCatchupPreRoll: AtomicBoolean
    private lateinit var _isHidden: AtomicBoolean
    private lateinit var _isPictureInPicture: AtomicBoolean

    private lateinit var contentModeManager: ContentModeManager

    private lateinit var _currentProgram: MutableStateFlow<Program>
    private lateinit var currentProgram: StateFlow<Program>
    private lateinit var _currentTimestamp: MutableSharedFlow<Long>
    private lateinit var currentTimestamp: SharedFlow<Long>

    private lateinit var vodPrograms: List<Program>
    private lateinit var rawInitialConfigUrlFromArgs: String
    private lateinit var externalListeners: ValvoroTVPlayerFragmentListeners
    private lateinit var apiVodUrl: String

    private lateinit var defaultAdClickListener: DefaultAdClickListener
    private lateinit var valvoroTVPlayerErrorHandlerDefault: ValvoroTVPlayerErrorHandlerDefault
    private lateinit var secondaryApiErrorListener: SecondaryApiErrorListener

    private lateinit var catchUpPositionManager: CatchUpPositionManager

    private var viewWidth: Int = 0
    private var viewHeight: Int = 0

    /**
     * Read-only stream of the current program, for collectors.
     */
    fun getCurrentProgram(): StateFlow<Program> = currentProgram

    /**
     * Snapshot of the current program at the time of the call.
     */
    fun getCurrentProgramValue() = _currentProgram.value

    /**
     * Starts live playback. DRM info is loaded first because the data source mapping below reads
     * drmInfo. isRestoring is cleared before any early return.
     */
    private fun startPlayer(autoPlayback: Boolean, isError: Boolean) {
        initDrmInfo()
        isRestoring = false
        val sourceInfo = try {
            // A null stream or source info throws IllegalArgumentException, which is not caught
            // here. Only EmptyUrlsQueueException is turned into an LS error.
            getActualStream()?.getSourceInfo(isError) ?: throw IllegalArgumentException("No stream data")
        } catch (e: EmptyUrlsQueueException) {
            processError(ErrorId.LS, null)
            // Nothing is started and no listener or UI event fires when the URL queue is
            // exhausted.
            return
        }

        // Both pre-roll flags are read once here, so later changes to them do not affect this data
        // source.
        val playerDataSource = PlayerDataSourceMapper.mapDataToLivePlayerDataSource(
            sourceInfo,
            drmInfo,
            playerConfiguration,
            autoPlayback,
            geoInfo,
            orbitDependentlyDataSource,
            secondaryApiErrorListener,
            _needToShowPreRoll.get(),
            _needToShowCatchupPreRoll.get(),
        )
        // The query is null when the stream URL has no query part, and that null is what gets
        // passed on.
        trackStreamPathParamsUpdate(Uri.parse(sourceInfo.stream.url).query)
        // The stored quality is applied before start() so that the first playback uses it.
        valvoroTVPlayer?.selectedQuality = QualityUtils.getFromSharedPreferences()
        // The hidden flag is read at call time, so the player starts in whatever visibility the
        // fragment currently has.
        valvoroTVPlayer?.start(playerDataSource, _isHidden.get(), epgProvider)
        // The external listener is called on the main dispatcher and receives the player even if
        // it is null.
        viewModelScope.launch(Dispatchers.Main) {
            externalListeners.valvoroTVPlayerListener.onInitValvoroTVPlayer(valvoroTVPlayer)
        }
        // The welcome message hide is emitted in its own coroutine, so startPlayer returns without
        // waiting for collectors.
        viewModelScope.launch {
            _uiEvents.emit(PlayerUiEvent.HideValvoroWelcomeMessage)
        }
    }

    /**
     * This only moves the player state to PREPARED, keeping the current content type, and does not
     * start playback itself. videoPlayer must already be initialised.
     */
    fun startPlayer() {
        videoPlayer.let {
            videoPlayer.state = videoPlayer.contentType.copyWithState(VideoPlayer.State.PREPARED)
        }
    }

    companion object {
        private const val RESERVE_FLAG_REQUEST_TIMEOUT = 60000L
        private const val TAG = "ViewModel +++"
    }
}
