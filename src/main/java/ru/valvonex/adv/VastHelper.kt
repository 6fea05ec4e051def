/*
 * Downloads a VAST XML response, checks it step by step and turns its first usable ad into a Vast
 * model. It also offers DOM helpers for merging and building VAST elements. getVast passes the
 * stream to NetworkUtils.handleConnection with an input handler and a response handler. The input
 * handler parses the DOM, picks one Ad, reads its InLine or Wrapper element, extensions,
 * impressions, first Linear creative and media files, and records the first failed check as
 * vastError. The response handler reports network and parse failures. When parentVast is given,
 * the result takes the parent's isGpmd flag, order and ad ids, the smaller skip times and a
 * combined showControls. Any vastError makes getVast return null after reporting as
 * VastErrorHelper decides.
 */
package ru.valvonex.adv

import android.text.TextUtils
import java.io.BufferedInputStream
import java.io.IOException
import java.io.StringReader
import java.net.SocketTimeoutException
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import kotlin.math.min
import org.w3c.dom.CharacterData
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.xml.sax.InputSource
import org.xml.sax.SAXException
import ru.valvonex.logging.L
import ru.valvonex.models.adv.AdvProblemContext
import ru.valvonex.models.adv.Vast
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert
import ru.valvonex.utils.DateUtils
import ru.valvonex.utils.NetworkUtils
import ru.valvonex.utils.ParseUtils
import ru.valvonex.utils.StringUtils

/**
 * Stateless helper: every function works only on its arguments and the DOM it is given, so calls
 * from different threads share no fields here.
 */
