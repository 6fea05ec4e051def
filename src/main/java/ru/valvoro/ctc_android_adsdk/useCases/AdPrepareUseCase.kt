/*
 * Turns a parsed VAST response into prepared ad views. The lazy vastAds job resolves each pod
 * through its chain of Wrapper ads, fetching and parsing each referenced VAST over the network
 * until an InLine ad appears or the nesting limit is hit. Progress and failures go to the state
 * flow and to the ad's error tracking URLs. prepareAd awaits that job, then builds a video, MRAID
 * or VPAID view for each creative on the main thread and appends it to creatives. creatives stays
 * empty until prepareAd has run, and awaiting vastAds there is what starts the unwrapping.
 */
package ru.valvoro.ctc_android_adsdk.useCases

import android.content.Context
import android.graphics.Point
import android.util.Log
import android.view.WindowManager

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.valvoro.ctc_android_adsdk.adSettings.MraidSettings
import ru.valvoro.ctc_android_adsdk.adSettings.VastSettings
import ru.valvoro.ctc_android_adsdk.mraid.MraidData
import ru.valvoro.ctc_android_adsdk.mraid.MraidView
import ru.valvoro.ctc_android_adsdk.network.NetworkManager
import ru.valvoro.ctc_android_adsdk.view.VASTVideoView
import ru.valvoro.ctc_android_adsdk.view.VPaidView
import ru.valvoro.extensions.getVAST
import ru.valvoro.extensions.mapToSingleCreativeList
import ru.valvoro.extensions.prepareUrl
import ru.valvoro.extensions.toXmlDocument
import ru.valvoro.interfaces.AdView
import ru.valvoro.models.Ad
import ru.valvoro.models.Ad.InLine
import ru.valvoro.models.Ad.Wrapper
import ru.valvoro.models.Creative
import ru.valvoro.models.ErrorTracking
import ru.valvoro.models.Extension
import ru.valvoro.models.FileType
import ru.valvoro.models.MediaFile
import ru.valvoro.models.VAST
import ru.valvoro.models.VPaidModel
import ru.valvoro.models.VPaidParameters
import ru.valvoro.models.VPaidViewMode
import ru.valvoro.models.VastVideoModel

import tv.valvoro.ads.entries.AdData
import tv.valvoro.ads.entries.CreativeQuality
import tv.valvoro.ads.listeners.AdViewListener

