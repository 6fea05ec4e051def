/*
 * Fetches a VAST ad and plays it inside the container view from the settings, using a chain of
 * lazily started deferreds on an IO scope backed by a SupervisorJob. Construction immediately
 * starts the network fetch and provider creation; the data, view, prepare and play deferreds each
 * begin only when first read and all await that fetch. prepareAd waits for the view to be prepared
 * and then resolves the ad metadata, with NoBannerMeta as the fallback. playAd awaits preparation,
 * attaches the view on the main thread, plays it and detaches it in a finally block.
 */
package ru.valvoro.tvis

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import ru.valvoro.ctc_android_adsdk.R
import ru.valvoro.tvis.adstate.AdMeta
import ru.valvoro.tvis.adstate.NoBannerMeta
import ru.valvoro.tvis.extensions.toXml
import ru.valvoro.tvis.interfaces.AdContentProvider
import ru.valvoro.tvis.interfaces.AdView
import ru.valvoro.tvis.network.NetworkManager
import ru.valvoro.tvis.providers.VASTContentProvider
import ru.valvoro.tvis.settings.ComplexSettings
import ru.valvoro.tvis.views.AdViewListener
import ru.valvoro.tvis.views.TvisContainerView
import ru.valvoro.tvis.views.VASTHolderView

class AdViewer(internal var adSettings: ComplexSettings, url: String = "", internal var adDelegate: AdViewListener? = null) : CoroutineScope {

    companion object {
        /**
         * Milliseconds allowed for fetch plus parsing together; on expiry preprocessDeferred
         * yields null, so data and view become null and prepareAd returns NoBannerMeta.
         */
        const val AD_LOADING_TIMEOUT = 5000L
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    /**
     * A SupervisorJob keeps a failure in one deferred from cancelling its siblings or the scope.
     */
    private val job: CompletableJob = SupervisorJob()

    internal var preprocessDeferred: Deferred<AdContentProvider<*>?>? = null
    private val playDeferred: Deferred<Unit?> by lazy {
        async {
            try {
                val tmp = prepareAd().await()
                // A null or non-VASTHolderView view makes this cast throw, which the catch below
                // reports as a play error.
                val res = viewDeferred.await() as VASTHolderView
                if(tmp !is NoBannerMeta) {
                    withContext(Dispatchers.Main) {
                        (adSettings.inlineView() as TvisContainerView).addView(res)
                    }
                    res.play()
                } else {
                    null
                }
            } catch (e: Exception) {
                adSettings.vastProcessingListener?.gotErrorWhilePlay(e)
            } finally {
                // NonCancellable lets the view still be detached when the play coroutine itself
                // was cancelled.
                withContext(NonCancellable + Dispatchers.Main) {
                    removeView()
                }
            }
        }
    }
    private val prepareDeferred: Deferred<AdMeta> by lazy {
        async(Dispatchers.Main) {
            viewDeferred.await()
            // Any missing stage (no provider, no meta deferred, null meta) collapses to
            // NoBannerMeta.
            val provider = preprocessDeferred?.await() ?: return@async NoBannerMeta
            val metaAwaitable = provider.getMeta() ?: return@async NoBannerMeta
            metaAwaitable.await() ?: NoBannerMeta
        }
    }
    internal val viewDeferred: Deferred<AdView?> by lazy {
        async {
            val data = dataDeferred.await()
            val provider = preprocessDeferred?.await()
            // A provider view that is not an AdView is dropped here, leaving the view null.
            val adView = provider?.adView() as? AdView
            adDelegate?.let {
                adView?.multicast?.addDelegate(it)
            }
            withContext(Dispatchers.Main) {
                // prepare runs on the main thread because it works on a view; data may be null
                // here.
                adView?.prepare(data, adSettings)
            }
            adView
        }
    }
    internal val dataDeferred: Deferred<Any?> by lazy {
        async {
            val provider = preprocessDeferred?.await() ?: return@async null
            val data = provider.getData() ?: return@async null
            data.await()
        }
    }



    init {
        // A caller-supplied confirmation is kept; otherwise a yes/no AlertDialog is installed,
        // which requires the container to already have a Context.
        adSettings.adShowConfirmation = adSettings.adShowConfirmation ?: getDefaultImplementation(getContext())
        preprocessDeferred = async {
            withTimeoutOrNull(AD_LOADING_TIMEOUT) {
                val data = NetworkManager.getData(url, adSettings.forceHttps, adSettings.userAgent).await()
                VASTContentProvider.create(data.body.toXml(), getContext())
            }
        }
    }

    internal fun getContext(): Context {
        (adSettings.inlineView() as TvisContainerView).let {
            it.context?.apply { return this }
        }
        // Reached when the container view has no context.
        throw Throwable("You must specify a view to display ads")
    }

    private fun getDefaultImplementation(context: Context) = {completion:(Boolean) -> Unit ->
        val alertDialog = AlertDialog.Builder(context)
            .setTitle(R.string.go_to_ad_site)
            .setPositiveButton(R.string.ad_dialog_positive) { _, _ ->
                completion(true)
            }
            .setNegativeButton(R.string.ad_dialog_negative) { _, _ ->
                completion(false)
            }
            .create()

        alertDialog.show()
    }

    internal suspend fun removeView() {
        val res = viewDeferred.await() as? VASTHolderView ?: return
        withContext(Dispatchers.Main) {
            (res.parent as? ViewGroup)?.removeView(res)
        }
    }

    /**
     * A finished view is released; an unfinished view build is cancelled instead, which leaves the
     * fetch in preprocessDeferred running.
     */
    suspend fun cancel() {
        coroutineScope {
            if (viewDeferred.isCompleted) {
                viewDeferred.await()?.release()
            } else {
                viewDeferred.cancel()
            }
        }
    }

    fun playAd(): Deferred<Unit?> {
        return playDeferred
    }

    fun prepareAd(): Deferred<AdMeta> {
        return prepareDeferred
    }

    /**
     * The view is removed from any current parent first, since a View can only have one parent,
     * then re-added to the container and played again.
     */
    fun restoreAd() {
        launch(Dispatchers.Main) {
            val res = viewDeferred.await() as View? ?: return@launch
            (res.parent as? ViewGroup)?.removeView(res)
            (adSettings.inlineView() as TvisContainerView).addView(res)
            (res as AdView).play()
        }
    }

    /**
     * Does nothing when no view was produced.
     */
    suspend fun setMediaPlayHead(mediaPlayHead: Long) {
        viewDeferred.await()?.setMediaPlayHead(mediaPlayHead)
    }
}