object VastHelper {
    /**
     * Returns the parsed Vast on success, or null when the URL is empty, when a vastError was set,
     * or when handleConnection yields null. Each time an error goes to errorListener or to error
     * pixels, wasErrorSent is set to true first. The caller can read that flag to tell a reported
     * failure from a silent one, such as an empty vast that is not reported.
     */
    @JvmStatic
    fun getVast(
        vastUrl: String?,
        timeout: Int,
        advOrderId: Int,
        advVideoId: Int,
        errorListener: AdvProblemContext.AdvErrorListener,
        wasErrorSent: AtomicBoolean,
        parentVast: Vast?
    ): Vast? {
        // TextUtils.isEmpty covers both null and "", so neither value reaches the network layer.
        if (TextUtils.isEmpty(vastUrl)) {
            wasErrorSent.set(true)
            errorListener.onAdvError(
                AdvProblemContext.AdvErrorType.VAST_LOAD_ERROR,
                "vast url is empty or null: $vastUrl",
                vastUrl, advOrderId, advVideoId, null
            )
            // Nothing was fetched, so there are no error pixels to fire and only the listener
            // hears of it.
            return null
        }

        L.l5("ADV", "Requesting VAST from url: ", vastUrl)

        // The result is cast to Vast?; when it is null, the post-processing block below is skipped
        // and null is returned as is.
        val vast = NetworkUtils.handleConnection(
            vastUrl,
            timeout.toLong(),
            null,
            null,
            null,
            object : NetworkUtils.InputHandler<Vast> {
                // Every failed check below sets exactly one vastError and returns at once, so the
                // order of the checks decides which error is reported when several apply.
                override fun handleInput(inputStream: BufferedInputStream): Vast {
                    val vast = Vast()
                    // Only a true isGpmd is passed down from the parent. A child can still turn it
                    // on itself through a gpmd extension, but it can never turn it off.
                    if (parentVast != null) {
                        if (parentVast.isGpmd) {
                            vast.isGpmd = true
                        }
                    }
                    // The entity resolver answers every external entity or DTD request with an
                    // empty source, so parsing never reads content from outside the response
                    // stream.
                    val dom = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                        // External entities and DTDs are read as empty content
                        .apply { setEntityResolver { _, _ -> InputSource(StringReader("")) } }
                        .parse(inputStream)
                    // The DOM is stored before any check runs, so a Vast that returns with an
                    // error still carries the document. The Ad removal below also changes this
                    // stored DOM.
                    vast.vastDom = dom
                    if (dom == null) {
                        vast.vastError = VastError.E_100
                        return vast
                    }

                    // <nobanner> marks a response without an ad
                    if (dom.getElementsByTagName("nobanner").item(0) != null) {
                        vast.vastError = VastError.E_303_EMPTY_VAST
                        return vast
                    }

                    // getElementsByTagName searches the whole document, so the first VAST element
                    // in document order is used, even if it is nested.
                    val vastNode = dom.getElementsByTagName("VAST").item(0) as Element?
                    if (vastNode == null) {
                        logError101("VAST")
                        vast.vastError = VastError.E_101
                        return vast
                    }

                    //get vast list of error pixels
                    vast.errorPixels = getErrorUrls(vastNode, true)
                    val sVastVersion = vastNode.getAttribute("version")
                    // A missing or empty version attribute maps to VERSION_2_0. Any text that is
                    // not exactly one of the known values, such as "3" or "4.3", maps to null.
                    val vastVersion = VastVersion.fromAttribute(sVastVersion)

                    val invalidVastVersion = vastVersion == null
                    if (invalidVastVersion) {
                        vast.vastError = VastError.E_102
                        return vast
                    }

                    // This search covers all descendants of VAST, not only direct children.
                    val adNodes = vastNode.getElementsByTagName("Ad")
                    if (adNodes == null || adNodes.length == 0) {
                        // A vast without <Ad> elements is treated as empty
                        vast.vastError = VastError.E_303_EMPTY_VAST
                        return vast
                    }
                    // ad stays null only when every Ad of a 3.0+ response has a sequence
                    // attribute; that case ends in E_200 below.
                    var ad: Element?

                    val isVersionGreaterOrEquals30 = vastVersion == VastVersion.VERSION_3_0 ||
                            vastVersion == VastVersion.VERSION_4_0 ||
                            vastVersion == VastVersion.VERSION_4_1 ||
                            vastVersion == VastVersion.VERSION_4_2
                    // Multiple <Ad> elements may be present for vast version >= 3.0
                    if (isVersionGreaterOrEquals30) {
                        // Removals are gathered first and applied after the loop, so nodes are not
                        // removed from the DOM while adNodes is still being read by index.
                        // Example: Ads [sequence=1, A, B] with A and B lacking sequence keep A and
                        // remove the other two.
                        val adsToRemove = ArrayList<Element>()
                        var dummyAd: Element? = null
                        for (i in 0 until adNodes.length) {
                            val currentAd = adNodes.item(i) as Element
                            if (currentAd.hasAttribute("sequence")) {
                                // Append ad to remove list, which contains sequences with sequence attribute
                                adsToRemove.add(currentAd)
                            } else if (dummyAd == null) {
                                // If this is a first node we found with no sequence attribute save it as dummy node
                                dummyAd = currentAd
                            } else {
                                // If it is not first add it to remove list
                                adsToRemove.add(currentAd)
                            }
                        }
                        // Remove all unnecessary sequences
                        for (currentAd in adsToRemove) {
                            // The removal changes vast.vastDom, which helpers such as
                            // mergeElements later read.
                            vastNode.removeChild(currentAd)
                        }
                        ad = dummyAd
                    } else {
                        // Version 2.0 ignores sequence attributes and always takes the first Ad.
                        ad = adNodes.item(0) as Element
                    }

                    if (ad == null) {
                        vast.vastError = VastError.E_200
                        return vast
                    }
                    // With isRootNode false, every Error element under the Ad is collected, at any
                    // depth, including those inside InLine or Wrapper.
                    val errorUrls = getErrorUrls(ad, false)
                    vast.errorPixels = ArrayUtils.concat(vast.errorPixels, errorUrls)
                    // For a nested vast this id is replaced by the parent's orderId after parsing.
                    vast.orderId = ad.getAttribute("id")

                    // InLine takes precedence: Wrapper is looked for only when the Ad has no
                    // InLine element.
                    var inline = getFirstItem(ad, "InLine")
                    val isInline = inline != null
                    if (inline != null) {
                        L.l5("ADV", "Vast is InLine")
                        val adTitle = getFirstItem(inline, "AdTitle")
                        if (adTitle == null) {
                            logError101("AdTitle")
                            vast.vastError = VastError.E_101
                            return vast
                        }
                    } else {
                        // From here on inline may hold the Wrapper element, and later lookups
                        // (Extensions, AdSystem, Impression, Creatives) run on whichever element
                        // was found.
                        inline = getFirstItem(ad, "Wrapper")
                        if (inline == null) {
                            vast.vastError = VastError.E_303_EMPTY_AD
                            return vast
                        }
                        L.l5("ADV", "Vast is wrapper")
                        // A wrapper must contain a VASTAdTagURI.
                        vast.wrapper = true
                        // у wrapper в обязательном порядке должен быть VASTAdTagURI
                        val vastNodes = inline.getElementsByTagName("VASTAdTagURI")
                        if (vastNodes.length <= 0) {
                            logError101("VASTAdTagURI")
                            vast.vastError = VastError.E_101
                            return vast
                        }
                        // Only the first VASTAdTagURI is used. getNode gives null when its text is
                        // blank.
                        val sInnerVastLink = getNode(vastNodes.item(0))
                        vast.innerVastLink = sInnerVastLink
                    }
                    // adv collects the playback settings but is attached to vast only on the
                    // success paths and on wrapper paths with missing parts.
                    val adv = Vast.VastAdv()
                    val extensions = getFirstItem(inline, "Extensions")
                    if (extensions != null) {
                        val extensionNodes = extensions.getElementsByTagName("Extension")
                        // Extensions are handled in document order. A WOW or creativeType
                        // rejection returns at once and skips any later extensions.
                        for (j in 0 until extensionNodes.length) {
                            val e = extensionNodes.item(j) as Element
                            val type = e.getAttribute("type")
                            if ("controls" == type) {
                                try {
                                    // showControls becomes true only when the text parses to
                                    // exactly 1. Unparsable text is logged and leaves the field
                                    // unchanged.
                                    adv.showControls = Integer.parseInt(getNode(e)) == 1
                                } catch (ex: Exception) {
                                    L.e(ex)
                                }
                            } else if ("addClick" == type) {
                                adv.addClick = getNode(e)
                            } else if ("skipTime" == type) {
                                // The parent value is merged only when this vast has a skipTime
                                // extension. If parent and child are both non-negative, the
                                // smaller is kept; if the child is -1 (missing or unparsable), the
                                // parent's value is used. Examples: parent 5, child 10 gives 5;
                                // parent 5, child -1 gives 5; parent -1, child 10 gives 10.
                                var skipTime = shortTimeStrToSecs(getNode(e))
                                if (parentVast != null) {
                                    val parentAdv = parentVast.vastAdv
                                    if (parentAdv != null) {
                                        val parentSkipTime = parentAdv.skipTime
                                        if (parentSkipTime >= 0) {
                                            if (skipTime >= 0) {
                                                skipTime = min(parentSkipTime, skipTime)
                                            } else {
                                                skipTime = parentSkipTime
                                            }
                                        }
                                    }
                                }
                                adv.skipTime = skipTime
                            } else if ("skipTime2" == type) {
                                // Same merge rule as skipTime, applied to skipTime2.
                                var skipTime2 = shortTimeStrToSecs(getNode(e))
                                if (parentVast != null) {
                                    val parentAdv = parentVast.vastAdv
                                    if (parentAdv != null) {
                                        val parentSkipTime2 = parentAdv.skipTime2
                                        if (parentSkipTime2 >= 0) {
                                            if (skipTime2 >= 0) {
                                                skipTime2 = min(parentSkipTime2, skipTime2)
                                            } else {
                                                skipTime2 = parentSkipTime2
                                            }
                                        }
                                    }
                                }
                                adv.skipTime2 = skipTime2
                            } else if ("skipAd" == type) {
                                adv.skipAdv = getNode(e)
                            } else if ("Allowblock" == type) {
                                try {
                                    // Same parsing rule as showControls: only a value of 1 turns
                                    // allowBlock on.
                                    adv.allowBlock = Integer.parseInt(getNode(e)) == 1
                                } catch (ex: Exception) {
                                    L.e(ex)
                                }
                            } else if ("WOW" == type) {
                                try {
                                    // A WOW value of 1 rejects the ad with E_200. A value that
                                    // cannot be parsed is only logged, and parsing goes on.
                                    if (Integer.parseInt(getNode(e)) == 1) {
                                        vast.vastError = VastError.E_200
                                        return vast
                                    }
                                } catch (ex: Exception) {
                                    L.e(ex)
                                }
                            } else if ("creativeType" == type) {
                                val id = e.getAttribute("id")
                                // A creativeType extension with id wow or survey rejects the ad
                                // with E_200.
                                if ("wow" == id || "survey" == id) {
                                    vast.vastError = VastError.E_200
                                    return vast
                                }
                            } else if ("gpmd" == type) {
                                // This flag relaxes later checks: 4.x versions are allowed,
                                // Impression becomes optional, and tracking and click data are
                                // skipped.
                                vast.isGpmd = true
                            }
                        }
                    }
                    // The raw version string is compared here. Versions 4.0, 4.1 and 4.2 pass the
                    // earlier parse but are rejected with E_102 unless isGpmd is set by the parent
                    // or an extension.
                    if (!vast.isGpmd) {
                        val isVersionGreatOrEqual4 = VastVersion.VERSION_4_0.value == sVastVersion ||
                                VastVersion.VERSION_4_1.value == sVastVersion ||
                                VastVersion.VERSION_4_2.value == sVastVersion
                        if (isVersionGreatOrEqual4) {
                            vast.vastError = VastError.E_102
                            return vast
                        }
                    }
                    // AdSystem is required for both InLine and Wrapper ads.
                    val adSystem = getFirstItem(inline, "AdSystem")
                    if (adSystem == null) {
                        logError101("AdSystem")
                        vast.vastError = VastError.E_101
                        return vast
                    }
                    if (!vast.isGpmd) {
                        val imprnodes = inline.getElementsByTagName("Impression")
                        val impressionsCount = imprnodes.length
                        if (impressionsCount <= 0) {
                            logError101("Impression")
                            vast.vastError = VastError.E_101
                            return vast
                        }
                        // Each Impression element gives one entry in document order. An element
                        // with blank text gives a null entry, and an element with no children
                        // gives "".
                        val impressions = Array(impressionsCount) { getNode(imprnodes.item(it)) }
                        vast.impressions = impressions
                    }
                    // For the checks below, a missing part is an error only for InLine. A wrapper
                    // without it returns with adv attached and no error.
                    val creatives = getFirstItem(inline, "Creatives")
                    if (creatives == null) {
                        if (isInline) {
                            logError101("Creatives")
                            vast.vastError = VastError.E_101
                        } else {
                            vast.vastAdv = adv
                        }
                        return vast
                    }
                    L.d("We have <Creatives> tag")
                    var creative = getFirstItem(creatives, "Creative")
                    if (creative == null) {
                        if (isInline) {
                            vast.vastError = VastError.E_303_EMPTY_VAST
                        } else {
                            vast.vastAdv = adv
                        }
                        return vast
                    }
                    // DOM getAttribute returns "" for a missing attribute, so the id attribute is
                    // used whenever AdID is absent or empty.
                    vast.adId = creative.getAttribute("AdID")
                    if (TextUtils.isEmpty(vast.adId)) {
                        vast.adId = creative.getAttribute("id")
                    }
                    // creativeId is copied before a parent may overwrite adId, so it keeps this
                    // vast's own id and is the one passed to the listener.
                    vast.creativeId = vast.adId
                    L.d("We have <Creative> tag")
                    // Only the first Creative is examined, and only its first Linear element.
                    val linear = getFirstItem(creative, "Linear")
                    if (linear == null) {
                        if (isInline) {
                            vast.vastError = VastError.E_201
                        } else {
                            vast.vastAdv = adv
                        }
                        return vast
                    }
                    L.d("We have <Linear> tag")
                    // Duration is required only for InLine. A wrapper without it reaches
                    // getNode(null), which returns "".
                    val tDuration = getFirstItem(linear, "Duration")
                    if (tDuration == null && isInline) {
                        logError101("Duration")
                        vast.vastError = VastError.E_101
                        return vast
                    }
                    var skipoffset = linear.getAttribute("skipoffset")
                    // An empty or missing skipoffset gives -1. "00:00:05" gives 5, and "00:05" is
                    // read as minutes and seconds, giving 5.
                    var skipOffsetSec = shortTimeStrToSecs(skipoffset)
                    // Same merge rule as the skipTime extension: the smaller non-negative offset
                    // of parent and child is kept, or the parent's value is used when the child
                    // has -1.
                    if (parentVast != null) {
                        val parentAdv = parentVast.vastAdv
                        if (parentAdv != null) {
                            val parentSkipOffsetSec = parentAdv.skipOffset
                            if (parentSkipOffsetSec >= 0) {
                                if (skipOffsetSec >= 0) {
                                    skipOffsetSec = min(skipOffsetSec, parentSkipOffsetSec)
                                } else {
                                    skipOffsetSec = parentSkipOffsetSec
                                }
                            }
                        }
                    }
                    adv.skipOffset = skipOffsetSec
                    var stringDuration = getNode(tDuration)
                    adv.duration = DateUtils.getTimeFromFormattedStringInSeconds(stringDuration)

                    if (!vast.isGpmd) {
                        val tracking = getFirstItem(linear, "TrackingEvents")
                        if (tracking != null) {
                            // A Tracking element without an event attribute rejects the whole vast
                            // with E_101, not just that entry.
                            val trackingsNodes = tracking.getElementsByTagName("Tracking")
                            if (trackingsNodes != null) {
                                val nodesCount = trackingsNodes.length
                                if (nodesCount > 0) {
                                    val trackings = ArrayList<Vast.Tracking>(trackingsNodes.length)
                                    for (j in 0 until nodesCount) {
                                        val t = Vast.Tracking()
                                        val e = trackingsNodes.item(j) as Element
                                        if (!e.hasAttribute("event")) {
                                            logError101("event")
                                            vast.vastError = VastError.E_101
                                            return vast
                                        }
                                        t.event = e.getAttribute("event")
                                        t.url = getNode(e)
                                        if (t.event == "progress") {
                                            val offset = e.getAttribute("offset")
                                            if (!TextUtils.isEmpty(offset)) {
                                                // A percentage offset keeps only its number, so
                                                // "25%" gives offsetPercent 25. Text that is not a
                                                // number is logged and leaves the field unchanged.
                                                if (offset.contains("%")) {
                                                    try {
                                                        val originalString = offset.replace("%", "")
                                                        t.offsetPercent = originalString.toInt()
                                                    } catch (ex: NumberFormatException) {
                                                        L.e(ex)
                                                    }
                                                } else {
                                                    // Splitting on both colon and dot drops fractions,
                                                    // so "00:00:10.500" gives ["00","00","10","500"] and
                                                    // offsetTimeSec 10. Missing parts or non-numbers are
                                                    // logged and leave the field unchanged.
                                                    var time = offset.split("[:.]".toRegex())
                                                        .dropLastWhile { it.isEmpty() }
                                                        .toTypedArray()
                                                    try {
                                                        t.offsetTimeSec =
                                                            time[0].toInt() * 3600 + time[1]
                                                                .toInt() * 60 + time[2].toInt()
                                                    } catch (ex: Exception) {
                                                        L.e(ex)
                                                    }
                                                }
                                            }
                                        }
                                        trackings.add(t)
                                    }
                                    adv.trackings = trackings
                                }
                            }
                        }

                        val videoClicks = getFirstItem(linear, "VideoClicks")
                        if (videoClicks != null) {
                            // All ClickTracking URLs are kept in document order. Blank ones become
                            // null entries.
                            val clicks = videoClicks.getElementsByTagName("ClickTracking")
                            if (clicks != null) {
                                val clicksCount = clicks.length
                                if (clicksCount > 0) {
                                    val clicksUrls = ArrayList<String?>()
                                    for (j in 0 until clicksCount) {
                                        val e = clicks.item(j) as Element
                                        val url = getNode(e)
                                        clicksUrls.add(url)
                                    }
                                    adv.clickTracking = clicksUrls
                                }
                            }

                            // Only the first ClickThrough is used, and it becomes the ad's link.
                            val clickThrowUrl = getFirstItem(videoClicks, "ClickThrough")
                            if (clickThrowUrl != null) adv.link = getNode(clickThrowUrl)
                        }
                    }
                    // For a gpmd vast the XML never sets link, so this flag depends only on what
                    // adv.link already held.
                    adv.isClickable = !TextUtils.isEmpty(adv.link)
                    // Missing MediaFiles follows the same rule as the other parts: an error for
                    // InLine, adv attached for a wrapper.
                    val mediaFile = getFirstItem(linear, "MediaFiles")
                    if (mediaFile == null) {
                        if (isInline) {
                            logError101("MediaFiles")
                            vast.vastError = VastError.E_101
                        } else {
                            vast.vastAdv = adv
                        }
                        return vast
                    }

                    // nativeFiles holds mp4 files for direct playback. mraidFiles holds text/html
                    // files whose apiFramework names VPAID or MRAID. Any other file is dropped.
                    val nativeFiles = ArrayList<Vast.AdvMediaFile>()
                    var mraidFiles: MutableList<Vast.AdvMediaFile>? = null
                    val mrnodes = mediaFile.getElementsByTagName("MediaFile")
                    if (mrnodes != null) {
                        val nodesCount = mrnodes.length
                        if (nodesCount > 0) {
                            mraidFiles = ArrayList()
                            val duration = adv.duration
                            var vastError: VastError? = null
                            // The first MediaFile that lacks a required attribute or has a
                            // non-numeric bitrate stops the loop. Files accepted before it stay in
                            // the lists, but the recorded vastError decides the outcome.
                            for (j in 0 until nodesCount) {
                                val e = mrnodes.item(j) as Element
                                if (!e.hasAttribute("delivery")) {
                                    logError101("delivery")
                                    vastError = VastError.E_101
                                    break
                                }
                                if (!e.hasAttribute("width")) {
                                    logError101("width")
                                    vastError = VastError.E_101
                                    break
                                }
                                if (!e.hasAttribute("height")) {
                                    logError101("height")
                                    vastError = VastError.E_101
                                    break
                                }
                                if (!e.hasAttribute("type")) {
                                    logError101("type")
                                    vastError = VastError.E_101
                                    break
                                }
                                val apiFramework = e.getAttribute("apiFramework")
                                val mediaFile2 = Vast.AdvMediaFile()
                                // isVpaid is set from apiFramework alone, whatever the type, so an
                                // mp4 file can also carry the flag.
                                if (apiFramework != null) {
                                    val isVpaidFile =
                                        apiFramework.contains("VPAID") || apiFramework.contains("vpaid")
                                    if (isVpaidFile) {
                                        mediaFile2.isVpaid = true
                                    }
                                }
                                val sBit = e.getAttribute("bitrate")
                                if (!TextUtils.isEmpty(sBit)) {
                                    try {
                                        val bitrate = sBit.toInt()
                                        mediaFile2.bitrate = bitrate
                                    } catch (nfe: NumberFormatException) {
                                        vastError = VastError.E_203
                                        break
                                    }
                                }
                                val type = e.getAttribute("type")
                                mediaFile2.type = type
                                val url = getNode(e)
                                mediaFile2.url = url
                                mediaFile2.duration = duration
                                val isMp4 = "video/mp4" == type
                                // An mp4 entry with blank text is not kept, because getNode gives
                                // null or "" and the isEmpty check rejects both.
                                if (isMp4 && !TextUtils.isEmpty(url)) {
                                    nativeFiles.add(mediaFile2)
                                } else {
                                    val isHtml = "text/html" == type
                                    if (isHtml && !TextUtils.isEmpty(url)) {
                                        val isVpaid = apiFramework != null
                                                && (apiFramework.contains("VPAID")
                                                || apiFramework.contains("vpaid"))
                                        val isMraid = apiFramework != null && (
                                                apiFramework.contains(
                                                    "MRAID"
                                                ) || apiFramework.contains("mraid")
                                                )
                                        if (isVpaid || isMraid) {
                                            val height = e.getAttribute("height")
                                            Assert.assertFalse(
                                                "extension doesn't contain height param",
                                                StringUtils.isBlank(height)
                                            )
                                            // height and width are known to be present from the
                                            // checks above, but they may still be blank. Blank
                                            // values are asserted against and then left unset.
                                            if (!StringUtils.isBlank(height)) {
                                                mediaFile2.height = height.toInt()
                                            }
                                            val width = e.getAttribute("width")
                                            Assert.assertFalse(
                                                "extension doesn't contain width param",
                                                StringUtils.isBlank(width)
                                            )
                                            if (!StringUtils.isBlank(width)) {
                                                mediaFile2.width = width.toInt()
                                            }
                                            // Entries are kept in document order; only the first
                                            // one is used below.
                                            mraidFiles.add(mediaFile2)
                                        }
                                    }
                                }
                            }
                            // Files were present and well formed, but none was usable: E_403.
                            if (vastError == null && mraidFiles.isEmpty() && nativeFiles.isEmpty()) {
                                // если не нашли нативного и VPAID файла
                                vastError = VastError.E_403
                            }

                            if (vastError == null) {
                                // The sort puts bitrates in ascending order, and a null bitrate
                                // sorts as 0. Example: bitrates [800, null, 300] become [null,
                                // 300, 800].
                                Collections.sort(
                                    nativeFiles
                                ) { f1, f2 -> (f1.bitrate ?: 0).compareTo(f2.bitrate ?: 0) }
                                adv.mediaFiles =
                                    arrayOfNulls<Vast.AdvMediaFile>(nativeFiles.size)
                                for (j in nativeFiles.indices) {
                                    adv.mediaFiles[j] = nativeFiles[j]
                                }
                                // Only the first HTML file that names VPAID or MRAID becomes
                                // mraidFile; any others are ignored.
                                if (!mraidFiles.isEmpty()) adv.mraidFile = mraidFiles[0]

                                if (adv.mediaFiles.size > 0 || adv.mraidFile != null || vast.wrapper) {
                                    vast.vastAdv = adv
                                }
                            } else if (isInline) {
                                vast.vastError = vastError
                            } else {
                                vast.vastAdv = adv
                            }
                            return vast
                        }
                    }
                    // Reached when MediaFiles has no MediaFile element at all.
                    if (isInline) {
                        logError101("MediaFile")
                        vast.vastError = VastError.E_101
                    } else {
                        vast.vastAdv = adv
                    }
                    return vast
                }
            },
            object : NetworkUtils.ResponseHandler {
                // Exception types map to errors: SAXException and ParserConfigurationException
                // give E_100, SocketTimeoutException gives E_301, and everything else gives E_300.
                // The code is sent only to the parent's error pixels, because nothing was parsed
                // from this response.
                override fun handleException(e: Exception) {
                    val error =
                        if (e is SAXException || e is ParserConfigurationException) VastError.E_100
                        else if (e is SocketTimeoutException) VastError.E_301
                        else VastError.E_300
                    L.e(e)
                    L.l5("ADV", "Getting of vast failed with exception ", e.message)
                    wasErrorSent.set(true)
                    if (parentVast != null) {
                        error.sendToServer(parentVast.errorPixels)
                    }
                    // The listener receives the exception message and the caller's ids unchanged,
                    // with no creative id.
                    errorListener.onAdvError(
                        AdvProblemContext.AdvErrorType.VAST_LOAD_ERROR,
                        e.message,
                        vastUrl, advOrderId, advVideoId, null
                    )
                }

                // Every response code that NetworkUtils hands to this callback is reported as
                // E_300, through the same pixel and listener path as an exception.
                override fun handleResponseCode(code: Int) {
                    val e = IOException("Response code: $code")
                    val error = VastError.E_300
                    L.e(e)
                    L.l5("ADV", "Getting of vast failed with exception ", e.message)
                    wasErrorSent.set(true)
                    if (parentVast != null) {
                        error.sendToServer(parentVast.errorPixels)
                    }
                    errorListener.onAdvError(
                        AdvProblemContext.AdvErrorType.VAST_LOAD_ERROR,
                        e.message,
                        vastUrl, advOrderId, advVideoId, null
                    )
                }
            },
            null,
            false
        ) as Vast?

        if (vast != null) {
            if (parentVast != null) {
                // For a nested vast the parent's ids replace the ids parsed here, so all errors
                // and results carry the ids of the outermost ad. creativeId is not replaced.
                vast.orderId = parentVast.orderId
                vast.adId = parentVast.adId
                val parentAdv = parentVast.vastAdv
                if (parentAdv != null) {
                    val adv = vast.vastAdv
                    if (adv != null) {
                        // Controls stay on only if both the child and the parent allow them.
                        // Example: parent false and child true give false.
                        adv.showControls = adv.showControls and parentAdv.showControls
                    }
                }
            }
            val vastError = vast.vastError
            if (vastError != null) {
                L.l5(
                    "ADV",
                    "Getting of vast failed with error code ",
                    vastError.errorCode,
                    " desc: ",
                    vastError.description
                )

                // VastErrorHelper decides, from this vast and its parent, which error is reported
                // and whether the parent counts as wrapped (mIsParentWastWrapped).
                val vastErrorHelper = VastErrorHelper(vast, parentVast)

                var throwError = true
                // An empty vast (E_303_EMPTY_VAST) is reported only when mIsParentWastWrapped is
                // true. Every other error is always reported.
                if (vastErrorHelper.mVastError === VastError.E_303_EMPTY_VAST) {
                    throwError = vastErrorHelper.mIsParentWastWrapped
                }
                if (throwError) {
                    wasErrorSent.set(true)
                    val isWastError = vastErrorHelper.mVastError === VastError.E_303_EMPTY_VAST && vastErrorHelper.mIsParentWastWrapped
                    if (isWastError || vastErrorHelper.mVastError !== VastError.E_303_EMPTY_VAST) {
                        val vErr = vast.vastError

                        // A wrapped vast reports to the parent's error pixels as well
                        val pixels = if (vastErrorHelper.mIsParentWastWrapped) {
                            val errorPixels = vastErrorHelper.mVast.errorPixels
                            val parentPixels = vastErrorHelper.mParentVast?.errorPixels
                            if (errorPixels != null) {
                                ArrayUtils.concat(parentPixels, Arrays.copyOf(errorPixels, errorPixels.size))
                            } else {
                                parentPixels
                            }
                        } else {
                            vastErrorHelper.mVast.errorPixels
                        }
                        vErr.sendToServer(pixels)
                    }

                    var callListener = true
                    if (vastErrorHelper.mVastError == VastError.E_303_EMPTY_VAST) {
                        callListener = vastErrorHelper.mIsParentWastWrapped
                    }

                    if (callListener) {
                        // Non-zero ids from the caller win. Otherwise the ids are taken from
                        // vast.orderId and vast.adId through ParseUtils.tryParseInt, which is
                        // given 0.
                        val rawOrderId = if (advOrderId != 0) advOrderId else ParseUtils.tryParseInt(
                            0,
                            vast.orderId
                        )
                        val rawVideoId = if (advVideoId != 0) advVideoId else ParseUtils.tryParseInt(0, vast.adId)
                        errorListener.onAdvError(
                            AdvProblemContext.AdvErrorType.VAST_LOAD_ERROR,
                            vast.vastError.description,
                            vastUrl, rawOrderId, rawVideoId, vast.creativeId
                        )
                    }
                }
                // Any vastError gives null, even when the error was not reported and wasErrorSent
                // was left unchanged.
                return null
            }
        }

        // Either a Vast without vastError, or null from handleConnection.
        return vast
    }