class AdPrepareUseCase(
    val vast: VAST,
    val settings: VastSettings,
    val context: Context,
    val delegateEvents: AdViewListener
) : CoroutineScope {
    /**
     * Pairs a prepared view with the InLine ad it came from, so the ad's data stays reachable when
     * the view is shown.
     */
    data class CreativeViewModel(val adView: AdView, val ad: InLine)

    /**
     * Each unwrap step overwrites this value. A StateFlow keeps only the latest value, so a slow
     * collector may skip intermediate steps across pods.
     */
    private val _state = MutableStateFlow<AdPrepareResult>(AdPrepareResult.Empty)
    val state: StateFlow<AdPrepareResult> = _state.asStateFlow()

    /**
     * Filled only by prepareAd, in pod order and then creative order within each pod.
     */
    val creatives = arrayListOf<CreativeViewModel>()

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope. vastAds therefore
     * starts its work on the IO dispatcher.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    /**
     * Picks the smallest file that still meets the requested bitrate, or else width. If no file is
     * that large, it picks the largest. With no quality settings it takes the first file of any
     * type.
     */
    private fun getPreferredBitrateFile(files: List<MediaFile>): MediaFile {
        val creativeQuality = settings.creativeQuality ?: CreativeQuality()
        val videoFiles = files.filter { it.fileType == FileType.VIDEO }

        val selectedFile = when {
            creativeQuality.bitrate != null -> {
                // Example with bitrates [3000, 1500, 800] and a target of 1000: the first bitrate
                // below 1000 is 800 at index 2, so index 1 (1500) is chosen. With a target of
                // 5000, 3000 sits at index 0 and is chosen. With a target of 500, nothing is
                // lower, so index is -1 and the last file (800) is chosen.
                videoFiles.sortedByDescending { it.bitrate }.let { sortedFiles ->
                    val nearestBitrate =
                        sortedFiles.firstOrNull { it.bitrate < creativeQuality.bitrate!! }
                    val index = sortedFiles.indexOf(nearestBitrate)
                    when {
                        index == -1 -> sortedFiles.last()
                        index != 0 -> sortedFiles.getOrNull(index - 1) ?: files.first()
                        else -> sortedFiles.first()
                    }
                }

            }
            // Height only has to be non-null here. The comparison uses width alone, with the same
            // nearest-above rule as the bitrate branch.
            creativeQuality.height != null && creativeQuality.width != null -> {
                videoFiles.sortedByDescending { it.width }.let { sortedFiles ->
                    val nearestFile =
                        sortedFiles.firstOrNull { it.width < creativeQuality.width!! }
                    val index = sortedFiles.indexOf(nearestFile)
                    when {
                        index == -1 -> sortedFiles.last()
                        index != 0 -> sortedFiles.getOrNull(index - 1) ?: files.first()
                        else -> sortedFiles.first()
                    }
                }

            }
            else -> files.first()
        }
        Log.d(
            "SELECTED_VIDEO",
            "URL: ${selectedFile.url} MediaFileBitrate: ${selectedFile.bitrate} Bitrate: ${creativeQuality.bitrate}"
        )
        return selectedFile
    }

    /**
     * Both getPreferredBitrateFile calls see the same list and settings, so they return the same
     * file, and the log line is written twice. A missing MIME type becomes the NOT_SUPPORTED name.
     */
    private fun Creative.Linear.makeVastVideoModel(ad: Ad): VastVideoModel =
        VastVideoModel(
            adId = ad.ID,
            contentType = getPreferredBitrateFile(this.mediaFiles).mimeType ?: FileType.NOT_SUPPORTED.name,
            videoUrl = getPreferredBitrateFile(this.mediaFiles).url,
            vastUrl = this.vastUrl,
            trackingEvents = this.trackingEvents,
            extensions = ad.extensions,
            impression = ad.impression,
            creativeDuration = this.duration,
            skipOffset = this.skipOffset,
            videoClicks = this.videoClicks,
            errors = ad.errors
        )

    private fun Creative.Linear.makeVpaidModel(ad: InLine): VPaidModel {
        // first throws NoSuchElementException when the creative has no VPAID file. prepareAd only
        // reaches this through the hasVPAID branch.
        val mediaFile = this.mediaFiles.first { it.fileType == FileType.VPAID }

        val point = Point()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getSize(point)

        // The VPAID player gets the media file's own size and bitrate, is always set to fullscreen
        // mode, and takes the creative's ad parameters as its data.
        val parameters = VPaidParameters(
            width = mediaFile.width.toInt(),
            height = mediaFile.height.toInt(),
            bitrate = mediaFile.bitrate,
            vpaidViewMode = VPaidViewMode.FULLSCREEN,
            creativeData = this.adParameters,
            duration = this.duration.toInt()
        )

        return VPaidModel(
            adId = ad.ID,
            content = mediaFile.url,
            contentType = mediaFile.mimeType,
            vastUrl = this.vastUrl,
            parameters = parameters,
            extensions = ad.extensions,
            videoClicks = this.videoClicks.toList(),
            impressions = ad.impression,
            trackingEvents = this.trackingEvents,
            errors = ad.errors
        )
    }

    /**
     * Downloads the markup from the first media file and waits for it. The view is then created on
     * the main thread. settings must be an MraidSettings instance, or the cast throws
     * ClassCastException.
     */
    private suspend fun Creative.Linear.prepareMraidView(ad: InLine): MraidView {
        val url = mediaFiles.first().url
        val data = NetworkManager.getData(url, settings.httpClientSettings).await()
        val model = MraidData(
            data = data,
            vastUrl = this.vastUrl,
            extensions = ad.extensions
        )
        return withContext(Dispatchers.Main) {
            MraidView(context).apply {
                prepare(model, settings as MraidSettings)
            }
        }
    }

    /**
     * Views are created on Dispatchers.Main. delegateEvents is added before prepare, so it also
     * receives any events that prepare emits.
     */
    private suspend fun prepareVPaidView(vpaidModel: VPaidModel): VPaidView =
        withContext(Dispatchers.Main) {
            VPaidView(context).apply {
                multicast.addDelegate(delegateEvents)
                prepare(vpaidModel, this@AdPrepareUseCase.settings)
            }
        }

    private suspend fun prepareVideoView(model: VastVideoModel): VASTVideoView =
        withContext(Dispatchers.Main) {
            VASTVideoView(context).apply {
                multicast.addDelegate(delegateEvents)
                prepare(model, this@AdPrepareUseCase.settings)
            }
        }

    /**
     * LAZY means nothing is fetched until the first await. Every pod is unwrapped in turn,
     * starting at depth 0, and keeps its slot in the list as null if it fails.
     */
    val vastAds: Deferred<List<InLine?>> = async(start = CoroutineStart.LAZY) {
        vast.pods.map { ad -> unwrap(ad, 0) }
    }

    /**
     * A null URL list makes this a no-op, which lets callers pass ad?.errors directly.
     */
    private suspend fun trackError(error: ErrorTracking, errorsUrls: List<String>?) {
        errorsUrls ?: return
        NetworkManager.error(error, urls = errorsUrls, settings.httpClientSettings)
    }

    /**
     * Resolves one pod recursively. Each Wrapper costs one network fetch and one level of depth.
     * Every failure path records the error and returns null, so callers never see an exception.
     */
    private suspend fun unwrap(ad: Ad?, nestingCount: Int): InLine? {
        when {
            // The limit is checked before the type. Example: in the chain W0→W1→W2→W3→W4→InLine,
            // the InLine ad arrives at depth 5 and is rejected. That means at most four wrappers
            // can come before an InLine ad.
            nestingCount >= 5 -> {
                trackError(ErrorTracking.WrapperNestingLimitError(), ad?.errors)

                _state.value = AdPrepareResult.ErrorWhileUnwrap(
                    mapAdToAdData(ad, settings.sessionId),
                    ErrorTracking.WrapperNestingLimitError()
                )

                return null
            }
            ad is InLine -> {
                _state.value = AdPrepareResult.EndProcessingAd(mapAdToAdData(ad, settings.sessionId))
                return ad
            }
            ad is Wrapper -> {
                _state.value = AdPrepareResult.GotWrapperAd(mapAdToAdData(ad, settings.sessionId))
                // The reference URI gets its placeholders filled from the settings before the
                // request.
                val url = ad.referenceUri.prepareUrl(settings.valuesForMustaches, settings.valuesForBrackets)
                val data = try {
                    NetworkManager.getData(url, settings.httpClientSettings)
                } catch (exception: Exception) {
                    trackError(ErrorTracking.RequestErrorOrTimeout(), ad.errors)
                    _state.value = AdPrepareResult.ErrorWhileUnwrap(
                        mapAdToAdData(
                            ad,
                            settings.sessionId,
                            ad.referenceUri
                        ), ErrorTracking.RequestErrorOrTimeout()
                    )
                    return null
                }

                // Both awaiting the response and parsing it happen inside this try. A failure in
                // either one is reported as an XmlParsingError.
                val xmlDocument = try {
                    data.await().toXmlDocument()
                } catch (exception: Exception) {
                    trackError(ErrorTracking.XmlParsingError(), ad.errors)
                    _state.value = AdPrepareResult.ErrorWhileUnwrap(
                        mapAdToAdData(
                            ad,
                            settings.sessionId,
                            ad.referenceUri
                        ), ErrorTracking.XmlParsingError()
                    )
                    return null
                }
                val node = xmlDocument.getVAST() ?: run {
                    trackError(ErrorTracking.VastValidationError(), ad.errors)
                    _state.value = AdPrepareResult.ErrorWhileUnwrap(
                        mapAdToAdData(ad, settings.sessionId, ad.referenceUri),
                        ErrorTracking.VastValidationError()
                    )
                    return null
                }

                val unwrapUrl = ad.referenceUri
                // With no HTTP settings the allowed-domain list is empty, and that list is passed
                // as it is to VAST.createFromXml.
                val advertServerWrappers = settings.httpClientSettings?.allowedDomains ?: listOf()
                val newVast = VAST.createFromXml(unwrapUrl, node, advertServerWrappers)
                // Only the first pod of the fetched VAST is used. An empty result records
                // NoBannerWhileUnwrap and recurses with null. Below depth 5 that returns null
                // without touching the state; at depth 5 the limit error replaces it.
                val loadedAd = newVast.pods.firstOrNull() ?: run {
                    trackError(ErrorTracking.EmptyVastError(),ad.errors)
                    _state.value = AdPrepareResult.NoBannerWhileUnwrap(mapAdToAdData(ad,settings.sessionId, unwrapUrl))
                    null
                }
                // The wrapper is folded into the loaded ad through its plusAssign operator before
                // the next level, so the wrapper's data goes forward with the chain.
                loadedAd?.plusAssign(ad)
                return unwrap(loadedAd, nestingCount + 1)
            }
        }

        return null
    }

    /**
     * Builds the event payload. With no ad, or no creative on it, only the given URL is filled in.
     * Only the first creative is read. An ID that is null, empty or exactly "empty" marks the ad
     * as a no-banner response.
     */
    fun mapAdToAdData(ad: Ad?, sessionId: String?, url: String = ""): AdData {
        val creative = ad?.creatives?.firstOrNull()
        if (ad == null || creative == null) return AdData(vastUrl = url)
        val adData = AdData(
            ad.ID,
            creative.vastUrl,
            sessionId,
            contentUrl = if (creative.hasVideo) getPreferredBitrateFile(creative.mediaFiles).url
            else creative.mediaFiles.firstOrNull()?.url,
            contentType = if (creative.hasVideo) getPreferredBitrateFile(creative.mediaFiles).mimeType
            else creative.mediaFiles.firstOrNull()?.mimeType,
            bannerId = ad.extensions.filterIsInstance<Extension.BannerId>().firstOrNull()?.bannerId,
            isNoBanner = ad.ID.isNullOrEmpty() || ad.ID == "empty"
        )
        return adData
    }

    /**
     * Must run before creatives is read. It suspends until every pod is unwrapped, then builds
     * views one after another. Each view creation switches to the main thread.
     */
    suspend fun prepareAd() {
        val vastAds = vastAds.await()
        iterationVastAds@ for (ad in vastAds) {
            // A null pod is skipped. Later pods are still processed.
            if (ad == null) {
                //ошибка
                continue@iterationVastAds
            }

            // With multi-VAST processing off, the creatives go through mapToSingleCreativeList
            // instead of being used as they are.
            val creatives = if (settings.isMultiVastProcessing) {
                ad.creatives
            } else {
                ad.creatives.mapToSingleCreativeList()
            }

            // A pod with no creatives reports MediaFileNotFoundError to its own error URLs and
            // adds nothing.
            if (creatives.isEmpty()) {
                ad.errors.let { errorsUrls ->
                    trackError(ErrorTracking.MediaFileNotFoundError(), errorsUrls)
                }
                continue@iterationVastAds
            }

            // The order of the when branches sets priority: a creative that has video is always
            // built as a video view, even if it also has MRAID or VPAID.
            creatives.forEach { creative ->
                val adView: AdView? = when {
                    creative.hasVideo -> {
                        val vastModel = creative.makeVastVideoModel(ad)
                        prepareVideoView(vastModel)
                    }
                    creative.hasMRAID -> creative.prepareMraidView(ad)
                    creative.hasVPAID -> {
                        val vpaidModel = creative.makeVpaidModel(ad)
                        prepareVPaidView(vpaidModel)
                    }
                    else -> {
                        ad.errors.let { error ->
                            trackError(ErrorTracking.UnsupportedMediaFileError(), error)
                        }
                        _state.value = AdPrepareResult.AdError
                        null
                    }
                }
                // this is needed because the local creatives list shadows the field. Only non-null
                // views are stored.
                adView?.let { this.creatives.add(CreativeViewModel(it, ad)) }
            }
        }
    }
}
