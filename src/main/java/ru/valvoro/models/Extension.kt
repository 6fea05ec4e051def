/*
 * Turns one XML extension element into a typed value, chosen by its type attribute, with the
 * trimmed element text as raw input. createFromXml is the only builder: it converts that text with
 * toBool or timeInterval, with Uri.parse, or after HTML-entity and URL decoding, and AdTitle and
 * AdTune read the decoded text as JSON. A missing type attribute, missing text or an unmatched
 * type gives null. No branch of createFromXml builds the TVIS variants.
 */
package ru.valvoro.models

import android.net.Uri
import org.json.JSONException
import org.json.JSONObject
import org.w3c.dom.Node
import ru.valvoro.extensions.atXPath
import ru.valvoro.extensions.decodeHtmlEntities
import ru.valvoro.extensions.decodeUrlSymbols
import ru.valvoro.extensions.text

sealed class Extension {

    class CloseAct(val value: Boolean) : Extension()
    class SkipTime(val value: Double) : Extension()
    class SkipTime2(val value: Double) : Extension()
    class StartTime(val value: Double) : Extension()
    class AdTune(val show: Boolean, val token: String, val advertiserInfo: String) : Extension()
    class Exclusive(val value: Boolean) : Extension()
    class BannerId(val bannerId: String) : Extension()
    /**
     * Parses its JSON in init. Malformed JSON falls back to show 1, an empty domain and no social
     * flag, which makeAdTitle renders as the first fixed label. Absent keys get the same defaults
     * through optInt and optString.
     */
    class AdTitle(value: String): Extension() {
        private var show: Int
        private var domain: String
        private var socialAdvertising: Int
        init {
            try {
                val obj = JSONObject(value)
                show = obj.optInt("show", 1)
                domain = obj.optString("domain")
                socialAdvertising = obj.optInt("socialAdvertising")
            } catch (e: JSONException) {
                show = 1
                domain = ""
                socialAdvertising = 0
            }
        }

        /**
         * Builds at most one label, so the join yields that label or an empty string. Example:
         * {"show":1,"domain":"x.ru"} gives x.ru, {"socialAdvertising":1} gives the second fixed
         * label, and {"show":0} gives empty text whatever the other keys say.
         */
        fun makeAdTitle(): String  {
            val adTitle = ArrayList<String>()

            if (show == 1) {
                if (socialAdvertising == 0) {
                    if (domain.isEmpty()) {
                        adTitle.add("Реклама")
                    } else {
                        adTitle.add(domain)
                    }
                } else {
                    adTitle.add("Соцреклама")
                }
            }

            return adTitle.joinToString(" ")
        }
    }
    class LinkTxt(val value: String) : Extension()
    class SkipAd(val value: Uri? = null) : Extension()
    class AddClick(val value: Uri) : Extension()
    class IsClickable(val value: Boolean) : Extension()
    class FiveSecondPoint(val value: Uri) : Extension()
    class CustomTracking(val value: Uri) : Extension()

    class TVISNextRequestAt(val value: Long) : Extension()
    class TVISDisplayAt(val value: Long) : Extension()
    class TVISIFrameWidthInPlayerPercents(val value: Double) : Extension()
    class TVISIFrameHeightInPlayerPercents(val value: Double) : Extension()
    class TVISIFrameLeftInPlayerPercents(val value: Double) : Extension()
    class TVISIFrameTopInPlayerPercents(val value: Double) : Extension()
    class TVISIFrameExpandedWidthInPlayerPercents(val value: Double) : Extension()
    class TVISIFrameExpandedHeightInPlayerPercents(val value: Double) : Extension()
    class TVISIFrameExpandedLeftInPlayerPercents(val value: Double) : Extension()
    class TVISIFrameExpandedTopInPlayerPercents(val value: Double) : Extension()

    companion object {
        fun createFromXml(node: Node): Extension? {
            // Type matching below is exact and case-sensitive: AdTitle, CustomTracking and AdTune
            // are capitalised while the rest start lowercase.
            val type = node.atXPath("@type")?.text()?.trim() ?: return null
            val value = node.text()?.trim()

            if (value == null) {
                return null
            }

            // An empty duration defaults to 0.0 here, and an unreadable or over-long one becomes
            // 0.0 inside timeInterval. So the time variants are always created once the type
            // matches.
            return when(type) {
                "closeAct"                                         -> CloseAct(value.toBool())
                "skipTime"                                         -> SkipTime(value.timeInterval() ?: 0.0)
                "skipTime2"                                        -> SkipTime2(value.timeInterval() ?: 0.0)
                "startTime"                                        -> StartTime(value.timeInterval() ?: 0.0)
                "skipAd"                                           -> SkipAd(Uri.parse(value))
                "exclusive"                                        -> Exclusive(value.toBool())
                "bannerId"                                         -> BannerId(value.decodeHtmlEntities().decodeUrlSymbols())
                "AdTitle"                                          -> AdTitle(value.decodeHtmlEntities().decodeUrlSymbols())
                "linkTxt"                                          -> LinkTxt(value.decodeHtmlEntities().decodeUrlSymbols())
                "addClick"                                         -> AddClick(Uri.parse(value))
                "isClickable"                                      -> IsClickable(value.toBool())
                "fiveSecondPoint"                                  -> FiveSecondPoint(Uri.parse(value))
                "CustomTracking"                                   -> CustomTracking(Uri.parse(value))
                "AdTune" -> {
                    // Unlike AdTitle, bad JSON here drops the extension: any exception yields null
                    // rather than defaults. show is true only when the key equals 1.
                    try {
                        val obj = JSONObject(value.decodeHtmlEntities().decodeUrlSymbols())
                        AdTune(
                            obj.optInt("show", 0) == 1,
                            obj.optString("token") ?: "",
                            obj.optString("advertiserInfo") ?: ""
                        )
                    } catch (e: Exception) {
                        null
                    }
                }
                else                                               -> null
            }
        }
    }
}