    /**
     * Merges DOM of single Vasta to another.
     * @param upperDom - document which information we want to put to lowerDom
     * @param lowerDom - document which information should contain data from both
     * @param upperRootTag - tag which sub tags we get to merge
     * @param innerTag     - tag which stands as name of elements we want to merge
     */
    @JvmStatic
    fun mergeElements(
        upperDom: Document,
        lowerDom: Document,
        upperRootTag: String,
        innerTag: String
    ) {
        // Both lookups start at each document's root element and search all descendants.
        val rootWrapper = upperDom.documentElement
        val rootChild = lowerDom.documentElement
        val upperNode = getFirstItem(rootWrapper, upperRootTag)
        var lowerNode: Node?
        if (upperNode == null) {
            return
        } else if (upperRootTag == "Wrapper") {
            // Wrapper content always merges into the InLine of the lower document. If that
            // document has no InLine, the call does nothing after the assertion.
            lowerNode = getFirstItem(rootChild, "InLine")
            Assert.assertNotNull("No inline tag in the deepest vast!", lowerNode)
            if (lowerNode == null) return
        } else {
            lowerNode = getFirstItem(rootChild, upperRootTag)
            if (lowerNode == null) {
                // If the lower document lacks the tag, a deep copy of the whole upper element is
                // appended under the lower root element, and no per-element merge happens.
                rootChild.appendChild(lowerDom.importNode(upperNode, true))
                return
            }
        }
        // getElementsByTagName finds innerTag at any depth under upperNode. Example: with
        // upperRootTag Wrapper and innerTag Impression, copies of every Impression in the wrapper
        // are appended to the lower InLine.
        val wrapperElementsToMerge = upperNode.getElementsByTagName(innerTag)
        for (i in 0 until wrapperElementsToMerge.length) {
            // importNode makes a deep copy that belongs to lowerDom, since DOM nodes cannot be
            // appended into a document other than the one that created them. The upper document is
            // left unchanged.
            val element = lowerDom.importNode(wrapperElementsToMerge.item(i), true)
            lowerNode.appendChild(element)
        }
    }

