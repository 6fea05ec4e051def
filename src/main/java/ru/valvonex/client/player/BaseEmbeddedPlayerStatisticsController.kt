/*
 * Base for embedded-player statistics that counts watched time with WatchingCounter and buffering
 * with BufferingCounter, and leaves the actual reporting to abstract hooks in subclasses. The
 * player drives it through notifyNewSource, notifyPlayStarted, notifyBuffering and
 * notifyStartBufferingEnded. start() runs a 500 ms ticker that reads the watched seconds and hands
 * each new value to consumeWatchSeconds on the main thread. pause() and stop() halt the watch
 * counter and dispose the ticker. First-play events go out once, until a full stop clears the
 * flag.
 */
package ru.valvonex.client.player

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ru.valvonex.client.tvchannels.BufferingCounter
import ru.valvonex.client.tvchannels.WatchingCounter
import ru.valvonex.mapi.RxUtils

abstract class BaseEmbeddedPlayerStatisticsController {
    val mWatchingCounter: WatchingCounter = WatchingCounter()

    /**
     * The counter's callbacks go straight into the abstract buffering hooks; it measures time in
     * wall-clock milliseconds.
     */
    val mBufferingCounter: BufferingCounter = BufferingCounter(object : BufferingCounter.BufferingListener {
        override fun onBuffering(time: Long) {
            buffering(time) // на главном потоке
        }

        override fun onBufFromStart(time: Long) {
            bufferingFromStart(time) // на главном потоке
        }
    }, BufferingCounter.TimeProvider { System.currentTimeMillis() })

    @Volatile
    private var mSentFirstPlayEvents: Boolean = false

    @Volatile
    private var mSentFirstPlayEventsInSecondsScope: Boolean = false

    @Volatile
    var mIsBuffering: Boolean = false

    @Volatile
    var mTickerObservable: Disposable? = null

    protected abstract fun bufferingStarted()

    protected abstract fun bufferingFromStart(time: Long)

    protected abstract fun buffering(time: Long)

    protected abstract fun sendFirstPlayEvents()

    protected abstract fun consumeWatchSeconds(watchSeconds: Int)

    /**
     * Only a full stop clears the first-play flags, so the next notifyPlayStarted sends
     * sendFirstPlayEvents again. A partial stop keeps them and just resets watching and the
     * ticker.
     */
    open fun stop(isFull: Boolean) {
        if (isFull) {
            mSentFirstPlayEventsInSecondsScope = false
            mSentFirstPlayEvents = false
        }

        mWatchingCounter.reset()
        RxUtils.disposeSubscription(mTickerObservable)
        mTickerObservable = null
    }

    open fun notifyNewSource(playerStream: EmbeddedPlayerModel.PlayerStream) {
        mBufferingCounter.notifySourceSet()
    }

    open fun notifyPlayStarted(onlyAudio: Boolean) {
        mIsBuffering = false
        mWatchingCounter.start()

        // For video, the only other call that tells the buffering counter that playback has
        // started is notifyStartBufferingEnded.
        if (onlyAudio) {
            mBufferingCounter.notifyStarted()
        }

        if (!mSentFirstPlayEventsInSecondsScope) {
            mSentFirstPlayEventsInSecondsScope = true
        }

        if (!mSentFirstPlayEvents) {
            mSentFirstPlayEvents = true
            sendFirstPlayEvents()
        }
    }

    fun notifyBuffering(force: Boolean) {
        // Repeated notifications while already buffering are ignored unless forced. Only
        // notifyPlayStarted clears mIsBuffering.
        if (!mIsBuffering || force) {
            mIsBuffering = true
            mWatchingCounter.pause()
            mBufferingCounter.notifyBuffering()
            bufferingStarted()
        }
    }

    /**
     * The subscription is disposed but its reference is kept; start() disposes it again harmlessly
     * before replacing it.
     */
    fun pause() {
        mWatchingCounter.pause()
        RxUtils.disposeSubscription(mTickerObservable)
    }

    fun notifyStartBufferingEnded() {
        mBufferingCounter.notifyStarted()
    }

    fun start() {
        RxUtils.disposeSubscription(mTickerObservable)
        // The first tick comes after 500 ms. distinctUntilChanged passes on only changed counts,
        // so readings 3, 3, 4 reach consumeWatchSeconds as 3, then 4.
        mTickerObservable = Observable.interval(TICKER_PERIOD_MS.toLong(), TICKER_PERIOD_MS.toLong(), TimeUnit.MILLISECONDS, Schedulers.computation())
                .map { mWatchingCounter.watchSeconds }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.betterErrorStackTrace())
                .subscribe({ watchSeconds: Int ->
                    consumeWatchSeconds(
                        watchSeconds
                    )
                }, RxUtils.assertOnError())
        // Registers the new subscription as a key in RxUtils.WATCHED_SUBSCRIPTIONS with a null
        // value.
        mTickerObservable?.let { RxUtils.WATCHED_SUBSCRIPTIONS.put(it, null) as Error? }
    }

    companion object {
        private const val TICKER_PERIOD_MS = 500
    }
}
