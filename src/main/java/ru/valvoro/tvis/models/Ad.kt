/*
 * Turns one VAST Ad XML node into an Ad.Wrapper or Ad.InLine, and merges wrapper data into an ad
 * as a chain is unwrapped. createFromXml looks for a Wrapper child first, then an InLine child,
 * and copies impression, error, creative and extension entries into fresh mutable lists. InLine
 * parsing also reads TVIS extension values for timing, iframe geometry and long display.
 * plusAssign then appends a Wrapper's lists onto another ad, records the wrapper's referenceUri
 * and takes over its uuid, so the lists grow with every wrapper merged in.
 */
package ru.valvoro.tvis.models

import java.util.UUID

import org.w3c.dom.Node

import ru.valvoro.tvis.extensions.atXPath
import ru.valvoro.tvis.extensions.text
import ru.valvoro.tvis.extensions.xpath
import ru.valvoro.tvis.utils.ParseUtils.toBool
import ru.valvoro.tvis.utils.ParseUtils.toDoubleSafety
import ru.valvoro.tvis.utils.ParseUtils.toTimeStampISO8601

/**
 * The lists are mutable so plusAssign can append to them in place; uuid is a var because each
 * merge overwrites it, and unwrappedLinks starts empty and grows through plusAssign.
 */
