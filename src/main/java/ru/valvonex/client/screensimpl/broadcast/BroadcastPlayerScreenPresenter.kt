/*
 * Presents a live broadcast in an embedded player. It loads the app version data, fetches the
 * broadcast stream, builds a player model from the first stream's URLs and hands that model to the
 * shared EmbeddedPlayer. Player callbacks feed a LiveStatisticsController and fire buffering
 * states. A status poll closes the screen once the video stream is reported as off. The watch id
 * and the last built model are kept between calls, so a re-entered screen resumes with the same
 * model and a refetch sends the previous watch id.
 */
package ru.valvonex.client.screensimpl.broadcast

import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import java.util.UUID
import javax.inject.Inject
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.KeepScreenController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.interactor.broadcasts.GetBroadcastStatusInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PlayerViewEvent
import ru.valvonex.client.factory.BroadcastPlayerModelFactory
import ru.valvonex.client.live.LiveStatistics
import ru.valvonex.client.live.PixelStatistics
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.player.EmbeddedPlayer
import ru.valvonex.client.player.EmbeddedPlayerError
import ru.valvonex.client.player.EmbeddedPlayerEventsListener
import ru.valvonex.client.player.EmbeddedPlayerModel
import ru.valvonex.client.player.LiveStatisticsController
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screens.interactor.PlayerModeInteractor
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.WatermarkState
import ru.valvonex.client.screensimpl.broadcast.event.CloseEvent
import ru.valvonex.client.screensimpl.broadcast.event.OverlayVisibilityChangeEvent
import ru.valvonex.client.screensimpl.broadcast.state.BroadcastPlayerInfoScreenState
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BroadcastsRepository
import ru.valvonex.models.broadcast.BroadcastStatus
import ru.valvonex.models.screen.initdata.BroadcastPlayerInitData
import ru.valvonex.models.broadcast.BroadcastStream
import ru.valvonex.models.tv.TvStream
import ru.valvonex.models.version.VersionData
import ru.valvonex.player.model.PlaybackEvent
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.utils.ThreadUtils

/**
 * Scoped to the presenter's DI scope, so the player listener set in init and the statistics
 * controller live as long as this presenter.
 */