    /**
     * Turns the text of a custom extension element into a new outerTagName element, with that text
     * as CDATA and an optional attribute, and adds it under innerTagName inside the first Linear
     * element. Example: innerTagName TrackingEvents, outerTagName Tracking and attribute
     * event=start give a Tracking element holding the extension's text. Nothing happens when the
     * document has no Linear element.
     */
    @JvmStatic
    fun convertCustomExtensionsInner(
        domDocument: Document,
        extension: Element,
        innerTagName: String,
        outerTagName: String,
        attributeKey: String?,
        attributeValue: String?
    ) {
        val linear = getFirstItem(domDocument.documentElement, "Linear")
        if (linear != null) {
            val textNode = getFirstItem(linear, innerTagName)
            val converted = domDocument.createElement(outerTagName)

            // The first child of the extension whose character data is not blank supplies the
            // text, and that text is used untrimmed. If every such child is blank, the CDATA
            // section is empty.
            var textValue = ""
            val children = extension.childNodes
            for (j in 0 until children.length) {
                val child = children.item(j)
                if (child is CharacterData) {
                    val data = child.data
                    if (StringUtils.nonBlank(data)) {
                        textValue = data
                        break
                    }
                }
            }
            val cdata = domDocument.createCDATASection(textValue)

            // The attribute is set only when both its key and its value are non-null.
            if (attributeKey != null && attributeValue != null) {
                converted.setAttribute(attributeKey, attributeValue)
            }

            converted.appendChild(cdata)

            // The new element joins the first existing innerTagName element inside Linear. If
            // there is none, a new one is created and appended to Linear.
            if (textNode != null) {
                textNode.appendChild(converted)
            } else {
                val parent = domDocument.createElement(innerTagName)
                parent.appendChild(converted)
                linear.appendChild(parent)
            }
        }
    }

