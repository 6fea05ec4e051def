/*
 * Drives a live TV channel player screen. On init it loads categories, the channel list and the
 * channel's info, then its casts and availability, and finally a stream descriptor. The descriptor
 * goes either to the embedded player or to the ValvoroTV controller, depending on the content
 * format of the first non-null stream. Fields such as mStreams, mWatchId, mCurrentStreamIsValvoro,
 * the cached player models and mWasError carry state between loading, error fallback, leaving and
 * re-entering the screen. onEnter must set mIsScreenStarted before descriptor results are
 * accepted, and onLeave clears it. Two statistics controllers are fed from player callbacks and
 * from a one-second ticker whose position comes from mTvCastMeter.
 */
package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.client.R

import android.text.TextUtils

import androidx.media3.exoplayer.ExoPlaybackException

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.schedulers.Schedulers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.joda.time.DateTime

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.appcore.events.navigation.FullscreenEvent
import ru.valvonex.client.appcore.entity.DeviceIdProvider
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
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
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screens.event.AboutSubscriptionClickEvent
import ru.valvonex.client.screens.event.SubscribeClickEvent
import ru.valvonex.client.screens.interactor.GetTvChannelAvailabilityStatusInteractor
import ru.valvonex.client.screens.interactor.PlayerModeInteractor
import ru.valvonex.client.screens.state.WatermarkState
import ru.valvonex.client.screensimpl.tvchannels.events.AboutSubscriptionButtonVisibleEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ChangeCategoryTabEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ChangeModeClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ErrorEvent
import ru.valvonex.client.screensimpl.tvchannels.events.GoToSubscriptionButtonVisibleEvent
import ru.valvonex.client.screensimpl.tvchannels.events.IviStreamSubsClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ProgramButtonClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ProgramCloseButtonClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ProgramCloseClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ProgramDescriptionVisibleEvent
import ru.valvonex.client.screensimpl.tvchannels.events.TvChannelClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.TvProgrammeChangeEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ValvoroTvPlayerViewEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ValvoroTvQualityPickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ValvoroTvSubsClickEvent
import ru.valvonex.client.screensimpl.tvchannels.interactor.OpenTvChannelErrorInteractor
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvCategoriesInteractor
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelInfoInteractor
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelInteractor
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelPlayerInteractor
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelPlayerStreamRepository
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelProgramInteractor
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelsInteractor
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelsNavigationInteractor
import ru.valvonex.client.screensimpl.tvchannels.interactor.rocket.RocketInteractor
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelCastRepository
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelsRepository
import ru.valvonex.client.tvchannels.ChannelsStatistics
import ru.valvonex.client.tvchannels.TvCastMeter
import ru.valvonex.client.tvchannels.WatchingCounter
import ru.valvonex.logging.L
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.VersionInfoParameters
import ru.valvonex.models.content.Lang
import ru.valvonex.models.content.LocalizationType
import ru.valvonex.models.content.Subtitle
import ru.valvonex.models.content.Watermark
import ru.valvonex.models.screen.initdata.TvChannelInitData
import ru.valvonex.models.screen.state.TvCategoriesState
import ru.valvonex.models.screen.state.TvChannelInfoState
import ru.valvonex.models.screen.state.TvChannelIsAdvState
import ru.valvonex.models.screen.state.TvChannelPlayerAddState
import ru.valvonex.models.screen.state.TvChannelPlayerScreenState
import ru.valvonex.models.screen.state.TvChannelPlayerState
import ru.valvonex.models.screen.state.TvChannelProgramItemState
import ru.valvonex.models.screen.state.TvChannelProgramState
import ru.valvonex.models.screen.state.TvChannelsState
import ru.valvonex.models.screen.state.vitrinatv.TvControlsState
import ru.valvonex.models.WhoAmI
import ru.valvonex.models.tv.TvCast
import ru.valvonex.models.tv.TvChannelCast
import ru.valvonex.models.tv.TvCategory
import ru.valvonex.models.tv.TvChannel
import ru.valvonex.models.tv.TvStream
import ru.valvonex.models.tv.TvStreamContext
import ru.valvonex.models.tv.TvStreams
import ru.valvonex.player.model.PlaybackEvent
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketPlaybackEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert
import ru.valvonex.utils.DateUtils
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.vitrinatv.ValvoroTvPlayerController
import ru.valvonex.vitrinatv.ValvoroTvSimpleListener
import ru.valvonex.vitrinatv.models.ValvoroPlayerModel
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerView
import ru.welsavia.channelone.tv1player.player.ValvoroTvPlayerApi

/**
 * Presenter for the channel player screen. The init block copies the injected collaborators into
 * fields. It builds the embedded-player and live statistics controllers with providers that read
 * presenter state each time they are called. It registers one listener on the embedded player,
 * configures the ValvoroTV controller and installs the ApiException handler. Playback then moves
 * through onStreamsLoaded, reset and the listener callbacks, while the screen lifecycle runs
 * through onEnter, onLeave and onReturned.
 */
