/*
 * Runs the TV channel player screen. It loads channel info, categories, the channel list, schedule
 * casts and streams through use cases whose observers call back into this presenter. For each
 * stream load it picks one of two players: the Valvoro controller or the embedded player. The
 * usual path is initPlayback, then TvChannelStartInfoObserver, then
 * checkChannelAvailabilityAndStartPlayback, then loadChannelInfo, then TvChannelInfoObserver, then
 * loadStreamsAndStartPlayback, then TvChannelStreamsObserver and finally onStreamsLoaded. Paid
 * channels first go through purchase options, which either continue that path or open the
 * subscription landing. Shared fields such as the current channel, cast, streams, watch id and the
 * Valvoro and disposed flags tie player callbacks, statistics and Rocket analytics together.
 */
package ru.valvonex.client.tv.presentation.presenter.tvchannels

import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.ui.PlayerView

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.DeviceIdProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.factory.LivePlayerModelFactory
import ru.valvonex.client.live.LiveStatistics
import ru.valvonex.client.live.PixelStatistics
import ru.valvonex.client.player.EmbeddedPlayer
import ru.valvonex.client.player.EmbeddedPlayerError
import ru.valvonex.client.player.EmbeddedPlayerEventsListener
import ru.valvonex.client.player.EmbeddedPlayerModel
import ru.valvonex.client.player.LiveStatisticsController
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetAllTvChannelsUseCase
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelCastUseCase
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelInfoUseCase
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelPurchaseOptionsUseCase
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelStreamsUseCase
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelsCategoriesUseCase
import ru.valvonex.client.tv.domain.usecase.tvchannels.TvChannelsRocketInteractor
import ru.valvonex.client.tv.presentation.view.TvChannelView
import ru.valvonex.client.tvchannels.ChannelsStatistics
import ru.valvonex.client.tvchannels.TvCastMeter
import ru.valvonex.client.utils.TvChannelsUtils
import ru.valvonex.constants.NavigationContext
import ru.valvonex.logging.L
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.VersionInfoParameters
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.Lang
import ru.valvonex.models.content.LocalizationType
import ru.valvonex.models.content.Subtitle
import ru.valvonex.models.screen.initdata.LandingInitData
import ru.valvonex.models.tv.TvCast
import ru.valvonex.models.tv.TvCategory
import ru.valvonex.models.tv.TvChannel
import ru.valvonex.models.tv.TvChannelCast
import ru.valvonex.models.tv.TvStreams
import ru.valvonex.player.model.PlaybackEvent
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketPlaybackEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert
import ru.valvonex.utils.DateUtils
import ru.valvonex.utils.DeviceUtils
import ru.valvonex.utils.ObjectUtils
import ru.valvonex.vitrinatv.ValvoroTvImpl
import ru.valvonex.vitrinatv.ValvoroTvPlayerController
import ru.valvonex.vitrinatv.ValvoroTvSimpleListener
import ru.valvonex.vitrinatv.models.TvValvoroQuality
import ru.valvonex.vitrinatv.models.VideoControlsOptions
import ru.valvonex.vitrinatv.models.toViewOptions

/**
 * Two GetTvChannelCastUseCase instances are injected. mGetTvChannelCastUseCase serves the now/next
 * cast strip. mGetTvChannelProgramCastUseCase serves the multi-day program guide, so a guide
 * request and a strip request each run on their own instance.
 */
