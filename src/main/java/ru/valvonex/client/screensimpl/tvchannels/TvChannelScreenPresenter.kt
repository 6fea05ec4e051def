/*
 * Drives a live TV channel screen: it loads the channel list, categories, channel info and the
 * current casts, then fetches stream descriptors and hands them to onStreamsLoaded.
 * onStreamsLoaded picks either the embedded player or the Valvoro controller for the first usable
 * stream. Callbacks from both players flow back through inner listener classes into two statistics
 * controllers and a one-second ticker that reports playback info. Shared mutable fields such as
 * streams, watchId, currentStreamIsValvoro and the cached player models tie these paths together.
 * onEnter and onLeave bracket the visible lifetime, and onStreamsLoaded does nothing unless
 * onEnter has run.
 */
package ru.valvonex.client.screensimpl.tvchannels

import android.content.Context
import android.text.TextUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.rx3.asFlow

import androidx.media3.exoplayer.ExoPlaybackException

import org.joda.time.DateTime

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ConnectionController
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.appcore.events.NoDataToShowEvent
import ru.valvonex.appcore.events.TeleportData
import ru.valvonex.appcore.events.TeleportStatusChanged
import ru.valvonex.appcore.events.navigation.FullscreenEvent
import ru.valvonex.client.appcore.entity.DeviceIdProvider
import ru.valvonex.client.appcore.entity.KeepScreenController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PlayerViewEvent
import ru.valvonex.client.factory.LivePlayerModelFactory
import ru.valvonex.client.live.LiveStatistics
import ru.valvonex.client.live.PixelStatistics
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.player.EmbeddedPlayer
import ru.valvonex.client.player.EmbeddedPlayerError
import ru.valvonex.client.player.EmbeddedPlayerEventsListener
import ru.valvonex.client.player.EmbeddedPlayerInfoProvider
import ru.valvonex.client.player.EmbeddedPlayerModel
import ru.valvonex.client.player.EmbeddedPlayerStatisticsController
import ru.valvonex.client.player.LiveStatisticsController
import ru.valvonex.client.screens.event.AboutSubscriptionClickEvent
import ru.valvonex.client.screens.event.SubscribeClickEvent
import ru.valvonex.client.screens.interactor.GetTvChannelAvailabilityStatusInteractor
import ru.valvonex.client.screens.state.WatermarkState
import ru.valvonex.client.screensimpl.tvchannels.events.AboutSubscriptionButtonVisibleEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ChangeCategoryTabEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ChangeModeClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ErrorEvent
import ru.valvonex.client.screensimpl.tvchannels.events.GoToSubscriptionButtonVisibleEvent
import ru.valvonex.client.screensimpl.tvchannels.events.IviStreamSubsClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.LoadChannelsEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ProgramButtonClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ProgramCloseButtonClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ProgramCloseClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ProgramDescriptionIsVisibleEvent
import ru.valvonex.client.screensimpl.tvchannels.events.TvChannelClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.TvProgrammeChangeEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ValvoroTvPlayerViewEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ValvoroTvQualityPickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ValvoroTvSubsClickEvent
import ru.valvonex.client.screensimpl.tvchannels.interactor.OpenTvChannelErrorInteractor
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvCategoriesInteractor
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelInfoInteractor
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelInteractor
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelModeInteractor
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelPlayerInteractor
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelProgramInteractor
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelsInteractor
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelsNavigationInteractor
import ru.valvonex.client.screensimpl.tvchannels.interactor.rocket.TvChannelsRocketInteractor
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelCastRepository
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelsRepository
import ru.valvonex.client.tvchannels.ChannelsStatistics
import ru.valvonex.client.tvchannels.TvCastMeter
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.entity.AliveRunner
import ru.valvonex.logging.Buglytics
import ru.valvonex.logging.L
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.VersionInfoParameters
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.content.Lang
import ru.valvonex.models.content.LocalizationType
import ru.valvonex.models.content.Subtitle
import ru.valvonex.models.content.Watermark
import ru.valvonex.models.screen.initdata.TvChannelInitData
import ru.valvonex.models.screen.state.FlowVideoSizeState
import ru.valvonex.models.screen.state.TvCategoriesState
import ru.valvonex.models.screen.state.TvChannelInfoState
import ru.valvonex.models.screen.state.TvChannelIsAdvState
import ru.valvonex.models.screen.state.TvChannelPlayerAddState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.TvChannelPlayerScreenState
import ru.valvonex.models.screen.state.TvChannelPlayerState
import ru.valvonex.models.screen.state.TvChannelProgramItemState
import ru.valvonex.models.screen.state.TvChannelProgramState
import ru.valvonex.models.screen.state.TvChannelsState
import ru.valvonex.models.screen.state.vitrinatv.TvControlsState
import ru.valvonex.models.tv.TvCast
import ru.valvonex.models.tv.TvCategory
import ru.valvonex.models.tv.TvStream
import ru.valvonex.models.tv.TvStreams
import ru.valvonex.player.model.PlaybackEvent
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketPlaybackEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.models.screen.state.TvChannelProgramTabState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.TvChannelsPrefs
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert
import ru.valvonex.utils.DateUtils
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.vitrinatv.ValvoroTvImpl
import ru.valvonex.vitrinatv.ValvoroTvPlayerController
import ru.valvonex.vitrinatv.ValvoroTvSimpleListener
import ru.valvonex.vitrinatv.models.ValvoroPlayerModel

/**
 * Presenter for one channel, identified by the channelId in its TvChannelInitData. Most fields are
 * internal so that the helper classes built with this presenter in the same package can read and
 * change its state.
 */
