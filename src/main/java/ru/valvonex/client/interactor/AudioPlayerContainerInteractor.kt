/*
 * Drives the mini audio player in the tab-bar container: it turns container events into play/pause
 * toggles and navigation to the full player, sends analytics events through the rocket interactor,
 * and pushes combined playback state to TabBarContainerStateProvider.
 * listenToCurrentPlayingContent sets the mediator context and starts two collection jobs in one
 * worker scope. dismiss cancels those jobs, clears the sent-flags, sends a close event and may
 * reset the mediator. The sent-flags are shared by both methods and the collectors so that each
 * analytics event is not repeated while its flag stays set.
 */
package ru.valvonex.client.interactor

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.model.TabBarContainerEvent
import ru.valvonex.client.arch.screen.TabBarContainerStateProvider
import ru.valvonex.client.factory.AudioPlayerStateFactory
import ru.valvonex.client.player.audio.AudioPlaybackDataMediator
import ru.valvonex.client.player.audio.AudioPlayerContext
import ru.valvonex.client.player.audio.AudioStateData
import ru.valvonex.client.utils.EmbeddedDeviceOrientationChangedListener
import ru.valvonex.client.utils.EmbeddedPlayerOrientationHelper
import ru.valvonex.models.content.AudioContentMeta
import ru.valvonex.models.screen.initdata.TabBarContainerInitData
import ru.valvonex.models.screen.initdata.AudioPlayerInitData
import ru.valvonex.nonsdkutils.CoroutineUtils
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.tools.StringResourceWrapper