    /**
     * Converts "hh:mm:ss" or "mm:ss" to whole seconds and returns -1 when the text is null, empty
     * or unparsable. Examples: "01:02:03.500" gives 3723, because the fractional part is dropped,
     * and "02:30" gives 150. A single-part value such as "10%" or "05:" has no second element; the
     * resulting exception is caught and -1 is returned.
     */
    @JvmStatic
    fun shortTimeStrToSecs(timeStr: String?): Int {
        if (!TextUtils.isEmpty(timeStr)) {
            var time = timeStr!!.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
            try {
                if (ArrayUtils.notEmpty(time)) {
                    // With more than three parts, only the first three are used.
                    return if (time.size > 2)
                        time[0].toInt() * 3600 + time[1].toInt() * 60 + time[2].substringBefore('.').toInt()
                    else
                        time[0].toInt() * 60 + time[1].toInt()
                }
            } catch (ex: Exception) {
                L.e(ex)
            }

        }
        return -1
    }

    /**
     * Returns the first child value that is not blank after trimming. Returns "" when the node is
     * null or has no children, and null when every child value is blank. Example: a whitespace
     * text child followed by a CDATA section gives the CDATA text, trimmed.
     */
    @JvmStatic
    fun getNode(node: Node?): String? {
        if (node == null) {
            return ""
        }
        val nodes = node.childNodes
        if (nodes.length == 0) {
            return ""
        }
        var result: String? = null
        for (i in 0 until nodes.length) {
            if (nodes.item(i) != null) {
                // The trim removes every character up to and including the space, control
                // characters among them.
                result = nodes.item(i).nodeValue.trim { it <= ' ' }
            }
            if (!TextUtils.isEmpty(result)) {
                break
            }
        }
        // A blank result is normalized to null, so callers see null rather than "" when children
        // exist but hold only whitespace.
        if (TextUtils.isEmpty(result)) {
            result = null
        }
        return result
    }

