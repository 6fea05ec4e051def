/*
 * Runs a live broadcast screen by connecting an embedded player, a live statistics controller,
 * pixel statistics and a navigator. On initialize it routes player events to the statistics
 * controller and loads the stream. The stream observer builds a player model from the first
 * stream's URLs, gives it to the player, caches it and shows or hides a watermark. On start it
 * gives the cached model back to the player, starts the status request and keeps the screen on.
 * Every load or status failure path closes the fragment, and the watch id from one response is
 * sent with the next load request.
 */
package ru.valvonex.client.tv.presentation.presenter.sport

import androidx.media3.ui.PlayerView
import java.util.UUID
import javax.inject.Inject
import ru.valvonex.client.appcore.entity.KeepScreenController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.interactor.broadcasts.GetBroadcastStatusInteractor
import ru.valvonex.client.appcore.interactor.broadcasts.GetBroadcastStreamInteractor
import ru.valvonex.client.factory.LivePlayerModelFactory
import ru.valvonex.client.live.LiveStatistics
import ru.valvonex.client.live.PixelStatistics
import ru.valvonex.client.player.EmbeddedPlayer
import ru.valvonex.client.player.EmbeddedPlayerError
import ru.valvonex.client.player.EmbeddedPlayerEventsListener
import ru.valvonex.client.player.EmbeddedPlayerModel
import ru.valvonex.client.player.LiveStatisticsController
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.presentation.view.broadcast.BroadcastPlayerView
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.broadcast.BroadcastStream
import ru.valvonex.models.broadcast.BroadcastStreamStatus
import ru.valvonex.models.tv.TvStream