class TvChannelPresenterImpl @Inject constructor(
    private val mVersionInfoRunner: VersionInfoProvider.Runner,
    private val mWhoAmIRunner: VersionInfoProvider.WhoAmIRunner,
    private val mNavigator: Navigator,
    val mChannelsStatistics: ChannelsStatistics,
    val mTimeProvider: TimeProvider,
    private val mGetTvChannelsCategoriesUseCase: GetTvChannelsCategoriesUseCase,
    private val mGetTvChannelsUseCase: GetAllTvChannelsUseCase,
    private val mGetTvChannelInfoUseCase: GetTvChannelInfoUseCase,
    val mGetTvChannelCastUseCase: GetTvChannelCastUseCase,
    private val mGetTvChannelProgramCastUseCase: GetTvChannelCastUseCase,
    private val mGetTvChannelStreamsUseCase: GetTvChannelStreamsUseCase,
    private val mPurchaseOptionsUseCase: GetTvChannelPurchaseOptionsUseCase,
    private val mPixelStatistics: PixelStatistics,
    private val mRocket: Rocket,
    private val mDeviceIdProvider: DeviceIdProvider,
    private val mEmbeddedPlayer: EmbeddedPlayer,
    subscriptionController: SubscriptionController,
    preferencesManager: PreferencesManager,
    private val mTvChannelsRocket: TvChannelsRocketInteractor,
    private val aliveRunner: AliveRunner
) : TvChannelPresenter() {

    /**
     * The tag is the listener's simple class name and is passed to L.l4 at the start of every
     * MyValvoroTvSimpleListener callback.
     */
    private companion object {
        private val VALVORO_TV_SIMPLE_LISTENER_TAG =
            MyValvoroTvSimpleListener::class.java.simpleName
    }

    /**
     * Maps a "dd.MM" day tag to that day's casts. TvChannelsProgramObservable creates the keys in
     * calendar order, and LinkedHashMap keeps that insertion order, so the keys double as the day
     * tab list. Casts whose day tag is not a key are never stored.
     */
    private val mTvCastsMap: MutableMap<String?, MutableList<TvCast>> = LinkedHashMap()
    /**
     * Holds the last loaded streams. Kept so onValvoroTvError can replay them without a new
     * request, and so the error severity can count how many streams exist.
     */
    private var mStreams: TvStreams? = null
    /**
     * Holds the last version parameters. They supply the retry timeout and try count when the
     * Valvoro error fallback rebuilds the embedded player model.
     */
    private var mVersionParams: VersionInfoParameters? = null
    /**
     * Set on every onStreamsLoaded from the streams response, and null when the response is null.
     * It is copied into every playback event sent from MyLiveStatistics.
     */
    private var mWatchId: String? = null
    /**
     * The local time at which mWatchId was taken, formatted with DateUtils.SIMPLE_DATE_FORMAT. It
     * is sent together with the watch id in playback events.
     */
    private var mWatchIdDateTime: String? = null
    private var mTvChannels: Array<TvChannel>? = null
    private var mTvCategories: Array<TvCategory>? = null
    /**
     * First set from the caller's channel. The info observers then replace it with the server's
     * copy, which may be null. A null channel silently stops most analytics and all stream
     * requests.
     */
    private var mCurrentChannel: TvChannel? = null
    /**
     * The first telecast from the latest cast response. The one-second ticker in loadChannelInfo
     * refreshes the cast strip once this cast is no longer on air.
     */
    var mCurrentCast: TvCast? = null
    /**
     * The currently selected day key of mTvCastsMap. It is null until the guide loads, and only
     * the selected day answers getCurrentProgramPosition.
     */
    private var mCurrentDayTag: String? = null
    /**
     * Rebuilt on every cast update from the full telecast array. Both statistics providers read
     * the position from the start of the cast from it, and fall back to 0 while it is null.
     */
    var mTvCastMeter: TvCastMeter? = null

    /**
     * Set by onStreamsLoaded for each new stream. switchSubtitles, reportWatchEnded, dispose, the
     * Valvoro listener guards and error severity all branch on it.
     */
    @Volatile
    private var mCurrentStreamIsValvoro = false

    /**
     * Becomes true only at the end of dispose. Only initialize and initPlayback set it back to
     * false. While it is true, every player and Valvoro callback asserts and, apart from two of
     * them, returns without acting.
     */
    @Volatile
    private var mIsDisposed = false

    /**
     * Remembered from onLandingShowed so that onLandingClosed and the landing button clicks can
     * rebuild the same landing element. Those calls use "" when no landing was shown.
     */
    @Volatile
    private var mLandingTitle: String? = null

    /**
     * Id подписки, в карточку которой ведет лендинг, на который переходим из тв-плеера
     */
    var mSubscriptionId: Int = subscriptionController.getPromotedOrDefaultSubscriptionId()
    /**
     * The one-second cast ticker started by loadChannelInfo. Each new call disposes the previous
     * ticker first, and dispose ends it.
     */
    private var mChannelsInfoDisposable: Disposable? = null

    /**
     * Collects statistics for the embedded player path. Its callbacks are driven by the player
     * listener registered in init, and the stream and pixel setup happens in onStreamsLoaded.
     */
    private val mLiveStatisticsController = LiveStatisticsController(
        mStatistics = MyLiveStatistics(),
        mPixelStatistics = mPixelStatistics,
        mLiveStatisticsParamsProvider = object :
            LiveStatisticsController.LiveStatisticsParamsProvider {

            // Returns the seconds from the start of the current cast, or 0 until a cast meter
            // exists.
            override fun provideFromStart() = mTvCastMeter?.getCurrentFromStartSecs() ?: 0

            // The player's manifest start time, in microseconds as the method name says, forwarded
            // unchanged.
            override fun provideManifestStartTime(): Long {
                return mEmbeddedPlayer.getManifestStartTimeUs()
            }
        },
        mEmbeddedPlayerInfoProvider = mEmbeddedPlayer,
    )

    /**
     * Registers one listener for the embedded player's lifecycle. Each callback first checks
     * mIsDisposed so that late events after dispose reach neither statistics nor playback logic.
     */
    init {
        mEmbeddedPlayer.setPlayerEventsListener(object : EmbeddedPlayerEventsListener {
            override fun onStart() {
                if (mIsDisposed) {
                    Assert.fail("onStart called after dispose")
                    return
                }

                mLiveStatisticsController.start()
            }

            override fun onStop() {
                if (mIsDisposed) {
                    Assert.fail("onStop called after dispose")
                    return
                }

                // A stop event closes the live statistics session for the current stream.
                mLiveStatisticsController.stop(true)
            }

            override fun onPlay() {
                if (mIsDisposed) {
                    Assert.fail("onPlay called after dispose")
                    return
                }

                // Marks the start of playback in the live statistics.
                mLiveStatisticsController.notifyPlayStarted(true)
            }

            override fun onBufferingState() {
                if (mIsDisposed) {
                    Assert.fail("onBufferingState called after dispose")
                    return
                }

                mLiveStatisticsController.notifyBuffering(false)
            }

            // The retry skips the Valvoro stream. The stored subtitle preference still chooses the
            // protocol-4 request.
            override fun onRetry() {
                if (mIsDisposed) {
                    Assert.fail("onRetry called after dispose")
                    return
                }

                // Пропускаем стрим Витрины и пытаемся воспроизвести обычные стримы.
                if (mCurrentChannel != null) {
                    // isNewChannelStarted is false because the retry replays the same channel.
                    loadStreamsAndStartPlayback(
                        needSkipValvoro = true,
                        forceValvoroPriority = PreferencesManager.getInstance().get(
                            "key.prefer.tv.with.subtitles",
                            false
                        ),
                        isNewChannelStarted = false
                    )
                }
            }

            override fun onErrorExit() {
                if (mIsDisposed) {
                    Assert.fail("onErrorExit called after dispose")
                    return
                }

                // Disposing first stops the player, disposes all use cases and sends the final
                // statistics before the error screen is shown.
                dispose()
                mNavigator.showSomethingWentWrong()
            }

            override fun onError(error: EmbeddedPlayerError) {
                if (mIsDisposed) {
                    Assert.fail("onError called after dispose")
                    return
                }

                // Player errors are forwarded only to statistics. A retry or exit comes through
                // onRetry or onErrorExit.
                mLiveStatisticsController.notifyError(error)
            }

            override fun onStreamChanged(stream: EmbeddedPlayerModel.PlayerStream) {
                if (mIsDisposed) {
                    Assert.fail("onStreamChanged called after dispose")
                    return
                }

                // When the player switches stream, the new source is reported so later statistics
                // refer to it.
                mLiveStatisticsController.notifyNewSource(stream)
            }
        })
    }

    /**
     * The Valvoro player's controller. It has its own MyLiveStatistics instance and reads the same
     * cast meter position as the embedded path. It receives its listener here, and its source and
     * pixel consumer in onStreamsLoaded.
     */
    val mValvoroTvPlayerController = ValvoroTvPlayerController()
        .apply {
            mValvoroTvSimpleListener = MyValvoroTvSimpleListener()
            mLiveStatistics = MyLiveStatistics()
            mWatchParamsProvider = object : ValvoroTvPlayerController.WatchParamsProvider {
                override fun provideFromStart() = mTvCastMeter?.getCurrentFromStartSecs() ?: 0
            }
        }

    /**
     * Only clears the disposed flag; it starts no loading.
     */
    override fun initialize() {
        mIsDisposed = false
    }

    /**
     * Stops both players whichever is active, and restarts the Valvoro watching counter from zero.
     * Statistics for the next stream start fresh.
     */
    private fun reset() {
        // needClearState = true also clears the embedded player's state, not only its playback.
        mEmbeddedPlayer.stop(needClearState = true)
        mLiveStatisticsController.stop(true)

        mValvoroTvPlayerController.stop()

        // Resetting and then starting makes the Valvoro watching counter run from zero for
        // whichever stream loads next.
        mValvoroTvPlayerController.mWatchingCounter.reset()
        mValvoroTvPlayerController.mWatchingCounter.start()

        mPixelStatistics.reset()

        // Both player views are removed here. onStreamsLoaded then shows only the one matching the
        // chosen stream.
        view.removeValvoroTvView()
        view.hideExoPlayerView()
    }

    /**
     * Can be called more than once. The watch-ended report and player stop run only the first
     * time, while the use cases, ticker and statistics teardown run on every call. The flag is set
     * last, so callbacks triggered during teardown still pass their guards.
     */
    override fun dispose() {
        if (!mIsDisposed) {
            reportWatchEnded()

            // Only the active player is stopped. Because reset ran before the stream was chosen,
            // the other player is already stopped.
            if (mCurrentStreamIsValvoro) {
                mValvoroTvPlayerController.stop()
                view.removeValvoroTvView()
            } else {
                mEmbeddedPlayer.stop(true)
            }
        }

        // Both cast use case instances are disposed, so neither a pending strip refresh nor a
        // guide load can reach the view afterwards.
        mGetTvChannelCastUseCase.dispose()
        mGetTvChannelInfoUseCase.dispose()
        mGetTvChannelProgramCastUseCase.dispose()
        mGetTvChannelStreamsUseCase.dispose()
        mGetTvChannelsCategoriesUseCase.dispose()
        mGetTvChannelsUseCase.dispose()
        mPurchaseOptionsUseCase.dispose()

        RxUtils.disposeSubscription(mChannelsInfoDisposable)

        // Sends the last partial watch time before the controller stops. For example, 42 watched
        // seconds on a started counter send time(fromStart, 42). A zero count or a counter that
        // never started sends nothing.
        mLiveStatisticsController.mWatchingCounter.run {
            if (watchSeconds > 0 && mIsStarted) {
                mLiveStatisticsController.mStatistics.time(
                    mLiveStatisticsController.mLiveStatisticsParamsProvider.provideFromStart(),
                    watchSeconds
                )
            }
        }
        mLiveStatisticsController.stop(true)
        // Closes the pixel statistics session for the current watch id.
        mPixelStatistics.sendFinish()
        mIsDisposed = true
    }

    /**
     * Attaches the view that the embedded player renders into.
     */
    override fun bindPlayerView(view: PlayerView) {
        mEmbeddedPlayer.setPlayerView(view)
    }

    /**
     * Called whenever the Valvoro fragment is bound. Listeners and counters are reset only when
     * the fragment's config URL differs from the last one seen, so rebinding the same fragment
     * after a config change only reassigns the URL.
     */
    override fun bindValvoroView(valvoroTvFragment: ValvoroTvImpl) {
        val controller = mValvoroTvPlayerController
        L.l4("SDK_ValvoroTV")

        if (valvoroTvFragment != null) {
            // При смене конфига заново подписываемся на события фрагмента Витрины
            // и перезапускаем счетчики.
            if (!ObjectUtils.equals(valvoroTvFragment.mConfigUrl, controller.mConfigUrl)) {
                // These fields belong to the previous config. They are cleared so the quality and
                // subtitle listeners start from an empty state.
                controller.mCurrentQualities = null
                controller.mCurrentSubs = null
                controller.mAreSubtitlesEnabled = false
                controller.mQualityChangingStartTimestamp = 0
                controller.isQualityChanging = false

                controller.mValvoroTvSimpleListener?.onBeforeValvoroInit()

                valvoroTvFragment.mValvoroTvFragment?.setValvoroTVPlayerListener(
                    controller.mValvoroTvListener
                )

                valvoroTvFragment.mValvoroTvFragment?.setBufferingPlayerListener(
                    controller.mValvoroBufferingListener
                )

                valvoroTvFragment.mValvoroTvFragment?.setOnFetchAvailableQualityListener(
                    controller.mValvoroQualitiesListener
                )

                valvoroTvFragment.mValvoroTvFragment?.setOnSubtitlesAvailableListener(
                    controller.mValvoroSubsListener
                )

                L.l4("SDK_ValvoroTV")
                controller.mWatchingCounter.reset()
                controller.mBufferingTimeCounter.reset()
                val initializedCounter = controller.mInitializedCounter
                initializedCounter.reset()
                // The old ticker is disposed before a new one starts, so only one ticker drives
                // the counters.
                controller.mTickerObservable?.dispose()
                controller.startTicker()
                val bufferingCounter = controller.mBufferingCounter
                // The buffering counter measures from this moment, using its own time provider.
                bufferingCounter.mSetTime = bufferingCounter.mTimeProvider.time()
                initializedCounter.start()
            }

            // Stored after the comparison, so the next bind with the same URL skips the
            // re-subscription.
            controller.mConfigUrl = valvoroTvFragment.mConfigUrl
        }
    }

    /**
     * Requests channel info every time. Categories and the channel list are requested only when
     * they are missing or empty, and onChannelDataLoaded fills the view only after both have
     * arrived, in whichever order.
     */
    private fun startTvChannelPlayback(channelId: Int) {
        loadChannelInfo(channelId)
        if (mTvCategories.isNullOrEmpty()) {
            mGetTvChannelsCategoriesUseCase.execute(
                observer = TvChannelsCategoriesObserver(),
                parameters = GetTvChannelsCategoriesUseCase.Params()
            )
        }

        if (mTvChannels.isNullOrEmpty()) {
            // Same request as loadChannelsForLanding, except that the second argument is -1 here
            // and 0 there. The response goes to TvChannelsObserver.
            mGetTvChannelsUseCase.execute(
                observer = TvChannelsObserver(),
                parameters = GetAllTvChannelsUseCase.Params(
                    -1,
                    -1,
                    999,
                    DeviceUtils.isHevcAvailable()
                )
            )
        }
    }

    /**
     * Entry point for a channel chosen elsewhere. It re-enables callbacks, and
     * TvChannelStartInfoObserver replaces the channel with the server's copy before the
     * availability check.
     */
    override fun initPlayback(channel: TvChannel) {
        mIsDisposed = false
        mCurrentChannel = channel
        //Отправка запроса на получение информации о выбранном канале
        if (mCurrentChannel != null) {
            mGetTvChannelInfoUseCase.execute(
                TvChannelStartInfoObserver(),
                GetTvChannelInfoUseCase.Params(mCurrentChannel!!.id, null)
            )
        }
    }

    /**
     * Records one page impression for the channel's player page.
     */
    override fun initRocket(channel: TvChannel) {
        if (channel != null) {
            val tvPlayerPage = RocketUiFactory.tvChannelPage(channel.id)
            mTvChannelsRocket.mRocket.pageImpression(tvPlayerPage)
        }
    }

    /**
     * The landing observer passes the result straight to the view and does not store it in
     * mTvChannels.
     */
    override fun loadChannelsForLanding() {
        mGetTvChannelsUseCase.execute(
            observer = TvChannelsLandingObserver(),
            parameters = GetAllTvChannelsUseCase.Params(
                -1,
                0,
                999,
                DeviceUtils.isHevcAvailable()
            )
        )
    }

    /**
     * Restarts the cast ticker for this channel and then requests the channel info. On each tick,
     * once mCurrentCast has left the air, a one-cast request refreshes the strip. That request
     * repeats on every tick until a response replaces mCurrentCast with a cast on air. While
     * mCurrentCast is null, no request is made.
     */
    fun loadChannelInfo(channelId: Int) {
        RxUtils.disposeSubscription(mChannelsInfoDisposable)
        mChannelsInfoDisposable = Observable
            .interval(1, 1, TimeUnit.SECONDS, Schedulers.computation())
            .doOnNext {
                // Когда текущая передача закончилась, обновляем информацию о передачах
                val currentCast = mCurrentCast
                if (currentCast != null && !TvChannelsUtils.isOnAir(mTimeProvider, currentCast)) {
                    mGetTvChannelCastUseCase.execute(
                        UpdateUiCastInformationObserver(),
                        GetTvChannelCastUseCase.Params(intArrayOf(channelId), null, null, 0, 1)
                    )
                }
            }
            .subscribe()

        // TvChannelInfoObserver continues by loading casts and streams for this channel.
        mGetTvChannelInfoUseCase.execute(
            observer = TvChannelInfoObserver(),
            parameters = GetTvChannelInfoUseCase.Params(channelId = channelId, hru = null)
        )
    }

    /**
     * Switches playback to a freshly loaded set of streams. It stops everything, records the watch
     * id, picks the first usable stream and starts either the Valvoro controller or the embedded
     * player. With a response of [ValvoroTV entry, other entry] and needSkipValvoro true, the
     * array becomes [other entry] and the embedded player gets it. Without the skip, the Valvoro
     * controller gets the first entry.
     */
    fun onStreamsLoaded(
        streams: TvStreams?,
        versionParameters: VersionInfoParameters?,
        needSkipValvoro: Boolean,
        isNewChannelStarted: Boolean
    ) {
        if (mIsDisposed) {
            Assert.fail("onStreamsLoaded called after dispose")
            return
        }

        // The previous stream is stopped and its counters reset before the new watch id is
        // recorded, so old statistics never carry the new id.
        reset()

        mWatchId = streams?.watchid
        mWatchIdDateTime = DateUtils.formatDate(
            DateUtils.SIMPLE_DATE_FORMAT,
            System.currentTimeMillis()
        )
        mStreams = streams
        mVersionParams = versionParameters

        mChannelsStatistics.setWatchId(mWatchId)
        mPixelStatistics.setWatchId(mWatchId)

        // For a null response, the watch ids are cleared and both players stay stopped, with
        // nothing shown.
        val currentStreams = mStreams ?: return

        run {
            // The content format is read only from element 0, and the Valvoro skip applies only
            // when that element is Valvoro.
            val ivi = currentStreams.streams?.firstOrNull()
            val contentFormat = ivi?.content_format

            //Если отдается стрим от Витрины и нужно получить обычный стрим (например, при
            //отсутствии доступа к Витрине из-за проблем с Widevine), то из полученных данных
            //стримов убираем первый стрим и берем первый в списке.
            val firstStream = if (contentFormat?.contains("ValvoroTV") == true
                && needSkipValvoro
            ) {
                val streamsArray = currentStreams.streams
                if (!streamsArray.isNullOrEmpty()) {
                    // This overwrites the stored streams array, not a copy. Later calls that pass
                    // mStreams, such as the Valvoro error fallback, see the list without the
                    // removed Valvoro entry.
                    currentStreams.streams = ArrayUtils.remove(0, streamsArray)
                    ArrayUtils.getFirstNotNull(currentStreams.streams)
                } else {
                    ivi
                }
            } else {
                ivi
            }

            // When no stream remains, or it has no content format, the screen is torn down and the
            // error screen is shown.
            if (firstStream == null || firstStream.content_format.isNullOrEmpty()) {
                dispose()
                mNavigator.showSomethingWentWrong()
                return
            }

            // The pixel audits come with this response and are sent as watched seconds accumulate,
            // through the consumers set below.
            mPixelStatistics.setPixels(currentStreams.pixel_audits)

            // When a cast meter exists, the statistics learn which schedule entry the new watch
            // belongs to.
            mTvCastMeter?.currentCast?.let { currentCast ->
                mChannelsStatistics.setEpgChanged(currentCast.id)
            }

            // A content format containing "ValvoroTV" goes to the Valvoro controller. Anything
            // else goes to the embedded ExoPlayer. The flag set here decides which player dispose,
            // reportWatchEnded and the error severity refer to.
            firstStream.content_format.contains("ValvoroTV").let {
                if (it) {
                    mCurrentStreamIsValvoro = true
                    mValvoroTvPlayerController.apply {
                        // The Valvoro controller reports watched seconds into the same pixel
                        // statistics the embedded path uses.
                        mWatchingSecondsConsumer = { seconds -> mPixelStatistics.sendPixels(seconds) }
                        mCurrentChannel?.let {
                            // Missing url and vlight values are passed as "". Without a current
                            // channel, no source is set at all.
                            setSource(
                                it.id,
                                firstStream.url ?: "",
                                firstStream.content_format,
                                firstStream.context?.vlight ?: ""
                            )
                        }
                    }
                } else {
                    mCurrentStreamIsValvoro = false
                    // The live statistics are tagged with the channel id only when a current
                    // channel exists; otherwise the previous id stays.
                    mCurrentChannel?.let { channel ->
                        mLiveStatisticsController.mId = channel.id
                    }
                    mLiveStatisticsController.mWatchingSecondsConsumer =
                        { seconds -> mPixelStatistics.sendPixels(seconds) }
                    // The embedded player gets the whole remaining streams list, not only the
                    // first one. It uses the server's retry settings, or 60 and 10 when the
                    // version parameters or their fields are missing.
                    mEmbeddedPlayer.setPlayerModel(
                        LivePlayerModelFactory.create(
                            currentStreams.streams,
                            versionParameters?.broadcasting_one_try_timeout ?: 60,
                            versionParameters?.broadcasting_max_number_of_tries ?: 10
                        ),
                        isNewChannelStarted
                    )
                    view.showExoPlayerView()

                    // The subtitle control is shown when any stream, not just the first, flags
                    // subtitles in its context.
                    val needShowSubtitles = currentStreams.streams?.any {
                        it.context?.subtitlesShouldBeHere == true
                    } ?: false
                    view.onVideoControlsOptionsChanged(
                        VideoControlsOptions(
                            isQualityVisible = true,
                            areSubsVisible = needShowSubtitles
                        )
                    )
                }
            }
            // The first watermark is shown only when its first file exists. If there is no
            // watermark, no first file, or an empty list, the watermark is hidden.
            currentStreams.watermark?.getOrNull(0)?.files?.getOrNull(0)?.let {
                currentStreams.watermark[0]
            }?.let {
                view.showWatermark(it)
            } ?: view.hideWatermark()
        }
    }

    /**
     * Waits until both the categories and the channel list are non-empty. Spinner titles keep the
     * category order, so a spinner position indexes mTvCategories directly.
     */
    private fun onChannelDataLoaded() {
        if (mTvCategories.isNullOrEmpty() || mTvChannels.isNullOrEmpty()) {
            return
        }

        val spinnerItems = mTvCategories!!.map { it.title }.toTypedArray()

        view.setChannels(spinnerItems, mTvChannels!!)
    }

    /**
     * Ends the current watch, clears the video controls and switches to the channel with this id.
     * The click is logged only when the channel is found and a channel is already playing. If the
     * id is not found, mCurrentChannel becomes null and nothing more starts.
     */
    override fun onChannelClick(channelId: Int) {
        reportWatchEnded()
        view.onVideoControlsOptionsChanged(VideoControlsOptions())
        val channel = mTvChannels?.find { it.id == channelId }
        val selectedFirstPosition =
            if (!mTvChannels.isNullOrEmpty() && channel != null) {
                // The analytics position is 1-based. For example, the third channel in the list
                // has index 2 and is sent as thumb position 3.
                ArrayUtils.indexOf(mTvChannels, channel)
            } else {
                -1
            }
        if (selectedFirstPosition != -1 && channel != null) {
            mCurrentChannel?.let { currentChannel ->
                val element = RocketUiFactory.tvChannelThumb(
                    selectedFirstPosition + 1,
                    channel.id,
                    channel.title
                )
                val parent = arrayOf<RocketUIElement>(
                    RocketUiFactory.tvChannelPage(currentChannel.id),
                    RocketUiFactory.justType(UIType.tvchannels_category)
                )
                mTvChannelsRocket.mRocket.click(element, parent)
            }
        }
        mCurrentChannel = channel

        view.setCurrentChannel(mCurrentChannel)

        // With false, the lists are assumed loaded, so a free channel only reloads its info and
        // streams.
        checkChannelAvailabilityAndStartPlayback(false)
    }

    /**
     * Logs only the guide button click. The guide itself is shown by the view.
     */
    override fun onShowProgramGuideClicked() {
        mCurrentChannel?.let { currentChannel ->
            val teleguideButton = RocketUiFactory.tvToProgramGuide(
                mTvChannelsRocket.mStringResourceWrapper.getString(R.string.tv_open_telegide_button_analytics)
            )
            val parent = arrayOf<RocketUIElement>(RocketUiFactory.tvChannelPage(currentChannel.id))
            mTvChannelsRocket.mRocket.click(teleguideButton, parent)
        }
    }

    /**
     * Shows the current cast and, when present, the next one, then rebuilds the cast meter. The
     * caller guarantees a non-empty array. Progress is a percentage of the cast's length that has
     * passed. For example, for 10:00 to 11:00 at 10:15, the result is 900000 * 100 / 3600000 = 25.
     * The Long division already truncates, so floor changes nothing.
     */
    private fun updateUiInformation(casts: Array<TvCast>) {
        mCurrentCast = casts[0]
        mCurrentCast?.let { currentCast ->
            (view as TvChannelView).setCurrentCastInfo(
                DateUtils.parseIso8601Date(currentCast.start)!!.let { start ->
                    ((System.currentTimeMillis() - start.time) * 100 / (DateUtils.parseIso8601Date(
                        currentCast.end
                    )!!.time - start.time)).toDouble()
                }.let { Math.floor(it) }.toInt(),
                currentCast.title,
                String.format(
                    "%s %s",
                    DateUtils.formatHoursMinutesDate(
                        DateUtils.parseIso8601Date(
                            currentCast.start
                        ) ?: Date()
                    ),
                    currentCast.category
                )
            )
        }

        // With only one cast, the next-cast line is left as it was.
        casts.getOrNull(1)?.let { nextCast ->
            (view as TvChannelView).setNextCastInfo(
                nextCast.title,
                String.format(
                    "%s %s",
                    DateUtils.formatHoursMinutesDate(
                        DateUtils.parseIso8601Date(
                            nextCast.start
                        ) ?: Date()
                    ),
                    nextCast.category
                )
            )
        }

        // The meter gets every telecast in the response, so it can follow the schedule past the
        // first cast.
        mTvCastMeter = TvCastMeter(casts, mTimeProvider)
    }

    /**
     * Closes the pixel session of the previous stream and requests streams for the current
     * channel. The observer then calls onStreamsLoaded. When there is no current channel, only the
     * finish is sent.
     */
    fun loadStreamsAndStartPlayback(
        needSkipValvoro: Boolean,
        forceValvoroPriority: Boolean,
        isNewChannelStarted: Boolean
    ) {
        mPixelStatistics.sendFinish()

        mCurrentChannel?.let { currentChannel ->

            // При forceValvoroPriority запрашиваются стримы с протоколом 4
            val protocol = if (forceValvoroPriority)
                4 else null

            mGetTvChannelStreamsUseCase.execute(
                TvChannelStreamsObserver(
                    needSkipValvoro,
                    forceValvoroPriority,
                    isNewChannelStarted
                ),
                GetTvChannelStreamsUseCase.Params(
                    channelId = currentChannel.id,
                    streamPriority = protocol
                )
            )
        }
    }

    /**
     * Статистика. Выезд/уход со страницы сетки телепередач
     */
    override fun onProgramGuideShowed() {
        // Section impression for the program guide opening, parented to the channel page.
        mCurrentChannel?.let {
            mTvChannelsRocket.mRocket.sectionImpression(
                RocketUiFactory.create(UIType.program_guide),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                *arrayOf<RocketUIElement>(
                    RocketUiFactory.tvChannelPage(it.id),
                )
            )
        }
    }

    /**
     * Статистика. Выезд/уход со страницы сетки телепередач
     */
    override fun onProgramGuideHided() {
        // Back event for the guide closing, with the same parent as the impression.
        mCurrentChannel?.let {
            mTvChannelsRocket.mRocket.back(
                RocketUiFactory.create(UIType.program_guide),
                *arrayOf<RocketUIElement>(
                    RocketUiFactory.tvChannelPage(it.id),
                )
            )
        }
    }

    /**
     * Back event for leaving the channel page.
     */
    override fun onBackPressed() {
        mCurrentChannel?.let {
            mTvChannelsRocket.mRocket.back(
                RocketUiFactory.tvChannelPage(it.id),
                *emptyArray<RocketUIElement>()
            )
        }
    }

    /**
     * Returns the index of the first on-air cast in the selected day's list, or -1. Any other day,
     * an unknown or empty day, or no cast on air gives -1. For example, with casts at 08:00, 09:00
     * and 10:00 and the 09:00 cast on air, the result is 1.
     */
    override fun getCurrentProgramPosition(category: String?): Int {
        if (category == mCurrentDayTag) {
            mTvCastsMap[category]?.let {
                if (it.isNotEmpty()) {
                    for (i in 0 until it.size) {
                        val cast = it[i]
                        if (TvChannelsUtils.isOnAir(mTimeProvider, cast)) {
                            return i
                        }
                    }
                }
            }
        }

        return -1
    }

    /**
     * Maps a spinner position to the first channel index in that category. With categories [A, B]
     * and channels [a1, a2, b1], position 1 gives 2. The result is -1 when either list is missing
     * or no channel matches.
     */
    override fun getCategoryStartPosition(selectedFirstPosition: Int): Int {
        if (mTvCategories.isNullOrEmpty() || mTvChannels.isNullOrEmpty()) {
            return -1
        }

        val categoryId = mTvCategories!![selectedFirstPosition].id

        mTvChannels?.let { tvChannels ->
            if (!ArrayUtils.isEmpty(tvChannels)) {
                for (i in tvChannels.indices) {
                    if (tvChannels[i].category_id == categoryId) {
                        return i
                    }
                }
            }
        }
        return -1
    }

    override fun getCurrentChannelPosition(): Int =
        if (mTvChannels.isNullOrEmpty() || mCurrentChannel == null) {
            -1
        } else {
            ArrayUtils.indexOf(mTvChannels, mCurrentChannel)
        }

    /**
     * Returns the tab index of the channel's category. When no category matches, indexOf looks for
     * null and returns -1. It is also -1 when the categories are not loaded.
     */
    override fun getSelectedChannelTabPosition(channel: TvChannel): Int {
        val categoryId = channel?.category_id
        var category: TvCategory? = null

        mTvCategories?.let { tvCategories ->
            for (tvCategory in tvCategories) {
                if (categoryId != null && tvCategory.id == categoryId) {
                    category = tvCategory
                    break
                }
            }
        }
        return mTvCategories?.indexOf(category) ?: -1
    }


    /**
     * Free channels start at once. initLayout true also builds the player layout and loads the
     * category and channel lists, while false only reloads the info. Paid channels go through
     * purchase options first, and the observer either starts playback or shows the landing.
     */
    fun checkChannelAvailabilityAndStartPlayback(initLayout: Boolean) {
        mCurrentChannel?.let { channel ->
            if (!channel.is_paid) {
                if (initLayout) {
                    view.initPlayerLayout()
                    startTvChannelPlayback(channel.id)
                } else {
                    loadChannelInfo(channel.id)
                }
            } else {
                mPurchaseOptionsUseCase.execute(
                    observer = TvChannelsProductOptionsObserver(),
                    parameters = GetTvChannelPurchaseOptionsUseCase.Params(
                        channelId = channel.id
                    )
                )
            }
        }
    }

    /**
     * Analytics only; the view handles the category switch itself. It needs both lists, a category
     * at this position and a current channel. The thumbs list every loaded channel in list order
     * with 1-based positions, and they are sent as a section impression of the chosen category.
     */
    override fun onCategoryChanged(position: Int) {
        if (mTvCategories.isNullOrEmpty() || mTvChannels.isNullOrEmpty()) {
            return
        }

        val chosenCategoryModel = mTvCategories?.getOrNull(position)

        chosenCategoryModel
            ?.let { tvCategory ->
                val chosenCategoryId = tvCategory.id
                val chosenCategoryChannels = mTvChannels
                val currentChannel = mCurrentChannel

                if (chosenCategoryChannels == null || currentChannel == null) {
                    return
                } else {

                    val categoryChannels = chosenCategoryChannels.withIndex().map { channel ->
                        RocketUiFactory.tvChannelThumb(
                            channel.index + 1,
                            channel.value.id,
                            channel.value.title
                        )
                    }.toTypedArray()

                    mTvCategories?.find {
                        it.id == chosenCategoryId
                    }?.let {
                        val categoryChoosenEvent = RocketUiFactory.tvChannelsCategory(
                            position + 1,
                            it.hru,
                            it.title
                        )

                        mTvChannelsRocket.mRocket.sectionImpression(
                            categoryChoosenEvent,
                            categoryChannels,
                            RocketBaseEvent.Details.EMPTY,
                            *arrayOf<RocketUIElement>(RocketUiFactory.tvChannelPage(currentChannel.id))
                        )
                    }
                }
            }
    }

    /**
     * The Valvoro player toggles subtitles itself, and its onSubsSwitched stores the new
     * preference.
     */
    override fun switchSubtitles() {
        if (mCurrentStreamIsValvoro) {
            mValvoroTvPlayerController.switchSubtitles()
        } else {
            // For ExoPlayer, enabling subtitles means storing the preference and reloading streams
            // with Valvoro priority. The Valvoro player switches in place.
            PreferencesManager.getInstance().put(
                "key.prefer.tv.with.subtitles", true
            )
            // needSkipValvoro is false so that a Valvoro stream returned for protocol 4 is
            // actually played.
            loadStreamsAndStartPlayback(
                needSkipValvoro = false,
                forceValvoroPriority = true,
                isNewChannelStarted = false
            )
        }
    }

    /**
     * true is passed here for a user choice, while onQualityAvailable passes false when it
     * reapplies the stored preference.
     */
    override fun setQuality(quality: TvValvoroQuality) {
        mValvoroTvPlayerController.changeQuality(quality.name, true)
    }

    /**
     * Stores the selected day, logs a guide section impression with the server time and the day,
     * and shows that day's casts.
     */
    override fun onDayClicked(selectedDateTag: String) {
        mCurrentDayTag = selectedDateTag
        mCurrentChannel?.let { channel ->

            val pages = arrayOf<RocketUIElement>(
                RocketUiFactory.tvChannelPage(channel.id),
                RocketUiFactory.justType(UIType.program_guide)
            )
            selectedDateTag?.let { date ->

                val serverTime = mTvChannelsRocket.mTimeProvider.getServerTime()
                // A new formatter is built on each call, pinned to UTC so the server time is sent
                // in ISO form with a Z suffix.
                val serverDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }
                val guideButton = RocketUiFactory.guideSection(
                    DateUtils.formatDate(
                        serverDateFormat,
                        serverTime
                    ),
                    date
                )

                mTvChannelsRocket.mRocket.sectionImpression(
                    guideButton,
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    *pages
                )
            }
        }
        with(view) {
            // A null or unknown day tag passes no items to the view.
            initProgramItems(mTvCastsMap[selectedDateTag]?.toTypedArray() ?: emptyArray())
        }
    }

    /**
     * Null until the guide has loaded.
     */
    override fun getCurrentDayTag() = mCurrentDayTag

    override fun isDaySelected(dayTag: String) = mCurrentDayTag == dayTag

    /**
     * Stores the landing title and logs three section impressions: the "about subscription"
     * button, the subscription button and the landing itself. The two buttons are parented to the
     * channel page and the landing, and the landing only to the channel page. Nothing is logged
     * without a current channel.
     */
    override fun onLandingShowed(landingTitle: String) {
        mLandingTitle = landingTitle
        mCurrentChannel?.let { channel ->
            val subscriptionId = mSubscriptionId

            RocketUiFactory.otherButton(
                "about_subscription",
                mTvChannelsRocket.mStringResourceWrapper.getString(R.string.tv_iva_rocket_content_about_subs)
            ).run {
                mTvChannelsRocket.mRocket.sectionImpression(
                    this,
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    *arrayOf<RocketUIElement>(
                        RocketUiFactory.tvChannelPage(channel.id),
                        RocketUiFactory.tvTvchannelsLanding(subscriptionId, landingTitle, ObjectType.SUBSCRIPTION.token)
                    )
                )
            }

            RocketUiFactory.subscriptionButton(
                subscriptionId,
                mTvChannelsRocket.mStringResourceWrapper.getString(R.string.tv_iva_rocket_content_additional_subs),
                ObjectType.SUBSCRIPTION.token
            ).run {
                mTvChannelsRocket.mRocket.sectionImpression(
                    this,
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    *arrayOf<RocketUIElement>(
                        RocketUiFactory.tvChannelPage(channel.id),
                        RocketUiFactory.tvTvchannelsLanding(subscriptionId, landingTitle, ObjectType.SUBSCRIPTION.token)
                    )
                )
            }

            RocketUiFactory.tvTvchannelsLanding(subscriptionId, landingTitle, ObjectType.SUBSCRIPTION.token).apply {
                mTvChannelsRocket.mRocket.sectionImpression(
                    this,
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    *arrayOf<RocketUIElement>(RocketUiFactory.tvChannelPage(channel.id))
                )
            }
        }
    }

    /**
     * Back event for the landing, rebuilt from the same subscription id and the remembered title.
     */
    override fun onLandingClosed() {
        mCurrentChannel?.let { channel ->
            RocketUiFactory.tvTvchannelsLanding(
                mSubscriptionId,
                mLandingTitle ?: "",
                ObjectType.SUBSCRIPTION.token
            ).let {
                mTvChannelsRocket.mRocket.back(
                    it,
                    *arrayOf<RocketUIElement>(
                        RocketUiFactory.tvChannelPage(channel.id)
                    )
                )
            }
        }
    }

    /**
     * Logs a click for the pressed landing button, then always opens the landing for
     * mSubscriptionId. The navigation happens even when no current channel exists and nothing is
     * logged.
     */
    override fun showSubscriptionLanding(type: SubscriptionLandingButtonType) {
        mCurrentChannel?.let { channel ->
            when (type) {
                SubscriptionLandingButtonType.MAIN -> {
                    RocketUiFactory.subscriptionButton(
                        mSubscriptionId,
                        mTvChannelsRocket.mStringResourceWrapper.getString(
                            R.string.tv_iva_rocket_content_additional_subs
                        ),
                        ObjectType.SUBSCRIPTION.token
                    ).run {
                        mTvChannelsRocket.mRocket.click(
                            this,
                            arrayOf<RocketUIElement>(
                                RocketUiFactory.tvChannelPage(channel.id),
                                RocketUiFactory.tvTvchannelsLanding(
                                    mSubscriptionId,
                                    mLandingTitle ?: "",
                                    ObjectType.SUBSCRIPTION.token
                                )

                            )
                        )
                    }
                }

                SubscriptionLandingButtonType.OTHER -> {
                    RocketUiFactory.otherButton(
                        mSubscriptionId,
                        "about_subscription",
                        mTvChannelsRocket.mStringResourceWrapper.getString(
                            R.string.tv_iva_rocket_content_about_subs
                        ),
                        ObjectType.SUBSCRIPTION.token
                    ).run {
                        mTvChannelsRocket.mRocket.click(
                            this,
                            arrayOf<RocketUIElement>(
                                RocketUiFactory.tvChannelPage(channel.id),
                                RocketUiFactory.tvTvchannelsLanding(
                                    mSubscriptionId,
                                    mLandingTitle ?: "",
                                    ObjectType.SUBSCRIPTION.token
                                )
                            )
                        )
                    }
                }
            }
        }

        mNavigator.showLanding(
            LandingInitData.create(NavigationContext.LANDING_FROM_TV_PLAYER).apply {
                // The landing opens on the subscription chosen by
                // TvChannelsProductOptionsOnNextLambda, or on the promoted or default one
                // otherwise.
                subscriptionId = mSubscriptionId
            }
        )
    }

    /**
     * Uses the same on-air rule and time provider as the ticker and getCurrentProgramPosition.
     */
    override fun isCastOnAir(cast: TvCast?)=
        TvChannelsUtils.isOnAir(mTimeProvider, cast)

    override fun isInPlayer(): Boolean {
        return mNavigator.isInTvPlayer()
    }

    /**
     * Only the active player's controller reports the end of the watch.
     */
    private fun reportWatchEnded() {
        if (mCurrentStreamIsValvoro) {
            mValvoroTvPlayerController.reportWatchEnded()
        } else {
            mLiveStatisticsController.reportWatchEnded()
        }
    }

    /**
     * Stores the full channel list and tries to fill the view. The view is filled only if the
     * categories have also arrived.
     */
    private open inner class TvChannelsObserver : DefaultObserver<Array<TvChannel>>() {
        override fun onNext(tvChannels: Array<TvChannel>) {
            mTvChannels = tvChannels
            onChannelDataLoaded()
        }
    }

    /**
     * Landing items come from a separate request and do not replace mTvChannels.
     */
    private open inner class TvChannelsLandingObserver : DefaultObserver<Array<TvChannel>>() {
        override fun onNext(tvChannels: Array<TvChannel>) {
            (view as TvChannelView).initLandingItems(
                channels = tvChannels
            )
        }
    }

    /**
     * The counterpart to TvChannelsObserver for categories. Whichever of the two arrives second
     * fills the view.
     */
    private open inner class TvChannelsCategoriesObserver : DefaultObserver<Array<TvCategory>>() {
        override fun onNext(tvCategories: Array<TvCategory>) {
            mTvCategories = tvCategories
            onChannelDataLoaded()
        }
    }

    /**
     * Replaces the channel with the server's copy and runs the full start, including the layout
     * and the lists. A null response leaves nothing to start.
     */
    private open inner class TvChannelStartInfoObserver : DefaultObserver<TvChannel?>() {
        override fun onNext(tvChannel: TvChannel?) {
            mCurrentChannel = tvChannel
            checkChannelAvailabilityAndStartPlayback(true)
        }
    }

    /**
     * Used by the one-second ticker in loadChannelInfo. It handles results the same way as
     * TvChannelCastsObserver.
     */
    inner class UpdateUiCastInformationObserver
        : DefaultObserver<Array<TvChannelCast>?>() {
        override fun onNext(tvChannelCasts: Array<TvChannelCast>?) {
            if (!tvChannelCasts.isNullOrEmpty()
                && tvChannelCasts.first().telecasts != null
                && tvChannelCasts.first().telecasts.isNotEmpty()
            ) {
                updateUiInformation(tvChannelCasts.first().telecasts!!)
            } else {
                // With no casts, the strip is blanked with zero progress, and mCurrentCast and the
                // meter keep their previous values.
                view.setCurrentCastInfo(0, "", "")
                view.setNextCastInfo("", "")
            }
        }
    }

    /**
     * Handles the first now/next cast request that TvChannelInfoObserver makes.
     */
    private inner class TvChannelCastsObserver : DefaultObserver<Array<TvChannelCast>?>() {
        override fun onNext(tvChannelCasts: Array<TvChannelCast>?) {

            if (!tvChannelCasts.isNullOrEmpty()
                && tvChannelCasts.first().telecasts != null
                && tvChannelCasts.first().telecasts.isNotEmpty()
            ) {
                updateUiInformation(tvChannelCasts.first().telecasts!!)
            } else {
                view.setCurrentCastInfo(0, "", "")
                view.setNextCastInfo("", "")
            }
        }
    }

    /**
     * Replaces the channel with the server's copy. When it is not null, it requests the now/next
     * cast and a guide from getDateForCast(0) to getDateForCast(5). It then loads streams with the
     * stored subtitle preference and isNewChannelStarted true. For a null channel,
     * loadStreamsAndStartPlayback finds no current channel and requests nothing.
     */
    private inner class TvChannelInfoObserver : DefaultObserver<TvChannel?>() {
        override fun onNext(tvChannel: TvChannel?) {
            mCurrentChannel = tvChannel

            tvChannel?.let {
                mGetTvChannelCastUseCase.execute(
                    observer = TvChannelCastsObserver(),
                    parameters = GetTvChannelCastUseCase.Params(
                        intArrayOf(it.id),
                        null,
                        null,
                        0,
                        1
                    )
                )
            }

            mCurrentChannel?.let {
                val observer: DefaultObserver<Array<TvChannelCast>> =
                    TvChannelsProgramObservable()
                val params = GetTvChannelCastUseCase.Params(
                    intArrayOf(it.id),
                    TvChannelsUtils.getDateForCast(0),
                    TvChannelsUtils.getDateForCast(5),
                    -1,
                    -1
                )

                mGetTvChannelProgramCastUseCase.execute(observer, params)
            }

            loadStreamsAndStartPlayback(
                false,
                PreferencesManager.getInstance().get(
                    "key.prefer.tv.with.subtitles",
                    false
                ),
                true
            )
        }
    }

    /**
     * Carries the skip and new-channel flags from the request through to onStreamsLoaded.
     */
    open inner class TvChannelStreamsObserver(
        val isNeedSkipValvoro: Boolean,
        forceValvoroPriority: Boolean,
        val isNewChannelStarted: Boolean
    ) : DefaultObserver<TvStreams>() {
        /**
         * Only the simultaneous-views API error opens its own screen. Other errors stop here, and
         * the previous player stays stopped only if reset had already run.
         */
        override fun onError(e: Throwable) {
            if (e is ApiException) {
                if (e.errorCode == RequestRetrier.MapiError.SIMULTANEOUS_VIEWS_RESTRICTION) {
                    mNavigator.showSimultaneousViewsRestriction(e.mErrorObject)
                }
            }
        }

        /**
         * Streams are applied only after version info is available, so the player model gets the
         * server's retry settings.
         */
        override fun onNext(streams: TvStreams) {
            mVersionInfoRunner.withVersion { _, versionInfo ->
                onStreamsLoaded(
                    streams,
                    versionInfo.parameters,
                    isNeedSkipValvoro,
                    isNewChannelStarted
                )
            }
        }
    }

    /**
     * Any purchase option means the channel is watchable, so playback starts with the full layout.
     * With no purchases, playback is reset and the landing is filled once the user identity is
     * available.
     */
    private inner class TvChannelsProductOptionsObserver : DefaultObserver<ProductOptions?>() {
        override fun onNext(productOptions: ProductOptions?) {
            val tvPurchases = productOptions?.purchases
            if (!tvPurchases.isNullOrEmpty()) {
                mCurrentChannel?.let {
                    view.initPlayerLayout()
                    startTvChannelPlayback(it.id)
                }
            } else {
                reset()
                mWhoAmIRunner.withWhoAmI {
                    (view as TvChannelView).initLandingItems(
                        channels = emptyArray()
                    )
                    // The landing is shown for the subscription the product options offer (an
                    // introductory offer, then a trial, then the first subscription option), whose
                    // id becomes mSubscriptionId for the landing buttons.
                    productOptions?.let { options ->
                        TvChannelsProductOptionsOnNextLambda(options, this@TvChannelPresenterImpl).invoke(it)
                    }
                }
            }
        }
    }

    /**
     * Builds five day keys, starting at the current TV time minus five hours. For example, at
     * 03:00 TV time on day D, the first key is day D-1, so late-night casts belong to the previous
     * day. It then sorts the telecasts into those days and shows the first day.
     */
    private inner class TvChannelsProgramObservable : DefaultObserver<Array<TvChannelCast>>() {
        override fun onNext(casts: Array<TvChannelCast>) {

            val formatter: DateFormat = SimpleDateFormat("dd.MM", DateUtils.RU_LOCALE)
            val calendar = Calendar.getInstance().apply {
                this.time =
                    Date(TvChannelsUtils.getCurrentTVTime(mTimeProvider) - TimeUnit.HOURS.toMillis(5))
            }

            mTvCastsMap.apply {
                for (i in 0..4) {
                    // Each key is assigned a new empty list, so repeated loads do not keep casts
                    // from an earlier response under the same day.
                    mTvCastsMap[formatter.format(calendar.time)] = mutableListOf()
                    calendar.add(Calendar.DATE, 1)
                }
            }

            if (casts.isNotEmpty() && casts.first().telecasts != null && casts.first().telecasts.isNotEmpty()){
                casts.first().telecasts.forEach {
                    TvChannelsUtils.getDayTag(it).let { dayTag ->
                        mTvCastsMap[dayTag]?.add(
                            it
                        )
                    }
                }
            }

            // The key order from the LinkedHashMap becomes the day tab order.
            val days = ArrayUtils.toArrayNotNull(String::class.java, mTvCastsMap.keys)

            mCurrentDayTag = if (days.isEmpty()) {
                null
            } else {
                days[0]
            }

            with(view) {
                initProgramDays(days)
                initProgramItems(ArrayUtils.toArray(mTvCastsMap[mCurrentDayTag]) ?: emptyArray())
            }
        }
    }

    /**
     * Receives Valvoro player events. Every callback logs with the class tag. Most of them return
     * after asserting when the presenter is disposed.
     */
    private inner class MyValvoroTvSimpleListener : ValvoroTvSimpleListener {
        override fun onBeforeValvoroInit() {
            L.l4(VALVORO_TV_SIMPLE_LISTENER_TAG)
            if (mIsDisposed) {
                Assert.fail("onBeforeValvoroInit called after dispose")
            }
        }

        override fun onAdvShow(show: Boolean) {
            L.l4(VALVORO_TV_SIMPLE_LISTENER_TAG)
            // These events belong to Valvoro playback only. While ExoPlayer is active they are
            // asserted and ignored.
            if (!mCurrentStreamIsValvoro) {
                Assert.fail("onAdvShow called for exoplayer")
                return
            }
            if (mIsDisposed) {
                Assert.fail("onAdvShow called after dispose")
                return
            }

            // The view switches into or out of advertising mode as the player asks.
            view.setAdvMode(show)
        }

        override fun onValvoroTvError() {
            L.l4(VALVORO_TV_SIMPLE_LISTENER_TAG)
            if (mIsDisposed) {
                Assert.fail("onValvoroTvError called after dispose")
                return
            }

            // Falls back to the regular streams already loaded, with no new request.
            // needSkipValvoro drops the Valvoro entry first.
            onStreamsLoaded(mStreams, mVersionParams, true, false)
        }

        override fun onStartPlay() {
            L.l4(VALVORO_TV_SIMPLE_LISTENER_TAG)
            if (mIsDisposed) {
                Assert.fail("onStartPlay called after dispose")
            }
        }

        override fun onValidConfig(valvoroLogLink: String, contentFormat: String) {
            L.l4(VALVORO_TV_SIMPLE_LISTENER_TAG)
            if (!mCurrentStreamIsValvoro) {
                Assert.fail("onValidConfig called for exoplayer")
                return
            }
            if (mIsDisposed) {
                Assert.fail("onValidConfig called after dispose")
                return
            }

            // The Valvoro view is added only after the player reports a valid config, using the
            // log link and format it supplies.
            view.addValvoroTvView(valvoroLogLink, contentFormat)
        }

        /**
         * Shows the available qualities and then reapplies the quality saved in onQualityChanged.
         * When none has been saved yet, "" is passed.
         */
        override fun onQualityAvailable(optionParams: ValvoroTvPlayerController.OptionParams) {
            L.l4(VALVORO_TV_SIMPLE_LISTENER_TAG)
            if (mIsDisposed) {
                Assert.fail("onQualityAvailable called after dispose")
                return
            }

            view.onVideoControlsOptionsChanged(options = optionParams.toViewOptions())
            val preferredQuality = PreferencesManager.getInstance().get(
                "ValvoroPreferredQuality",
                ""
            )
            mValvoroTvPlayerController.changeQuality(preferredQuality, false)
        }

        /**
         * Shows the subtitle control. If the stored preference wants subtitles but the player
         * started without them, it switches them on in a coroutine from aliveRunner's IO scope.
         */
        override fun onSubsAvailable(optionParams: ValvoroTvPlayerController.OptionParams) {
            L.l4(VALVORO_TV_SIMPLE_LISTENER_TAG)
            if (mIsDisposed) {
                Assert.fail("onSubsAvailable called after dispose")
                return
            }

            view.onVideoControlsOptionsChanged(optionParams.toViewOptions())

            val isSubsEnabledInSettings = PreferencesManager.getInstance().get(
                "key.prefer.tv.with.subtitles",
                false
            )

            if (isSubsEnabledInSettings && !optionParams.subtitlesEnabled) {

                aliveRunner.newAliveIOCoroutineScope().launch {
                    mValvoroTvPlayerController.switchSubtitles()
                }
            }
        }

        override fun onSubsSwitched(optionParams: ValvoroTvPlayerController.OptionParams) {
            L.l4(VALVORO_TV_SIMPLE_LISTENER_TAG)
            if (mIsDisposed) {
                Assert.fail("onSubsSwitched called after dispose")
                return
            }

            // This preference is shared with the ExoPlayer path. It decides forceValvoroPriority
            // for later stream loads and retries.
            PreferencesManager.getInstance().put(
                "key.prefer.tv.with.subtitles",
                optionParams.subtitlesEnabled
            )
            view.onVideoControlsOptionsChanged(optionParams.toViewOptions())
        }

        /**
         * Saves the selected quality so the next Valvoro stream reapplies it in
         * onQualityAvailable.
         */
        override fun onQualityChanged(optionParams: ValvoroTvPlayerController.OptionParams) {
            L.l4(VALVORO_TV_SIMPLE_LISTENER_TAG)
            if (mIsDisposed) {
                Assert.fail("onQualityChanged called after dispose")
                return
            }

            PreferencesManager.getInstance().put(
                "ValvoroPreferredQuality",
                optionParams.selectedQuality
            )
            view.onVideoControlsOptionsChanged(optionParams.toViewOptions())
        }
    }

    /**
     * Feeds statistics into ChannelsStatistics and Rocket. Two instances exist, one per
     * controller, and both read and write the presenter's shared fields.
     */
    private inner class MyLiveStatistics : LiveStatistics {
        /**
         * Builds a playback-problem event for the current channel and sends it through Rocket with
         * the stored Verimatrix token. No event is sent without a current channel.
         */
        override fun sendPlaybackProblemEvent(
            severity: PlaybackEvent.Error.Severity,
            origin: PlaybackEvent.Error.Origin,
            developerMessage: String,
            contentFormat: String,
            url: String,
            beforeStarting: Int,
            details: String
        ) {
            val tvChannel = mCurrentChannel ?: return

            // A critical Valvoro error is raised to fatal when at most one stream exists. In that
            // case there is no regular stream left to fall back to.
            val severityOrdinal =
                if (mCurrentStreamIsValvoro && severity == PlaybackEvent.Error.Severity.CRITICAL_ERROR
                    && (mStreams?.streams?.size ?: 0) <= 1
                ) {
                    PlaybackEvent.Error.Severity.FATAL_ERROR
                } else {
                    severity
                }

            val event = PlaybackEvent().apply {
                forPlaybackProblem()
                mError.run {
                    // The same developer code is sent for errors from both players.
                    mDeveloperCode = "LW_EXOPLAYER_ERROR"
                    mSeverity = severityOrdinal
                    mScope = PlaybackEvent.Error.Scope.PLAYBACK
                    mOrigin = origin
                    mDeveloperMessage = developerMessage
                }
                this.setErrorDetailsDomain(details)
                mContentFormat = contentFormat
                mError?.mUrl = url
                mObject?.mId = tvChannel.id
                mWatchId = this@TvChannelPresenterImpl.mWatchId
                mWatchIdDateTime = this@TvChannelPresenterImpl.mWatchIdDateTime
                // beforeStarting is recorded as the playback try number.
                mPlaybackTry?.mNumber = beforeStarting
            }
            val playbackPayload = RocketPlaybackEvent.PlaybackPayload(
                event,
                mDeviceIdProvider.getStoredVerimatrixToken()
            )
            mRocket.playbackEvent(
                playbackPayload,
                RocketDetailsCreator.createForPlaybackProblemEvent(
                    tvChannel.id,
                    "tvchannel",
                    "tv",
                    null,
                    null,
                    0
                ),
                false
            )
        }

        /**
         * Запущено воспроизведение (LiveStatisticsController.notifyPlayStarted).
         */
        override fun notifyPlayerStartV2() {
            if (mCurrentStreamIsValvoro) {
                Assert.fail("onStartPlay called for valvoro")
                return
            }

            if (mIsDisposed) {
                Assert.fail("onStartPlay called after dispose")
                return
            }
        }

        override fun setSource(cid: Int, trailerUrl: String, contentFormat: String) {
            mChannelsStatistics.setSource(
                cid,
                trailerUrl,
                contentFormat
            )
        }

        /**
         * Left empty because onStreamsLoaded sets the watch id on ChannelsStatistics directly.
         */
        override fun setWatchId(watchId: String) {}

        /**
         * Time and buffering statistics are dropped until a cast meter exists. They carry the
         * meter's position from the start of the cast; LiveStatisticsController passes the same
         * value as controllerFromStart.
         */
        override fun time(controllerFromStart: Int, viewedVideoSeconds: Int) {
            mTvCastMeter?.let { tvCastMeter ->
                val fromStart = tvCastMeter.currentFromStartSecs
                mChannelsStatistics.time(fromStart, viewedVideoSeconds)
            }
        }

        override fun buffering(controllerFromStart: Int, number: Int, seconds: Int) {
            mTvCastMeter?.let { tvCastMeter ->
                val fromStart = tvCastMeter.currentFromStartSecs
                mChannelsStatistics.buffering(fromStart, number, seconds)
            }
        }

        override fun bufFromStart(controllerFromStart: Int, bufFromStart: Int, beforeStarting: Int) {
            mTvCastMeter?.let { tvCastMeter ->
                val currentFromStartSecs = tvCastMeter.currentFromStartSecs
                mChannelsStatistics.bufFromStart(
                    currentFromStartSecs,
                    bufFromStart,
                    beforeStarting
                )
            }
        }

        /**
         * Passed through unchanged; the cast meter is not involved.
         */
        override fun problems(
            error: ExoPlaybackException,
            contentFormat: String,
            number: Int,
            questionId: String
        ) {
            mChannelsStatistics.problems(error, contentFormat, number, questionId)
        }

        /**
         * Logs a subtitles radio-button click with one Russian subtitle track. When subtitles are
         * on, "RU" goes into the second of the two language arguments and null into the first.
         * When they are off, the two values are swapped.
         */
        override fun onSubtitlesChange(subtitlesOn: Boolean) {
            val subTitle = Subtitle().apply {
                subtitleType = LocalizationType().apply {
                    lang = Lang().apply {
                        name = "RU"
                    }
                }
            }

            mRocket.click(
                RocketUiFactory.radioButton("subtitles"),
                RocketDetailsCreator.createForPlayerChangeSubtitles(
                    null,
                    mWatchId,
                    -1,
                    "",
                    arrayOf(subTitle),
                    if (subtitlesOn) null else "RU",
                    if (subtitlesOn) "RU" else null,
                    false,
                    "",
                    false
                )
            )
        }

        /**
         * Not part of LiveStatistics. It sends a waiting-started or waiting-ended event for a
         * quality or language change, with the elapsed milliseconds in the details. No event is
         * sent without a current channel.
         */
        fun onQualityChange(milliseconds: Long, ended: Boolean) {
            val currentChannel = mCurrentChannel ?: return
            mRocket.playbackEvent(
                RocketPlaybackEvent.PlaybackPayload(
                    PlaybackEvent().apply {
                        mPlaybackContext = PlaybackEvent.PlaybackContext.QUALITY_OR_LANGUAGE_CHANGING
                        mObject?.mId = currentChannel.id
                        mWatchId = this@TvChannelPresenterImpl.mWatchId
                        mWatchIdDateTime = this@TvChannelPresenterImpl.mWatchIdDateTime
                        mName = if (ended) PlaybackEvent.Name.PLAYBACK_WAITING_ENDED
                        else PlaybackEvent.Name.PLAYBACK_WAITING_STARTED
                    },
                    mDeviceIdProvider.getStoredVerimatrixToken()
                ),
                RocketDetailsCreator.createForPlaybackProblemEvent(
                    currentChannel.id, "tvchannel",
                    null, null, null, milliseconds
                ),
                false
            )
        }

    }

}