@BasePresenterScope
class BroadcastPlayerScreenPresenter @Inject constructor(
    rocket: Rocket,
    screenResultProvider: ScreenResultProvider,
    baseScreenDependencies: BaseScreenDependencies,
    internal val mPixelStatistics: PixelStatistics,
    private val mBroadcastsRepository: BroadcastsRepository,
    private val mPlayerModeInteractor: PlayerModeInteractor,
    private val mBroadcastStatusInteractor: GetBroadcastStatusInteractor,
    private val mNavigator: Navigator,
    private val mLiveStatistics: LiveStatistics,
    private val mVersionInfoProviderRunner: VersionInfoProvider.Runner,
    private val mKeepScreenController: KeepScreenController,
    private val mEmbeddedPlayer: EmbeddedPlayer,
) : BaseScreenPresenter<BroadcastPlayerInitData>(rocket, screenResultProvider, baseScreenDependencies) {

    /**
     * Only assigned after a stream arrives, so onEnter checks isInitialized before reusing it.
     */
    private lateinit var mCachedEmbeddedPlayerModel: EmbeddedPlayerModel

    /**
     * Starts as null for the first request; each stream response replaces it, and the next
     * getBroadcastStream call sends it back.
     */
    private var mLiveWatchId: String? = null
    /**
     * Becomes true on the first delivered stream and is never reset here; onEnter uses it to
     * decide whether to re-enter fullscreen.
     */
    private var mHasSuccessfulResult = false
    /**
     * Built in init; the player listener routes play, buffering, stream and error events into it.
     */
    internal val mLiveStatisticsController: LiveStatisticsController

    init {
        // Pixel statistics get a fresh random watch id per presenter, separate from the
        // server-issued id that later goes to mLiveStatistics.
        mPixelStatistics.setWatchId(UUID.randomUUID().toString())
        mLiveStatisticsController = LiveStatisticsController(
            mLiveStatistics, mPixelStatistics, object : LiveStatisticsController.LiveStatisticsParamsProvider {
                // A live broadcast has no start offset, so statistics always get 0.
                override fun provideFromStart(): Int {
                    return 0
                }

                // Read lazily from the player on each call, so the value follows whatever manifest
                // is currently loaded.
                override fun provideManifestStartTime(): Long {
                    return mEmbeddedPlayer.getManifestStartTimeUs()
                }
            }, mEmbeddedPlayer
        )
        // The listener is registered once in init and is not removed anywhere in this class.
        mEmbeddedPlayer.setPlayerEventsListener(object : EmbeddedPlayerEventsListener {
            override fun onError(embeddedPlayerError: EmbeddedPlayerError) {
                val exception = embeddedPlayerError.exception
                // Renderer failures caused by DRM are reported as DRM errors, everything else as native
                val origin = if (exception is ExoPlaybackException &&
                    exception.type == ExoPlaybackException.TYPE_RENDERER &&
                    (exception.rendererException is DrmSession.DrmSessionException ||
                        exception.rendererException is UnsupportedDrmException)
                ) {
                    PlaybackEvent.Error.Origin.DRM
                } else {
                    PlaybackEvent.Error.Origin.NATIVE
                }
                // The try count is read when the error arrives, so each reported problem carries
                // the attempt during which it happened.
                val playbackTryNumber = mLiveStatisticsController.mEmbeddedPlayerInfoProvider.playbackTryNumber
                mLiveStatisticsController.mStatistics.sendPlaybackProblemEvent(
                    embeddedPlayerError.severity,
                    origin,
                    embeddedPlayerError.message,
                    embeddedPlayerError.contentFormat,
                    embeddedPlayerError.url,
                    playbackTryNumber,
                    embeddedPlayerError.type.name
                )
            }

            // Fatal path: statistics are stopped first, then the screen is closed and the generic
            // error screen is shown.
            override fun onErrorExit() {
                mLiveStatisticsController.stop(true)
                mNavigator.closeCurrentFragment()
                mNavigator.showSomethingWentWrong()
            }

            // Playing also ends any buffering indicator by firing BufferingState with isBuffering
            // false.
            override fun onPlay() {
                mLiveStatisticsController.notifyPlayStarted(true)
                onBufferingEnd()
            }

            // A retry refetches the stream, which builds a new player model and passes the stored
            // watch id back.
            override fun onRetry() {
                fireUseCase(broadcastState, BroadcastsRepository::class.java)
            }
            // Mirrors onPlay: statistics learn about buffering and the UI gets BufferingState with
            // isBuffering true.
            override fun onBufferingState() {
                mLiveStatisticsController.notifyBuffering(false)
                onBuffering()
            }

            override fun onIdleState() {
            }

            // Lets statistics switch to whichever stream of the model the player moved to.
            override fun onStreamChanged(plStream: EmbeddedPlayerModel.PlayerStream) {
                mLiveStatisticsController.notifyNewSource(plStream)
            }

            // Player stop and start pause and resume statistics rather than ending them; only
            // onErrorExit stops them with true.
            override fun onStop() {
                mLiveStatisticsController.pause()
            }

            override fun onStart() {
                mLiveStatisticsController.start()
            }

        })
    }

    /**
     * Fullscreen is re-requested only after a stream has loaded once; the screen is then kept on.
     */
    override fun onEnter() {
        if (mHasSuccessfulResult) {
            val parameters = PlayerModeInteractor.Parameters(true, true)
            mPlayerModeInteractor.doBusinessLogic(parameters)
        }
        mKeepScreenController.start()
        // Re-entering reattaches the cached model without a network call, because onLeave stopped
        // the player.
        if (this::mCachedEmbeddedPlayerModel.isInitialized) {
            mEmbeddedPlayer.setPlayerModel(mCachedEmbeddedPlayerModel, false)
        }
    }

    override fun onInited() {
        val stateData = BroadcastPlayerInfoScreenState()
        // A null title becomes an empty string so the state is always filled.
        stateData.title = mInitData.title ?: ""
        fireState(stateData)
        // Registered under the BroadcastsRepository class, the same key that onRetry and onReload
        // use for later fetches.
        fireUseCase(broadcastState, BroadcastsRepository::class.java)

        // The status poll only ever closes the screen: items whose videostream_status is true are
        // filtered out, and a false one closes the fragment and is then turned into an empty
        // Observable, so nothing reaches the state.
        fireUseCase(
            mBroadcastStatusInteractor.doBusinessLogic(
                GetBroadcastStatusInteractor.Params(mInitData.id, 60L, 0L, true)
            )
                .filter { broadcastStreamStatus -> !broadcastStreamStatus.videostream_status }
                .doOnNext { mNavigator.closeCurrentFragment() }
                .flatMap { Observable.empty<BroadcastStatus>() },
            BroadcastStatus::class.java
        )

    }

    /**
     * Undoes onEnter in reverse order: leaves fullscreen, releases keep-screen, then stops the
     * player.
     */
    override fun onLeave() {
        // Leaves fullscreen; the interactor posts its work to the UI thread, whatever thread
        // onLeave runs on.
        mPlayerModeInteractor.doBusinessLogic(PlayerModeInteractor.Parameters(false, true))
        mKeepScreenController.stop()
        mEmbeddedPlayer.stop(true)
    }

    /**
     * Runs the shared entry logic, then fetches the stream again.
     */
    override fun onReload() {
        onEnterInternal()
        fireUseCase(broadcastState, BroadcastsRepository::class.java)
    }

    override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.justType(UIType.general_popup)
    }

    /**
     * Overlay visibility toggles the player mode: a visible overlay sends false as the first
     * parameter, a hidden one sends true, and the second parameter is false here. The player view
     * is attached on the main thread.
     */
    override fun subscribeToScreenEvents(session: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
        return arrayOf(
            session.ofType(OverlayVisibilityChangeEvent::class.java).doOnNext { x -> mPlayerModeInteractor.doBusinessLogic(PlayerModeInteractor.Parameters(!x.visible, false)) },
            session.ofType(CloseEvent::class.java).doOnNext { mNavigator.closeCurrentFragment() },
            session.ofType(PlayerViewEvent::class.java).observeOn(AndroidSchedulers.mainThread()).doOnNext { event ->
                mEmbeddedPlayer.setPlayerView(event.playerView)
            }
        )
    }

    /**
     * A new chain is built on each access, so every fireUseCase call subscribes to its own fetch.
     */
    val broadcastState: Observable<*> get() = mVersionInfoProviderRunner.fromVersion()
        .flatMap { versionPair: VersionData ->
            // The repository returns a raw Observable; its items are broadcast streams.
            @Suppress("UNCHECKED_CAST")
            (mBroadcastsRepository.getBroadcastStream(mInitData.id, mLiveWatchId) as Observable<BroadcastStream>)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { broadcastStream ->
                    mHasSuccessfulResult = true
                    // Each stream item marks success and requests fullscreen.
                    mPlayerModeInteractor.doBusinessLogic(PlayerModeInteractor.Parameters(true, true))

                    // The server watch id goes to live statistics; pixel statistics keep their own
                    // UUID and only get the audit pixels.
                    mLiveWatchId = broadcastStream.watchid
                    mLiveStatistics.setWatchId(broadcastStream.watchid)
                    mPixelStatistics.setPixels(broadcastStream.pixel_audits)

                    // Only the first stream is used; if the list is null or empty, no model is set
                    // and no watermark state is fired.
                    broadcastStream.streams?.getOrNull(LIVE_BROADCAST)?.let { videoStream ->
                        val tvStreams: MutableList<TvStream> = mutableListOf()
                        // One TvStream per URL, each a copy of the same license, container,
                        // format, DRM and id, so a stream with three URLs gives the player a
                        // three-entry array.
                        videoStream.urls.forEach { url ->
                            val tvStream = TvStream().apply {
                                this.url = url
                                licenseServerUrl = videoStream.license_url
                                container = videoStream.container
                                content_format = videoStream.content_format
                                drm_type = videoStream.drm_type
                                id = videoStream.id
                            }
                            tvStreams.add(tvStream)
                        }

                        mLiveStatisticsController.mId = mInitData.id
                        // Server parameters win; without them, a try is limited to 10 and at most
                        // 5 tries are made.
                        val timeout = versionPair.second?.parameters?.broadcasting_one_try_timeout ?: DEFAULT_TIMEOUT
                        val triesMaxCount = versionPair.second?.parameters?.broadcasting_max_number_of_tries ?: DEFAULT_TRIES_MAX_COUNT
                        val playerModel = BroadcastPlayerModelFactory.create(tvStreams.toTypedArray(), timeout, triesMaxCount, false, true, true, 0L)
                        mEmbeddedPlayer.setPlayerModel(playerModel, false)
                        // Cached after being set so that onEnter can reattach it after onLeave.
                        mCachedEmbeddedPlayerModel = playerModel

                        // A watermark is shown only if the first watermark has a first file;
                        // otherwise an empty WatermarkState is fired to clear any earlier one.
                        val watermarkFile = broadcastStream.watermark?.getOrNull(LIVE_BROADCAST)?.files?.getOrNull(LIVE_BROADCAST)

                        if (watermarkFile != null) {
                            fireState(WatermarkState().apply {
                                watermark = broadcastStream.watermark[LIVE_BROADCAST]
                            })
                        } else {
                            fireState(WatermarkState())
                        }
                    }
                }
        }.flatMap {
            // Each item is mapped to a never-ending Observable, so the use case stays subscribed,
            // and disposing it calls stopResources on the player.
            Observable.never<Any>().doOnLifecycle(Functions.emptyConsumer()) {
                mEmbeddedPlayer.stopResources()
            }
        }

    /**
     * Fires BufferingState with isBuffering false, which clears the buffering indicator.
     */
    private fun onBufferingEnd() {
        val state = BufferingState()
        state.isBuffering = false
        fireState(state)
    }

    /**
     * Fires BufferingState with isBuffering true, which shows the buffering indicator.
     */
    private fun onBuffering() {
        val state = BufferingState()
        state.isBuffering = true
        fireState(state)
    }




    companion object {
        /**
         * Index 0, used for the stream list, the watermark list and the watermark's file list.
         */
        private const val LIVE_BROADCAST = 0

        /**
         * Fallbacks used when the version data has no broadcasting parameters.
         */
        private const val DEFAULT_TIMEOUT: Int = 10
        private const val DEFAULT_TRIES_MAX_COUNT: Int = 5
    }
}
