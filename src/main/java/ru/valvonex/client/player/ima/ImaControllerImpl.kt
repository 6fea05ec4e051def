/*
 * Plays one IMA ad at a time. A play call builds an AdsRequest and rendering settings, parks them
 * in volatile fields, raises the awaiting flag and posts a start step to the UI thread.
 * startAwaitingSurfaceAd then creates a fresh loader on the container. The loader's loaded
 * callback inits the manager with the saved settings, and the LOADED event starts it. Completion,
 * skip, error and stop each destroy the manager.
 */
package ru.valvonex.client.player.ima

import android.content.Context
import android.widget.FrameLayout
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import ru.valvonex.adv.VastError
import ru.valvonex.logging.L
import ru.valvonex.logging.ErrorLogTask
import ru.valvonex.player.adv.AdvBlock
import ru.valvonex.player.ima.ImaController
import ru.valvonex.player.model.PlayerView
import ru.valvonex.player.session.PlaybackInfoProvider
import ru.valvonex.player.session.SessionStage
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Plays an ad of the block through Google's IMA SDK, with the SDK's own player, in the IMA
 * container beside the player view (R.id.imasdk_player_container). The ad block hears of the
 * start and the quartiles (milestones 0, 25, 50, 75), of the end (onCompletion) and of errors
 * (as the VAST error of the same code, E_900 when none has it).
 *
 * A request made before the container is known waits for it: setPlayerView starts it then.
 */
class ImaControllerImpl(private val mContext: Context) : ImaController {

    @Volatile
    var mPlayerView: PlayerView? = null

    @Volatile
    var mImaSdkPlayerView: FrameLayout? = null

    /** Set while a request waits for the container; whoever clears it starts the request. */
    val mIsAwaitingPlayerView = AtomicBoolean(false)

    @Volatile
    var mAdsRequest: AdsRequest? = null

    @Volatile
    var mAdsRenderingSettings: AdsRenderingSettings? = null

    @Volatile
    private var mListener: AdvBlock? = null

    @Volatile
    private var mStateListener: PlaybackInfoProvider.OnPlaybackStateChangedListener? = null

    @Volatile
    private var mPlaybackState = PlaybackInfoProvider.PlaybackState.IDLE

    @Volatile
    private var mStage: SessionStage? = null

    /**
     * True from the ad's STARTED event until the next request or stop, both of which reset it.
     */
    private val mIsStartedMedia = AtomicBoolean(false)

    private var mAdsLoader: AdsLoader? = null
    private var mAdsManager: AdsManager? = null
    /**
     * A copy taken when the request is sent. request clears mAdsRenderingSettings right after
     * starting it, long before the loader's asynchronous loaded callback passes the settings to
     * manager.init.
     */
    private var mLoadingRenderingSettings: AdsRenderingSettings? = null

    private val mAdEventListener = AdEvent.AdEventListener { event -> onAdEvent(event) }

    private val mAdErrorListener = AdErrorEvent.AdErrorListener { event ->
        val code = event.error.errorCodeNumber
        L.l4("ima error", code, event.error.message)
        // The manager is destroyed before the block hears of the error. The SDK's numeric code
        // becomes the VastError entry with the same code, and a code that no entry has becomes
        // E_900.
        mPlaybackState = PlaybackInfoProvider.PlaybackState.ERROR
        releaseManager()
        mListener?.onImaError(VastError.entries.firstOrNull { it.code == code } ?: VastError.E_900, true)
    }

    override fun setStage(stage: SessionStage) {
        mStage = stage
    }

    /** The timeouts are the block's show and request wait times, in milliseconds. */
    override fun playImaAdvWithUrl(advId: Int, duration: Float, position: Int, url: String) {
        request(advId, duration) { it.adTagUrl = url }
    }

    override fun playImaAdvWithLocalVast(advId: Int, duration: Float, position: Int, vastData: String) {
        request(advId, duration) { it.adsResponse = vastData }
    }

    /**
     * requestWaitTimeMs bounds the VAST load through setVastLoadTimeout, and showWaitTimeMs bounds
     * the media load through setLoadVideoTimeout. source fills in either the tag URL or the inline
     * VAST response.
     */
    private fun request(showWaitTimeMs: Int, requestWaitTimeMs: Float, source: (AdsRequest) -> Unit) {
        val factory = ImaSdkFactory.getInstance()
        val request = factory.createAdsRequest()
        source(request)
        request.setVastLoadTimeout(requestWaitTimeMs)
        val settings = factory.createAdsRenderingSettings()
        settings.setLoadVideoTimeout(showWaitTimeMs)
        // Reset before the post, so isImaStartedMedia and getPlaybackState at once describe the
        // new ad rather than the previous one.
        mIsStartedMedia.set(false)
        mPlaybackState = PlaybackInfoProvider.PlaybackState.PREPARING
        mAdsRequest = request
        mAdsRenderingSettings = settings
        // From here the request counts as waiting. If no container exists yet, the posted step
        // leaves the flag raised and the request keeps waiting.
        mIsAwaitingPlayerView.set(true)
        ThreadUtils.runOnUiThread(Runnable {
            // compareAndSet lets only one starter take the request. If stop cleared the flag in
            // the meantime, the request is never started.
            if (mImaSdkPlayerView != null && mIsAwaitingPlayerView.compareAndSet(true, false)) {
                startAwaitingSurfaceAd()
                // Cleared only after the start, because startAwaitingSurfaceAd reads mAdsRequest.
                mAdsRequest = null
                mAdsRenderingSettings = null
            }
        })
    }