class AudioPlayerContainerInteractor @Inject constructor(
    private val rocketInteractor: TabBarContainerRocketInteractor,
    private val embeddedPlayerOrientationHelper: EmbeddedPlayerOrientationHelper,
    val mediator: AudioPlaybackDataMediator,
    val navigator: Navigator,
    private val strings: StringResourceWrapper,
) : BaseTabBarContainerInteractor() {
    /**
     * A SupervisorJob parent keeps one failing child from cancelling the others, and lets dismiss
     * cancel all children while the scope stays usable for later launches.
     */
    private val supervisorJob = SupervisorJob()
    private val workerScope = CoroutineScope(
        context = supervisorJob + CoroutineUtils.COROUTINE_UNBOUND_WORKER_POOL.asCoroutineDispatcher(),
    )
    /**
     * These handles let a repeated listen call cancel the earlier collectors instead of stacking
     * duplicate ones.
     */
    private var collectDataJob: Job? = null
    private var collectNowPlayingJob: Job? = null

    /**
     * Once-only guards for analytics events; dismiss resets all three to false.
     */
    private var playerLaunchedIsSent: Boolean = false
    private var playerContentStartedIsSent: Boolean = false
    private var sectionImpressionIsSent = false

    init {
        // Any orientation other than Portrait sets isPortrait to false.
        embeddedPlayerOrientationHelper.setDeviceOrientationChangedListener(
            object : EmbeddedDeviceOrientationChangedListener {
                override fun onDeviceOrientationChanged(
                    orientation: EmbeddedPlayerOrientationHelper.Orientation,
                ) {
                    rocketInteractor.isPortrait =
                        orientation is EmbeddedPlayerOrientationHelper.Orientation.Portrait
                }
            },
        )
    }

    /**
     * Each returned flow only does its work when the caller collects it; filterNotNull drops the
     * nulls the wrapper flows emit for other event types.
     */
    override fun subscribeToContainerEvents(
        eventsChannel: SharedFlow<TabBarContainerEvent>,
    ): List<Flow<TabBarContainerEvent?>> {
        val togglePlayPauseEvent =
            TogglePlayPauseFlow(eventsChannel).filterNotNull().onEach {
                // State is read before togglePlayPause, so the event names the user's action: if
                // isPlaying is false, the click is reported as a play click.
                val audioStateData = mediator.getCurrentAudioStateData()
                val isPlaying = audioStateData.isPlaying
                val position = audioStateData.positionSec
                with(rocketInteractor.rocket) {
                    val event = rocketInteractor.createMiniPlayerEvent()
                    val details =
                        rocketInteractor.defaultMiniPlayerDetails().apply {
                            // The position value comes first and the key second in this put call.
                            put(position, "position")
                        }
                    if (!isPlaying) {
                        playerPlayClick(
                            event,
                            rocketInteractor.getMiniPlayerParent(),
                            details,
                        )
                    } else {
                        playerPauseClick(
                            event,
                            rocketInteractor.getMiniPlayerParent(),
                            details,
                        )
                    }
                }
                // The toggle runs only after the analytics event has been sent.
                mediator.togglePlayPause()
            }
        val openAudioPlayerEvent =
            OpenAudioPlayerFlow(eventsChannel).filterNotNull().onEach {
                // When nothing is playing, nowPlayingData is null and no navigation happens.
                mediator.getCurrentAudioStateData().nowPlayingData?.also { nowPlaying ->
                    navigator.showAudioPlayer(
                        AudioPlayerInitData(
                            episodeId = nowPlaying.contentId,
                        ),
                    )
                }
            }

        return listOf(togglePlayPauseEvent, openAudioPlayerEvent)
    }

    internal fun listenToCurrentPlayingContent() {
        mediator.setPlayerContext(AudioPlayerContext.MINI_AUDIO)

        workerScope.launch {
            // The value is -1 when no content is loaded.
            val contentId =
                mediator.getCurrentAudioStateData().nowPlayingData?.contentId ?: -1
            val initData = TabBarContainerInitData.AudioPlayerInitData(
                contentId = contentId,
            )
            rocketInteractor.onEnterMiniPlayer(contentId = initData.contentId)
        }

        embeddedPlayerOrientationHelper.start()

        // Sent only on the first listen call after construction or after dismiss.
        if (!sectionImpressionIsSent) {
            // Записываем в статистику начало открытия мини-плеера
            val event = rocketInteractor.createMiniPlayerEvent()
            with(rocketInteractor.rocket) {
                sectionImpression(
                    event,
                    RocketUIElement.EMPTY_ARRAY,
                    rocketInteractor.defaultMiniPlayerDetails(),
                )
            }
            sectionImpressionIsSent = true
        }

        // Cancels any collector left from a previous call before a new one starts.
        collectDataJob?.cancel()
        collectDataJob =
            workerScope.launch {
                // combine emits only after all five flows have emitted once, and then again on
                // every later emission from any of them. distinctUntilChangedBy { it } drops
                // consecutive equal ticker values.
                combine(
                    flow = mediator.nowPlaying,
                    flow2 = mediator.progressTicker.distinctUntilChangedBy { it },
                    flow3 = mediator.audioPlayState,
                    flow4 = mediator.noMoreToPlayState,
                    flow5 = mediator.playerError,
                ) { metaData, tickerData, playData, playerEndedData, errorData ->

                    // Если PlayData уже есть (значит уже следующее состояние) - шлём статистику "контент начал загружаться"
                    if (playData != null && playData.isLoading && !playerLaunchedIsSent) {
                        with(rocketInteractor.rocket) {
                            val event = rocketInteractor.createMiniPlayerEvent()
                            playerLaunched(
                                event,
                                rocketInteractor.getMiniPlayerParent(),
                                rocketInteractor.defaultMiniPlayerDetails(),
                            )
                        }
                        // Set so that further loading states do not send playerLaunched again
                        // before dismiss.
                        playerLaunchedIsSent = true
                    }

                    // Записываем в статистику начало проигрывания контента
                    if (playData != null && playData.isPlaying && !playerContentStartedIsSent) {
                        with(rocketInteractor.rocket) {
                            val event = rocketInteractor.createMiniPlayerEvent()
                            playerContentStarted(
                                event,
                                rocketInteractor.getMiniPlayerParent(),
                                rocketInteractor.defaultMiniPlayerDetails(),
                            )
                        }
                        playerContentStartedIsSent = true
                    }

                    // Если контент поставлен на паузу или освобожден - сбрасываем статистику о его начале проигрывания
                    if (playData != null && !playData.isPlaying) {
                        // Re-arms the started event. For example, play sends it and sets the flag,
                        // pause clears the flag, and the next play sends it again.
                        playerContentStartedIsSent = false
                    }

                    // Если закончился трек - закрываем плеер
                    if (playerEndedData != null) {
                        // Any non-null noMoreToPlay value closes the container. The lambda returns
                        // null, so the collector below makes no state update.
                        contract.controller.dismiss(false)
                        null
                    } else {
                        AudioStateData(metaData, tickerData, playData, errorData)
                    }
                }
                    .collect { audioStateData ->
                        audioStateData?.also {
                            val metaData = audioStateData.nowPlayingData
                            val appState = AudioPlayerStateFactory.createAppState(
                                strings = strings,
                                playData = audioStateData.audioPlayData,
                                errorData = audioStateData.errorData,
                                nowPlayingData = metaData,
                                tickerData = audioStateData.audioTick,
                            )
                            // Each non-null combined state is rebuilt into an app state and
                            // published for the container screen.
                            TabBarContainerStateProvider.updateAudioPlayerState(state = appState)
                        }
                    }
            }

        collectNowPlayingJob?.cancel()
        collectNowPlayingJob =
            workerScope.launch {
                val meta = mediator.nowPlaying
                // Every emission replaces contentMeta, including a null one. Missing ids become -1
                // and the other missing fields become null.
                meta.collect {
                    val audioContentMeta =
                        AudioContentMeta(
                            contentTitle = it?.compilationTitle,
                            compilationId = it?.descriptor?.compilationId ?: -1,
                            contentId = it?.contentId ?: -1,
                            watchId = it?.descriptor?.watchid,
                            contentPaidTypes = it?.descriptor?.content_paid_types
                        )
                    rocketInteractor.contentMeta = audioContentMeta
                }
            }
    }

    internal fun dismiss() {
        // cancelChildren is used instead of cancel so the scope can still launch the close job
        // below and any later listeners.
        supervisorJob.cancelChildren()
        collectDataJob = null
        collectNowPlayingJob = null
        embeddedPlayerOrientationHelper.stop()
        playerLaunchedIsSent = false
        sectionImpressionIsSent = false
        playerContentStartedIsSent = false
        // This job is launched after the cancel, so it is not cancelled by it.
        workerScope.launch {
            val position = mediator.getCurrentAudioStateData().positionSec
            val elementContainer = rocketInteractor.createMiniPlayerEvent()
            with(rocketInteractor.rocket) {
                close(
                    elementContainer,
                    RocketUIElement.EMPTY_ARRAY,
                    rocketInteractor.defaultMiniPlayerDetails().apply {
                        put(position, "position")
                    },
                    null as RocketEvent.Error?,
                    rocketInteractor.getMiniPlayerParent(),
                )
            }
            // The mediator is reset only when the navigator reports that audio should not keep
            // running.
            if (!navigator.shouldKeepAudioPlayerRunning()) mediator.reset()
        }
    }
}
