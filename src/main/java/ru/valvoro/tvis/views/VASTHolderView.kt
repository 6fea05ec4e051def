/*
 * Turns a parsed VAST object into playable VPAID views and reports their lifecycle to listeners.
 * prepare stores the VAST and settings, and it must run before any lazy chain is touched, because
 * those chains dereference vast with !!. vastAds resolves each ad through unwrap. vastMetas and
 * metaPromise derive a banner meta from the results, prepareAd builds one VPaidView per VPAID
 * creative, and playPromise shows those views. Player events arrive through the AdViewListener
 * overrides, which fan them out via multicast and report start and finish for the matching ad to
 * the settings' processing listener.
 */
package ru.valvoro.tvis.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.valvoro.tvis.adstate.NoBannerMeta
import ru.valvoro.tvis.adstate.VastAdMeta
import ru.valvoro.tvis.extensions.MulticastDelegate
import ru.valvoro.tvis.extensions.delayed
import ru.valvoro.tvis.extensions.getVAST
import ru.valvoro.tvis.extensions.prepareUrl
import ru.valvoro.tvis.extensions.toXmlDocument
import ru.valvoro.tvis.interfaces.AdView
import ru.valvoro.tvis.models.Ad
import ru.valvoro.tvis.models.Creative
import ru.valvoro.tvis.models.CouldNotFindNonLinearResourceWithSupportedType
import ru.valvoro.tvis.models.EmptyVastError
import ru.valvoro.tvis.models.Extension
import ru.valvoro.tvis.models.FileType
import ru.valvoro.tvis.models.RequestErrorOrTimeout
import ru.valvoro.tvis.models.UnableFetchNonLinearAds
import ru.valvoro.tvis.models.VAST
import ru.valvoro.tvis.models.VPaidModel
import ru.valvoro.tvis.models.VastValidationError
import ru.valvoro.tvis.models.WrapperNestingLimitError
import ru.valvoro.tvis.models.XmlParsingError
import ru.valvoro.tvis.network.NetworkManager
import ru.valvoro.tvis.pipeAsync
import ru.valvoro.tvis.settings.ComplexSettings
import ru.valvoro.tvis.tracking.ErrorTracker

/**
 * View for ad fetching and processing VAST
 *
 * @see FrameLayout
 * @see [prepare]
 */
class VASTHolderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AdView, AdViewListener, CoroutineScope {

    private var settings: ComplexSettings? = null
    private var vast: VAST? = null

    /**
     * SupervisorJob keeps a failure in one ad's async block from cancelling the sibling ads, and
     * cancelling it in release stops all of them at once.
     */
    private val job: CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext =
        Dispatchers.Main + job

    /**
     * One random id per holder is passed with every processing-listener call, so all events from
     * this view share it.
     */
    private val sessionId = UUID.randomUUID().toString()

    override val multicast: MulticastDelegate<AdViewListener> = MulticastDelegate()