    /** Requests the waiting ad into the container; on the UI thread. */
    fun startAwaitingSurfaceAd() {
        val container = mImaSdkPlayerView ?: return
        val request = mAdsRequest ?: return
        // Any previous manager and loader are destroyed first, so a new request never plays
        // alongside an older ad.
        releaseManager()
        mAdsLoader?.release()
        val factory = ImaSdkFactory.getInstance()
        val displayContainer = ImaSdkFactory.createAdDisplayContainer(
            container, ImaSdkFactory.createSdkOwnedPlayer(mContext, container)
        )
        val loader = factory.createAdsLoader(mContext, factory.createImaSdkSettings(), displayContainer)
        loader.addAdErrorListener(mAdErrorListener)
        loader.addAdsLoadedListener { loaded ->
            if (mAdsLoader !== loader) {
                loaded.adsManager.destroy()
                return@addAdsLoadedListener
            }
            val manager = loaded.adsManager
            mAdsManager = manager
            manager.addAdEventListener(mAdEventListener)
            manager.addAdErrorListener(mAdErrorListener)
            manager.init(mLoadingRenderingSettings)
        }
        mAdsLoader = loader
        mLoadingRenderingSettings = mAdsRenderingSettings
        loader.requestAds(request)
    }

    private fun onAdEvent(event: AdEvent) {
        when (event.type) {
            // Playback begins only once the manager, already inited with the saved settings,
            // reports LOADED.
            AdEvent.AdEventType.LOADED -> mAdsManager?.start()
            AdEvent.AdEventType.STARTED -> {
                mIsStartedMedia.set(true)
                mPlaybackState = PlaybackInfoProvider.PlaybackState.STARTED
                mListener?.onImaMilestoneReached(0)
            }
            AdEvent.AdEventType.FIRST_QUARTILE -> mListener?.onImaMilestoneReached(25)
            AdEvent.AdEventType.MIDPOINT -> mListener?.onImaMilestoneReached(50)
            AdEvent.AdEventType.THIRD_QUARTILE -> mListener?.onImaMilestoneReached(75)
            AdEvent.AdEventType.PAUSED -> mPlaybackState = PlaybackInfoProvider.PlaybackState.PAUSED
            AdEvent.AdEventType.RESUMED -> mPlaybackState = PlaybackInfoProvider.PlaybackState.STARTED
            // A skip ends the ad just like full playback, and the block gets onCompletion either
            // way.
            AdEvent.AdEventType.COMPLETED, AdEvent.AdEventType.SKIPPED -> {
                mPlaybackState = PlaybackInfoProvider.PlaybackState.STOPPED
                releaseManager()
                mListener?.onCompletion()
            }
            else -> Unit
        }
    }

    override fun isImaStartedMedia(): Boolean = mIsStartedMedia.get()

    override fun pause() {
        // With no manager yet, for example while the ad is still loading, pause and resume do
        // nothing.
        ThreadUtils.runOnUiThread(Runnable { mAdsManager?.pause() })
    }

    override fun resume() {
        ThreadUtils.runOnUiThread(Runnable { mAdsManager?.resume() })
    }

    override fun stop() {
        // The flag drops at once on the calling thread, so a start step still queued from request
        // finds it false and does nothing. The release itself runs later on the UI thread.
        mIsAwaitingPlayerView.set(false)
        mIsStartedMedia.set(false)
        mPlaybackState = PlaybackInfoProvider.PlaybackState.STOPPED
        ThreadUtils.runOnUiThread(Runnable {
            releaseManager()
            mAdsLoader?.release()
            mAdsLoader = null
            ViewUtils.setViewVisible(mImaSdkPlayerView, false)
        })
    }

    override fun setImaListener(listener: AdvBlock?) {
        mListener = listener
    }

    override fun setPlayerView(playerView: PlayerView?) {
        ThreadUtils.runOnUiThread(ErrorLogTask(this, playerView, 1))
    }

    override fun getPlaybackState(): PlaybackInfoProvider.PlaybackState = mPlaybackState

    override fun setOnStateChangedListener(listener: PlaybackInfoProvider.OnPlaybackStateChangedListener?) {
        mStateListener = listener
    }

    override fun destroy() {
        stop()
        ThreadUtils.runOnUiThread(Runnable {
            mAdsLoader?.release()
            mAdsLoader = null
        })
        // Listeners are dropped on the calling thread, so an ad event or error arriving after
        // destroy reaches no block.
        mListener = null
        mStateListener = null
    }

    /**
     * Returns 0 while no manager exists, that is before the ads load and after any release.
     */
    override fun getCurrentPositionMs(): Int = mAdsManager?.adProgress?.currentTimeMs?.toInt() ?: 0

    override fun getDurationMs(): Int = mAdsManager?.adProgress?.durationMs?.toInt() ?: 0

    /**
     * Both listeners are detached before destroy, so late events from the destroyed manager never
     * reach onAdEvent or the error listener.
     */
    private fun releaseManager() {
        mAdsManager?.let {
            it.removeAdEventListener(mAdEventListener)
            it.removeAdErrorListener(mAdErrorListener)
            it.destroy()
        }
        mAdsManager = null
    }
}
