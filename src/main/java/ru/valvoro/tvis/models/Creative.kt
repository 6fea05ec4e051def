/*
 * Turns one creative XML node into either a Linear or a NonLinear model through createFromXml. It
 * checks the node's Linear and NonLinearAds children and fills each model from XPath lookups and
 * the ParseUtils converters. Both variants keep their tracking events and clicks in mutable lists,
 * so plusAssign can later append another creative of the same kind into them. Callers then ask
 * hasVideo, hasVpaid and hasMraid on the abstract type to decide how the result can be shown.
 */
package ru.valvoro.tvis.models

import android.net.Uri
import org.w3c.dom.Node
import ru.valvoro.tvis.extensions.atXPath
import ru.valvoro.tvis.extensions.text
import ru.valvoro.tvis.extensions.xpath
import ru.valvoro.tvis.utils.ParseUtils.timeInterval
import ru.valvoro.tvis.utils.ParseUtils.toBool
import ru.valvoro.tvis.utils.ParseUtils.toIntSafety

/**
 * Common base type; subclasses must only answer the three content checks declared at the bottom.
 */
abstract class Creative {
    /**
     * Built from the NonLinear element inside NonLinearAds; width, height and scalable come from
     * that element's attributes.
     */
    class NonLinear(
        val width: Int,
        val height: Int,
        val scalable: Boolean,
        val trackingEvents: MutableList<TrackingEvent>,
        val resources: List<Resource>,
        val videoClicks: MutableList<VideoClick>,
        val videoClicksTracking: MutableList<Uri>,
        val adParameters: String,
        val minSuggestedDuration: Int
    ) : Creative() {
        /**
         * Appends the other creative's tracking events, clicks and click-tracking URIs to this
         * object's lists in place, leaving the other's lists untouched; resources, size,
         * adParameters and minSuggestedDuration keep this object's values.
         */
        operator fun plusAssign(other: NonLinear) {
            trackingEvents += other.trackingEvents
            videoClicks += other.videoClicks
            videoClicksTracking += other.videoClicksTracking
        }

        companion object {
            const val NOT_IMPLEMENTED_DURATION = -1
            const val UNKNOWN_DURATION = -2
        }

        /**
         * These answers are fixed and never look at resources: no video, VPAID yes, MRAID no.
         */
        override fun hasVideo() = false
        override fun hasVpaid() = true
        override fun hasMraid() = false
    }

    /**
     * duration is 0.0 when the Duration child is missing or unparsable; skipOffset can be null
     * only when it comes from timeInterval, never from a percentage.
     */
    class Linear(
        val trackingEvents: MutableList<TrackingEvent>,
        val mediaFiles: List<MediaFile>,
        val videoClicks: MutableList<VideoClick>,
        val duration: Double,
        val adParameters: String,
        val skipOffset: Double?
    ) : Creative() {

        /**
         * Only tracking events and clicks are merged; media files, duration, adParameters and
         * skipOffset stay as this object's own.
         */
        operator fun plusAssign(other: Linear) {
            trackingEvents += other.trackingEvents
            videoClicks += other.videoClicks
        }

        /**
         * Each check is true when at least one media file has the matching FileType, so several
         * can be true at once and all are false for an empty list.
         */
        override fun hasVideo(): Boolean {
            return mediaFiles.any { it.fileType == FileType.VIDEO }
        }

        override fun hasVpaid(): Boolean {
            return mediaFiles.any { it.fileType == FileType.JS }
        }

        override fun hasMraid(): Boolean {
            return mediaFiles.any { it.fileType == FileType.HTML }
        }
    }

