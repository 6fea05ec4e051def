/*
 * Parses a VAST Ad element from an XML DOM node into either a Wrapper or an InLine ad, and merges
 * a wrapper's tracking data into another ad. createFromXml checks for a Wrapper child first and an
 * InLine child second, and returns null when neither exists. Both parse paths gather impressions,
 * error texts and extensions through the XPath helpers, and build linear creatives with
 * Creative.createFromXml. They also append error texts to the errors list passed in, which the new
 * ad then holds as its own errors. The += operator folds a Wrapper's lists into the receiver and
 * records the wrapper's reference URI.
 */
package ru.valvoro.models

import java.util.UUID
import org.w3c.dom.Node
import ru.valvoro.extensions.atXPath
import ru.valvoro.extensions.text
import ru.valvoro.extensions.xpath

/**
 * Stores the lists it is given, not copies, so whoever built the ad shares them with it; uuid is a
 * var because merging replaces it.
 */
open class Ad(
    val ID: String?,
    val adSystem: String?,
    val impression: MutableList<String>,
    val errors: MutableList<String>,
    val creatives: MutableList<Creative.Linear>,
    val extensions: MutableList<Extension>,
    var uuid: String = UUID.randomUUID().toString(),
    val unwrappedLinks: MutableList<String> = mutableListOf()
) {

    /**
     * Used as ad += wrapper. Impressions, errors and extensions are appended. Tracking events and
     * video clicks are spread as a cross product: with 2 receiver creatives and 3 wrapper
     * creatives, each of the 2 gains the events and clicks of all 3.
     */
    operator fun plusAssign(second: Wrapper) {

        impression.addAll(second.impression)
        errors.addAll(second.errors)
        extensions.addAll(second.extensions)

        // When the receiver has no creatives, the wrapper's tracking events and clicks are not
        // carried over.
        creatives.forEach { self ->

            second.creatives.forEach { other ->

                self.trackingEvents.addAll(other.trackingEvents)
                self.videoClicks.addAll(other.videoClicks)
            }
        }

        // Each merge appends one link, so unwrappedLinks lists reference URIs in merge order,
        // while uuid ends up as the last merged wrapper's.
        this.unwrappedLinks.add(second.referenceUri)
        this.uuid = second.uuid
    }

    /**
     * Adds the referenceUri read from VASTAdTagURI; every other field is passed unchanged to Ad.
     */
    class Wrapper(
        ID: String?,
        adSystem: String?,
        impression: MutableList<String>,
        errors: MutableList<String>,
        creatives: MutableList<Creative.Linear>,
        extensions: MutableList<Extension>,
        uuid: String = UUID.randomUUID().toString(),
        unwrappedLinks: MutableList<String> = mutableListOf(),
        val referenceUri: String
    ) : Ad(
        ID,
        adSystem,
        impression,
        errors,
        creatives,
        extensions,
        uuid,
        unwrappedLinks
    )

    /**
     * Adds title, description and sequence, each null when absent in the XML.
     */
    class InLine(
        ID: String?,
        adSystem: String?,
        impression: MutableList<String>,
        errors: MutableList<String>,
        creatives: MutableList<Creative.Linear>,
        extensions: MutableList<Extension>,
        uuid: String = UUID.randomUUID().toString(),
        unwrappedLinks: MutableList<String> = mutableListOf(),
        val adTitle: String?,
        val description: String?,
        val sequence: Int?
    ) : Ad(
        ID,
        adSystem,
        impression,
        errors,
        creatives,
        extensions,
        uuid,
        unwrappedLinks
    )

    companion object {

        /**
         * node is the Ad element, and its Wrapper or InLine child selects the parser. An element
         * with both children is parsed as a wrapper, because that check returns first. errors is
         * appended to in place.
         */
        @Suppress("ReturnCount")
        fun createFromXml(
            vastUrl: String,
            node: Node,
            errors: MutableList<String>,
            allowedAdvertDomains: List<String>
        ): Ad? {
            val wrapper = node.atXPath("Wrapper")
            val inline = node.atXPath("InLine")
            if (wrapper != null) return parseWrapper(
                vastUrl,
                errors,
                wrapper,
                allowedAdvertDomains
            )
            if (inline != null)
                return parseInLine(
                    vastUrl,
                    inline,
                    node, allowedAdvertDomains,
                    errors
                )
            return null
        }

        /**
         * Only sequence is read from node, the Ad element; everything else comes from inline.
         * Unlike parseWrapper, this also reads TVIS extensions, title, description and sequence,
         * and drops creatives that have no media files.
         */
        private fun parseInLine(
            vastUrl: String,
            inline: Node,
            node: Node,
            allowedAdvertDomains: List<String>,
            errors: MutableList<String>
        ): InLine {

            // The id attribute sits on the parent Ad element, hence the ../ step.
            val id = inline.atXPath("../@id")?.text()

            val adSystem = inline.atXPath("AdSystem")?.text()

            val impressions = mutableListOf<String>()

            // Creatives rejected by Creative.createFromXml and those with an empty mediaFiles list
            // are both dropped, so an inline ad may end up with no creatives.
            val linearCreatives = inline.xpath("Creatives/Creative")
                .mapNotNull { creative -> Creative.createFromXml(vastUrl, creative,allowedAdvertDomains) }
                .filter { linearCreative -> linearCreative.mediaFiles.isNotEmpty() }
                .toMutableList()

            val extensions = mutableListOf<Extension>()

            val uuid = UUID.randomUUID().toString()

            val unwrappedLinks = mutableListOf<String>()

            // Texts are trimmed, and null or blank ones are removed; the filterNotNull below only
            // narrows the type, since the nulls are already gone.
            val impression =
                inline.xpath("Impression").map { node -> node.text()?.trim() }.filter { string -> !string.isNullOrBlank() }
            impressions.addAll(impression.filterNotNull())

            // Only null texts are skipped, so an Error element with blank text adds an empty
            // string after trimming.
            val tvisVastErrors = inline.xpath("Error").mapNotNull { node -> node.text()?.trim() }
            errors.addAll(tvisVastErrors)

            val standardExtensions =
                inline.xpath("Extensions/Extension").mapNotNull { Extension.createFromXml(node = it) }
            extensions.addAll(standardExtensions.filterNotNull())

            // TVIS extensions are only added when their node has text
            val tvisNextRequestAt =
                inline.xpath("Extensions/Extension/TVISNextRequestAt").mapNotNull { extension ->
                    extension.text()?.trim()?.let { text ->
                        Extension.TVISNextRequestAt(
                            value = text.toTimeStampISO8601()
                        )
                    }
                }
            // Typed TVIS entries are appended after the standard extensions, in the fixed order of
            // these blocks: next request time, display time, then the iframe left, top, width and
            // height percentages, then their expanded counterparts.
            extensions.addAll(tvisNextRequestAt)

            val tvisDisplayAt =
                inline.xpath("Extensions/Extension/TVISDisplayAt").mapNotNull { node ->
                    node.text()?.trim()?.let { text ->
                        Extension.TVISDisplayAt(
                            value = text.toTimeStampISO8601()
                        )
                    }
                }
            // A node whose text is only whitespace still yields an entry, because trimming gives
            // an empty string rather than null; only a null text is skipped.
            extensions.addAll(tvisDisplayAt)

            val tvisIFrameLeftInPlayerPercents =
                inline.xpath("Extensions/Extension/TVISIFrameLeftInPlayerPercents")
                    .mapNotNull { node ->
                        node.text()?.trim()?.let { text ->
                            Extension.TVISIFrameLeftInPlayerPercents(
                                value = text.toDoubleSafety()
                            )
                        }
                    }
            extensions.addAll(tvisIFrameLeftInPlayerPercents)

            val tvisIFrameTopInPlayerPercents =
                inline.xpath("Extensions/Extension/TVISIFrameTopInPlayerPercents")
                    .mapNotNull { node ->
                        node.text()?.trim()?.let { text ->
                            Extension.TVISIFrameTopInPlayerPercents(
                                value = text.toDoubleSafety()
                            )
                        }
                    }
            extensions.addAll(tvisIFrameTopInPlayerPercents)

            val tvisIFrameWidthInPlayerPercents =
                inline.xpath("Extensions/Extension/TVISIFrameWidthInPlayerPercents")
                    .mapNotNull { node ->
                        node.text()?.trim()?.let { text ->
                            Extension.TVISIFrameWidthInPlayerPercents(
                                value = text.toDoubleSafety()
                            )
                        }
                    }
            extensions.addAll(tvisIFrameWidthInPlayerPercents)

            val tvisIFrameHeightInPlayerPercents =
                inline.xpath("Extensions/Extension/TVISIFrameHeightInPlayerPercents")
                    .mapNotNull { node ->
                        node.text()?.trim()?.let { text ->
                            Extension.TVISIFrameHeightInPlayerPercents(
                                value = text.toDoubleSafety()
                            )
                        }
                    }
            extensions.addAll(tvisIFrameHeightInPlayerPercents)

            val tvisIFrameExpandedLeftInPlayerPercents =
                inline.xpath("Extensions/Extension/TVISIFrameExpandedLeftInPlayerPercents")
                    .mapNotNull { node ->
                        node.text()?.trim()?.let { text ->
                            Extension.TVISIFrameExpandedLeftInPlayerPercents(
                                value = text.toDoubleSafety()
                            )
                        }
                    }
            extensions.addAll(tvisIFrameExpandedLeftInPlayerPercents)

            val tvisIFrameExpandedTopInPlayerPercents =
                inline.xpath("Extensions/Extension/TVISIFrameExpandedTopInPlayerPercents")
                    .mapNotNull { node ->
                        node.text()?.trim()?.let { text ->
                            Extension.TVISIFrameExpandedTopInPlayerPercents(
                                value = text.toDoubleSafety()
                            )
                        }
                    }
            extensions.addAll(tvisIFrameExpandedTopInPlayerPercents)

            val tvisIFrameExpandedWidthInPlayerPercents =
                inline.xpath("Extensions/Extension/TVISIFrameExpandedWidthInPlayerPercents")
                    .mapNotNull { node ->
                        node.text()?.trim()?.let { text ->
                            Extension.TVISIFrameExpandedWidthInPlayerPercents(
                                value = text.toDoubleSafety()
                            )
                        }
                    }
            extensions.addAll(tvisIFrameExpandedWidthInPlayerPercents)

            val tvisIFrameExpandedHeightInPlayerPercents =
                inline.xpath("Extensions/Extension/TVISIFrameExpandedHeightInPlayerPercents")
                    .mapNotNull { node ->
                        node.text()?.trim()?.let { text ->
                            Extension.TVISIFrameExpandedHeightInPlayerPercents(
                                value = text.toDoubleSafety()
                            )
                        }
                    }
            extensions.addAll(tvisIFrameExpandedHeightInPlayerPercents)

            // Title and description are not trimmed, unlike impressions and errors.
            val adTitle = inline.atXPath("AdTitle")?.text()

            val description = inline.atXPath("Description")?.text()

            // A missing attribute or non-integer text gives null through toIntOrNull: "2" gives 2,
            // while "2.0" gives null.
            val sequence = node.atXPath("@sequence")?.text()?.toIntOrNull()

            // Each inline ad gets a fresh random uuid and an empty unwrappedLinks list, and a
            // later += changes both.
            return InLine(
                id,
                adSystem,
                impressions,
                errors,
                linearCreatives,
                extensions,
                uuid,
                unwrappedLinks,
                adTitle,
                description,
                sequence
            )
        }

        /**
         * Reads no TVIS extensions, title, description or sequence, and keeps creatives even
         * without media files, so their tracking events and clicks can still be merged into
         * another ad.
         */
        private fun parseWrapper(
            vastUrl: String,
            errors: MutableList<String>,
            wrapper: Node,
            allowedAdvertDomains: List<String>
        ): Wrapper? {
            val creatives = mutableListOf<Creative.Linear>()
            val wrapperId = wrapper.atXPath("../@id")?.text()
            val wrapperSystem = wrapper.atXPath("AdSystem")?.text()
            val wrapperImpressions = mutableListOf<String>()
            val linearCreatives =
                wrapper.xpath("Creatives/Creative")
                    .mapNotNull { creative -> Creative.createFromXml(vastUrl, creative,allowedAdvertDomains) }
                    .toMutableList()
            creatives.addAll(linearCreatives)

            val extensions = mutableListOf<Extension>()
            val uuid = UUID.randomUUID().toString()
            val unwrappedLinks = mutableListOf<String>()

            // Same filtering as the inline path: texts are trimmed, and null and blank ones are
            // removed.
            val wImpression =
                wrapper.xpath("Impression").map { node -> node.text()?.trim() }.filter { string -> !string.isNullOrBlank() }
            wrapperImpressions.addAll(wImpression.filterNotNull())

            // Error texts go into the caller's errors list, and blank ones remain as empty
            // strings.
            val tvisVastErrors = wrapper.xpath("Error").mapNotNull { node -> node.text()?.trim() }
            errors.addAll(tvisVastErrors)

            val standardExtensions =
                wrapper.xpath("Extensions/Extension").mapNotNull { Extension.createFromXml(node = it) }
            extensions.addAll(standardExtensions.filterNotNull())

            // The URI text is used as is, without trimming.
            val referenceUri = wrapper.atXPath("VASTAdTagURI")?.text()!!

            return Wrapper(
                ID = wrapperId,
                adSystem = wrapperSystem,
                impression = wrapperImpressions,
                errors = errors,
                creatives = creatives,
                extensions = extensions,
                uuid = uuid,
                unwrappedLinks = unwrappedLinks,
                referenceUri = referenceUri
            )
        }
    }
}
