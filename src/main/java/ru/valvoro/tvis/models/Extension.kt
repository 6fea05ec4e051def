/*
 * Parses one extension XML node into a typed Extension value. The subclass is chosen from the
 * node's type attribute, and the trimmed text content is converted with the ParseUtils and
 * string-decoding helpers. Each subclass just wraps a single value, and consumers tell them apart
 * by type.
 */
package ru.valvoro.tvis.models

import android.net.Uri
import org.w3c.dom.Node
import ru.valvoro.tvis.extensions.atXPath
import ru.valvoro.tvis.extensions.decodeHtmlEntities
import ru.valvoro.tvis.extensions.decodeUrlSymbols
import ru.valvoro.tvis.extensions.text
import ru.valvoro.tvis.utils.ParseUtils.timeInterval
import ru.valvoro.tvis.utils.ParseUtils.toBool

/**
 * Sealed, so every kind of extension is declared here and a when over them can be exhaustive.
 */
sealed class Extension {
    class StartTime(
        val value: Double
    ) : Extension()

    class SkipTime(val value: Double) : Extension()
    class SkipTime2(val value: Double) : Extension()
    class LinkTxt(val value: String) : Extension()
    class IsClickable(val value: Boolean) : Extension()
    /**
     * The value defaults to null, but createFromXml always passes a parsed Uri.
     */
    class SkipAd(val value: Uri? = null) : Extension()
    class AddClick(val value: Uri) : Extension()
    class FiveSecondPoint(val value: Uri) : Extension()
    class Exclusive(val value: Boolean) : Extension()
    class CloseAct(val value: Boolean) : Extension()
    class AdTitle(val value: String) : Extension()
    class CustomTracking(val value: Uri) : Extension()
    class TVISNextRequestAt(val value: Long) : Extension()
    class TVISDisplayAt(val value: Long) : Extension()
    class TVISIFrameLeftInPlayerPercents(val value: Double) : Extension()
    class TVISIFrameTopInPlayerPercents(val value: Double) : Extension()
    class TVISIFrameWidthInPlayerPercents(val value: Double) : Extension()
    class TVISIFrameHeightInPlayerPercents(val value: Double) : Extension()
    class TVISIFrameExpandedLeftInPlayerPercents(val value: Double) : Extension()
    class TVISIFrameExpandedTopInPlayerPercents(val value: Double) : Extension()
    class TVISIFrameExpandedWidthInPlayerPercents(val value: Double) : Extension()
    class TVISIFrameExpandedHeightInPlayerPercents(val value: Double) : Extension()

    class TVISDisplayLongTime(val value: Boolean) : Extension()

    companion object {


        /**
         * Gives null when the type attribute or text content is missing, or when the type matches
         * no branch.
         */
        fun createFromXml(
            node: Node
        ): Extension? {
            // Type keys are compared exactly after trimming, so case matters: "AdTitle" and
            // "CustomTracking" start uppercase while the rest start lowercase, and "adTitle" gives
            // null.
            return node.atXPath("@type")?.text()?.trim()?.let { type ->
                node.text()?.trim()
                    ?.let { content ->
                        when (type) {
                            "startTime" -> StartTime(
                                content.timeInterval() ?: 0.0
                            )

                            "addClick" -> AddClick(
                                Uri.parse(
                                    content
                                )
                            )

                            "skipAd" -> SkipAd(Uri.parse(content))
                            "isClickable" -> IsClickable(
                                content.toBool()
                            )

                            "fiveSecondPoint" -> FiveSecondPoint(
                                Uri.parse(
                                    content
                                )
                            )

                            "linkTxt" -> LinkTxt(
                                content.decodeHtmlEntities().decodeUrlSymbols()
                            )

                            "AdTitle" -> AdTitle(
                                content.decodeHtmlEntities().decodeUrlSymbols()
                            )

                            "closeAct" -> CloseAct(
                                content.toBool()
                            )

                            "exclusive" -> Exclusive(
                                content.toBool()
                            )

                            "CustomTracking" -> CustomTracking(
                                Uri.parse(
                                    content
                                )
                            )

                            "skipTime2" -> SkipTime2(
                                content.timeInterval() ?: 0.0
                            )

                            "skipTime" -> SkipTime(
                                content.timeInterval() ?: 0.0
                            )

                            else -> null
                        }
                    }
            }
        }

    }
}