    companion object {
        /**
         * Linear is tested before NonLinearAds, so a node holding both yields a Linear; a node
         * with neither gives null.
         */
        fun createFromXml(parentNode: Node): Creative? {
            val linearNode = parentNode.atXPath("Linear")
            val nonLinearNode = parentNode.atXPath("NonLinearAds")
            return when {
                linearNode != null -> {
                    val trackingEvents = mutableListOf<TrackingEvent>()
                    // Every MediaFile element becomes a model with no filtering.
                    val mediaFiles =
                        linearNode.xpath("MediaFiles/MediaFile").map { creativeNode ->
                            MediaFile.createFromXml(
                                creativeNode
                            )
                        }
                            .toMutableList()
                    val videoClicks = mutableListOf<VideoClick>()
                    val durationString = linearNode.atXPath("Duration")?.text()
                    // A missing or unparsable Duration falls back to 0.0, which later also zeroes
                    // any percentage skip offset.
                    val duration = durationString?.let {
                        it.timeInterval()
                    } ?: 0.0
                    // mapNotNull drops Tracking nodes that TrackingEvent cannot turn into an
                    // event, unlike media files and clicks, which are mapped one to one.
                    trackingEvents += linearNode.xpath("TrackingEvents/Tracking")
                        .mapNotNull { tracking ->
                            TrackingEvent.createFromXml(
                                tracking
                            )
                        }
                    // Every child element of VideoClicks, whatever its name, is handed to
                    // VideoClick.
                    videoClicks += linearNode.xpath("VideoClicks/*").map { clickNode ->
                        VideoClick.createFromXml(
                            clickNode
                        )
                    }
                    // When the skipoffset attribute is absent the empty string takes the
                    // timeInterval branch below.
                    val skipOffsetString =
                        linearNode.attributes.getNamedItem(
                            "skipoffset"
                        )?.text() ?: ""
                    // A percentage is taken of the already parsed duration, so this must follow
                    // the duration step: duration 30.0 and "25%" give 25 / 100 * 30 = 7.5.
                    val skipOffset =
                        if (skipOffsetString.contains("%")) {
                            skipOffsetString.replace("%", "").toDouble() / 100.0 * duration
                        } else {
                            skipOffsetString.timeInterval()
                        }

                    Linear(
                        trackingEvents,
                        mediaFiles,
                        videoClicks,
                        duration,
                        linearNode.atXPath("AdParameters")?.text() ?: "",
                        skipOffset
                    )
                }

                nonLinearNode != null -> {
                    // Only the node that atXPath returns for NonLinear is read; if it is null,
                    // every list taken from it stays empty and its attributes become empty
                    // strings.
                    val config = nonLinearNode.atXPath("NonLinear")
                    val resources = mutableListOf<Resource>()
                    // Static resources go first in the list, each typed through FileType.parse of
                    // its creativeType attribute, with missing text stored as an empty string.
                    resources += config?.xpath("StaticResource")?.map { resource ->
                        val file = resource.text() ?: ""
                        val type =
                            FileType.parse(resource.attributes.getNamedItem("creativeType")?.text())
                        Resource(
                            file,
                            type
                        )
                    } ?: listOf()
                    // IFrame resources are always typed HTML and come after the static ones.
                    resources += config?.xpath("IFrameResource")?.map { resource ->
                        Resource(
                            resource.text() ?: "",
                            FileType.HTML
                        )
                    } ?: listOf()
                    val videoClicks = mutableListOf<VideoClick>()
                    videoClicks += config?.xpath("NonLinearClickThrough")?.map { resource ->
                        VideoClick.createFromXml(
                            resource
                        )
                    } ?: listOf()
                    val videoClicksTracking = mutableListOf<Uri>()
                    // Click-tracking text is trimmed before parsing so surrounding whitespace in
                    // the XML does not end up in the URI.
                    videoClicksTracking += config?.xpath("NonLinearClickTracking")?.map { node ->
                        Uri.parse(node.text()?.trim())
                    } ?: listOf()
                    val trackingEvents = mutableListOf<TrackingEvent>()
                    // Tracking events are read from the NonLinearAds node, not from the NonLinear
                    // element used for everything else.
                    trackingEvents += nonLinearNode.xpath("TrackingEvents/Tracking").mapNotNull { creativeNode ->
                        TrackingEvent.createFromXml(

                            creativeNode
                        )
                    }
                    val minSuggestedDurationString =
                        config?.attributes?.getNamedItem(
                            "minSuggestedDuration"
                        )?.text() ?: ""
                    val minSuggestedDuration = minSuggestedDurationString.timeInterval()
                    val width = config?.attributes?.getNamedItem("width")?.text() ?: ""
                    val height = config?.attributes?.getNamedItem("height")?.text() ?: ""
                    val scalable = config?.attributes?.getNamedItem("scalable")?.text() ?: ""

                    // minSuggestedDuration is truncated by toInt, so 12.9 becomes 12, and falls
                    // back to 10 when timeInterval yields null.
                    NonLinear(
                        width.toIntSafety(),
                        height.toIntSafety(),
                        scalable.toBool(),
                        trackingEvents,
                        resources,
                        videoClicks,
                        videoClicksTracking,
                        config?.atXPath("AdParameters")?.text() ?: "",
                        minSuggestedDuration?.toInt() ?: 10
                    )
                }

                else -> null
            }
        }
    }

    /**
     * Implemented by both subclasses; Linear derives the answers from its media file types.
     */
    abstract fun hasVideo(): Boolean
    abstract fun hasVpaid(): Boolean
    abstract fun hasMraid(): Boolean
}