    /**
     * Returns the first element named name among all descendants of dom, in document order, or
     * null when there is none.
     */
    @JvmStatic
    fun getFirstItem(dom: Element, name: String): Element? {
        val elements = dom.getElementsByTagName(name)
        return if (elements == null || elements.length <= 0) null else elements.item(0) as Element
    }

    /**
     * With isRootNode true, only Error elements whose direct parent is vastNode are kept. With
     * false, every Error element at any depth is kept. Entries follow document order and may be
     * null when an Error holds only whitespace.
     */
    @JvmStatic
    fun getErrorUrls(vastNode: Element, isRootNode: Boolean): Array<String?> {
        val errorUrlNodes = vastNode.getElementsByTagName("Error")
        val errorUrls = ArrayList<String?>()
        val errorUrlsCount = errorUrlNodes.length
        if (errorUrlsCount > 0) {
            for (j in 0 until errorUrlsCount) {
                val n = errorUrlNodes.item(j)
                if (isRootNode && !n.parentNode.isSameNode(vastNode)) {
                    continue
                }
                errorUrls.add(getNode(n))
            }
        }
        return errorUrls.toTypedArray()
    }

    /**
     * Logs at debug level only; callers set the matching E_101 themselves.
     */
    @JvmStatic
    fun logError101(tag: String) {
        L.d("ADV", tag, "not found in vast")
    }

    /**
     * value is the exact text expected in the VAST version attribute.
     */
    enum class VastVersion(@JvmField val value: String) {
        VERSION_2_0("2.0"),
        VERSION_3_0("3.0"),
        VERSION_4_0("4.0"),
        VERSION_4_1("4.1"),
        VERSION_4_2("4.2");


        companion object {
            /**
             * Matching is exact and case-sensitive. A missing or empty attribute counts as 2.0,
             * and any other text gives null, which getVast turns into E_102.
             */
            @JvmStatic
            fun fromAttribute(attribute: String?): VastVersion? {
                if (TextUtils.isEmpty(attribute)) {
                    return VERSION_2_0
                }

                if (VERSION_2_0.value == attribute) {
                    return VERSION_2_0
                }

                if (VERSION_3_0.value == attribute) {
                    return VERSION_3_0
                }

                if (VERSION_4_0.value == attribute) {
                    return VERSION_4_0
                }

                if (VERSION_4_1.value == attribute) {
                    return VERSION_4_1
                }

                if (VERSION_4_2.value == attribute) {
                    return VERSION_4_2
                }

                return null
            }
        }
    }
}
