/*
 * Drives the trailer block of a content card: it loads trailer data, feeds it to one shared
 * embedded player, and emits block, info, player and aspect-ratio states tagged with the hash of
 * the current content params. The anonymous player listener turns player callbacks into state
 * updates, keep-screen calls and statistics calls. Between onStart and onStop or onErrorExit it
 * also runs a 100 ms progress ticker under the key "progress_ticker". onEnter attaches both
 * listeners. onLeave saves the current position under mCurrentTrailerId, detaches the listeners,
 * stops the player and clears the data cache, so playback callbacks reach this class only between
 * those two calls. Screen events reach it through getScreenEvents, and most of the work is
 * delegated to small handler and function classes that receive this instance.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import android.graphics.SurfaceTexture
import android.os.Handler
import android.util.SparseLongArray

import androidx.media3.common.Player
import androidx.media3.common.VideoSize

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach

import org.joda.time.Period

import ru.valvonex.client.appcore.entity.DeviceIdProvider
import ru.valvonex.client.appcore.entity.KeepScreenController
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.player.EmbeddedPlayer
import ru.valvonex.client.player.EmbeddedPlayerError
import ru.valvonex.client.player.EmbeddedPlayerEventsListener
import ru.valvonex.client.player.EmbeddedPlayerModel
import ru.valvonex.client.player.EmbeddedPlayerStatisticsController
import ru.valvonex.client.screensimpl.contentcard.ContentCardInteractorsController
import ru.valvonex.client.screensimpl.contentcard.event.TrailerSeekDpadEvent
import ru.valvonex.client.screensimpl.contentcard.event.TrailerSeekEvent
import ru.valvonex.client.screensimpl.contentcard.event.VideoSurfaceEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.BackgroundExpandTrailerClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.BackgroundMuteButtonClick
import ru.valvonex.client.screensimpl.contentcard.event.click.BackgroundTrailerClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.BackgroundTrailerPlayPauseClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.TrailerCollapsed
import ru.valvonex.client.screensimpl.contentcard.event.click.TrailerExpanded
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.CastBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.ContentCardBackground
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.state.contentcard.BlockType
import ru.valvonex.models.screen.state.contentcard.TrailerAspectRatioState
import ru.valvonex.models.screen.state.contentcard.TrailerBlockState
import ru.valvonex.models.screen.state.contentcard.TrailerInfoState
import ru.valvonex.models.screen.state.contentcard.TrailerPlayerState
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.imagefetcher.SoleaPrefetcher
import ru.valvonex.uikit.utils.DateJodaUtils
import ru.valvonex.utils.ThreadUtils

/**
 * Интерактор блока трейлера
 */