    init {
        // The holder always fills its parent, whatever the inflation attributes say.
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * When pods are present, only their second elements are used and plain ads are ignored. Null
     * entries are dropped, and each remaining ad starts unwrapping immediately, in parallel.
     */
    private val vastAds by lazy {
        (
            if (vast!!.pods.isNotEmpty())
                vast!!.pods.map { it.second }
            else
                vast!!.ads.toList()
            ).filterNotNull().delayed
            .map { fetchAdContentAsync(it) }
    }

    private val vastMetas by lazy {
        vastAds.map { future ->
            async {
                // The meta reflects only the first creative of the unwrapped inline ad, and a
                // failed unwrap yields NoBannerMeta.
                val inLine = future.await() ?: return@async NoBannerMeta

                val creative = inLine.creatives?.firstOrNull() ?: return@async NoBannerMeta

                if (creative is Creative.NonLinear) {
                    // A resource counts only if its type is not NOT_SUPPORTED and is listed in
                    // settings.fileTypes. With no settings or no list, the check is false and the
                    // result is NoBannerMeta.
                    if (creative.resources.firstOrNull {
                            FileType.NOT_SUPPORTED != it.fileType && settings?.fileTypes?.contains(
                                it.fileType
                            ) ?: false
                        } != null) {
                        // The exclusive flag comes from the first Exclusive extension and defaults
                        // to false when there is none.
                        VastAdMeta(
                            inLine.extensions.filterIsInstance<Extension.Exclusive>()
                                .firstOrNull()?.value ?: false
                        )
                    } else {
                        ErrorTracker.trackError(CouldNotFindNonLinearResourceWithSupportedType())
                        NoBannerMeta
                    }
                } else {
                    NoBannerMeta
                }
            }
        }
    }

    private val metaPromise by lazy {
        async {
            // If the piped result is null, the meta falls back to NoBannerMeta.
            vastMetas.pipeAsync { it is NoBannerMeta }.await() ?: NoBannerMeta
        }
    }

    private val prepareAd by lazy {
        async {
            // Keyed by view so that player callbacks, which pass the view, can find their ad
            // again.
            val vpaidAds = HashMap<VPaidView, Ad.InLine>()
            // Ads are awaited in list order, so a slow early wrapper delays preparation of later
            // ones even if they are already resolved.
            for (future in vastAds) {
                val ad = future.await() ?: continue

                if (ad.creatives.isEmpty()) ErrorTracker.trackError(EmptyVastError())

                for (currentCreative in ad.creatives) {
                    if (currentCreative is Creative.NonLinear) {
                        if (currentCreative.hasVpaid()) {
                            // Every VPAID non-linear creative of an ad gets its own view, and all
                            // of these views map back to the same ad.
                            vpaidAds[prepareVPaidView(makeVpaidModel(ad, currentCreative))] = ad
                        } else {
                            ErrorTracker.trackError(UnableFetchNonLinearAds())
                            // Listeners receive an error for each non-VPAID non-linear creative,
                            // while preparation continues with the rest.
                            multicast.invoke { it.onAdError(this@VASTHolderView) }
                        }
                    }
                }
            }

            vpaidAds
        }
    }

    private val playPromise by lazy {
        async {
            // Views are launched one after another in HashMap iteration order, which need not
            // match the order of the ads.
            prepareAd.await().forEach { (vPaidView, ad) ->
                launchVideo(ad, vPaidView)
            }
        }
    }

    private fun fetchAdContentAsync(ad: Ad): Deferred<Ad.InLine?> = this.async {
        unwrap(ad)
    }

    /**
     * Each launch replaces whatever view the holder showed before, and release is called on the
     * view as soon as play returns.
     */
    private suspend fun launchVideo(ad: Ad.InLine, adView: VPaidView) = withContext(Dispatchers.Main) {
        removeAllViews()
        addView(adView)
        adView.play()
        adView.release()
    }

    private fun makeVpaidModel(ad: Ad.InLine, currentCreative: Creative.NonLinear): VPaidModel {
        return VPaidModel(
            currentCreative.width,
            currentCreative.height,
            currentCreative.scalable,
            currentCreative.adParameters,
            currentCreative.resources.map { VPaidModel.Params(it.url, it.fileType!!) },
            ad.extensions,
            currentCreative.videoClicks.toList(),
            currentCreative.videoClicksTracking.toList(),
            ad.impression,
            currentCreative.trackingEvents,
            currentCreative.minSuggestedDuration,
            -1L,
            VPaidModel.ViewMode.NORMAL
        )
    }

    private suspend fun prepareVPaidView(vpaidModel: VPaidModel) = withContext(Dispatchers.Main) {
        VPaidView(context).apply {
            // Subscribes this holder to the new view's events, so its AdViewListener overrides
            // receive them.
            multicast.addDelegate(this@VASTHolderView)
            // Without settings, the view is created but never prepared.
            this@VASTHolderView.settings?.let { prepare(vpaidModel, it) }
        }
    }

    /**
     * Follows wrapper ads down to an inline ad, giving up after five nested wrappers
     */
    private suspend fun unwrap(wrapper: Ad?, nestingCount: Int = 0): Ad.InLine? {
        // Error URLs of every ad visited, including the one that hits the depth limit, are
        // registered before any branch is chosen.
        wrapper?.errors?.apply {
            ErrorTracker.addErrorUrls(this)
        }
        return when {
            // The check precedes the type test, so any ad at depth five is dropped. For example,
            // after five wrapper fetches (depths 0 to 4), even an inline ad reached at depth 5
            // returns null.
            nestingCount >= 5 -> {
                ErrorTracker.trackError(WrapperNestingLimitError())
                (wrapper as? Ad.Wrapper)?.let {
                    settings?.vastProcessingListener?.gotErrorWhileUnwrap(
                        it,
                        WrapperNestingLimitError(),
                        sessionId
                    )
                }
                null
            }
            wrapper is Ad.InLine -> {
                settings?.vastProcessingListener?.endProcessingAd(wrapper, sessionId)
                wrapper
            }
            // A wrapper's reference URI is filled from valuesForMustaches, fetched, validated and
            // parsed, and the result is unwrapped one level deeper.
            wrapper is Ad.Wrapper -> {
                settings?.vastProcessingListener?.gotWrapperAd(wrapper, sessionId)

                val uri = try {
                    wrapper.referenceUri.prepareUrl(settings?.valuesForMustaches)
                } catch (e: Exception) {
                    ErrorTracker.trackError(EmptyVastError())
                    settings?.vastProcessingListener?.gotErrorWhileUnwrap(
                        wrapper,
                        EmptyVastError(),
                        sessionId
                    )
                    return null
                }
                val responseXml = try {
                    NetworkManager.getData(
                        uri,
                        settings?.forceHttps ?: false,
                        settings?.userAgent ?: ""
                    ).await()
                } catch (e: Exception) {
                    // A fetch failure is reported to the listener as a request error, and only
                    // when that listener call itself throws is an EmptyVastError tracked and
                    // reported.
                    try {
                        settings?.vastProcessingListener?.gotErrorWhileUnwrap(
                            wrapper,
                            RequestErrorOrTimeout(),
                            sessionId
                        )
                    } catch (e: Exception) {
                        ErrorTracker.trackError(EmptyVastError())
                        settings?.vastProcessingListener?.gotErrorWhileUnwrap(
                            wrapper,
                            EmptyVastError(),
                            sessionId
                        )
                    }
                    return null
                }

                try {
                    // A 408 status is treated like a timeout rather than parsed.
                    if (responseXml.code == 408) {
                        ErrorTracker.trackError(RequestErrorOrTimeout())
                        settings?.vastProcessingListener?.gotErrorWhileUnwrap(
                            wrapper,
                            RequestErrorOrTimeout(),
                            sessionId
                        )
                        return null
                    }

                    val document =
                        try {
                            responseXml.body.toXmlDocument()
                        } catch (e: Exception) {
                            ErrorTracker.trackError(XmlParsingError())
                            settings?.vastProcessingListener?.gotErrorWhileUnwrap(
                                wrapper,
                                XmlParsingError(),
                                sessionId
                            )
                            return null
                        }
                    // The document must pass getVAST before the body is parsed again into a VAST
                    // model.
                    document.getVAST() ?: run {
                        ErrorTracker.trackError(VastValidationError())
                        settings?.vastProcessingListener?.gotErrorWhileUnwrap(
                            wrapper,
                            VastValidationError(),
                            sessionId
                        )
                        return null
                    }

                    // Only the first ad of the wrapped response is followed.
                    val ad = VAST.createFromXml(responseXml.body).ads.firstOrNull()
                    ad?.apply {
                        // The wrapper is applied to the child ad with +=.
                        plusAssign(wrapper)
                    } ?: run {
                        settings?.vastProcessingListener?.gotNoBannerWhileUnwrap(
                            wrapper,
                            sessionId
                        )
                    }
                    // When the response had no ad, this recursion receives null and ends in the
                    // else branch, which tracks EmptyVastError, unless the depth limit is reached
                    // first.
                    unwrap(ad, nestingCount + 1)
                } catch (e: Exception) {
                    // Any other failure while handling the response is reported as EmptyVastError.
                    ErrorTracker.trackError(EmptyVastError())
                    settings?.vastProcessingListener?.gotErrorWhileUnwrap(
                        wrapper,
                        EmptyVastError(),
                        sessionId
                    )
                    null
                }
            }
            else -> {
                ErrorTracker.trackError(EmptyVastError())
                null
            }
        }
    }

    /**
     * Suspends until the meta chain finishes, and the first call starts the unwrapping if it has
     * not yet run.
     */
    override suspend fun getMeta() = metaPromise.await()

    override fun onAdFinished(view: AdView) {
        multicast.invoke { it.onAdFinished(view) }
        launch(Dispatchers.IO) {
            // Looked up by the finishing view, so the ad is null if that view was not built by
            // prepareAd.
            val ad = prepareAd.await()[view]
            settings?.vastProcessingListener?.endPlayingAd(ad, sessionId)
        }
    }

    override fun onAdFirstQuartile(view: AdView) {
        multicast.invoke { it.onAdFirstQuartile(view) }
    }

    override fun onAdMidpoint(view: AdView) {
        multicast.invoke { it.onAdMidpoint(view) }
    }

    override fun onAdStart(view: AdView) {
        multicast.invoke { it.onAdStart(view) }
        // Reporting runs on IO because it may have to wait for preparation to finish.
        launch(Dispatchers.IO) {
            val ad = prepareAd.await()[view]
            settings?.vastProcessingListener?.startPlayingAd(ad, sessionId)
        }
    }

    override fun onAdThirdQuartile(view: AdView) {
        multicast.invoke { it.onAdThirdQuartile(view) }
    }

    override fun onTvisFinished(view: AdView) {
        multicast.invoke { it.onTvisFinished(view) }
    }

    override fun onTvisStart(view: AdView) {
        multicast.invoke { it.onTvisStart(view) }
    }

    /**
     * Play VAST
     */
    override suspend fun play(){
        // Suspends until every prepared view has been launched in turn.
        playPromise.await()
    }

    /**
     * Prepare VAST
     *
     * @param data: VAST for process
     * @param adSettings: settings for VPaid
     */
    override fun prepare(data: kotlin.Any?, adSettings: ComplexSettings) {
        // The cast throws if data is anything other than a VAST or null, and a null value makes
        // the later !! accesses fail.
        vast = data as VAST?
        settings = adSettings
        // ErrorTracker is set globally from these settings, so the most recently prepared holder
        // determines its user agent and HTTPS mode.
        ErrorTracker.userAgent = adSettings.userAgent
        ErrorTracker.forceHttps = settings?.forceHttps ?: false
    }

    /**
     * Release resources
     *
     */
    override fun release() {
        // Preparation still running is not awaited; it is cancelled with every other ad coroutine
        // once the prepared views are released.
        launch(Dispatchers.Main) {
            // Reading prepareAd here initialises it if nothing has yet, and in that case it is not
            // completed, so no views are released before the job is cancelled.
            if (prepareAd.isCompleted) prepareAd.await().forEach { (view, _) ->
                view.release()
            }
            job.cancel()
        }
    }

    override suspend fun setMediaPlayHead(mediaPlayHead: Long) {
        // Suspends until preparation completes and then forwards the playhead to every prepared
        // view.
        prepareAd.await().forEach { (view, _) ->
            view.setMediaPlayHead(mediaPlayHead)
        }
    }
}