@BasePresenterScope
open class TvChannelPlayerScreenPresenter @Inject constructor(
        mRocket: Rocket,
        provider: ScreenResultProvider,
        dependencies: BaseScreenDependencies,
        mTvChannelInfoInteractor: TvChannelInfoInteractor,
        mTvCategoriesInteractor: TvCategoriesInteractor,
        mTvChannelsInteractor: TvChannelsInteractor,
        mNavigationInteractor: TvChannelsNavigationInteractor,
        mTvChannelInteractor: TvChannelInteractor,
        mTvChannelPlayerInteractor: TvChannelPlayerInteractor,
        mPlayerModeInteractor: PlayerModeInteractor,
        mProgramInteractor: TvChannelProgramInteractor,
        mStrings: StringResourceWrapper,
        mTimeProvider: TimeProvider,
        mChannelsStatistics: ChannelsStatistics,
        mAppStatesGraph: AppStatesGraph,
        mPixelStatistics: PixelStatistics,
        mVersionInfoProviderRunner: VersionInfoProvider.Runner,
        mGetTvChannelAvailabilityStatusInteractor: GetTvChannelAvailabilityStatusInteractor,
        interactor: OpenTvChannelErrorInteractor,
        mDeviceIdProvider: DeviceIdProvider,
        mRocketInteractor: RocketInteractor,
        mWhoAmIRunner: VersionInfoProvider.WhoAmIRunner,
        embeddedPlayer: EmbeddedPlayer,
        mSubscriptionController: SubscriptionController)
    : BaseScreenPresenter<TvChannelInitData>(mRocket, provider, dependencies) {
    /**
     * Shared by both players: the embedded player reports through it directly, and the ValvoroTV
     * controller receives the same instance in init, so both feed one playback statistics stream.
     */
    val mEmbeddedPlayerStatisticsController: EmbeddedPlayerStatisticsController
    val mLiveStatisticsController: LiveStatisticsController
    val mValvoroTvPlayerController: ValvoroTvPlayerController
    val mPlayerScreenState = TvChannelPlayerState()
    /**
     * One mutable object for the program panel. Back press and the program button, close and tab
     * events flip isActive on it and fire the same instance again.
     */
    val mProgramState = TvChannelProgramState()

    /**
     * Replaced on every channel info load by getExistState. loadChannelCasts looks up the current
     * channel in it to fill a missing current cast.
     */
    var mTvChannelsState = TvChannelsState()
    /**
     * A TreeMap keyed by DateTime, so its day keys iterate in chronological order.
     */
    val mProgramsDateMap = TreeMap<DateTime, MutableList<TvChannelProgramItemState>>()
    /**
     * The last accepted descriptor. onStreamsLoaded compares it by reference and may remove its
     * first entry in place, and onValvoroTvError replays it.
     */
    var mStreams: TvStreams? = null
    /**
     * Set together with mWatchIdDateTime only when a new streams object is accepted. It is copied
     * into every statistics payload and playback problem event.
     */
    var mWatchId: String? = null
    var mWatchIdDateTime: String? = null
    /**
     * Kept so that the ValvoroTV fallback can rebuild the embedded player model without asking for
     * the version again.
     */
    var mVersionParams: VersionInfoParameters? = null
    /**
     * Incremented once for each version emission in getChannelStreamPlayerObservable. For example,
     * the first load gives 1 and notifyLinksReceived(false); a later retry gives 2 and
     * notifyLinksReceived(true).
     */
    var mDescriptorRequestedTimes = 0
    /**
     * Selects the player that onEnter restores and that reportWatchEnded targets. It also sets the
     * try number reported to statistics and decides whether a critical error is raised to fatal.
     */
    var mCurrentStreamIsValvoro = false
    /**
     * Set by onStreamChanged for the embedded player, or built from the ValvoroTV stream. It
     * supplies the url and format of the statistics payload, and onLeave sends final playback info
     * only while it is non-null.
     */
    var mCurrentStream: EmbeddedPlayerModel.PlayerStream? = null
    var mIsFullscreen = false
    /**
     * Id of the cast that mTvCastMeter reports as current. It is set in onStreamsLoaded and passed
     * in the statistics payload.
     */
    var mEpgId = 0
    /**
     * Replayed by onEnter when the screen comes back. onErrorExit and onRetry clear both caches so
     * that a failing source is not replayed.
     */
    var mCachedEmbeddedPlayerModel: EmbeddedPlayerModel? = null
    var mValvoroCachedPlayerModel: ValvoroPlayerModel? = null
    var mLastPagePosition = -1
    /**
     * The current one-second ticker. togglePlaybackInfoTimer disposes it before replacing it, so
     * at most one ticker runs through this field.
     */
    var mTickerObservable: LambdaObserver<*>? = null
    /**
     * Written by the watching-seconds consumer of whichever player the last onStreamsLoaded chose.
     */
    var mLastWatchSecond = 0

    /**
     * Read from the computation thread inside the ticker's map and from the statistics providers.
     * When it is null, the position is reported as 0.
     */
    @Volatile
    var mTvCastMeter: TvCastMeter? = null

    /**
     * Set when the user leaves to pay without any active subscription, and consumed once by
     * onReturned.
     */
    @Volatile
    var mWasNotPaid = false
    /**
     * Set on error exit, on a lost connection and when no playable stream remains. onEnter then
     * requests a new descriptor, and onLeave skips the final playback info.
     */
    var mWasError = false
    /**
     * Gates onStreamsLoaded and the channel and programme click events, so results or clicks
     * arriving while the screen is not entered are dropped.
     */
    var mIsScreenStarted = false
    var mTvCategory: Array<TvCategory>? = null
    val mTvChannelInfoInteractor: TvChannelInfoInteractor
    val mVersionInfoProviderRunner: VersionInfoProvider.Runner
    val mTvCategoriesInteractor: TvCategoriesInteractor
    val mTvChannelsInteractor: TvChannelsInteractor
    val mNavigationInteractor: TvChannelsNavigationInteractor
    val mTvChannelInteractor: TvChannelInteractor
    val mTvChannelPlayerInteractor: TvChannelPlayerInteractor
    val mPlayerModeInteractor: PlayerModeInteractor
    val mProgramInteractor: TvChannelProgramInteractor
    val mStrings: StringResourceWrapper
    val mTimeProvider: TimeProvider
    val mChannelsStatistics: ChannelsStatistics
    val mGetTvChannelAvailabilityStatusInteractor: GetTvChannelAvailabilityStatusInteractor
    val mAppStatesGraph: AppStatesGraph
    val mPixelStatistics: PixelStatistics
    val mRocket: Rocket
    val mRocketInteractor: RocketInteractor
    val mDeviceIdProvider: DeviceIdProvider
    val mWhoAmIRunner: VersionInfoProvider.WhoAmIRunner
    val mEmbeddedPlayer: EmbeddedPlayer
    val mSubscriptionController: SubscriptionController

    /**
     * Fields are assigned before the controllers are built. The anonymous providers below are
     * called later, so they read these fields at that time rather than here.
     */
    init {
        this.mTvChannelInfoInteractor = mTvChannelInfoInteractor
        this.mVersionInfoProviderRunner = mVersionInfoProviderRunner
        this.mTvCategoriesInteractor = mTvCategoriesInteractor
        this.mTvChannelsInteractor = mTvChannelsInteractor
        this.mNavigationInteractor = mNavigationInteractor
        this.mTvChannelInteractor = mTvChannelInteractor
        this.mTvChannelPlayerInteractor = mTvChannelPlayerInteractor
        this.mPlayerModeInteractor = mPlayerModeInteractor
        this.mProgramInteractor = mProgramInteractor
        this.mStrings = mStrings
        this.mTimeProvider = mTimeProvider
        this.mChannelsStatistics = mChannelsStatistics
        this.mGetTvChannelAvailabilityStatusInteractor = mGetTvChannelAvailabilityStatusInteractor
        this.mAppStatesGraph = mAppStatesGraph
        this.mPixelStatistics = mPixelStatistics
        this.mRocket = mRocket
        this.mRocketInteractor = mRocketInteractor
        this.mDeviceIdProvider = mDeviceIdProvider
        this.mWhoAmIRunner = mWhoAmIRunner
        mEmbeddedPlayer = embeddedPlayer
        this.mSubscriptionController = mSubscriptionController
        // The info provider's three getters are evaluated on each call, so they always reflect the
        // current stream type, player and cast meter.
        mEmbeddedPlayerStatisticsController = EmbeddedPlayerStatisticsController(
                mRocket, mDeviceIdProvider,
                object : EmbeddedPlayerInfoProvider {
                    override val playbackTryNumber: Int
                        get() {
                            // A ValvoroTV stream is always reported as the first try, because the
                            // embedded player's retry counter does not apply to it.
                            return if (mCurrentStreamIsValvoro) 1 else embeddedPlayer.playbackTryNumber
                        }
                    override val playerAnalytics: EmbeddedPlayer.AnalyticMetrics
                        get() {
                            return embeddedPlayer.playerAnalytics
                        }
                    // The position is in milliseconds, derived from the meter's seconds: 42
                    // seconds from the start gives 42000L.
                    override val playerPosition: Long
                        get() {
                            return if (mTvCastMeter == null) 0L else 1000L * mTvCastMeter!!.currentFromStartSecs
                        }
                },
                false)
        // Live events go to ChannelsStatsisticsListener, which forwards them to
        // mChannelsStatistics. The offset from the start comes from the cast meter in seconds, and
        // the manifest start time comes from the embedded player in microseconds.
        mLiveStatisticsController = LiveStatisticsController(
                ChannelsStatsisticsListener(),
                mPixelStatistics,
                object : LiveStatisticsController.LiveStatisticsParamsProvider {
                    override fun provideFromStart(): Int {
                        return if (mTvCastMeter == null) 0 else mTvCastMeter!!.currentFromStartSecs
                    }

                    override fun provideManifestStartTime(): Long {
                        return mEmbeddedPlayer.getManifestStartTimeUs()
                    }
                },
                embeddedPlayer)
        // Maps each embedded player callback onto both statistics controllers and the playback
        // info ticker.
        embeddedPlayer.setPlayerEventsListener(object : EmbeddedPlayerEventsListener {
            // Starting playback starts both controllers and the ticker together, so position
            // reports begin with the statistics session.
            override fun onStart() {
                mLiveStatisticsController.start()
                mEmbeddedPlayerStatisticsController.start()
                togglePlaybackInfoTimer(true)
            }

            override fun onStateReady() {
                mEmbeddedPlayerStatisticsController.notifyStartBufferingEnded()
            }

            // Stop only pauses the statistics, so a later onStart or onPlay resumes the same
            // session instead of opening a new one.
            override fun onStop() {
                mLiveStatisticsController.pause()
                mEmbeddedPlayerStatisticsController.pause()
            }

            // The error is passed on without a playback context. A null error fails the non-null
            // assertion here.
            override fun onError(error: EmbeddedPlayerError?) {
                mEmbeddedPlayerStatisticsController.notifyError(error!!, PlaybackEvent.PlaybackContext.NONE)
            }

            // A final failure clears both cached models, so the next onEnter requests a new
            // descriptor instead of replaying this source. mWasError is set for the same reason,
            // and the ticker stops while the error screen shows.
            override fun onErrorExit() {
                this@TvChannelPlayerScreenPresenter.mCachedEmbeddedPlayerModel = null
                this@TvChannelPlayerScreenPresenter.mValvoroCachedPlayerModel = null
                mLiveStatisticsController.stop(true)
                mWasError = true
                mNavigationInteractor.doBusinessLogic(ErrorEvent())
                togglePlaybackInfoTimer(false)
            }

            override fun onPlay() {
                mLiveStatisticsController.notifyPlayStarted(true)
                mEmbeddedPlayerStatisticsController.notifyPlayStarted(true)
                togglePlaybackInfoTimer(true)
            }

            override fun onBufferingState() {
                mLiveStatisticsController.notifyBuffering(false)
                mEmbeddedPlayerStatisticsController.notifyBuffering(false)
            }

            override fun onIdleState() {}
            // The new stream is stored before actualizeStatisticsPayload, so the payload carries
            // its url and format before either controller is told about the source.
            override fun onStreamChanged(newStream: EmbeddedPlayerModel.PlayerStream?) {
                this@TvChannelPlayerScreenPresenter.mCurrentStream = newStream
                actualizeStatisticsPayload()
                mLiveStatisticsController.notifyNewSource(newStream!!)
                mEmbeddedPlayerStatisticsController.notifyNewSource(newStream)
            }

            override fun onRetry() {
                // A retry asks for a new descriptor and skips ValvoroTV, so playback resumes on
                // the embedded player's own streams.
                this@TvChannelPlayerScreenPresenter.mCachedEmbeddedPlayerModel = null
                this@TvChannelPlayerScreenPresenter.mValvoroCachedPlayerModel = null
                mLiveStatisticsController.stop(true)
                fireUseCase(getChannelStreamPlayerObservable(
                        true,
                        PreferencesManager.sInstance.get("key.prefer.tv.with.subtitles", false)),
                        TvChannelPlayerState::class.java)
            }
        })
        // The controller gets the shared statistics controller, the listener that handles its
        // callbacks, the same live statistics forwarder and a provider of the cast meter's offset.
        mValvoroTvPlayerController = ValvoroTvPlayerController()
        mValvoroTvPlayerController.embeddedPlayerStatisticsController = mEmbeddedPlayerStatisticsController
        mValvoroTvPlayerController.mValvoroTvSimpleListener = MyValvoroTvSimpleListener()
        mValvoroTvPlayerController.mLiveStatistics = ChannelsStatsisticsListener()
        mValvoroTvPlayerController.mWatchParamsProvider = object : ValvoroTvPlayerController.WatchParamsProvider {
            override fun provideFromStart(): Int {
                return if (mTvCastMeter == null) 0 else mTvCastMeter!!.currentFromStartSecs
            }
        }
        // API failures are handled by the error interactor given to the constructor, wrapped in
        // the handler object.
        mMapiErrorHandlers[ApiException::class.java] = TvChannelPlayerScreenPresenterLambda0(interactor)
    }

    /**
     * Forwards live statistics to mChannelsStatistics. One instance serves the live statistics
     * controller and another the ValvoroTV controller.
     */
    inner class ChannelsStatsisticsListener : LiveStatistics {
        override fun problems(error: ExoPlaybackException?, scope: String?, code: Int, details: String?) {
            mChannelsStatistics.problems(error, scope, code, details)
        }

        override fun bufFromStart(from: Int, vopen: Int, delay: Int) {
            mChannelsStatistics.bufFromStart(from, vopen, delay)
        }

        override fun buffering(from: Int, vopen: Int, delay: Int) {
            mChannelsStatistics.buffering(from, vopen, delay)
        }

        override fun time(from: Int, watchingSecs: Int) {
            mChannelsStatistics.time(from, watchingSecs)
        }

        override fun setSource(assetId: Int, url: String?, format: String?) {
            mChannelsStatistics.setSource(assetId, url, format)
        }

        /**
         * Nothing is done here. onStreamsLoaded passes the watch id to mChannelsStatistics itself.
         */
        override fun setWatchId(id: String?) {
            //no-op
        }

        /**
         * Reports a subtitle toggle as a click on the subtitles radio button, with a single
         * Russian subtitle track. Enabling reports a change from none to RU, and disabling a
         * change from RU to none.
         */
        override fun onSubtitlesChange(enabled: Boolean) {
            val subtitle = Subtitle()
            val subtitleType = LocalizationType()
            subtitle.subtitleType = subtitleType
            subtitleType.lang = Lang()
            val subtitles = arrayOf(subtitle)
            subtitleType.lang.name = "RU"
            mRocket.click(
                    RocketUiFactory.radioButton("subtitles"),
                    RocketDetailsCreator.createForPlayerChangeSubtitles(
                            null,
                            mWatchId,
                            -1,
                            "",
                            subtitles,
                            if (enabled) null else "RU",
                            if (enabled) "RU" else null,
                            false,
                            "",
                            false
                    )
            )
        }

        /**
         * Builds a playback problem event for the current channel and watch and sends it through
         * Rocket. It needs onStreamsLoaded to have set mWatchId and the init data to hold the
         * channel id, which is what the two assertions check.
         */
        override fun sendPlaybackProblemEvent(severity: PlaybackEvent.Error.Severity,
                                              mOrigin: PlaybackEvent.Error.Origin,
                                              mDeveloperMessage: String?,
                                              mContentFormat: String?,
                                              mUrl: String?,
                                              mNumber: Int,
                                              domain: String?) {
            Assert.assertTrue("Watch id is unset!!!", StringUtils.nonBlank(mWatchId))
            val channelId = mInitData!!.channelId
            Assert.assertTrue("Channel id is wrong!!!", channelId > 0)
            // A critical ValvoroTV error is raised to fatal when at most one stream exists, since
            // no other stream is left to fall back to. With two or more streams the reported
            // severity is passed through unchanged.
            val reportedSeverity = if (mCurrentStreamIsValvoro && severity == PlaybackEvent.Error.Severity.CRITICAL_ERROR && mStreams!!.streams.size <= 1) {
                PlaybackEvent.Error.Severity.FATAL_ERROR
            } else severity
            // forPlaybackProblem prepares the event, and the error fields below are then filled
            // from the arguments and from presenter state.
            val event = PlaybackEvent()
            event.forPlaybackProblem()
            event.mError.mDeveloperCode = "LW_EXOPLAYER_ERROR"
            event.mError.mSeverity = reportedSeverity
            event.mError.mScope = PlaybackEvent.Error.Scope.PLAYBACK
            event.mError.mOrigin = mOrigin
            event.mError.mDeveloperMessage = mDeveloperMessage
            event.setErrorDetailsDomain(domain)
            event.mContentFormat = mContentFormat
            event.mError.mUrl = mUrl
            event.mObject.mId = channelId
            event.mWatchId = mWatchId
            event.mWatchIdDateTime = mWatchIdDateTime
            event.mPlaybackTry.mNumber = mNumber
            // The payload carries the stored Verimatrix token from the device id provider along
            // with the event.
            val payload = RocketPlaybackEvent.PlaybackPayload(event, mDeviceIdProvider.storedVerimatrixToken)
            mRocket.playbackEvent(payload,
                    RocketDetailsCreator.createForPlaybackProblemEvent(
                            channelId,
                            "tv_channel",
                            null, null, null, 0L),
                    false)
        }
    }

    /**
     * Rebuilds the statistics payload from the channel id, current stream, EPG id and watch id.
     * Call it after any of these changes, or the controller keeps reporting the old values.
     */
    fun actualizeStatisticsPayload() {
        val payload = EmbeddedPlayerStatisticsController.StatisticsPayload(
                mInitData!!.channelId,
                null,
                if (mCurrentStream == null) null else mCurrentStream!!.url,
                if (mCurrentStream == null) null else mCurrentStream!!.originalContentFormat,
                "tv_channel",
                -1,
                mEpgId,
                mWatchId,
                mWatchIdDateTime,
                null)
        // True only when the controller holds no payload yet, as on the first call. Later calls
        // replace the payload with false.
        val needClearPlayback = mEmbeddedPlayerStatisticsController.mStatisticsPayload == null
        mEmbeddedPlayerStatisticsController.setStatisticsPayload(payload, needClearPlayback)
    }

    /**
     * Back closes an open program panel and consumes the press. When the panel is closed, false
     * lets the default back handling run.
     */
    override fun consumeBackPress(): Boolean {
        return if (mProgramState.isActive) {
            mProgramState.isActive = false
            fireUseCase(Observable.just(mProgramState), TvChannelProgramState::class.java)
            true
        } else false
    }

    /**
     * Turns ValvoroTV player callbacks into screen states, stored preferences and statistics
     * notifications.
     */
    inner class MyValvoroTvSimpleListener : ValvoroTvSimpleListener {
        /**
         * The ticker stops while an advert shows and restarts when it ends, so advert time
         * produces no position reports.
         */
        override fun onAdvShow(isAdv: Boolean) {
            L.l4(VALVORO_TV_SIMPLE_LISTENER_TAG)
            togglePlaybackInfoTimer(!isAdv)
            fireState(TvChannelIsAdvState(isAdv))
        }

        /**
         * The quality control is enabled only for a non-null, non-empty list. For example, two
         * qualities give true, while null or an empty array gives false.
         */
        fun valvoroOptionsToScreenState(params: ValvoroTvPlayerController.OptionParams): TvControlsState {
            val qualitiesAvailable = params.qualitiesAvailable
            return TvControlsState(
                    params.subtitlesPresent,
                    params.subtitlesEnabled,
                    qualitiesAvailable != null && qualitiesAvailable.size > 0,
                    qualitiesAvailable,
                    params.selectedQuality,
                    true,
                    true)
        }

        override fun onValvoroTvError() {
            L.l4(VALVORO_TV_SIMPLE_LISTENER_TAG)
            mValvoroCachedPlayerModel = null
            togglePlaybackInfoTimer(false)
            // Falls back to the non-ValvoroTV streams of the same descriptor. The same mStreams
            // object keeps the watch id, isNeedSkipValvoro drops the ValvoroTV entry, and
            // isLinksReceived is false so no second links-received event is sent.
            onStreamsLoaded(mStreams, mVersionParams, true, false)
        }

        /**
         * A valid configuration adds the ValvoroTV player view. The first flag is true here, while
         * the embedded branch of onStreamsLoaded passes false.
         */
        override fun onValidConfig(url: String, format: String) {
            L.l4(VALVORO_TV_SIMPLE_LISTENER_TAG)
            fireUseCase(Observable.just(TvChannelPlayerAddState(true, url, format, true, false)),
                    TvChannelPlayerAddState::class.java)
        }

        /**
         * When the stored preference asks for subtitles and the source starts without them, they
         * are switched on once.
         */
        override fun onSubsAvailable(params: ValvoroTvPlayerController.OptionParams) {
            L.l4(VALVORO_TV_SIMPLE_LISTENER_TAG)
            val state = valvoroOptionsToScreenState(params)
            fireState(state)
            val needTurnSubs = PreferencesManager.sInstance.get("key.prefer.tv.with.subtitles", false)
            if (needTurnSubs && !params.subtitlesEnabled) {
                mValvoroTvPlayerController.switchSubtitles()
            }
        }

        /**
         * Stores the user's subtitle choice, so the next ValvoroTV source and the next descriptor
         * request follow it.
         */
        override fun onSubsSwitched(params: ValvoroTvPlayerController.OptionParams) {
            L.l4(VALVORO_TV_SIMPLE_LISTENER_TAG)
            PreferencesManager.sInstance.put("key.prefer.tv.with.subtitles", params.subtitlesEnabled)
            val state = valvoroOptionsToScreenState(params)
            fireState(state)
        }

        /**
         * The preferred quality is read with an empty default and passed straight to
         * changeQuality.
         */
        override fun onQualityAvailable(params: ValvoroTvPlayerController.OptionParams) {
            L.l4(VALVORO_TV_SIMPLE_LISTENER_TAG)
            val state = valvoroOptionsToScreenState(params)
            fireState(state)
            val preferredQuality = PreferencesManager.sInstance.get("ValvoroPreferredQuality", "")
            // The stored quality is applied without a user-pick flag, unlike the quality picked in
            // ValvoroTvQualityPickEvent.
            mValvoroTvPlayerController.changeQuality(preferredQuality, false)
        }

        override fun onQualityChanged(params: ValvoroTvPlayerController.OptionParams) {
            L.l4(VALVORO_TV_SIMPLE_LISTENER_TAG)
            // The selected quality is kept as the preference for later ValvoroTV sources.
            PreferencesManager.sInstance.put("ValvoroPreferredQuality", params.selectedQuality)
            val state = valvoroOptionsToScreenState(params)
            fireState(state)
        }

        /**
         * Same notifications as the embedded player's onPlay, so both players start statistics and
         * the ticker the same way.
         */
        override fun onStartPlay() {
            L.l4(VALVORO_TV_SIMPLE_LISTENER_TAG)
            mLiveStatisticsController.notifyPlayStarted(true)
            mEmbeddedPlayerStatisticsController.notifyPlayStarted(true)
            togglePlaybackInfoTimer(true)
        }
    }

    /**
     * For each version emission this counts a descriptor request, then waits until both the stream
     * descriptor and the availability status have emitted. combineLatest emits again whenever
     * either source emits later. The result is handled on the main thread by onStreamsLoaded with
     * isLinksReceived true. Callers pass the subtitle preference as forceValvoroPriority.
     */
    fun getChannelStreamPlayerObservable(isNeedSkipValvoro: Boolean,
                                         forceValvoroPriority: Boolean): Observable<*> {
        L.l4("TvChannelPlayerScreenPresenter", "isNeedSkipValvoro: $isNeedSkipValvoro", "forceValvoroPriority: $forceValvoroPriority")
        return mVersionInfoProviderRunner.fromVersion().flatMap { versionParams ->
            mDescriptorRequestedTimes++
            Observable.combineLatest(
                    // As the channel screen's stream request: the preferred streams ask for
                    // stream priority 4.
                    mTvChannelPlayerInteractor.doBusinessLogic(
                            TvChannelPlayerStreamRepository.Parameters(
                                    mInitData!!.channelId,
                                    if (forceValvoroPriority) 4 else null)
                    ),
                    mGetTvChannelAvailabilityStatusInteractor.getTvChannelAvailabilityStatus(
                            mInitData!!.channelId,
                            mInitData!!.isPaid),
                    BiFunction<Any, Any, Pair<TvStreams, GetTvChannelAvailabilityStatusInteractor.TvChannelAvailabilityStatus>> { o1, o2 -> Pair(o1 as TvStreams, o2 as GetTvChannelAvailabilityStatusInteractor.TvChannelAvailabilityStatus) })
                    // the player is driven from the main thread (ExoPlayer's application thread), as on the broadcast player
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { pair ->
                        val streams = pair.first
                        val status = pair.second
                        // An unavailable channel gets an empty stream array, so onStreamsLoaded
                        // sets up no player, and the screen is closed.
                        if (status.isNotAvailable) {
                            streams.streams = emptyArray()
                            mNavigationInteractor.close()
                        }
                        // The version emission is a pair, and its second element holds the
                        // parameters used for the player's try timeout and number of tries.
                        onStreamsLoaded(streams, versionParams.second.parameters, isNeedSkipValvoro, true)
                    }
        }
    }

    /**
     * mIsScreenStarted is set first, so the descriptor requested below is accepted when it
     * arrives.
     */
    override fun onEnter() {
        mIsScreenStarted = true
        // After an error, re-entering the screen requests a new descriptor, this time without
        // skipping ValvoroTV.
        if (mWasError) {
            mWasError = false
            fireUseCase(
                    getChannelStreamPlayerObservable(
                            false,
                            PreferencesManager.sInstance.get("key.prefer.tv.with.subtitles", false)),
                    TvChannelPlayerState::class.java)
        }
        // Restores the source of the player chosen last time from its cache. If no cache exists,
        // for example after an error cleared it, nothing is replayed here.
        if (mCurrentStreamIsValvoro) {
            fireState(TvChannelIsAdvState(false))
            val cached = mValvoroCachedPlayerModel
            if (cached != null) {
                mValvoroTvPlayerController.setSource(
                        cached.channelId,
                        cached.url,
                        cached.contentFormat,
                        cached.vlight.orEmpty())
            }
        } else {
            val cachedEmbeddedPlayerModel = mCachedEmbeddedPlayerModel
            if (cachedEmbeddedPlayerModel != null) {
                mEmbeddedPlayer.setPlayerModel(cachedEmbeddedPlayerModel, false)
            }
        }
        // Reapplies the player mode and announces the fullscreen flag, then refreshes the payload
        // and marks the next playback as a start.
        val parameters = PlayerModeInteractor.Parameters(mIsFullscreen, true, true)
        mPlayerModeInteractor.doBusinessLogic(parameters)
        val event = FullscreenEvent(mIsFullscreen)
        mAppStatesGraph.notifyEvent(event)
        actualizeStatisticsPayload()
        mEmbeddedPlayerStatisticsController.mPlaybackContext = PlaybackEvent.PlaybackContext.START
    }

    /**
     * A reload runs onEnterInternal and then loads the casts again.
     */
    override fun onReload() {
        onEnterInternal()
        loadChannelCasts()
    }

    /**
     * After a payment flow left without a subscription, the casts are reloaded once and the flag
     * is cleared.
     */
    override fun onReturned() {
        if (mWasNotPaid) {
            mWasNotPaid = false
            loadChannelCasts()
        }
    }

    /**
     * Accepts a descriptor and starts the right player. For example, with streams of ValvoroTV
     * then HLS and no skip, the ValvoroTV controller plays the first one. If ValvoroTV then fails,
     * the fallback passes the same object with skip set, the first entry is removed, and HLS goes
     * to the embedded player.
     */
    fun onStreamsLoaded(streams: TvStreams?, versionParams: VersionInfoParameters?,
                        isNeedSkipValvoro: Boolean, isLinksReceived: Boolean) {
        // Returns before reset, so a descriptor arriving after onLeave neither stops nor starts
        // anything.
        if (!mIsScreenStarted) {
            return
        }
        // Compared by reference, not by content. The retry after a ValvoroTV error passes mStreams
        // itself, so it counts as the same streams: the watch id and its timestamp are kept, and
        // reset() keeps the accumulated statistics.
        val isNewStreams = streams !== mStreams
        // Every accepted call stops both players first. isNewStreams decides whether statistics
        // are reset.
        reset(isNewStreams)
        if (isNewStreams) {
            mWatchIdDateTime = DateUtils.formatDate(DateUtils.SIMPLE_DATE_FORMAT, System.currentTimeMillis())
            mWatchId = streams!!.watchid
            mStreams = streams
        }
        mVersionParams = versionParams
        val currentStreams = mStreams
        // With null or empty streams nothing below runs: no player is set and no error is fired.
        if (currentStreams != null && !ArrayUtils.isEmpty(currentStreams.streams)) {
            val watchId = mWatchId
            mChannelsStatistics.setWatchId(watchId)
            mPixelStatistics.setWatchId(watchId)
            actualizeStatisticsPayload()
            // True only for descriptors fresh from the request. The ValvoroTV fallback passes
            // false.
            if (isLinksReceived) {
                val isRepeatedRequest = mDescriptorRequestedTimes > 1
                mEmbeddedPlayerStatisticsController.notifyLinksReceived(isRepeatedRequest)
            }
            var firstNotNull: TvStream? = ArrayUtils.getFirstNotNull(currentStreams.streams)
            if (firstNotNull != null) {
                val contentFormat = firstNotNull.content_format
                // The first stream is dropped only when the first non-null stream is a ValvoroTV
                // one and skipping was asked for. A later ValvoroTV entry is left alone.
                if (contentFormat != null && contentFormat.contains("ValvoroTV") && isNeedSkipValvoro) {
                    val streamsArray = currentStreams.streams
                    if (streamsArray.size > 0) {
                        // This changes mStreams in place, because currentStreams is the same
                        // object. The dropped ValvoroTV entry stays gone for every later call with
                        // these streams, so a fallback never picks it again.
                        currentStreams.streams = ArrayUtils.remove(0, streamsArray)
                        firstNotNull = ArrayUtils.getFirstNotNull(currentStreams.streams)
                    }
                }
            }
            // A stream counts as playable only when it has a non-empty content format. Otherwise
            // control drops to the error path below.
            if (firstNotNull != null && !TextUtils.isEmpty(firstNotNull.content_format)) {
                mPixelStatistics.setPixels(currentStreams.pixel_audits)
                // The current cast's id becomes the EPG id, which goes to channel statistics and
                // into the payload.
                val currentCast = mTvCastMeter?.currentCast
                if (currentCast != null) {
                    mEpgId = currentCast.id
                    mChannelsStatistics.setEpgChanged(mEpgId)
                    actualizeStatisticsPayload()
                }
                mLiveStatisticsController.mId = mInitData!!.channelId
                var watermark: Watermark? = null
                // Any format without the ValvoroTV marker goes to the embedded player, which
                // receives the whole stream list.
                if (!firstNotNull.content_format.contains("ValvoroTV")) {
                    mCurrentStreamIsValvoro = false
                    mLiveStatisticsController.mWatchingSecondsConsumer = { seconds -> mLastWatchSecond = seconds }
                    val tvStreams = currentStreams.streams
                    // The version parameters must be present here. Their timeout and try count are
                    // built into the live player model.
                    val oneTryTimeout = versionParams!!.broadcasting_one_try_timeout
                    val maxNumberOfTries = versionParams.broadcasting_max_number_of_tries
                    val model = LivePlayerModelFactory.create(tvStreams, oneTryTimeout, maxNumberOfTries)
                    mEmbeddedPlayer.setPlayerModel(model, false)
                    // The model is cached right after being set, so onEnter can restore it.
                    mCachedEmbeddedPlayerModel = model
                    fireState(TvChannelIsAdvState(false))
                    // The view-add state marks the embedded player (first flag false) and passes
                    // the skip flag through.
                    fireUseCase(Observable.just(TvChannelPlayerAddState(false, null, null, true, isNeedSkipValvoro)),
                            TvChannelPlayerAddState::class.java)
                    // The subtitle button is offered if any stream's context says subtitles should
                    // be present.
                    var hasSubtitles = false
                    for (stream in currentStreams.streams) {
                        val context: TvStreamContext? = stream.context
                        if (context != null && context.subtitlesShouldBeHere) {
                            hasSubtitles = true
                            break
                        }
                    }
                    // Controls for the embedded player: there is no quality picker, and the
                    // subtitle flag comes from the scan above.
                    fireState(TvControlsState(true, false, false, null, null, hasSubtitles, false))
                } else {
                    // ValvoroTV plays only the first non-null stream. The other entries stay in
                    // mStreams as the fallback used by onValvoroTvError.
                    mCurrentStreamIsValvoro = true
                    mValvoroTvPlayerController.mWatchingSecondsConsumer = { seconds -> mLastWatchSecond = seconds }
                    // This stream object exists only so that the statistics see the ValvoroTV url
                    // and format. It has no container and no DRM.
                    val stream = EmbeddedPlayerModel.PlayerStream(firstNotNull.content_format,
                            EmbeddedPlayerModel.Container.NONE, EmbeddedPlayerModel.DrmType.NONE, null,
                            firstNotNull.url, null, null, 0L, 0L)
                    mCurrentStream = stream
                    actualizeStatisticsPayload()
                    mEmbeddedPlayerStatisticsController.notifyNewSource(stream)
                    val context = firstNotNull.context
                    // A null url is passed as an empty string, and the vlight value defaults to
                    // empty.
                    mValvoroTvPlayerController.setSource(mInitData!!.channelId, firstNotNull.url ?: "",
                            firstNotNull.content_format, context?.vlight.orEmpty())
                    mValvoroCachedPlayerModel = ValvoroPlayerModel(firstNotNull.url ?: "",
                            firstNotNull.content_format,
                            firstNotNull.context?.vlight,
                            mInitData!!.channelId)
                }
                // Only the first watermark is used, and only when its first file is non-null.
                // Otherwise an empty WatermarkState is fired.
                val watermarks = streams!!.watermark
                if (ArrayUtils.notEmpty(watermarks) && ArrayUtils.notEmpty(watermarks[0].files)) {
                    val firstWatermark = watermarks[0]
                    if (firstWatermark.files[0] != null) {
                        watermark = firstWatermark
                    }
                }
                if (watermark != null) {
                    fireState(WatermarkState(watermark))
                } else {
                    fireState(WatermarkState())
                }
                // Returns so that a started stream never reaches the error path.
                return
            }
            // Reached when streams exist but none is playable. For example, a lone ValvoroTV
            // stream with skip set is removed, which leaves no non-null stream. The error event is
            // sent only when showPopupIfNoConnected returns false.
            mWasError = true
            togglePlaybackInfoTimer(false)
            if (!showPopupIfNoConnected()) {
                mNavigationInteractor.doBusinessLogic(ErrorEvent())
            }
        }
    }

    /**
     * The Rocket page is identified by the channel id from the init data.
     */
    override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.tvChannelPage(mInitData!!.channelId)
    }

    /**
     * Only the active player's controller reports the end of watching.
     */
    fun reportWatchEnded() {
        if (mCurrentStreamIsValvoro) {
            mValvoroTvPlayerController.reportWatchEnded()
        } else {
            mLiveStatisticsController.reportWatchEnded()
        }
    }

    /**
     * Stops playback and clears the ValvoroTV controller's player, ticker and urls. isNewStreams
     * true also stops the statistics with true, then marks the next playback as a start.
     */
    fun reset(isNewStreams: Boolean) {
        // Both players are stopped and the ValvoroTV view is released before any new source is
        // set, so two sources never play at once.
        mEmbeddedPlayer.stop(true)
        mLiveStatisticsController.stop(isNewStreams)
        mEmbeddedPlayerStatisticsController.stop(isNewStreams)
        val controller = mValvoroTvPlayerController
        L.l4("SDK_ValvoroTV")
        val valvoroTvPlayer: ValvoroTvPlayerApi? = controller.mValvoroTvPlayer
        valvoroTvPlayer?.stop()
        controller.mValvoroTvPlayer = null
        // The controller's own ticker is disposed here. The presenter's ticker is handled only by
        // togglePlaybackInfoTimer.
        controller.mTickerObservable?.dispose()
        controller.mUrl = ""
        controller.mConfigUrl = null
        val watchingCounter = controller.mWatchingCounter
        // Reset then start makes the ValvoroTV counter begin at zero for the next source.
        watchingCounter.reset()
        watchingCounter.start()
        if (isNewStreams) {
            mEmbeddedPlayerStatisticsController.mPlaybackContext = PlaybackEvent.PlaybackContext.START
        }
    }

    /**
     * Sends final playback info when there was no error and a stream was set, then ends the watch,
     * stops the player and pauses live statistics. The player mode goes back to non-fullscreen,
     * and mIsScreenStarted is cleared so later descriptors are dropped.
     */
    override fun onLeave() {
        if (!mWasError && mCurrentStream != null) {
            mEmbeddedPlayerStatisticsController.onPlaybackInfo()
        }
        togglePlaybackInfoTimer(false)
        mEmbeddedPlayerStatisticsController.mIsBuffering = false
        reportWatchEnded()
        togglePlaybackInfoTimer(false)
        ThreadUtils.runOnUiThread { mEmbeddedPlayer.stop(false) }
        mLiveStatisticsController.pause()
        ThreadUtils.runOnUiThread { mPlayerModeInteractor.doBusinessLogic(PlayerModeInteractor.Parameters(false, true, true)) }
        mIsScreenStarted = false
        // This field is set through the class rather than the instance, so clearing it is not
        // limited to this presenter's controller.
        ValvoroTvPlayerController.mPlayerObjToCleanup = null
    }

    /**
     * Starts three independent loads: categories, the channel list and this channel's info. Each
     * becomes its own state.
     */
    override fun onInited() {
        fireUseCase(mTvCategoriesInteractor.doBusinessLogic(null)
                .compose(RxUtils.betterErrorStackTrace())
                .doOnNext {
                    mTvCategory = it
                }
                .map { TvCategoriesState(it) },
                TvCategoriesState::class.java)
        val parameters = TvChannelsRepository.Parameters(-1, -1, 999)
        fireUseCase(
                mTvChannelsInteractor.doBusinessLogic(parameters)
                        .map { channels ->
                            // the list's item states, as the channel list mapping makes them (it keeps the state on
                            // the presenter), with the channels they were made from
                            (TvChannelPlayerScreenPresenterLambda1(this, 1).apply(channels) as TvChannelsState).also {
                                // The channel list opens on the favorites tab position.
                                it.mTabSelectedPosition = TvChannelsState.FAVORITE_ITEM_POSITION
                                it.channels = channels
                            }
                        },
                TvChannelsState::class.java)
        val channelId = mInitData!!.channelId
        // mTvChannelsState is merged with the loaded channel before the info state is built, so
        // that state carries the updated casts.
        fireUseCase(
                mTvChannelInfoInteractor.mTvChannelInfoRepository.request(channelId)
                        .compose(RxUtils.betterErrorStackTrace())
                        .compose(RxUtils.unwrapRequestResult())
                        .doOnNext { tvChannel ->
                            mTvChannelsState = getExistState(mTvChannelsState, tvChannel)
                        }
                        // the channel's own data (title, paid) into the init data, then its casts, state and stream
                        .doOnNext(PresenterConsumer(this, 26))
                        .map { tvChannel -> TvChannelInfoState(tvChannel, mTvChannelsState) },
                TvChannelInfoState::class.java)
    }

    /**
     * Loads this channel's casts, keeps only those whose channel id matches, and fills a missing
     * current cast with the first one. It combines them with the availability status and WhoAmI.
     * takeLast(1) emits only after the upstream completes, so the screen state is built once, from
     * the final combination.
     */
    fun loadChannelCasts() {
        val parameters = TvChannelCastRepository.Parameters(
                intArrayOf(mInitData!!.channelId), null, null, -1, 1)
        val channelId: Int = mInitData!!.channelId
        fireUseCase(
                Observable.combineLatest(
                        mTvChannelInteractor.doBusinessLogic(parameters)
                                .flatMapIterable { casts -> casts.filter { it.tvchannel_id == channelId } }
                                .doOnNext { channelCast ->
                                    val tvChannel = mTvChannelsState.getChannel(channelId)
                                    if (tvChannel != null && tvChannel.currentCast == null) {
                                        tvChannel.currentCast = channelCast
                                        fireState(TvChannelPlayerScreenPresenterLambda1(this, 3).apply(arrayOf(channelCast)) as TvChannelProgramState)
                                    }
                                },
                        mGetTvChannelAvailabilityStatusInteractor.getTvChannelAvailabilityStatus(
                                mInitData!!.channelId,
                                mInitData!!.isPaid),
                        mWhoAmIRunner.withWhoAmI(),
                        Function3<TvChannelCast, GetTvChannelAvailabilityStatusInteractor.TvChannelAvailabilityStatus, Any?, Pair<TvChannelPlayerScreenState, GetTvChannelAvailabilityStatusInteractor.TvChannelAvailabilityStatus>> { channelCast, status, whoAmI ->
                            Pair(TvChannelPlayerScreenPresenterLambda3(this, 0).apply(arrayOf(channelCast), status, whoAmI as WhoAmI), status)
                        })
                        .takeLast(1)
                        .doOnNext {
                            val channelAvailibilityStatus = it.second
                            // An unavailable channel closes the screen, but the state is still
                            // mapped and passed on.
                            if (channelAvailibilityStatus.isNotAvailable) {
                                mNavigationInteractor.close()
                            }
                        }
                        .map { it.first }
                        // the screen's state, then the stream unless the landing shows
                        .doOnNext(PresenterConsumer(this, 2)),
                TvChannelPlayerScreenState::class.java)
    }

    /**
     * A lost connection is treated like an error: the next onEnter requests the descriptor again,
     * and the ticker stops.
     */
    override fun setNoConnectionError() {
        mWasError = true
        togglePlaybackInfoTimer(false)
    }

    /**
     * Always disposes the previous ticker first, so repeated start calls never stack tickers. The
     * new ticker samples the cast meter every second on the computation thread and drops repeated
     * values. For example, readings of 10, 10 and 11 give two onPlaybackInfo calls, while a null
     * meter gives a single 0. Each observer is registered in WATCHED_SUBSCRIPTIONS.
     */
    fun togglePlaybackInfoTimer(isStart: Boolean) {
        RxUtils.disposeSubscription(mTickerObservable)
        if (!isStart) {
            mTickerObservable = null
        } else {
            val observable = Observable.interval(1L, 1L, TimeUnit.SECONDS, Schedulers.computation())
                    .map {
                        mTvCastMeter?.currentFromStartSecs ?: 0
                    }
                    .distinctUntilChanged()
                    .observeOn(AndroidSchedulers.mainThread())
            // The cast relies on subscribe with three callbacks returning a LambdaObserver, which
            // is kept so it can be disposed later.
            val observer = observable.compose(RxUtils.betterErrorStackTrace())
                    .subscribe({ mEmbeddedPlayerStatisticsController.onPlaybackInfo(false) },
                            RxUtils.assertOnError(), Functions.EMPTY_ACTION) as LambdaObserver<*>
            mTickerObservable = observer
            RxUtils.WATCHED_SUBSCRIPTIONS.put(observer, null)
        }
    }


    /**
     * Builds one stream for each screen event type and returns them for the base class to
     * subscribe. Channel and programme clicks are dropped while the screen is not entered.
     */
    override fun subscribeToScreenEvents(session: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
        val changeToolbarBack = session.ofType(ToolBarBackClickEvent::class.java)
                .doOnNext(this.mNavigationInteractor::doBusinessLogic)
        val clickTvChannel = session.ofType(TvChannelClickEvent::class.java)
                .filter { mIsScreenStarted }
                // The folder's PresenterConsumer handlers: watch-end report, channel switch and
                // click report; then the advert, channels and info states.
                .doOnNext(PresenterConsumer(this, 17))
                .doOnNext(PresenterConsumer(this, 18))
                .doOnNext(PresenterConsumer(this, 19))
                .doOnNext(PresenterConsumer(this, 20))
                .doOnNext { clickTvChannelEvent: TvChannelClickEvent? ->
                    changeSubscriptionButtonState(clickTvChannelEvent!!.isPaid)
                }
        val clickToggleMode = session.ofType(ChangeModeClickEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { changeModeClickEvent: ChangeModeClickEvent? ->
                    // Adaptive portrait and portrait video fit are on, as TvChannelModeInteractor
                    // and this presenter's PresenterConsumer set them.
                    val parameters = PlayerModeInteractor.Parameters(
                            changeModeClickEvent!!.isFullscreen, true, true)
                    mPlayerModeInteractor.doBusinessLogic(parameters)
                }
        // throttleFirst lets one toggle through per 1.5 seconds. For example, taps 300 ms apart
        // toggle the panel once.
        val clickProgramsButton = session.ofType(ProgramButtonClickEvent::class.java)
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .doOnNext {
                    mProgramState.isActive = !mProgramState.isActive
                    fireUseCase(Observable.just(mProgramState), TvChannelProgramState::class.java)
                }
        val clickProgramsCloseButton = session.ofType(ProgramCloseButtonClickEvent::class.java)
                .doOnNext {
                    mProgramState.isActive = false
                    fireUseCase(Observable.just(mProgramState), TvChannelProgramState::class.java)
                }
        val clickSubscription = session.ofType(SubscribeClickEvent::class.java)
                .doOnNext(PresenterConsumer(this, 24))
                .doOnNext { clickOuterSubscription(it) }
        val clickProgramme = session.ofType(TvProgrammeChangeEvent::class.java)
                .filter { mIsScreenStarted }
                .doOnNext(PresenterConsumer(this, 5))
        val clickAbout = session.ofType(AboutSubscriptionClickEvent::class.java)
                .doOnNext { showPopupIfNoConnected() }
                // The click is reported with the channel's subscription id, then the landing opens.
                .doOnNext(PresenterConsumer(this, 6))
                .doOnNext(PresenterConsumer(this, 7))
        val playerViewEvent = session.ofType(PlayerViewEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { mEmbeddedPlayer.setPlayerView(it.playerView) }
        val vipPlayerViewEvent = session.ofType(ValvoroTvPlayerViewEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(PresenterConsumer(this, 1))
        // Repeated events for the same tab are dropped. For example, positions 2, 2 and 3 fire tab
        // states for 2 and 3.
        val changeListener = session.ofType(ChangeCategoryTabEvent::class.java)
                .distinctUntilChanged { previous, current -> previous.position == current.position }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { changeCategoryTabEvent ->
                    val position: Int = changeCategoryTabEvent.position
                    fireState(TvChannelTabsState(position))
                }
        val descEvent = session.ofType(ProgramDescriptionVisibleEvent::class.java)
                // The event carries no field: it is fired when the description becomes visible.
                .doOnNext { onProgramDescriptionVisible() }
        val hideEvent = session.ofType(GoToSubscriptionButtonVisibleEvent::class.java)
                // The event carries no data: it is fired when the button becomes visible.
                .doOnNext { onGoToSubscriptionButtonVisible(true) }
                .doOnNext(PresenterConsumer(this, 11))
        val aboutEvent = session.ofType(AboutSubscriptionButtonVisibleEvent::class.java)
                // The event carries no data: it is fired when the button becomes visible.
                .doOnNext(PresenterConsumer(this, 12))
        val tabEvent = session.ofType(ProgramCloseClickEvent::class.java)
                .doOnNext {
                    mProgramState.isActive = false
                    fireUseCase(Observable.just(mProgramState), TvChannelProgramState::class.java)
                }
        // A quality picked by the user is applied with the user-pick flag set, unlike the stored
        // quality in onQualityAvailable.
        val qualityChange = session.ofType(ValvoroTvQualityPickEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { valvoroTvQualityPickEvent ->
                    mValvoroTvPlayerController.changeQuality(
                            valvoroTvQualityPickEvent.qualityName,
                            true)
                }
        val valvoroSubsClick = session.ofType(ValvoroTvSubsClickEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    mValvoroTvPlayerController.switchSubtitles()
                }
        val ivisubsClick = session.ofType(IviStreamSubsClickEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                // Saves the subtitle preference and reloads the stream with subtitles.
                .doOnNext(PresenterConsumer(this, 16))
        return arrayOf(
                changeToolbarBack,
                clickTvChannel,
                clickToggleMode,
                clickProgramsButton,
                clickProgramsCloseButton,
                clickSubscription,
                clickProgramme,
                clickAbout,
                playerViewEvent,
                vipPlayerViewEvent,
                changeListener,
                descEvent,
                hideEvent,
                aboutEvent,
                tabEvent,
                qualityChange,
                valvoroSubsClick,
                ivisubsClick)
    }

    /**
     * Builds a new state with the old tab position and channel list. onEach changes the channels
     * in place and returns the same list, so the old and new states share channel objects. A null
     * channel list stays null.
     */
    private fun getExistState(existChannelsState: TvChannelsState, currentChannel: TvChannel): TvChannelsState {
        return TvChannelsState(
                existChannelsState.mTabSelectedPosition,
                existChannelsState.channels?.onEach {
                    // Only the channel whose id matches the current one is updated. Casts are
                    // copied only when the loaded channel has them, so an existing cast is not
                    // replaced by null.
                    if (it.id == currentChannel.id) {
                        currentChannel.currentCast?.let { cast -> it.currentCast = cast }
                    }
                }).also { it.tvChannels = existChannelsState.tvChannels }
    }

    /**
     * A paid channel shows the editable subscription state, and a free one shows the button as
     * visible.
     */
    private fun changeSubscriptionButtonState(paid: Boolean) {
        fireState(if (paid) TvChannelSubscribeState(TvChannelSubscribeState.State.EDITABLE) else TvChannelSubscribeState(TvChannelSubscribeState.State.VISIBLE))
    }

    /**
     * The checks run in order: no connection shows an error, then a missing purchase option shows
     * another. Only after both pass does the click go on to the navigation interactor.
     */
    private fun clickOuterSubscription(event: SubscribeClickEvent) {
        if (showPopupIfNoConnected()) {
            fireState(TvChannelErrorState(false, null, mStrings.getString(R.string.subscribe_error, mStrings.getString(R.string.not_defined_entity_name))))
            return
        }
        // With no purchase option the store is not ready and an error is shown.
        if (mGetTvChannelAvailabilityStatusInteractor.purchaseOption == null) {
            fireState(TvChannelErrorState(false, null, mStrings.getString(R.string.tv_channel_valvoro_is_not_ready)))
            return
        }
        if (!mSubscriptionController.hasAnyActiveSubscription()) {
            // Remembers that the user left to pay without a subscription. onReturned then reloads
            // the casts once.
            mWasNotPaid = true
        }
        // The purchase opens on the landing with the channel's subscription id, as on the channel
        // screen (the navigation interactor's SubscribeClickEvent handler).
        event.subscriptionId = getSubscriptionId()
        mNavigationInteractor.doBusinessLogic(event)
    }

    private fun onProgramDescriptionVisible() {
    }

    /**
     * The state follows the channel's paid flag from the init data: EDITABLE when paid, otherwise
     * HIDDEN.
     */
    private fun onGoToSubscriptionButtonVisible(visible: Boolean) {
        val isSubscribe = mInitData!!.isPaid
        val state = TvChannelSubscribeState(if (isSubscribe) TvChannelSubscribeState.State.EDITABLE else TvChannelSubscribeState.State.HIDDEN)
        fireState(state)
    }

    /**
     * Uses the purchase option's object id when one exists. Otherwise the subscription
     * controller's promoted or default id is used.
     */
    fun getSubscriptionId(): Int {
        val purchaseOption = mGetTvChannelAvailabilityStatusInteractor.purchaseOption
        return purchaseOption?.object_id ?: mSubscriptionController.getPromotedOrDefaultSubscriptionId()
    }

    companion object {
        @JvmField
        val VALVORO_TV_SIMPLE_LISTENER_TAG: String = MyValvoroTvSimpleListener::class.java.simpleName

        /**
         * Returns the start of the day on which a cast begins. The day boundary is taken in the
         * zone of the resulting DateTime, not in UTC, so a cast starting at 23:30 UTC falls on the
         * next day at UTC+3.
         */
        @JvmStatic
        fun getProgramDay(tvCast: TvCast): DateTime {
            var dateTime = DateTime()
            try {
                // The trailing Z is matched as a literal, so the formatter is set to UTC. On a
                // parse error the current time is returned, not the start of a day.
                dateTime = DateTime(DateUtils.parseDate(
                        tvCast.start,
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
                            timeZone = TimeZone.getTimeZone("UTC")
                        })).withTimeAtStartOfDay()
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return dateTime
        }
    }
}