open class Ad(
    val ID: String?,
    val adSystem: String?,
    val impression: MutableList<String>,
    val errors: MutableList<String>,
    val creatives: MutableList<Creative>,
    val extensions: MutableList<Extension>,
    var uuid: String = UUID.randomUUID().toString(),
    val unwrappedLinks: MutableList<String?> = arrayListOf()
) {

    companion object {
        /**
         * Returns a Wrapper when the node has a Wrapper child, even if an InLine child is also
         * present, an InLine when only InLine exists, and null otherwise. The id comes from the id
         * attribute of the Ad node itself; every other field is read under the chosen child.
         */
        fun createFromXml(ad: Node): Ad? {
            val wrapperNode = ad.atXPath("Wrapper")
            val adNode = ad.atXPath("InLine")

            if (wrapperNode != null) {
                val id = (ad.atXPath("@id"))?.text()
                val adSystem = (wrapperNode.atXPath("AdSystem"))?.text()
                val impression = mutableListOf<String>()
                val errors = mutableListOf<String>()
                // Creative nodes whose Creative.createFromXml result is null are dropped, and a
                // missing Creatives element gives an empty list instead of null.
                val creatives = ((wrapperNode.xpath("Creatives/Creative")?.map {
                    Creative.createFromXml(it)
                })?.filterNotNull()
                    ?: emptyList()).toMutableList()
                val extensions = mutableListOf<Extension>()
                // A fresh random uuid is made per parse, so parsing the same XML twice yields two
                // different identifiers.
                val uuid = UUID.randomUUID().toString()
                val unwrappedLinks = mutableListOf<String?>()

                // Impression URLs are trimmed and blank ones removed; for example a node holding
                // only spaces adds nothing.
                impression += (wrapperNode.xpath("Impression")
                    ?.map {
                        it.text()?.trim()
                    }?.filterNotNull()
                    ?.filter { !it.isBlank() }
                    ?: emptyList<String>())
                // Error texts are trimmed but, unlike impressions, blank ones are kept; mapNotNull
                // drops only nodes whose text is null.
                errors += (wrapperNode.xpath("Error")
                    ?.mapNotNull {
                        it.text()?.trim()
                    }
                    ?: emptyList<String>())
                // NoBannerError URLs share the errors list and come after the Error entries.
                errors += (wrapperNode.xpath("NoBannerError")
                    ?.map {
                        it.text()?.trim()
                    }
                    ?.filterNotNull()
                    ?: emptyList<String>())
                extensions += (wrapperNode.xpath("Extensions/Extension")
                    ?.map { Extension.createFromXml(it) }
                    ?.filterNotNull()
                    ?: emptyList())

                // referenceUri is non-null, so a Wrapper with no VASTAdTagURI text throws a
                // NullPointerException here instead of returning null.
                return Wrapper(
                    id = id,
                    adSystem = adSystem,
                    impression = impression,
                    errors = errors,
                    creatives = creatives,
                    extensions = extensions,
                    uuid = uuid,
                    unwrappedLinks = unwrappedLinks,
                    referenceUri = (wrapperNode.atXPath("VASTAdTagURI"))?.text()!!
                )
            } else if (adNode != null) {
                val id = (ad.atXPath("@id"))?.text()
                val adSystem = (adNode.atXPath("AdSystem"))?.text()
                val impression = mutableListOf<String>()
                val errors = mutableListOf<String>()
                val creatives = ((adNode.xpath("Creatives/Creative")?.map {
                    Creative.createFromXml(it)
                })?.filterNotNull()
                    ?: emptyList()).toMutableList()
                val extensions = mutableListOf<Extension>()
                val uuid = UUID.randomUUID().toString()
                val unwrappedLinks = mutableListOf<String?>()

                impression += (adNode.xpath("Impression")
                    ?.map {
                        it.text()?.trim()
                    }?.filterNotNull()
                    ?.filter { !it.isBlank() }
                    ?: emptyList<String>())
                errors += (adNode.xpath("Error")
                    ?.map {
                        it.text()?.trim()
                    }
                    ?.filterNotNull()
                    ?: emptyList<String>())
                errors += (adNode.xpath("NoBannerError")
                    ?.map {
                        it.text()?.trim()
                    }
                    ?.filterNotNull()
                    ?: emptyList<String>())
                extensions += (adNode.xpath("Extensions/Extension")
                    ?.map { Extension.createFromXml(it) }
                    ?.filterNotNull()
                    ?: emptyList())
                // These TVIS values are added on top of whatever Extension.createFromXml built
                // from the same Extension nodes; each TVISNextRequestAt node with text becomes its
                // own entry, so three such nodes give three entries.
                extensions += (adNode.xpath("Extensions/Extension/TVISNextRequestAt")
                    ?.mapNotNull {
                        it.text()?.trim()?.let { Extension.TVISNextRequestAt(it.toTimeStampISO8601()) }
                    }
                    ?: emptyList())
                // TVISDisplayAt works the same way. Each geometry block below joins the InPlayer
                // node list with the InTVISArea one and keeps only the last node, so an InTVISArea
                // value wins and is stored under the InPlayer type; for example Left 10 InPlayer
                // plus 20 InTVISArea stores 20 as TVISIFrameLeftInPlayerPercents.
                extensions += (adNode.xpath("Extensions/Extension/TVISDisplayAt")
                    ?.mapNotNull {
                        it.text()?.trim()?.let { Extension.TVISDisplayAt(it.toTimeStampISO8601()) }
                    }
                    ?: emptyList())
                (adNode.xpath("Extensions/Extension/TVISIFrameLeftInPlayerPercents") +
                        adNode.xpath("Extensions/Extension/TVISIFrameLeftInTVISAreaPercents"))
                    .lastOrNull()
                    ?.text()
                    ?.trim()
                    ?.let { extensions += Extension.TVISIFrameLeftInPlayerPercents(it.toDoubleSafety()) }
                (adNode.xpath("Extensions/Extension/TVISIFrameTopInPlayerPercents") +
                        adNode.xpath("Extensions/Extension/TVISIFrameTopInTVISAreaPercents"))
                    .lastOrNull()
                    ?.text()
                    ?.trim()
                    ?.let { extensions += Extension.TVISIFrameTopInPlayerPercents(it.toDoubleSafety()) }
                (adNode.xpath("Extensions/Extension/TVISIFrameWidthInPlayerPercents") +
                        adNode.xpath("Extensions/Extension/TVISIFrameWidthInTVISAreaPercents"))
                    .lastOrNull()
                    ?.text()
                    ?.trim()
                    ?.let { extensions += Extension.TVISIFrameWidthInPlayerPercents(it.toDoubleSafety()) }
                (adNode.xpath("Extensions/Extension/TVISIFrameHeightInPlayerPercents") +
                        adNode.xpath("Extensions/Extension/TVISIFrameHeightInTVISAreaPercents"))
                    .lastOrNull()
                    ?.text()
                    ?.trim()
                    ?.let { extensions += Extension.TVISIFrameHeightInPlayerPercents(it.toDoubleSafety()) }
                (adNode.xpath("Extensions/Extension/TVISIFrameExpandedLeftInPlayerPercents") +
                        adNode.xpath("Extensions/Extension/TVISIFrameExpandedLeftInTVISAreaPercents"))
                    .lastOrNull()
                    ?.text()
                    ?.trim()
                    ?.let { extensions += Extension.TVISIFrameExpandedLeftInPlayerPercents(it.toDoubleSafety()) }
                (adNode.xpath("Extensions/Extension/TVISIFrameExpandedTopInPlayerPercents") +
                        adNode.xpath("Extensions/Extension/TVISIFrameExpandedTopInTVISAreaPercents"))
                    .lastOrNull()
                    ?.text()
                    ?.trim()
                    ?.let { extensions += Extension.TVISIFrameExpandedTopInPlayerPercents(it.toDoubleSafety()) }
                (adNode.xpath("Extensions/Extension/TVISIFrameExpandedWidthInPlayerPercents") +
                        adNode.xpath("Extensions/Extension/TVISIFrameExpandedWidthInTVISAreaPercents"))
                    .lastOrNull()
                    ?.text()
                    ?.trim()
                    ?.let { extensions += Extension.TVISIFrameExpandedWidthInPlayerPercents(it.toDoubleSafety()) }
                (adNode.xpath("Extensions/Extension/TVISIFrameExpandedHeightInPlayerPercents") +
                        adNode.xpath("Extensions/Extension/TVISIFrameExpandedHeightInTVISAreaPercents"))
                    .lastOrNull()
                    ?.text()
                    ?.trim()
                    ?.let { extensions += Extension.TVISIFrameExpandedHeightInPlayerPercents(it.toDoubleSafety()) }
                // TVISDisplayLongTime has no alternate name; when it appears several times only
                // the last one's text is converted with toBool and added.
                adNode.xpath("Extensions/Extension/TVISDisplayLongTime")
                    .lastOrNull()
                    ?.text()
                    ?.trim()
                    ?.let { extensions += Extension.TVISDisplayLongTime(it.toBool()) }

                // adTitle and description stay null when their elements are missing.
                return InLine(
                    id = id,
                    adSystem = adSystem,
                    impression = impression,
                    errors = errors,
                    creatives = creatives,
                    extensions = extensions,
                    uuid = uuid,
                    unwrappedLinks = unwrappedLinks,
                    adTitle = (adNode.atXPath("AdTitle"))?.text(),
                    description = adNode.atXPath("Description")?.text()
                )
            }

            // A node with neither a Wrapper nor an InLine child yields null.
            return null
        }
    }

    /**
     * Ad read from an InLine element, adding its optional title and description to the shared Ad
     * fields.
     */
    class InLine(
        id: String?,
        adSystem: String?,
        impression: MutableList<String>,
        errors: MutableList<String>,
        creatives: MutableList<Creative>,
        extensions: MutableList<Extension>,
        uuid: String = UUID.randomUUID().toString(),
        unwrappedLinks: MutableList<String?> = arrayListOf(),
        val adTitle: String?,
        val description: String?
    ) : Ad(id, adSystem, impression, errors, creatives, extensions, uuid, unwrappedLinks)

    /**
     * Ad read from a Wrapper element; referenceUri holds its VASTAdTagURI text, the address of the
     * next VAST response in the chain.
     */
    class Wrapper(
        id: String?,
        adSystem: String?,
        impression: MutableList<String>,
        errors: MutableList<String>,
        creatives: MutableList<Creative>,
        extensions: MutableList<Extension>,
        uuid: String = UUID.randomUUID().toString(),
        unwrappedLinks: MutableList<String?> = arrayListOf(),
        val referenceUri: String
    ) : Ad(id, adSystem, impression, errors, creatives, extensions, uuid, unwrappedLinks)

    /**
     * Folds a Wrapper into this ad by appending its impressions, errors, extensions and creatives
     * after the existing ones and recording its referenceUri in unwrappedLinks. uuid is replaced,
     * not merged, so after merging wrappers A then B the ad carries B's uuid and unwrappedLinks
     * lists A's URI then B's. The wrapper's own lists are only read.
     */
    operator fun plusAssign(ad: Wrapper) {
        impression += ad.impression
        errors += ad.errors
        extensions += ad.extensions
        creatives += ad.creatives
        unwrappedLinks += ad.referenceUri
        uuid = ad.uuid
    }
}
