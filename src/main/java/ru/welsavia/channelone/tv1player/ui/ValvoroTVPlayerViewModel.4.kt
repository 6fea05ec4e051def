package ru.welsavia.channelone.tv1player.ui

import android.util.Log
import androidx.lifecycle.ViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Retrofit
import ru.welsavia.channelone.tv1player.entities.DrmInfo
import ru.welsavia.channelone.tv1player.epg.EpgApiListener
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.epg.InternalEpgListener
import ru.welsavia.channelone.tv1player.epg.model.EpgInitialData
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.player.ModernValvoroTVPlayer
import ru.welsavia.channelone.tv1player.player.PlayerConfiguration
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragmentListeners
import ru.welsavia.channelone.tv1player.player.callbacks.CompletionCallbacks
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.tracker.StatisticTrackerManager
import ru.welsavia.channelone.tv1player.tracker.internal.ValvoroStatisticTracker
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.tracker.internal.model.MustacheUtils
import ru.welsavia.channelone.tv1player.util.ConfigParser
import ru.welsavia.channelone.tv1player.util.GaidProvider
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.UrlModifier
import ru.vitrinatv.di_annotations.ValvoroDIViewModel

// This file holds one section of the view model class: remote config loading,
// EPG provider setup, tracking init, VOD playlist navigation and error reporting.
// Members used here but declared in other sections:
//   val state: StateFlow<ViewModelState>
//   val currentProgram: StateFlow<Program>
//   fun extractErrorCode(errorId: ErrorId): VideoPlayer.ErrorCode
//   fun generateDrmInfo()
//   fun releaseEpgProvider()
//   fun switchContentMode(mode: ContentMode)
//   fun trackEpgIdUpdate(epgId: String)
//   fun getActualStream(): LiveStreamInfoResolver.MappedStreamInfo?
//   internal fun getPlayerConfiguration(): PlayerConfiguration
//   fun getVodPrograms(): List<Program>
//   fun startVodPlayback(program: Program, isUserSelection: Boolean)
//   fun switchToLive(isAutoSwitch: Boolean)
@ValvoroDIViewModel
class ValvoroTVPlayerViewModel() : ViewModel(), CompletionCallbacks {

    private var externalListeners = ValvoroTVPlayerFragmentListeners()

    private val configParser = ConfigParser()
    private val apiMustacheResolver = ApiMustacheResolver()
    private val trackerManager = StatisticTrackerManager()

    /**
     * Secondary API failures all map to NET2. Only HTTP failures carry an individual code, which
     * is the status as text.
     */
    private val secondaryApiErrorListener = object : SecondaryApiErrorListener {
        override fun onRequestHttpErrorCode(httpErrorCode: Int, url: String, e: Throwable) {
            processError(ErrorId.NET2, httpErrorCode.toString())
        }

        override fun onParseResponseError(url: String, e: Throwable) {
            processError(ErrorId.NET2, null)
        }
    }

    private var valvoroTVPlayer: ModernValvoroTVPlayer? = null
    private var epgProvider: EpgProvider? = null
    private var drmInfo: DrmInfo? = null
    private lateinit var retrofit: Retrofit
    private var dvrStartPositionMs: Long? = null

    /**
     * Launches without a dispatcher run on Main. IO work has to request Dispatchers.IO explicitly.
     */
    private val viewModelScope = CoroutineScope(Dispatchers.Main)
    private val contentModeManager: ContentModeManager
    private val _currentProgram: MutableStateFlow<Program>
    private var vodPrograms: List<Program> = emptyList()