@BasePresenterScope
class TrailerBlockInteractor @Inject constructor(
    val mContentCardInfoInteractor: ContentCardInfoInteractor,
    val mDataInteractor: TrailerDataInteractor,
    val mStateInteractor: TrailerStateInteractor,
    val mNavigationInteractor: TrailersNavigationInteractor,
    val mEmbeddedPlayer: EmbeddedPlayer,
    val mCastBlockInteractor: CastBlockInteractor,
    val mContentCardMuteStateController: ContentCardMuteStateController,
    val mRocketInteractor: TrailerRocketInteractor,
    val mKeepScreenController: KeepScreenController,
    val mSoleaPrefetcher: SoleaPrefetcher,
    val mVersionRunner: VersionInfoProvider.Runner,
    deviceIdProvider: DeviceIdProvider,
    rocket: Rocket,
    contentParamsHolder: ContentParamsHolder
) : BaseBlockInteractor<TrailerBlockState>(contentParamsHolder) {


    /**
     * Id of the trailer last applied to the player; onLeave uses it as the key for the saved
     * position. It is volatile so a write on one thread is seen by reads on another.
     */
    @Volatile var mCurrentTrailerId = 0
    /**
     * Statistics controller wrapping the same player instance that this interactor drives.
     */
    val mEmbeddedPlayerStatisticsController = EmbeddedPlayerStatisticsController(rocket, deviceIdProvider, mEmbeddedPlayer, false)
    /**
     * Last known player state, starting at IDLE. onPlay sets it to PLAYING, and onErrorExit and
     * resetDataForReuse set it back to IDLE. onError compares it against PAUSED.
     */
    @Volatile var mCurrentPlayerState: TrailerPlayerState.State = TrailerPlayerState.State.IDLE
    /**
     * Saved playback positions in ms, keyed by trailer id. A missing key reads as 0, so a trailer
     * saved at exactly 0 ms looks the same as one never saved.
     */
    val mSavedSeekPositions = SparseLongArray()
    /**
     * Bound to the main looper, so the delayed starter runs on the main thread and is cancelled
     * there.
     */
    val mHandler = Handler(ThreadUtils.getMainLooper())

    // Отложенный запуск воспроизведения трейлера
    val mDelayVideoStarter = Runnable { mEmbeddedPlayer.start() }


    override fun clearData() {
        // Cancels a start that is still pending; without this line, a start posted before clearing
        // could fire after the data is gone.
        mHandler.removeCallbacks(mDelayVideoStarter)
    }

    /**
     * Отправляет состояние плеера трейлера.
     */
    fun firePlayerState() {
        // The state carries the content-params hash as uniqueId, together with whatever
        // mCurrentPlayerState holds at the moment of the call.
        fireState(
            TrailerPlayerState().apply {
                uniqueId = mContentParamsHolder.contentParams.hashCode()
                state = mCurrentPlayerState
            }
        )
    }

    /**
     * Обработчик событий для трейлеров.
     */
    val mOnPlayerEventsListener = object : EmbeddedPlayerEventsListener {
        override fun onBufferingState() {
            mEmbeddedPlayerStatisticsController.notifyBuffering(false)
        }

        override fun onError(error: EmbeddedPlayerError) {
            // Re-reads the trailer for the current params; if there is none, only the statistics
            // controller hears about the error.
            val trailer = mDataInteractor.get(mContentParamsHolder.contentParams)
            if (trailer != null) {
                mCurrentTrailerId = trailer.additional_data_id
                // Example: with 42000 saved and state PLAYING, the flag is true; with the same
                // saved value but state PAUSED, it is false; with no entry, the read gives 0 and
                // the flag is false.
                val hasSavedPosition = mSavedSeekPositions[trailer.additional_data_id] != 0L &&
                        mCurrentPlayerState !== TrailerPlayerState.State.PAUSED
                // Re-applies the trailer through the version runner; unlike applyVideoState, this
                // path may pass true as the third argument.
                mVersionRunner.withVersion(ApplyVideoStateLambda(this@TrailerBlockInteractor, trailer, hasSavedPosition))
            }
            mEmbeddedPlayerStatisticsController.notifyError(error, null)
        }

        override fun onErrorExit() {
            // Resets the state to IDLE and publishes it, then releases the screen hold and stops
            // the ticker. The ticker key must match the one registered in onStart.
            mCurrentPlayerState = TrailerPlayerState.State.IDLE
            firePlayerState()
            mKeepScreenController.stop()
            disposeUseCase("progress_ticker")
        }

        override fun onIdleState() {
            // Stops statistics on the idle transition; onStop makes the same call.
            mEmbeddedPlayerStatisticsController.stop(true)
        }

        override fun onPause() {
            mEmbeddedPlayerStatisticsController.pause()
        }

        override fun onPlay() {
            mKeepScreenController.start()
            // The long duration is narrowed to Int. Example: 95000 ms becomes a Period that
            // normalizes to 1 min 35 s, which is then formatted with the formatter chosen for
            // 95000.
            val duration = mEmbeddedPlayer.durationMs.toInt()
            fireState(
                TrailerInfoState().apply {
                    uniqueId = mContentParamsHolder.contentParams.hashCode()
                    this.duration = duration
                    durationText = Period.millis(duration).normalizedStandard().toString(DateJodaUtils.getPeriodFormatter(duration))
                }
            )
            // The info state is sent before PLAYING is published, so observers get the duration
            // first.
            mCurrentPlayerState = TrailerPlayerState.State.PLAYING
            firePlayerState()
            mEmbeddedPlayerStatisticsController.notifyPlayStarted(true)
        }

        // interval(100, 100) first fires 100 ms after subscription and then every 100 ms on the
        // computation scheduler. The ticker lives until onStop or onErrorExit disposes
        // "progress_ticker".
        override fun onStart() {
            // Тикер прогресса: снимаем данные на главном потоке, обрабатываем на IO
            fireUseCase(
                Observable.interval(100L, 100L, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(TickerPositionFunction(this@TrailerBlockInteractor))
                    .observeOn(RxUtils.IO_SCHEDULER)
                    .map(TickerProgressFunction(this@TrailerBlockInteractor)),
                "progress_ticker"
            )
            // Statistics start only after the ticker use case has been registered.
            mEmbeddedPlayerStatisticsController.start()
        }

        override fun onStop() {
            // Unlike onErrorExit, this leaves mCurrentPlayerState unchanged and publishes no
            // player state.
            mKeepScreenController.stop()
            disposeUseCase("progress_ticker")
            mEmbeddedPlayerStatisticsController.stop(true)
        }

        override fun onStreamChanged(stream: EmbeddedPlayerModel.PlayerStream) {
            // Each new stream is reported to statistics as a new source.
            mEmbeddedPlayerStatisticsController.notifyNewSource(stream)
        }
    }

    /**
     * The listeners are attached before any data loads, so playback callbacks for this card reach
     * this interactor. If preview data exists, a block state with BlockType.Empty and the preview
     * image is shown first, with pageId set to the params hash.
     */
    override fun onEnter(controller: ContentCardInteractorsController) {
        super.onEnter(controller)
        mEmbeddedPlayer.setPlayerEventsListener(mOnPlayerEventsListener)
        mEmbeddedPlayer.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener)
        // Показываем превью-изображение, если оно есть
        val previewData = mContentParamsHolder.mPreviewData
        if (previewData != null) {
            fireState(
                TrailerBlockState().apply {
                    pageId = mContentParamsHolder.contentParams.hashCode()
                    imageUrl = previewData.previewBackgroundUrl
                    blockType = BlockType.Empty
                }
            )
        }
    }

    /**
     * The position is read before stop(true) is called, so the value stored is the one at the
     * moment of leaving.
     */
    override fun onLeave() {
        super.onLeave()
        // Сохраняем позицию текущего трейлера
        mSavedSeekPositions.put(mCurrentTrailerId, mEmbeddedPlayer.currentPlayingMs)
        // Both listeners are cleared before stopping, so callbacks caused by this stop are not
        // routed to them.
        mEmbeddedPlayer.setPlayerEventsListener(null)
        mEmbeddedPlayer.setOnVideoSizeChangedListener(null)
        mEmbeddedPlayer.stop(true)
        mKeepScreenController.stop()
        // Emptying the cache means the next entry loads the data afresh through
        // mDataInteractor.load.
        mDataInteractor.mCache.clear()
    }

    /**
     * rx-задача загрузки трейлеров для блока.
     */
    override fun requestState(contentParams: ContentParams): Observable<*> {
        // The video is applied as soon as data arrives. The remaining steps run RESTORE_DELAY_MS
        // later.
        return mDataInteractor.load(contentParams)
            .doOnNext(ApplyVideoStateConsumer(this))
            .delay(RESTORE_DELAY_MS, TimeUnit.MILLISECONDS)
            .map(TrailerPosterStateFunction(this, contentParams))
            .doOnNext(TrailerBlockInteractorRequestStateConsumer(this))
            .doOnNext(ContentInfoRequestConsumer(this))
            .doOnNext(ExpandTrailerStateConsumer(this))
            .doOnNext(MuteStateRequestConsumer(this))
    }

    /**
     * rx-задача получения трейлеров для стаба.
     *
     * @return rx-задача
     */
    override fun requestStubData(contentParams: ContentParams): Observable<*> {
        // Uses the same load and the same 100 ms delay as requestState, but applies no video and
        // runs none of the side consumers; it only maps to the stub result.
        return mDataInteractor.load(contentParams)
            .delay(RESTORE_DELAY_MS, TimeUnit.MILLISECONDS)
            .map(TrailerBlockInteractorRequestStubDataFunction(this, contentParams))
    }

    /**
     * The state is reset synchronously. The trailer id is copied into a local before posting, so
     * the UI-thread action gets the id as it was at reset time even if mCurrentTrailerId changes
     * before the action runs.
     */
    override fun resetDataForReuse() {
        super.resetDataForReuse()
        mCurrentPlayerState = TrailerPlayerState.State.IDLE
        val currentTrailerId = mCurrentTrailerId
        runOnUiThread(TrailerBlockInteractorResetDataForReuseAction(this, currentTrailerId))
    }

    /**
     * Слушатель изменения размера видео.
     */
    val mOnVideoSizeChangedListener: Player.Listener = object : Player.Listener {
        override fun onVideoSizeChanged(videoSize: VideoSize) {
            val height = videoSize.height
            // A zero height would make the ratio infinite or NaN, so that size is skipped.
            // Example: 1920 x 1080 gives about 1.7778.
            if (height != 0) {
                fireState(
                    TrailerAspectRatioState().apply {
                        uniqueId = mContentParamsHolder.contentParams.hashCode()
                        aspectRatio = videoSize.width.toFloat() / height
                    }
                )
            }
        }
    }

    /**
     * Each flow handles one event type. For a mute click, the toggle runs before the rocket
     * handler. Expand clicks pass through ScreenEventsFilterFlow with this instance before they
     * reach the navigation and rocket handlers.
     */
    override fun getScreenEvents(brokers: SharedFlowsHolder.Collector): Array<Flow<*>> {
        return arrayOf(
            brokers.ofType(
                VideoSurfaceEvent::class.java
            ).onEach(UpdatePlayerSurfaceHandler(this)),
            brokers.ofType(
                BackgroundMuteButtonClick::class.java
            ).onEach(MuteToggleHandler(this)::invoke).onEach(SoundClickRocketHandler(this)::invoke),
            brokers.ofType(
                TrailerExpanded::class.java
            ).onEach(TrailerExpandedHandler(this)::invoke),
            brokers.ofType(
                TrailerCollapsed::class.java
            ).onEach(TrailerCollapsedHandler(this)::invoke),
            brokers.ofType(
                TrailerSeekEvent::class.java
            ).onEach(TrailerSeekHandler(this)::invoke),
            brokers.ofType(
                TrailerSeekDpadEvent::class.java
            ).onEach(TrailerSeekDpadHandler(this)::invoke),
            brokers.ofType(
                BackgroundTrailerPlayPauseClickEvent::class.java
            ).onEach(PlayPauseClickHandler(this)::invoke),
            ScreenEventsFilterFlow(
                brokers.ofType(BackgroundExpandTrailerClickEvent::class.java),
                this,
            )
                .onEach(ExpandTrailerNavigationHandler(this))
                .onEach(ExpandTrailerRocketHandler(this)),
            brokers.ofType(
                BackgroundTrailerClickEvent::class.java
            ).onEach(TrailerRocketClickHandler(this))
        )
    }

    /**
     * Loads the background trailer into the player; the delayed starter plays it unless paused.
     */
    fun applyVideoState(background: ContentCardBackground) {
        // The id is set before the player is loaded, so a later onLeave saves the position under
        // this trailer. The third argument is always false here, whereas onError computes it.
        mCurrentTrailerId = background.additional_data_id
        mVersionRunner.withVersion(ApplyVideoStateLambda(this, background, false))
    }

    /** The trailer's content info (badge, quality and subtitle shields) from the card. */
    fun updateContentInfo() {
        // Maps each content-info emission from the card interactor through
        // UpdateContentInfoFunction, under the key "trailer_content_info".
        fireUseCase(
            mContentCardInfoInteractor.fireObservable(mContentParamsHolder.contentParams)
                .map(UpdateContentInfoFunction(this)),
            "trailer_content_info"
        )
    }

    /** Expanding the trailer is offered only while nothing is cast. */
    fun updateExpandTrailerEnabledState() {
        // Each emission of the cast-connection subject is mapped into the expand-enabled result.
        fireUseCase(
            mCastBlockInteractor.mCastDeviceConnectedSubject.map(UpdateExpandEnabledFunction(this)),
            "trailer_expand_enabled"
        )
    }

    /** The player and the mute button follow the card's mute state. */
    fun updateMuteState() {
        // For each mute emission, the consumer runs first and the mapping second.
        fireUseCase(
            mContentCardMuteStateController.mMuteStateSubject
                .doOnNext(UpdateMuteStateConsumer(this))
                .map(UpdateMuteStateFunction(this)),
            "trailer_mute"
        )
    }

    /** Pauses or resumes the trailer as its stored state says. */
    fun changePlayPauseState() {
        // The toggle runs on the UI thread no matter which thread calls this method.
        runOnUiThread(ChangePlayPauseStateLambda(this))
    }

    /**
     * Обновляет выходную поверхность плеера трейлера.
     *
     * @param surface выходная поверхность
     */
    fun updatePlayerSurface(surface: SurfaceTexture?) {
        // A null surface is passed through to the action unchanged.
        runOnUiThread(UpdatePlayerSurfaceAction(this, surface))
    }

    companion object {
        /**
         * requestState and requestStubData both wait this long after the data arrives.
         */
        private const val RESTORE_DELAY_MS = 100L
    }
}