class BroadcastPlayerPresenterImpl @Inject constructor(
    private val mStreamInteractor: GetBroadcastStreamInteractor,
    private val mVersionInfoProvider: VersionInfoProvider.Runner,
    private val mNavigator: Navigator,
    private val mBroadcastStatusInteractor: GetBroadcastStatusInteractor,
    private val mLiveStatistics: LiveStatistics,
    private val mBroadcastId: Int,
    private val mKeepScreenController: KeepScreenController,
    private val mPixelStatistics: PixelStatistics,
    private val mEmbeddedPlayer: EmbeddedPlayer,
) : BroadcastPlayerPresenter() {

    companion object

    /**
     * Null until the first stream response that has streams; after that it lets onStart give the
     * player the same model without a new request.
     */
    private var mCachedEmbeddedPlayerModel: EmbeddedPlayerModel? = null

    /**
     * Null on the first request; each stream response with streams replaces it, and loadStream
     * sends it along, so a retry carries the previous watch id.
     */
    private var mLiveWatchId: String? = null
    /**
     * Created once per presenter, so pixel reports from every reload share one watch id.
     */
    private val mPixelWatchId = UUID.randomUUID().toString()

    private val mLiveStatisticsController = LiveStatisticsController(
        mLiveStatistics,
        mPixelStatistics,
        object : LiveStatisticsController.LiveStatisticsParamsProvider {
            // The start offset is always reported as zero, while the manifest start time is read
            // from the player on each call.
            override fun provideFromStart(): Int = 0
            override fun provideManifestStartTime(): Long =
                mEmbeddedPlayer.getManifestStartTimeUs()
        },
        mEmbeddedPlayer
    )

    override fun initialize() {
        mPixelStatistics.setWatchId(mPixelWatchId)

        mEmbeddedPlayer.setPlayerEventsListener(object : EmbeddedPlayerEventsListener {
            override fun onPlay() {
                (view as BroadcastPlayerView).setBuffering(false)
                mLiveStatisticsController.notifyPlayStarted(true)
            }

            override fun onStart() {
                mLiveStatisticsController.start()
            }

            override fun onError(error: EmbeddedPlayerError) {
                mLiveStatisticsController.notifyError(error)
            }

            override fun onStreamChanged(stream: EmbeddedPlayerModel.PlayerStream) {
                mLiveStatisticsController.notifyNewSource(stream)
            }

            // Statistics are stopped before leaving so the session is closed, then the player
            // screen is replaced by the generic error screen.
            override fun onErrorExit() {
                mLiveStatisticsController.stop(true)
                mNavigator.closeCurrentFragment()
                mNavigator.showSomethingWentWrong()
            }

            override fun onStop() {
                mLiveStatisticsController.pause()
            }

            override fun onBufferingState() {
                (view as BroadcastPlayerView).setBuffering(true)
                mLiveStatisticsController.notifyBuffering(false)
            }

            // A retry goes through the full load, so the statistics and pixel sessions are closed
            // again before the new request.
            override fun onRetry() {
                loadStream()
            }
        })

        loadStream()
    }

    private fun loadStream() {
        (view as BroadcastPlayerView).setBuffering(true)
        // Ending both statistics sessions before each request means the next response starts fresh
        // ones; the buffering indicator stays on until onPlay or a stream error clears it.
        mLiveStatisticsController.stop(true)
        mPixelStatistics.sendFinish()
        val params = GetBroadcastStreamInteractor.Params(mBroadcastId, mLiveWatchId)
        fireUseCase(mStreamInteractor.doBusinessLogic(params), StreamObserver())
    }

    override fun onStart() {
        // Before the first successful load there is nothing cached and the player is left alone
        // here.
        mCachedEmbeddedPlayerModel?.let { mEmbeddedPlayer.setPlayerModel(it, false) }

        val params = GetBroadcastStatusInteractor.Params(mBroadcastId, 60L, 0, true)
        // StatusObserver closes the screen when the returned status says the video stream is off.
        fireUseCase(mBroadcastStatusInteractor.doBusinessLogic(params), StatusObserver())

        mKeepScreenController.start()
    }


    override fun setPlayerView(view: PlayerView) {
        mEmbeddedPlayer.setPlayerView(view)
    }

    /**
     * Only pixel reporting ends and the bound flag is cleared; the player keeps running until
     * dispose.
     */
    override fun unbind() {
        mPixelStatistics.sendFinish()
        mIsBinded = false
    }

    override fun dispose() {
        // The player is stopped before subscriptions are cancelled, and keeping the screen on is
        // released last.
        mEmbeddedPlayer.stop(true)
        disposeSubscriptions()
        mKeepScreenController.stop()
    }


    private inner class StreamObserver : DefaultObserver<BroadcastStream>() {

        /**
         * Every failure clears buffering and closes the fragment; only the simultaneous views API
         * error gets its own screen, with the error object passed on, and anything else shows the
         * generic error.
         */
        override fun onError(t: Throwable) {
            (view as BroadcastPlayerView).setBuffering(false)
            when (t) {
                is ApiException -> {
                    if (t.errorCode == RequestRetrier.MapiError.SIMULTANEOUS_VIEWS_RESTRICTION) {
                        mNavigator.closeCurrentFragment()
                        mNavigator.showSimultaneousViewsRestriction(t.mErrorObject)
                    } else {
                        mNavigator.closeCurrentFragment()
                        mNavigator.showSomethingWentWrong()
                    }
                }

                else -> {
                    mNavigator.closeCurrentFragment()
                    mNavigator.showSomethingWentWrong()
                }
            }
        }

        override fun onNext(broadcastStream: BroadcastStream) {
            // A missing or empty stream list is ignored, leaving the buffering indicator on and
            // the cached model unchanged.
            if (broadcastStream.streams == null || broadcastStream.streams.size == 0) {
                return
            }
            // Stored before the model is built so the next loadStream sends this id.
            mLiveWatchId = broadcastStream.watchid
            mLiveStatistics.setWatchId(mLiveWatchId)
            mLiveStatisticsController.mId = mBroadcastId
            // Pixel state is reset before the new audits are set, so audits from an earlier
            // response are dropped.
            mPixelStatistics.reset()
            mPixelStatistics.setPixels(broadcastStream.pixel_audits)

            // Only the first stream is played; the check above means this is never null here.
            val stream = broadcastStream.streams.firstOrNull()
            if (stream != null) {
                // The model is built inside the version callback because its per-try timeout and
                // try count come from the version parameters.
                mVersionInfoProvider.withVersion { _, versionInfo ->
                    val dashStream =
                        stream.urls.fold(listOf<TvStream>()) { list, it ->
                            val dashStream = TvStream().apply {
                                // Each URL becomes its own TvStream sharing the license URL,
                                // container, format, DRM type and id; a stream with two URLs gives
                                // a two-entry array in URL order.
                                url = it
                                licenseServerUrl = stream.license_url
                                container = stream.container
                                content_format = stream.content_format
                                drm_type = stream.drm_type
                                id = stream.id
                            }
                            list + dashStream
                        }.toTypedArray()

                    val newPlayerModel = LivePlayerModelFactory.create(
                        dashStream,
                        versionInfo.parameters.broadcasting_one_try_timeout,
                        versionInfo.parameters.broadcasting_max_number_of_tries
                    )
                    mEmbeddedPlayer.setPlayerModel(newPlayerModel, false)
                    // Cached after the player gets it, so onStart can restore exactly the model
                    // now playing.
                    mCachedEmbeddedPlayerModel = newPlayerModel
                    // The watermark is shown only when its first entry has at least one file
                    val watermark = broadcastStream.watermark?.getOrNull(0)?.files?.getOrNull(0)
                        ?.let { broadcastStream.watermark?.getOrNull(0) }
                    if (watermark != null) {
                        (view as BroadcastPlayerView).showWatermark(watermark)
                    } else {
                        (view as BroadcastPlayerView).hideWatermark()
                    }
                }
            }
        }
    }

    private inner class StatusObserver : DefaultObserver<BroadcastStreamStatus>() {
        override fun onNext(broadcastStreamStatus: BroadcastStreamStatus) {
            // A true status leaves the screen open; only a false one closes it.
            if (!broadcastStreamStatus.videostream_status) {
                mNavigator.closeCurrentFragment()
            }
        }
    }
}
