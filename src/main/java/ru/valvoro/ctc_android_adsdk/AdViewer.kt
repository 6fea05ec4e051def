/*
 * Loads one ad lazily, plays it inside the host view taken from the settings, and tears it down
 * afterwards. Each constructor stores a suspend loader in preprocessDeferred. On first use,
 * prepareAd starts PrepareAdAsync, and every public getter awaits it before reading state or view.
 * playAd then shows the ad on the main thread and always runs the removal step, whether or not
 * playback succeeded.
 */
package ru.valvoro.ctc_android_adsdk

import android.content.Context
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.extensions.clearEmptyParams
import ru.valvoro.extensions.prepareUrlWithParams
import ru.valvoro.interfaces.AdContentProvider
import ru.valvoro.interfaces.AdView
import ru.valvoro.interfaces.adstate.AdMeta
import ru.valvoro.interfaces.adstate.NoBannerMeta
import tv.valvoro.ads.listeners.AdViewListener
import kotlin.coroutines.CoroutineContext

class AdViewer : CoroutineScope {

    companion object {
        /**
         * The loading limit is in milliseconds, so 5000 means five seconds.
         */
        const val AD_LOADING_TIMEOUT = 5000L
    }

    /**
     * Because this is a supervisor, one failing child coroutine does not cancel the other children
     * launched in this scope.
     */
    private val job = SupervisorJob()
    /**
     * The lazy delegate creates the deferred only on first access. Later prepareAd calls await the
     * same deferred, so preparation runs at most once per instance.
     */
    private val prepareAdDeferred: Deferred<Unit> by lazy { PrepareAdAsync(this)() }

    var state: AdMeta? = null
    internal var view: AdView? = null

    var adViewListeners: AdViewListener? = null
    internal val adViewListenerAdapter = AdViewListenerAdapter(this)

    internal var collectorJob: Job? = null
    internal var contentProvider: AdContentProvider<*>? = null

    internal lateinit var adSettings: AdSettings
    internal lateinit var preparedUrl: String
    internal lateinit var preprocessDeferred: suspend () -> AdContentProvider<*>?

    constructor(
        adSettings: AdSettings,
        url: String = ""
    ) {
        this.adSettings = adSettings
        preparedUrl = url.prepareUrlWithParams(adSettings.slotLengthInterface.getCurrentSlotLengthSec()).clearEmptyParams()
        // The elvis operator calls the context getter only when no confirmation is set. In that
        // case, a settings object with no inline view makes this constructor throw.
        this.adSettings.adShowConfirmation = this.adSettings.adShowConfirmation ?: getDefaultImplementation(context)
        // withTimeoutOrNull returns null after AD_LOADING_TIMEOUT instead of throwing, so a slow
        // load produces no content provider.
        preprocessDeferred = { withTimeoutOrNull(AD_LOADING_TIMEOUT) { loadAdContent(this@AdViewer, adSettings) } }
    }

    constructor(
        adSettings: AdSettings,
        pageId: String,
        categoryId: String?,
        params: Map<String, String>
    ) {
        this.adSettings = adSettings
        adSettings.adShowConfirmation = adSettings.adShowConfirmation ?: getDefaultImplementation(context)
        // Only the URL constructor assigns preparedUrl. This constructor leaves it uninitialised.
        preprocessDeferred = {
            loadYandexWithTimeout(
                pageId,
                categoryId,
                params,
                this,
                adSettings
            )
        }
    }

    suspend fun prepareAd() {
        prepareAdDeferred.await()
    }

    internal suspend fun removeView() {
        // The view is captured before switching to the main thread
        val adView = view as? View
        withContext(Dispatchers.Main) {
            removeViewCoroutine(adView)
        }
    }

    internal val context: Context
        get() = adSettings.inlineView()?.context ?: throw Throwable("You must specify a view to display ads")

    private fun getDefaultImplementation(context: Context) = AdViewerGoToSiteDialog(context)

    suspend fun playAd(adMsecLeft: Long = Long.MAX_VALUE) {
        try {
            prepareAd()
            // A missing state or view throws here. The catch below prints the exception, and the
            // finally block still runs the removal.
            val adState = state ?: throw IllegalStateException()
            val adView = view ?: throw IllegalStateException()
            // NoBannerMeta means there is nothing to display, so the main-thread playback step is
            // skipped.
            when (adState) {
                is NoBannerMeta -> Unit
                else -> {
                    val youView = adSettings.inlineView()
                    val listener = this@AdViewer
                    withContext(Dispatchers.Main) {
                        playAdTimeoutCoroutine(youView, adView, adMsecLeft, listener)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // NonCancellable lets the removal finish even when the calling coroutine has already
            // been cancelled.
            withContext(NonCancellable + Dispatchers.Main) {
                playAdRemoveCoroutine(this@AdViewer)
            }
        }
    }

    suspend fun restoreAd(adMsecLeft: Long = Long.MAX_VALUE) {
        withContext(Dispatchers.Main) {
            // Does nothing when no view exists. Unlike the getters, this path does not call
            // prepareAd first.
            view?.let { view ->
                (view as? View)?.let { view ->
                    (view.parent as? ViewGroup)?.removeView(view)
                }
                // Android refuses to add a view that still has a parent, so the view is detached
                // above before being re-added here.
                adSettings.inlineView()?.addView(view as View)
                view.play(adMsecLeft)
            }
        }
    }

    suspend fun cancel() {
        // The collector job is cancelled first so it stops before the view is released on the main
        // thread.
        collectorJob?.cancel()
        withContext(Dispatchers.Main) {
            view?.release()
        }
    }

    suspend fun stopAd() {
        collectorJob?.cancel()
        withContext(Dispatchers.Main) {
            view?.stopAd()
        }
    }

    suspend fun getAdDuration(): Int {
        prepareAd()
        // Returns 0 when preparation produced no view.
        return view?.getAdDuration() ?: 0
    }

    suspend fun getAdRemainingTime(): Int {
        prepareAd()
        return view?.getAdRemainingTime() ?: 0
    }

    suspend fun getAllViews(): List<AdView> {
        prepareAd()
        return when (state) {
            // NoBannerMeta gives an empty list. Any other state with a null view throws
            // IllegalStateException.
            NoBannerMeta -> emptyList()
            else -> view?.getAllViews() ?: throw IllegalStateException()
        }
    }

    suspend fun getBannerId(): String? {
        prepareAd()
        return view?.getCreativeBannerId()
    }

    /**
     * Each read builds a new context from the IO dispatcher plus the shared supervisor job, so
     * every coroutine launched here becomes a child of that job.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.IO + job

    suspend fun getCreativeMimetype(): String? {
        prepareAd()
        return view?.getCreativeMimetype()
    }

    suspend fun getCreativeURL(): String? {
        prepareAd()
        return view?.getCreativeURL()
    }

    suspend fun getVastURL(): String? {
        prepareAd()
        return view?.getVastURL()
    }

    suspend fun isEmpty(): Boolean {
        prepareAd()
        return when (state) {
            // Only NoBannerMeta counts as empty. A null state returns false.
            NoBannerMeta -> true
            else -> false
        }
    }
}