@BasePresenterScope
class TvChannelScreenPresenter @Inject constructor(internal val appStatesGraph: AppStatesGraph,
                                                   internal val channelsStatistics: ChannelsStatistics,
                                                   private val deviceIdProvider: DeviceIdProvider,
                                                   internal val embeddedPlayer: EmbeddedPlayer,
                                                   private val getTvChannelAvailabilityStatusInteractor: GetTvChannelAvailabilityStatusInteractor,
                                                   openTvChannelErrorInteractor: OpenTvChannelErrorInteractor,
                                                   internal val pixelStatistics: PixelStatistics,
                                                   internal val modeInteractor: TvChannelModeInteractor,
                                                   private val rocket: Rocket,
                                                   internal val rocketInteractor: TvChannelsRocketInteractor,
                                                   private val screenResultProvider: ScreenResultProvider,
                                                   internal val strings: StringResourceWrapper,
                                                   private val subscriptionController: SubscriptionController,
                                                   internal val timeProvider: TimeProvider,
                                                   private val tvCategoriesInteractor: TvCategoriesInteractor,
                                                   private val tvChannelInfoInteractor: TvChannelInfoInteractor,
                                                   private val tvChannelInteractor: TvChannelInteractor,
                                                   internal val tvChannelPlayerInteractor: TvChannelPlayerInteractor,
                                                   internal val programInteractor: TvChannelProgramInteractor,
                                                   private val tvChannelsInteractor: TvChannelsInteractor,
                                                   internal val navigationInteractor: TvChannelsNavigationInteractor,
                                                   private val versionInfoProviderRunner: VersionInfoProvider.Runner,
                                                   private val whoAmIRunner: VersionInfoProvider.WhoAmIRunner,
                                                   internal val preferencesManager: PreferencesManager,
                                                   private val connectionController: ConnectionController,
                                                   context: Context,
                                                   presenterErrorHandler: PresenterErrorHandler,
                                                   navigator: Navigator,
                                                   aliveRunner: AliveRunner,
                                                   private val keepScreenController: KeepScreenController) :
        BaseCoroutineScreenPresenter<TvChannelInitData>(screenResultProvider, rocketInteractor, presenterErrorHandler, navigator) {

    // TAG and the Valvoro listener tag label log lines, and getProgramDay maps a cast to the day
    // it belongs to.
    companion object {
        const val TAG = "TvChannelScreenPresenter"

        val VALVORO_TV_SIMPLE_LISTENER_TAG: String = MyValvoroTvSimpleListener::class.java.simpleName

        /**
         * Returns the midnight of the cast's start day in the default time zone. Example: a start
         * of 23:30 UTC, read in a zone three hours ahead, falls on the next local day. If parsing
         * fails, it returns the current instant, which is not cut to midnight.
         */
        internal fun getProgramDay(cast: TvCast): DateTime {
            val time = DateTime()
            // The pattern has a literal 'Z', so the formatter is set to UTC to read the start
            // time.
            return try {
                DateTime(DateUtils.parseDate(cast.start,
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") })).withTimeAtStartOfDay()
            } catch (e: ParseException) {
                // The parse failure is recorded and shown as an assert report only when Buglytics
                // accepts the exception; the fallback value is returned either way.
                if (Buglytics.validateException(e)) {
                    Buglytics.recordException(e, 5)
                    Buglytics.showAssertReport(e)
                }
                time
            }
        }
    }

    // Assigned once in init, after the embedded player listener is set, and then wired with the
    // statistics controller, listener and watch-params provider.
    internal val valvoroTvPlayerController: ValvoroTvPlayerController

    // The stream last set on the embedded player, or the plain stream built for Valvoro. It feeds
    // the URL and format of the statistics payload and gates the final playback info in onLeave.
    private var currentStream: EmbeddedPlayerModel.PlayerStream? = null
    // The last TvStreams object accepted by onStreamsLoaded. Its identity decides whether a call
    // starts a new watch, and onValvoroTvError replays it.
    private var streams: TvStreams? = null

    // Set by the version flow in init and again by each onStreamsLoaded call, so a Valvoro error
    // can replay with the latest parameters.
    private var versionParams: VersionInfoParameters? = null

    // Chooses which controller gets watch-ended reports and cached-model restores, and makes the
    // reported playback try number 1.
    internal var currentStreamIsValvoro = false
    // Cached Valvoro and embedded models let onEnter resume without a new request. Both are
    // cleared on retry, error exit or Valvoro error.
    internal var valvoroCachedPlayerModel: ValvoroPlayerModel? = null
    internal var matchedEmbeddedPlayerModel: EmbeddedPlayerModel? = null
    // True between onEnter and onLeave. While it is false, onStreamsLoaded returns at once, so
    // streams that arrive off screen are dropped.
    private var isScreenStarted = false
    // Set when the user taps subscribe. On the next onReturned without a reload result, it is
    // cleared and the casts are fetched again to pick up a purchase.
    @Volatile
    internal var wasNotPaid = false
    // Marks a failed playback. onEnter then fetches streams again, and onLeave skips the final
    // playback-info report.
    internal var wasError = false
    // Id of the current cast, taken from tvCastMeter in onStreamsLoaded and sent as the payload's
    // epg id.
    internal var epgId: Int = 0
    // Latest watching second pushed by whichever controller is active; null arrives as 0. The
    // ticker reads it each second.
    internal var lastWatchSecond: Int = 0
    // Read only in onStreamsLoaded, where a value above 1 is passed to notifyLinksReceived as
    // true.
    internal var descriptorRequestedTimes = 0
    // Taken from the streams response when a new TvStreams object arrives, and sent with playback
    // problems, payloads and subtitle clicks.
    private var watchId: String? = null
    // Local time at which the current watch id was taken, formatted with
    // DateUtils.SIMPLE_DATE_FORMAT.
    private var watchIdDateTime: String? = null
    // Fullscreen flag. consumeBackPress, consumeMaximize and toolbar back clear it, and onEnter
    // applies it again to the mode interactor and as a FullscreenEvent.
    internal var isFullscreen: Boolean = false
    // Read from player and statistics threads for the seconds since the cast started. When it is
    // null, every reader uses 0.
    @Volatile
    internal var tvCastMeter: TvCastMeter? = null
    // Replaced by loadChannels with each new channel list and returned as the state it fires.
    internal var tvChannelsState = TvChannelsState()
    // TreeMap keeps its DateTime keys in ascending order, so iteration runs from the earliest day
    // to the latest.
    internal val programsDateMap = TreeMap<DateTime, MutableList<TvChannelProgramItemState>>()
    // Held as a single instance for the life of the presenter.
    internal val playerScreenState = TvChannelPlayerState()
    // isActive is the program panel's open flag. Both back press and the program button change it
    // and then fire a copy.
    internal val programState = TvChannelProgramState()
    // -1 means no guide page has been shown yet, so the first page change is never treated as a
    // repeat.
    internal var lastPagePosition = -1
    // Filled when the categories request in onInited emits, before the categories state is fired.
    internal var tvCategory: Array<TvCategory>? = null
    // Immediate main-thread scope from the AliveRunner. onLeave uses it to stop the player.
    internal val mainScope = aliveRunner.newImmediateMainThreadCoroutineScope()

    // The info provider reads presenter fields on each call, not when the controller is built, so
    // it always reflects the current player and cast.
    internal val embeddedPlayerStatisticsController = EmbeddedPlayerStatisticsController(
            rocket,
            deviceIdProvider,
            object : EmbeddedPlayerInfoProvider {
                override val playbackTryNumber: Int
                    get() {
                        // Valvoro playback always reports try number 1. Retries are counted only
                        // for the embedded player.
                        return if (currentStreamIsValvoro) 1 else embeddedPlayer.playbackTryNumber
                    }

                override val playerAnalytics: EmbeddedPlayer.AnalyticMetrics
                    get() = embeddedPlayer.playerAnalytics

                // Converts the cast meter's seconds since start to milliseconds. Example: 90 s
                // becomes 90000; with no meter it is 0.
                override val playerPosition: Long
                    get() {
                        val tvCastMeter = tvCastMeter
                        return if (tvCastMeter != null) tvCastMeter.currentFromStartSecs * 1000L else 0L
                    }
            },
            false,
    )

    // Per-stream live statistics for the embedded player. Events go to
    // ChannelsStatsisticsListener, and the seconds since start are read from tvCastMeter on
    // demand.
    internal val liveStatisticsController = LiveStatisticsController(
            ChannelsStatsisticsListener(),
            pixelStatistics,
            object : LiveStatisticsController.LiveStatisticsParamsProvider {
                // Same fallback as the embedded provider: 0 when there is no cast meter.
                override fun provideFromStart(): Int {
                    return tvCastMeter?.currentFromStartSecs ?: 0
                }

                override fun provideManifestStartTime(): Long {
                    return embeddedPlayer.getManifestStartTimeUs()
                }
            },
            embeddedPlayer,
    )

    // The single active ticker subscription, or null. togglePlaybackInfoTimer disposes it before
    // it replaces it.
    private var tickerObservable: Disposable? = null

    // Registers the player listener, wires the Valvoro controller, starts the version watcher and
    // installs the API error handlers. Each of these runs once per presenter.
    init {
        embeddedPlayer.setPlayerEventsListener(MyEmbeddedPlayerEventsListener())

        valvoroTvPlayerController = ValvoroTvPlayerController()
        valvoroTvPlayerController.embeddedPlayerStatisticsController = embeddedPlayerStatisticsController
        valvoroTvPlayerController.mValvoroTvSimpleListener = MyValvoroTvSimpleListener()
        valvoroTvPlayerController.mLiveStatistics = ChannelsStatsisticsListener()
        valvoroTvPlayerController.mWatchParamsProvider = object : ValvoroTvPlayerController.WatchParamsProvider {
            override fun provideFromStart(): Int = tvCastMeter?.currentFromStartSecs ?: 0
        }

        // Keeps versionParams current for replays from onValvoroTvError.
        aliveRunner.newAliveWorkerCoroutineScope().launch {
            versionInfoProviderRunner.fromVersionFlow().collect { version ->
                versionParams = version.second.parameters
            }
        }

        // Handles API errors for this screen. An empty answer or an unavailable TV error reopens
        // the channel list and is consumed. A not-allowed-for-anonymous error opens login and
        // listens for teleport changes. Any other error is not consumed.
        presenterErrorHandler.mMapiErrorHandlers[ApiException::class.java] = object : PresenterErrorHandler.MapiErrorHandler {
            override fun handle(message: String?, error: RequestRetrier.MapiError?): Boolean {
                if (error != RequestRetrier.MapiError.NOT_ALLOWED_FOR_ANONYMOUS) {
                    if (error != null && (error.ErrorCode == RequestRetrier.MapiError.EMPTY_ANSWER.ErrorCode
                                    || error.ErrorCode == RequestRetrier.MapiError.TV_UNAVAILABLE.ErrorCode)) {
                        // Goes through the navigation interactor held by
                        // openTvChannelErrorInteractor, not through navigationInteractor.
                        openTvChannelErrorInteractor.mTvChannelsNavigationInteractor.doBusinessLogic(TvChannelsNavigationInteractor.OpenTvChannelsEvent())
                        return true
                    }
                    return false
                }

                // The login screen is shown only once version info is available.
                versionInfoProviderRunner.withVersion { _, _ -> navigator.showLogin() }

                val onTeleportChanged = { L.l4(TAG, message, error) }
                // Each time this branch runs, another teleport listener is started through
                // tryFireUseCase, labelled listenToTeleportEvents.
                tryFireUseCase(
                        appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.TELEPORT_STATUS_CHANGED, TeleportStatusChanged::class.java)
                                .asFlow()
                                // The status is no screen state: each event only reloads the
                                // casts, which fire their own states.
                                .transform<TeleportData, ScreenState> {
                                    onTeleportChanged()
                                    loadChannelCasts()
                                },
                        "listenToTeleportEvents",
                        null
                )
                return true
            }
        }
        // With no network, the error handler defers to needToShowPopupIfNoConnection, which marks
        // the error and fires NoDataToShowEvent.
        presenterErrorHandler.noConnectionHandler = { needToShowPopupIfNoConnection() }
    }

    // Prefers the object_id of the purchase option from the availability interactor. When that
    // option is null, it uses the promoted or default subscription id.
    internal fun getSubscriptionId(): Int {
        val purchaseOption: PurchaseOption? = getTvChannelAvailabilityStatusInteractor.purchaseOption
        return purchaseOption?.object_id ?: subscriptionController.getPromotedOrDefaultSubscriptionId()
    }

    // Forwards embedded player callbacks to both statistics controllers in the same order, and
    // starts or stops the playback-info ticker.
    inner class MyEmbeddedPlayerEventsListener : EmbeddedPlayerEventsListener {
        override fun onPlay() {
            liveStatisticsController.notifyPlayStarted(true)
            embeddedPlayerStatisticsController.notifyPlayStarted(true)
            // The ticker starts on both play and start, and togglePlaybackInfoTimer replaces any
            // running one, so only one ticker runs.
            togglePlaybackInfoTimer(true)
        }

        override fun onStart() {
            liveStatisticsController.start()
            embeddedPlayerStatisticsController.start()
            togglePlaybackInfoTimer(true)
        }

        /**
         * Statistics pause here, but the ticker keeps running; because it reports only changed
         * seconds, a stalled counter sends nothing.
         */
        override fun onStop() {
            liveStatisticsController.pause()
            embeddedPlayerStatisticsController.pause()
        }

        override fun onBufferingState() {
            Buglytics.log(Buglytics.concatenateLogMessage { "me = $this, state = STATE_BUFFERING" })

            liveStatisticsController.notifyBuffering(false)
            embeddedPlayerStatisticsController.notifyBuffering(false)
        }

        override fun onStateReady() {
            Buglytics.log(Buglytics.concatenateLogMessage { "me = $this, state = STATE_READY" })

            embeddedPlayerStatisticsController.notifyStartBufferingEnded()
        }

        override fun onStreamChanged(stream: EmbeddedPlayerModel.PlayerStream) {
            // currentStream must be set before actualizeStatisticsPayload, which reads its URL and
            // format.
            currentStream = stream
            actualizeStatisticsPayload()

            liveStatisticsController.notifyNewSource(stream)
            embeddedPlayerStatisticsController.notifyNewSource(stream)
        }

        override fun onVideoSizeChanged(width: Int, height: Int) {
            // The size state carries the channel id, so receivers can tie the size to this
            // channel.
            val watchablePlayableChannelObjId: Int = (initData as TvChannelInitData).channelId
            fireState(FlowVideoSizeState(width, height, watchablePlayableChannelObjId), FlowVideoSizeState::class.java)
        }

        /**
         * Drops both cached models so onEnter cannot restore the failed stream. It then asks for
         * streams again with Valvoro skipped.
         */
        override fun onRetry() {
            //Retry only without cached EmbeddedPlayerModel
            matchedEmbeddedPlayerModel = null
            valvoroCachedPlayerModel = null

            liveStatisticsController.stop(true)

            tryFireUseCase(getChannelStreamPlayerFlow(true, TvChannelsPrefs.getPreferStreamsWithSubtitles(preferencesManager)), TvChannelPlayerState::class.java, null)
        }

        /**
         * Clears the caches and marks wasError, so the next onEnter fetches streams again.
         * ErrorEvent goes to navigation, and the ticker stops.
         */
        override fun onErrorExit() {
            matchedEmbeddedPlayerModel = null
            valvoroCachedPlayerModel = null
            liveStatisticsController.stop(true)

            wasError = true
            navigationInteractor.doBusinessLogic(ErrorEvent())
            togglePlaybackInfoTimer(false)
        }

        override fun onError(playerError: EmbeddedPlayerError) {
            // Reported with no playback context; the live statistics controller is not told.
            embeddedPlayerStatisticsController.notifyError(playerError, PlaybackEvent.PlaybackContext.NONE)
        }
    }

    // Rebuilds the statistics payload from the channel id, the current stream, epgId and the watch
    // id fields. It is called again each time one of these changes.
    fun actualizeStatisticsPayload() {
        val objectId = (initData as TvChannelInitData).channelId
        val stream = currentStream
        val url = stream?.url
        val contentFormat = stream?.originalContentFormat
        val payload = EmbeddedPlayerStatisticsController.StatisticsPayload(
                objectId,
                null,
                url,
                contentFormat,
                "tv_channel",
                -1,
                epgId,
                watchId,
                watchIdDateTime,
                null
        )

        // The second argument is true only while the controller has no payload yet, that is, on
        // the first call.
        embeddedPlayerStatisticsController.setStatisticsPayload(payload, embeddedPlayerStatisticsController.statisticsPayload == null)
    }

    // isNeedSkipValvoro is true only from onRetry; loadChannelCasts and onEnter pass false.
    // forceValvoroPriority always carries the user's subtitles preference. Only
    // TvChannelPlayerState items get through to the flow.
    fun getChannelStreamPlayerFlow(isNeedSkipValvoro: Boolean, forceValvoroPriority: Boolean): Flow<TvChannelPlayerState> {
        L.l4(TAG, "isNeedSkipValvoro: $isNeedSkipValvoro", "forceValvoroPriority: $forceValvoroPriority")
        // The streams go to onStreamsLoaded through the folder's streams function (priority 4 when
        // the preferred streams are forced, as the channel player asks); it emits no state itself.
        return versionInfoProviderRunner.fromVersion()
                .flatMap(TvChannelScreenPresenterStreamsFunction(this, forceValvoroPriority, isNeedSkipValvoro))
                .ofType(TvChannelPlayerState::class.java)
                .asFlow()
    }

    // Adapts LiveStatistics calls, mostly by passing them to channelsStatistics. Playback problems
    // and subtitle changes are instead sent to Rocket with this screen's ids.
    inner class ChannelsStatsisticsListener : LiveStatistics {
        /**
         * Ignored, because onStreamsLoaded sets the watch id on channelsStatistics and
         * pixelStatistics directly.
         */
        override fun setWatchId(watchId: String) {
            //not supported
        }

        override fun setSource(id: Int, source: String, quality: String) {
            channelsStatistics.setSource(id, source, quality)
        }

        override fun problems(errorType: ExoPlaybackException?, url: String, qualityNum: Int, quality: String) {
            channelsStatistics.problems(errorType, url, qualityNum, quality)
        }

        override fun sendPlaybackProblemEvent(severity: PlaybackEvent.Error.Severity,
                                              origin: PlaybackEvent.Error.Origin,
                                              developerMessage: String,
                                              contentFormat: String,
                                              url: String,
                                              playbackTryNumber: Int,
                                              domain: String) {
            // Assertions only; the event is still built and sent when they fail.
            Assert.assertTrue("Watch id is unset!", StringUtils.nonBlank(watchId))
            val watchableObjId = (initData as TvChannelInitData).channelId
            Assert.assertTrue("Channel id is wrong!", watchableObjId > 0)

            // A critical Valvoro error is reported as FATAL only when no other stream is left to
            // fall back to. Example: 2 streams stay CRITICAL_ERROR, 1 or 0 become FATAL_ERROR. The
            // list shrinks as Valvoro entries are dropped in onStreamsLoaded.
            val newSeverity =
                    if (currentStreamIsValvoro && severity == PlaybackEvent.Error.Severity.CRITICAL_ERROR) {
                        //with more than 1 url a valvoro error is not fatal
                        val streams = streams?.streams
                        if ((streams?.size ?: 0) > 1) PlaybackEvent.Error.Severity.CRITICAL_ERROR else PlaybackEvent.Error.Severity.FATAL_ERROR
                    } else {
                        severity
                    }

            // Each problem is tagged LW_EXOPLAYER_ERROR with playback scope, and object type
            // tv_channel with the channel id.
            val event = PlaybackEvent().also { event ->
                event.forPlaybackProblem()
                event.mError.mDeveloperCode = "LW_EXOPLAYER_ERROR"
                event.mError.mSeverity = newSeverity
                event.mError.mScope = PlaybackEvent.Error.Scope.PLAYBACK
                event.mError.mOrigin = origin
                event.mError.mDeveloperMessage = developerMessage
                event.setErrorDetailsDomain(domain)
                event.mContentFormat = contentFormat
                event.mError.mUrl = url
                event.mObject.mId = watchableObjId
                event.mObject.mType = "tv_channel"
                event.mWatchId = watchId
                event.mWatchIdDateTime = watchIdDateTime
                event.mPlaybackTry.mNumber = playbackTryNumber
            }
            // The stored token from deviceIdProvider, which may be null, goes with the payload.
            val idfa: String? = deviceIdProvider.getStoredVerimatrixToken()

            rocket.playbackEvent(RocketPlaybackEvent.PlaybackPayload(event, idfa), RocketDetailsCreator.createForPlaybackProblemEvent(
                    watchableObjId, "tv_channel", null, null, null, 0L
            ), false)
        }

        override fun time(sec: Int, from: Int) {
            channelsStatistics.time(sec, from)
        }

        override fun buffering(durationInSec: Int, from: Int, isOfflineMode: Int) {
            channelsStatistics.buffering(durationInSec, from, isOfflineMode)
        }

        override fun bufFromStart(durationInSec: Int, fromStart: Int, milliseconds: Int) {
            channelsStatistics.bufFromStart(durationInSec, fromStart, milliseconds)
        }

        /**
         * Builds a single RU subtitle entry. When subtitles are enabled, RU is sent as the
         * downloaded name and the name is null; when disabled, the two swap.
         */
        override fun onSubtitlesChange(enabled: Boolean) {
            val subtitle = Subtitle()
            subtitle.subtitleType = LocalizationType()
            subtitle.subtitleType.lang = Lang()
            subtitle.subtitleType.lang.name = "RU"

            val subtitleName = if (enabled) null else "RU"
            val subtitleDownloadedName = if (enabled) "RU" else null

            rocket.click(RocketUiFactory.radioButton("subtitles"),
                    RocketDetailsCreator.createForPlayerChangeSubtitles(null, watchId, -1, "",
                            arrayOf(subtitle), subtitleName, subtitleDownloadedName, false, "", false))
        }
    }

    // Each cast list first updates the cast meter. It is then combined with availability status
    // and who-am-i into one screen state, debounced for 200 ms, and only the first result is
    // taken. Once that first state exists, the stream fetch starts.
    fun loadChannelCasts() {
        val castsFlow = tvChannelInteractor.doBusinessLogic(
                TvChannelCastRepository.Parameters(intArrayOf((initData as TvChannelInitData).channelId), null, null, -1, 1)
        ).asFlow().onEach { casts ->
            TvCastMeterUpdater(this).invoke(casts)
        }
        // Example: if casts, availability and who-am-i emit within 200 ms of each other, only the
        // combination after the quiet period is built and fired.
        val flow = FlowUtils.debounce(
                combine(
                        castsFlow,
                        getTvChannelAvailabilityStatusInteractor.getTvChannelAvailabilityStatus(
                                (initData as TvChannelInitData).channelId,
                                (initData as TvChannelInitData).isPaid
                        ).asFlow(),
                        whoAmIRunner.withWhoAmIFlow(),
                ) { casts, availabilityStatus, whoAmI ->
                    TvChannelPlayerStateBuilder(this)(casts, availabilityStatus, whoAmI)
                },
                200L,
                TimeUnit.MILLISECONDS
        ).take(1).onEach {
            // The stream request waits for the first player screen state, so availability and
            // casts are known before onStreamsLoaded runs.
            tryFireUseCase(
                    getChannelStreamPlayerFlow(false, TvChannelsPrefs.getPreferStreamsWithSubtitles(preferencesManager)),
                    TvChannelPlayerState::class.java, null
            )
        }
        tryFireUseCase(flow, TvChannelPlayerScreenState::class.java, null)
    }

    // The first back press closes the program panel and is consumed. Otherwise fullscreen is left
    // and the press is consumed; only outside fullscreen does back go on to the caller.
    override fun consumeBackPress(): Boolean {
        // An open program panel takes priority over fullscreen, so one press closes the panel and
        // the next leaves fullscreen.
        if (programState.isActive) {
            programState.isActive = false
            tryFireUseCase(flowOf(programState.copy() as TvChannelProgramState), TvChannelProgramState::class.java, null)
            return true
        }
        // Read before consumeMaximize, which clears isFullscreen; the value decides whether the
        // press was consumed.
        val wasFullscreen = isFullscreen
        consumeMaximize()
        return wasFullscreen
    }

    // Does nothing outside fullscreen. Otherwise it clears the flag, broadcasts
    // FullscreenEvent(false) and switches the mode interactor back.
    private fun consumeMaximize() {
        if (isFullscreen) {
            isFullscreen = false
            appStatesGraph.notifyEvent(FullscreenEvent(false))
            modeInteractor.doBusinessLogic(false)
        }
    }

    // Returns true when there is no network, after it marks the error, stops the ticker and fires
    // NoDataToShowEvent. It returns false while connected and changes nothing.
    override fun needToShowPopupIfNoConnection(): Boolean {
        if (connectionController.checkIsNetworkConnected()) {
            return false
        }
        wasError = true
        togglePlaybackInfoTimer(false)
        appStatesGraph.notifyEvent(NoDataToShowEvent())
        return true
    }

    // Consumes any pending PLAYER_TRY_RELOAD result, so onReturned does not reload because of a
    // result left over from an earlier screen.
    override fun onInited() {
        screenResultProvider.consumeScreenResult(ScreenResultKeys.PLAYER_TRY_RELOAD)
        tryFireUseCase(
                tvCategoriesInteractor.doBusinessLogic(null).asFlow()
                        .onEach { categories -> tvCategory = categories }
                        .map { categories -> TvCategoriesState(categories) },
                TvCategoriesState::class.java,
                null
        )
        // Channel pages 0 to 99 are asked for in one request, and the same range is used after a
        // category change.
        loadChannels(0, 99)
        tryFireUseCase(
                tvChannelInfoInteractor.doBusinessLogic((initData as TvChannelInitData).channelId)
                        .doOnNext { channelInfo -> L.l4(TAG, channelInfo) }
                        .map { channelInfo -> TvChannelInfoState(channelInfo) }
                        .asFlow(),
                TvChannelInfoState::class.java,
                null
        )
    }

    // Each returned flow handles one event type; the base class collects them while the screen is
    // active.
    override fun subscribeToScreenEvents(holder: SharedFlowsHolder.Collector): Array<Flow<*>> {
        return arrayOf(
                holder.ofType(ToolBarBackClickEvent::class.java).onEach {
                    if (isFullscreen) {
                        modeInteractor.doBusinessLogic(false)
                        isFullscreen = false
                        appStatesGraph.notifyEvent(FullscreenEvent(false))
                    } else {
                        ToolBarBackClickHandler(this).handle(it)
                    }
                },
                //Don't trigger click for playing channel
                ChannelClickFilterFlow(holder.ofType(TvChannelClickEvent::class.java), this).onEach { event ->
                    reset(true)
                    // The full reset stops both players and statistics before the new channel
                    // opens, so its watch starts fresh.
                    navigationInteractor.doBusinessLogic(
                        TvChannelsNavigationInteractor.OpenChannelEvent(event.channelId, false, event.channelName)
                    )
                },
                holder.ofType(ChangeModeClickEvent::class.java).onEach { event ->
                    handleChangeModeEvent(event)
                },
                FlowUtils.throttleFirst(holder.ofType(ProgramButtonClickEvent::class.java), 1500L, TimeUnit.MILLISECONDS).onEach {
                    programState.isActive = !programState.isActive
                    tryFireUseCase(flowOf(programState.copy() as TvChannelProgramState), TvChannelProgramState::class.java, null)
                },
                holder.ofType(ProgramCloseButtonClickEvent::class.java).onEach {
                    handleProgramCloseButtonClickEvent(it)
                },
                holder.ofType(SubscribeClickEvent::class.java).onEach {
                    // Set before navigation, so onReturned knows to fetch the casts again.
                    wasNotPaid = true
                    // The navigation interactor opens the landing for the event's subscription.
                    it.subscriptionId = getSubscriptionId()
                    navigationInteractor.doBusinessLogic(it)
                },
                // A page equal to the last one shown is dropped; the guide section is reported
                // and the programme tab moves to the new page.
                TvProgrammeChangeFlow(holder.ofType(TvProgrammeChangeEvent::class.java), this).onEach { event ->
                    // The guide section is reported with the server time as an ISO 8601 UTC
                    // string.
                    rocketInteractor.rocket.sectionImpression(
                        RocketUiFactory.guideSection(
                            DateUtils.formatIso8601UtcDate(rocketInteractor.timeProvider.getServerTime()),
                            event.titleSection,
                        ),
                        RocketUIElement.EMPTY_ARRAY,
                        RocketBaseEvent.Details.EMPTY,
                        RocketUiFactory.tvChannelPage((initData as TvChannelInitData).channelId),
                        RocketUiFactory.justType(UIType.program_guide),
                    )
                    // The tab state is fired before lastPagePosition is updated.
                    fireState(TvChannelProgramTabState(event.pagePosition), TvChannelProgramTabState::class.java)
                    lastPagePosition = event.pagePosition
                },
                // The click is reported, then the landing opens through the navigation interactor.
                holder.ofType(AboutSubscriptionClickEvent::class.java).onEach {
                    AboutSubscriptionClickHandler(this).handle(it)
                },
                holder.ofType(PlayerViewEvent::class.java).onEach { event ->
                    PlayerViewEventHandler(this).handle(event)
                },
                holder.ofType(ValvoroTvPlayerViewEvent::class.java).onEach { event ->
                    ValvoroTvPlayerViewHandler(this).handle(event)
                },
                holder.ofType(ChangeCategoryTabEvent::class.java).distinctUntilChanged { old, new ->
                    old.categoryId == new.categoryId
                }.onEach {
                    ChangeCategoryTabHandler(this).handle(it)
                }.onEach {
                    loadChannels(0, 99)
                },
                holder.ofType(ProgramDescriptionIsVisibleEvent::class.java).onEach {
                    ProgramDescriptionVisibleHandler(this).invoke(it)
                },
                holder.ofType(GoToSubscriptionButtonVisibleEvent::class.java).onEach {
                    SubscriptionButtonVisibleHandler(this).invoke(it)
                },
                holder.ofType(AboutSubscriptionButtonVisibleEvent::class.java).onEach {
                    AboutSubscriptionButtonVisibleHandler(this).invoke(it)
                },
                holder.ofType(ProgramCloseClickEvent::class.java).onEach {
                    ProgramCloseClickHandler(this).invoke(it)
                },
                holder.ofType(ValvoroTvQualityPickEvent::class.java).onEach {
                    ValvoroTvQualityPickHandler(this).invoke(it)
                },
                holder.ofType(ValvoroTvSubsClickEvent::class.java).onEach {
                    ValvoroTvSubsClickHandler(this).invoke(it)
                },
                holder.ofType(IviStreamSubsClickEvent::class.java).onEach {
                    IviStreamSubsClickHandler(this).invoke(it)
                },
                holder.ofType(LoadChannelsEvent::class.java).onEach { event ->
                    handleLoadChannelsEvent(event)
                }
        )
    }

    // Sends final statistics, stops the ticker and the player, and clears per-visit flags. Cached
    // models are kept for onEnter.
    override fun onLeave() {
        // A final playback-info report goes out only for a stream that played without error.
        if (!wasError && currentStream != null) {
            embeddedPlayerStatisticsController.onPlaybackInfo(true)
        }

        ValvoroTvImpl.scheduleCleanup()

        togglePlaybackInfoTimer(false)
        embeddedPlayerStatisticsController.mIsBuffering = false

        // The watch-ended report goes to whichever controller drove the current stream, Valvoro or
        // the embedded player.
        if (currentStreamIsValvoro) {
            valvoroTvPlayerController.reportWatchEnded()
        } else {
            liveStatisticsController.reportWatchEnded()
        }

        togglePlaybackInfoTimer(false)

        // The stop runs on the main scope; the other teardown steps do not wait for it.
        mainScope.launch {
            embeddedPlayer.stop(false)
        }

        liveStatisticsController.pause()

        modeInteractor.onLeave()
        isScreenStarted = false
        // Clears the shared cleanup reference held on the controller class.
        ValvoroTvPlayerController.mPlayerObjToCleanup = null
        keepScreenController.stop()
    }

    // Marks the screen started, refreshes the payload, retries after an error and restores the
    // cached player. It then reapplies fullscreen and sets the playback context to START.
    override fun onEnter() {
        isScreenStarted = true
        actualizeStatisticsPayload()

        // After an error the cached models are cleared, so a new stream fetch is the only way to
        // play again.
        if (wasError) {
            wasError = false
            tryFireUseCase(
                    getChannelStreamPlayerFlow(false, TvChannelsPrefs.getPreferStreamsWithSubtitles(preferencesManager)),
                    TvChannelPlayerState::class.java, null
            )
        }

        // Restores the Valvoro source from the cached model, with a null vlight passed as empty,
        // and hides the Valvoro ad state.
        if (currentStreamIsValvoro) {
            fireState(TvChannelIsAdvState(false), TvChannelIsAdvState::class.java)

            //prepare data for recreating ValvoroTvPlayerController
            valvoroCachedPlayerModel?.also { valvoroPlayerModel ->
                valvoroTvPlayerController.setSource(valvoroPlayerModel.channelId, valvoroPlayerModel.url, valvoroPlayerModel.contentFormat, valvoroPlayerModel.vlight.orEmpty())
            }
        } else {
            // Sets the cached embedded model again, without a new stream request.
            matchedEmbeddedPlayerModel?.also {
                embeddedPlayer.setPlayerModel(it, false)
            }
        }

        // Reapplies the stored fullscreen flag, so the mode and the broadcast match what was shown
        // before leaving.
        modeInteractor.doBusinessLogic(isFullscreen)
        appStatesGraph.notifyEvent(FullscreenEvent(isFullscreen))

        embeddedPlayerStatisticsController.playbackContext = PlaybackEvent.PlaybackContext.START

        keepScreenController.start()
    }

    // A reload result takes priority. Only when there is none does a pending subscribe attempt
    // reload the casts.
    override fun onReturned() {
        if (screenResultProvider.consumeScreenResult(ScreenResultKeys.PLAYER_TRY_RELOAD) != null) {
            onReload()
        } else if (wasNotPaid) {
            wasNotPaid = false
            loadChannelCasts()
        }
    }

    override fun onReload() {
        onEnterInternal()
        loadChannelCasts()
    }

    // Must run on the main thread. It stops both players and their statistics, and restarts the
    // Valvoro watching counter from zero. A full reset also sets the playback context back to
    // START.
    fun reset(isFullReset: Boolean) {
        ThreadUtils.assertMainThread()
        embeddedPlayer.stop(true)

        liveStatisticsController.stop(isFullReset)

        embeddedPlayerStatisticsController.stop(isFullReset)
        valvoroTvPlayerController.stop()
        valvoroTvPlayerController.mWatchingCounter.reset()
        valvoroTvPlayerController.mWatchingCounter.start()

        if (isFullReset) {
            embeddedPlayerStatisticsController.playbackContext = PlaybackEvent.PlaybackContext.START
        }
    }

    /**
     * apply API result
     */
    fun onStreamsLoaded(streams: TvStreams?, params: VersionInfoParameters?, isNewContent: Boolean, needSendVideoUrls: Boolean) {
        // Applies a stream response: it resets or keeps the watch, picks the first usable stream,
        // and sets up either the embedded player or the Valvoro controller. Then it fires control
        // and watermark states.
        ThreadUtils.assertMainThread()
        if (!isScreenStarted) {
            return
        }

        // This compares references, not contents. A repeat call with the same TvStreams object, as
        // from onValvoroTvError, keeps watchId and watchIdDateTime and does only a partial reset.
        // A new object starts a new watch with a fresh id and timestamp.
        val isNewStreams = streams !== this.streams
        reset(isNewStreams)
        if (isNewStreams) {
            // The timestamp and the watch id are taken together, so both describe the same watch.
            val currentTime = System.currentTimeMillis()
            watchIdDateTime = DateUtils.formatDate(DateUtils.SIMPLE_DATE_FORMAT, currentTime)
            watchId = streams?.watchid
            this.streams = streams
        }
        // Stored even when the streams are unchanged, so later replays use the latest parameters.
        this.versionParams = params

        val tvStreams = this.streams
        // An empty stream array returns after the reset with no error state; the inner array must
        // not be null.
        if (tvStreams == null || tvStreams.streams!!.isEmpty()) {
            return
        }
        // A local copy of watchId is passed to both statistics sinks.
        val watchId = watchId
        channelsStatistics.setWatchId(watchId)
        pixelStatistics.setWatchId(watchId)

        actualizeStatisticsPayload()

        if (needSendVideoUrls) {
            // Passes true only when stream descriptors have been requested more than once.
            embeddedPlayerStatisticsController.notifyLinksReceived(descriptorRequestedTimes > 1)
        }

        var targetStream: TvStream? = ArrayUtils.getFirstNotNull(tvStreams.streams)
        // When the first stream is a ValvoroTV one and isNewContent is true, that stream is
        // removed and the next non-null one is played. Example: [ValvoroTV, HLS] becomes [HLS].
        // The array is replaced on the same object held in this.streams, so each further Valvoro
        // error drops one more entry.
        if (targetStream?.content_format?.contains("ValvoroTV") == true && isNewContent) {
            val newSteramsForValvoro = tvStreams.streams
            if (newSteramsForValvoro.isNotEmpty()) {
                tvStreams.streams = ArrayUtils.remove(0, newSteramsForValvoro)
                targetStream = ArrayUtils.getFirstNotNull(tvStreams.streams)
            }
        }

        // A missing stream or an empty content format counts as an error. The no-connection popup
        // is tried first, and ErrorEvent is sent only while the network is up.
        if (targetStream == null || TextUtils.isEmpty(targetStream.content_format)) {
            wasError = true
            togglePlaybackInfoTimer(false)
            if (!needToShowPopupIfNoConnection()) {
                navigationInteractor.doBusinessLogic(ErrorEvent())
            }
            return
        }
        // Pixel audits are set only after a playable stream is found.
        pixelStatistics.setPixels(tvStreams.pixel_audits)

        // When the meter knows the current cast, its id becomes epgId, is reported as an EPG
        // change and goes into the payload.
        val tvCastMeter = this.tvCastMeter
        if (tvCastMeter != null) {
            tvCastMeter.currentCast?.also { currentCast ->
                epgId = currentCast.id
                channelsStatistics.setEpgChanged(epgId)

                actualizeStatisticsPayload()
            }
        }

        // The live statistics controller gets the channel id before either branch starts playback.
        liveStatisticsController.mId = (initData as TvChannelInitData).channelId

        // The branch depends on whether the chosen stream's format contains ValvoroTV. The choice
        // is stored in currentStreamIsValvoro for the other methods.
        if (!targetStream.content_format!!.contains("ValvoroTV")) {
            currentStreamIsValvoro = false

            // Watching seconds from the live statistics controller update lastWatchSecond, which
            // the ticker reads.
            liveStatisticsController.mWatchingSecondsConsumer = { watchingSeconds: Int? -> lastWatchSecond = watchingSeconds ?: 0 }

            // The non-Valvoro path needs params, and the !! throws if none are given. Tries and
            // the per-try timeout come from version parameters.
            val broadcastingOneTryTimeout = params!!.broadcasting_one_try_timeout
            val broadcastingMaxNumberOfTries = params.broadcasting_max_number_of_tries
            // The whole remaining stream list goes to the model, with the try limits from params.
            val embeddedPlayerModel = LivePlayerModelFactory.create(tvStreams.streams, broadcastingOneTryTimeout, broadcastingMaxNumberOfTries)

            embeddedPlayer.setPlayerModel(embeddedPlayerModel, false)
            // Kept so onEnter can restore this model without a new request.
            matchedEmbeddedPlayerModel = embeddedPlayerModel

            fireState(TvChannelIsAdvState(false), TvChannelIsAdvState::class.java) //Hide ValvoroAdv
            tryFireUseCase(
                    flowOf(TvChannelPlayerAddState(false, null, null, true, isNewContent)),
                    TvChannelPlayerAddState::class.java,
                    null
            )

            //disable subtitles switching on content wo subtitles
            val hasSubtitles = tvStreams.streams!!.any { it.context?.subtitlesShouldBeHere == true }

            // In the positions used by valvoroOptionsToScreenState, subtitles are marked present
            // but off, quality cannot be set, and the sixth flag carries hasSubtitles where
            // Valvoro passes true.
            fireState(TvControlsState(true, false, false, null, null, hasSubtitles, false), TvControlsState::class.java)
        } else {
            // The Valvoro controller now drives playback, and its watching seconds update
            // lastWatchSecond.
            currentStreamIsValvoro = true

            valvoroTvPlayerController.mWatchingSecondsConsumer = { watchingSeconds: Int? -> lastWatchSecond = watchingSeconds ?: 0 }

            // For Valvoro, a plain stream with no container or DRM is built so statistics have a
            // URL and format to report.
            val playerStream = EmbeddedPlayerModel.PlayerStream(
                    targetStream.content_format,
                    EmbeddedPlayerModel.Container.NONE,
                    EmbeddedPlayerModel.DrmType.NONE,
                    null,
                    targetStream.url,
                    null,
                    null,
                    0L,
                    0L
            )
            // Set before actualizeStatisticsPayload, so the payload carries the Valvoro URL and
            // format.
            currentStream = playerStream

            actualizeStatisticsPayload()

            embeddedPlayerStatisticsController.notifyNewSource(playerStream)
            // A null URL becomes an empty string, and a missing vlight becomes empty.
            valvoroTvPlayerController.setSource(
                    (initData as TvChannelInitData).channelId,
                    targetStream.url ?: "",
                    targetStream.content_format,
                    targetStream.context?.vlight.orEmpty()
            )
            // Cached with vlight still nullable; onEnter turns null into empty when it restores.
            valvoroCachedPlayerModel = ValvoroPlayerModel(
                    targetStream.url ?: "",
                    targetStream.content_format,
                    targetStream.context?.vlight,
                    (initData as TvChannelInitData).channelId
            )
        }

        // Only the first watermark is used, and only when its first file is non-null; otherwise an
        // empty WatermarkState clears any earlier watermark.
        val watermark: Watermark? =
                if (ArrayUtils.notEmpty(tvStreams.watermark) && ArrayUtils.notEmpty(tvStreams.watermark[0].files) && tvStreams.watermark[0].files[0] != null)
                    tvStreams.watermark[0]
                else
                    null
        if (watermark != null) {
            fireState(WatermarkState(watermark), WatermarkState::class.java)
        } else {
            fireState(WatermarkState(), WatermarkState::class.java)
        }
    }

    // Turns Valvoro callbacks into screen states, ticker changes and saved preferences. On error
    // it falls back to the next stream.
    inner class MyValvoroTvSimpleListener : ValvoroTvSimpleListener {

        /**
         * Maps Valvoro option parameters to controls state, with the last two flags always true.
         */
        private fun valvoroOptionsToScreenState(params: ValvoroTvPlayerController.OptionParams): TvControlsState {
            val qualitiesAvailable = params.qualitiesAvailable
            // Quality can be set only when Valvoro reports at least one quality.
            val canSetQuality = qualitiesAvailable != null && !qualitiesAvailable.isEmpty()

            return TvControlsState(
                    params.subtitlesPresent,
                    params.subtitlesEnabled,
                    canSetQuality,
                    qualitiesAvailable,
                    params.selectedQuality,
                    true,
                    true
            )
        }

        /**
         * The ticker stops while an ad is shown and restarts when it hides.
         */
        override fun onAdvShow(show: Boolean) {
            L.l4(VALVORO_TV_SIMPLE_LISTENER_TAG)

            togglePlaybackInfoTimer(!show)
            fireState(TvChannelIsAdvState(show), TvChannelIsAdvState::class.java)
        }

        override fun onValidConfig(valvoroId: String, overlayAddress: String) {
            L.l4(VALVORO_TV_SIMPLE_LISTENER_TAG)

            // Fires the Valvoro overlay config as an add state with its id and address.
            tryFireUseCase(flowOf(TvChannelPlayerAddState(true, valvoroId, overlayAddress, true, false)), TvChannelPlayerAddState::class.java, null)
        }

        override fun onValvoroTvError() {
            L.l4(VALVORO_TV_SIMPLE_LISTENER_TAG)

            // Clearing the cache means a later onEnter cannot restore the failed Valvoro source.
            valvoroCachedPlayerModel = null

            togglePlaybackInfoTimer(false)
            // Replays the last streams with isNewContent = true, so onStreamsLoaded skips the
            // leading ValvoroTV entry and falls back to the next stream.
            onStreamsLoaded(streams, versionParams, true, false)
        }

        override fun onStartPlay() {
            L.l4(VALVORO_TV_SIMPLE_LISTENER_TAG)

            // Same notifications as the embedded player's onPlay, so statistics treat both players
            // alike.
            liveStatisticsController.notifyPlayStarted(true)
            embeddedPlayerStatisticsController.notifyPlayStarted(true)
            togglePlaybackInfoTimer(true)
        }

        override fun onSubsAvailable(params: ValvoroTvPlayerController.OptionParams) {
            L.l4(VALVORO_TV_SIMPLE_LISTENER_TAG)

            fireState(valvoroOptionsToScreenState(params), TvControlsState::class.java)
            // If the user prefers subtitles and Valvoro started without them, they are turned on
            // automatically.
            if (TvChannelsPrefs.getPreferStreamsWithSubtitles(preferencesManager) && !params.subtitlesEnabled) {
                // Switching fires onSubsSwitched, which saves the new state as the subtitles
                // preference.
                valvoroTvPlayerController.switchSubtitles()
            }
        }

        override fun onQualityAvailable(params: ValvoroTvPlayerController.OptionParams) {
            L.l4(VALVORO_TV_SIMPLE_LISTENER_TAG)

            fireState(valvoroOptionsToScreenState(params), TvControlsState::class.java)
            // Applies the quality saved by onQualityChanged, or an empty string when none is
            // saved.
            valvoroTvPlayerController.changeQuality(preferencesManager.getString("ValvoroPreferredQuality", "") as String, false)
        }

        override fun onSubsSwitched(params: ValvoroTvPlayerController.OptionParams) {
            L.l4(VALVORO_TV_SIMPLE_LISTENER_TAG)

            // Saves whether subtitles are on, then shows the new options.
            preferencesManager.put("key.prefer.tv.with.subtitles", params.subtitlesEnabled)
            fireState(valvoroOptionsToScreenState(params), TvControlsState::class.java)
        }

        override fun onQualityChanged(params: ValvoroTvPlayerController.OptionParams) {
            L.l4(VALVORO_TV_SIMPLE_LISTENER_TAG)

            // The same key that onQualityAvailable reads, so the choice carries over to later
            // sessions.
            preferencesManager.put("ValvoroPreferredQuality", params.selectedQuality)
            fireState(valvoroOptionsToScreenState(params), TvControlsState::class.java)
        }

    }

    // Fetches channel pages fromPage to toPage. The result is debounced by 100 ms and only the
    // first result is taken; it is stored in tvChannelsState and fired.
    fun loadChannels(fromPage: Int, toPage: Int) {
        val flow = FlowUtils.debounce(
                tvChannelsInteractor.doBusinessLogic(TvChannelsRepository.Parameters(-1, fromPage, toPage)).asFlow(),
                100L,
                TimeUnit.MILLISECONDS
        ).take(1).map { tvChannels ->
            tvChannelsState = TvChannelsState(tvChannels)
            tvChannelsState
        }

        tryFireUseCase(flow, TvChannelsState::class.java, null)
    }

    // Always disposes the previous ticker first, so at most one runs. When enabled, it reads
    // lastWatchSecond every second, starting after one second, on the computation scheduler. It
    // reports playback info on the main thread only when that value changes. Example: readings 5,
    // 5, 6 give two reports.
    fun togglePlaybackInfoTimer(playbackInfoTimerEnabled: Boolean) {
        RxUtils.disposeSubscription(tickerObservable)

        if (playbackInfoTimerEnabled) {
            val rxTimer =
                Observable.interval(1, 1, TimeUnit.SECONDS, Schedulers.computation())
                    .map { lastWatchSecond }
                    .distinctUntilChanged()
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.betterErrorStackTrace())
                    .subscribe(
                        { embeddedPlayerStatisticsController.onPlaybackInfo(false) },
                        RxUtils.assertOnError(),
                        Functions.EMPTY_ACTION
                    )

            tickerObservable = rxTimer
            // The new subscription is registered in RxUtils.WATCHED_SUBSCRIPTIONS with a null
            // value.
            RxUtils.WATCHED_SUBSCRIPTIONS[rxTimer] = null
        } else {
            tickerObservable = null
        }
    }
}