    private fun getConfigurationFromUrl(rawRemoteConfigUrl: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Both values are regenerated on every config load, before the request URL is built.
            MustacheUtils.regenerateSessionId()
            MustacheUtils.regeneratePR()

            val initialUrl = apiMustacheResolver.createValidUrl(rawRemoteConfigUrl)
            val processedUrl = UrlModifier.addSdkVersionToUrl(initialUrl)

            // Пробуем парсить обработанный URL, если не получилось - используем исходный URL
            var currentConfigUrl = processedUrl
            // The URL with the SDK version is tried first. Any result other than Finish triggers
            // one retry with the unmodified URL, and only that retry's result decides which error
            // is reported.
            var configResult = configParser.parse(processedUrl, apiMustacheResolver)

            if (configResult !is ConfigParser.ParserResult.Finish) {
                // Tracks which URL actually produced the config, because that URL is what
                // applyRemoteConfig receives.
                currentConfigUrl = initialUrl
                configResult = configParser.parse(initialUrl, apiMustacheResolver)
            }

            val llaConfig =
                when (configResult) {
                    is ConfigParser.ParserResult.IncorrectUrlError -> {
                        processError(ErrorId.API0IU, null)
                        return@launch
                    }

                    is ConfigParser.ParserResult.ParserError -> {
                        processError(ErrorId.API0DE, null)
                        return@launch
                    }

                    is ConfigParser.ParserResult.NetworkError -> {
                        processError(ErrorId.API0NW, null)
                        return@launch
                    }

                    is ConfigParser.ParserResult.Finish -> {
                        configResult.config
                    }
                }

            try {
                val tvisConfig =
                    llaConfig.result?.config
                        ?: run {
                            // A response without result.config counts as a parse error. Yielding
                            // null means nothing is applied.
                            processError(ErrorId.API0DE, null)
                            null
                        }

                if (tvisConfig != null) {
                    // This coroutine runs on IO, so applying the config is moved back to Main.
                    withContext(Dispatchers.Main) {
                        applyRemoteConfig(tvisConfig, currentConfigUrl)
                    }
                }
            } catch (c: CancellationException) {
                Loggi.e("CANCELLED_INIT", c)
            } catch (e: Exception) {
                Loggi.e("GET_REMOTE_CONFIG_ERROR ", e)
                processError(ErrorId.API0NW, null)
            }
        }
    }

    /**
     * Возвращает трекер для legacy интеграции
     */
    private fun getTrackerForLegacyIntegration(): ValvoroStatisticTracker {
        return trackerManager.getTrackerForLegacyIntegration()
    }

    private fun initDrmInfo() {
        val stream = getActualStream()
        // A missing stream or a stream without DRM clears any earlier DRM info.
        if (stream?.isNeedDrmInfo == true) generateDrmInfo() else drmInfo = null
    }

    private fun initEpgProvider(epgUrl: String?) {
        // A null URL keeps any existing provider. A non-null URL replaces it after releasing the
        // old one.
        if (epgUrl == null) return
        releaseEpgProvider()

        val epgApiListener = object : EpgApiListener {
            override fun onEpgApiRequestHttpErrorCode(httpErrorCode: Int, url: String, e: Throwable) {
                secondaryApiErrorListener.onRequestHttpErrorCode(httpErrorCode, url, e)
            }

            override fun onEpgApiParseResponseError(url: String, e: Throwable) {
                secondaryApiErrorListener.onParseResponseError(url, e)
            }
        }

        val epgInternalListener = object : InternalEpgListener {
            override fun newProgramStarted(program: Program) {
                Log.d("ViewModel", "newProgramStarted, state = ${valvoroTVPlayer?.state.toString()}")
                // Обновляем текущую программу если находимся в Live режиме
                if (contentModeManager.getCurrentMode() == ContentMode.Live &&
                    valvoroTVPlayer?.state != VideoPlayer.State.PAUSED
                ) {
                    _currentProgram.value = program
                }

                viewModelScope.launch(Dispatchers.Main) {
                    loadProgramDetails(program)
                }

                viewModelScope.launch {
                    loadProgramExtras()
                }

                // The VOD list is refreshed on every program start, but only when VOD is enabled.
                val vodConfigured = getPlayerConfiguration().isVodEnabled
                if (vodConfigured) {
                    vodPrograms = getVodPrograms()

                    viewModelScope.launch {
                        loadVodPrograms()
                    }
                }
            }

            override fun onProgramsUpdate() {
                val vodConfigured = getPlayerConfiguration().isVodEnabled
                if (vodConfigured) {
                    vodPrograms = getVodPrograms()

                    viewModelScope.launch {
                        loadVodProgramUpdate()
                    }
                }

                // Unlike newProgramStarted, this update ignores the paused state.
                epgProvider?.currentProgram?.let { program ->
                    if (contentModeManager.getCurrentMode() == ContentMode.Live) {
                        _currentProgram.value = program
                    }
                }
            }

            override fun onTvisUrlChanged() {
                valvoroTVPlayer?.let { safePlayer ->
                    when (safePlayer.state) {
                        // There is nothing to restart while the player is NULL or STOPPED.
                        VideoPlayer.State.NULL, VideoPlayer.State.STOPPED -> {
                            // Плееру нечего воспроизводить
                        }

                        else -> {
                            safePlayer.startTvisServiceIfNeed()
                        }
                    }
                }
            }
        }

        val epgInitialData = EpgInitialData(
            programGuideURL = epgUrl,
            programApiRequestRepeatTime = getPlayerConfiguration().epgApiRequestRepeatSec,
            programRefreshRepeatTime = getPlayerConfiguration().epgRefreshRepeatSec
        )
        epgProvider = EpgProvider(
            epgInitialData = epgInitialData,
            epgInternalListener = epgInternalListener,
            apiListener = epgApiListener,
            retrofit = retrofit
        )
    }

    private fun initTracking(configUrl: String, playerConfiguration: PlayerConfiguration) {
        trackerManager.initialize(playerConfiguration)
        trackerManager.sdkConfigUrl = configUrl
        // Without a GAID from the configuration or GaidProvider, this returns early, so the EPG id
        // is not tracked either.
        val gaid = playerConfiguration.googleAdId ?: GaidProvider.getGaid() ?: return
        trackerManager.googleAdId = gaid
        trackEpgIdUpdate(playerConfiguration.epgId)
    }

    private fun isDvrEnabled(): Boolean {
        val isGlobalDvrEnabled = getPlayerConfiguration().isDvrEnabled
        val isProgramDvrEnabled = _currentProgram.value.isDvrEnabled
        // DVR needs both the global flag and the current program's flag.
        return isGlobalDvrEnabled && isProgramDvrEnabled
    }

    private fun playNextProgram() {
        val currentProgramId = _currentProgram.value.programId
        val currentIndex = vodPrograms.indexOfFirst { it.programId == currentProgramId }

        // An unknown current program, or the last one in the list, ends the playlist and switches
        // to Live.
        if (currentIndex == -1 || currentIndex + 1 >= vodPrograms.size) {
            Log.d("ViewModel +++", "End of playlist or program not found. Switching to live")
            switchToLive(isAutoSwitch = true)
            return
        }

        // Picks the first later program with a non-empty balancer, or the last program if none has
        // one. For example, with [A, B, C] and current A, if B has no balancer but C does, C is
        // chosen.
        val nextProgram =
            vodPrograms
                .drop(currentIndex + 1)
                .firstOrNull {
                    it.vod?.balancer?.isNotEmpty() == true
                } ?: vodPrograms.last()

        // 1. Обновляем текущую программу во StateFlow
        _currentProgram.value = nextProgram

        // 2. Принимаем решение о переключении
        val nextVod = nextProgram.vod
        // VOD playback needs a non-empty balancer, a non-live VOD and VOD enabled in the
        // configuration. Otherwise a live-stream VOD can still go to DVR.
        if (nextVod != null && nextVod.balancer?.isNotEmpty() == true && !nextVod.isLiveStream && getPlayerConfiguration().isVodEnabled) {
            Log.d("ViewModel +++", "Playing next VOD program: ${nextProgram.title}")
            startVodPlayback(nextProgram, isUserSelection = false)
        } else if (nextVod != null && nextVod.isLiveStream && this.isDvrEnabled()) {
            // DVR.
            Log.d("ViewModel +++", "Changing VOD to live program as DVR: ${nextProgram.title}")
            // Seconds to milliseconds, so a startTime of 3600 gives 3600000.
            dvrStartPositionMs = nextProgram.period.startTime * 1000
            // Set before the mode switch, so the DVR mode sees the new program.
            epgProvider?.currentVodProgram = nextProgram
            switchContentMode(ContentMode.Dvr(nextProgram = nextProgram))
        } else {
            // Программа без VOD (можно переключить в лайв).
            Log.d("ViewModel +++", "Next program not available. Switching to live")
            switchToLive(isAutoSwitch = true)
        }
    }

    private fun processError(errorId: ErrorId, individualErrorCode: String?) {
        Log.e("ViewModel +++", "VM_CompletionCallbacks processError, errorId = $errorId, individualErrorCode = $individualErrorCode")
        // The error code is resolved on the calling thread, while listeners are always notified on
        // Main, even when called from the IO config load.
        val errorCode = extractErrorCode(errorId)
        viewModelScope.launch(Dispatchers.Main) {
            externalListeners.valvoroTVPlayerListener.onErrorValvoroTVPlayer("Live Stream Info ErrorType", errorCode)
            externalListeners.errorHandler?.handleError(errorId, individualErrorCode)
        }
    }

}
