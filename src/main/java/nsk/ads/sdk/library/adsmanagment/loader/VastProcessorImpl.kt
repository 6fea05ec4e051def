/*
 * Fetches VAST XML over HTTP with OkHttp and rewrites it with plain string and regex operations,
 * not a document tree. parseVastXml is the main pipeline: it first copies the first Duration value
 * into the skipoffset of Linear tags. It then returns the result only if an XmlPullParser can read
 * it to the end. The other methods test for marker substrings, collect tracking URLs, strip
 * skipoffset or remove tagged spans. Failures are logged through NLog and turned into null or a
 * callback error, and the class keeps no state besides the client.
 */
package nsk.ads.sdk.library.adsmanagment.loader

import android.util.Xml

import java.io.IOException
import java.io.StringReader
import java.util.regex.Pattern

import nsk.ads.sdk.library.common.logs.NLog

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class VastProcessorImpl(private val okHttpClient: OkHttpClient) : VastProcessor {

    override fun extractTrackingUrl(eventName: String, vastXml: String): List<String> {
      
        // Matches only a Tracking element whose one attribute is event, with a CDATA URL that
        // starts with http or https and holds no whitespace. A Tracking element with any other
        // attribute, or a URL outside CDATA, is skipped. eventName goes into the pattern as regex
        // text.
        val pattern = "<Tracking\\s+event=\"$eventName\">\\s*<!\\[CDATA\\[(https?://\\S+)]]>\\s*</Tracking>"
        val regex = Regex(pattern)
        return regex.findAll(vastXml).map { it.groupValues[1] }.toList()
    }

    override fun fetchVastXmlAsync(vastUrl: String, callback: VastXmlCallback) {

        val request = Request.Builder().url(vastUrl).build()

        // enqueue returns at once, and OkHttp calls back on its own worker thread, not the
        // caller's thread.
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                NLog.printAdsLog(">>> Network error fetching VAST XML async: ${e.message}")
                callback.onError(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // An exception thrown by callback.onSuccess is also caught here and reported
                // through onError, so both callbacks can fire for one request.
                try {
                    if (response.isSuccessful) {
                        val body = response.body?.string()
                        if (body != null) {
                            callback.onSuccess(body)
                        } else {
                            NLog.printAdsLog(">>> Error fetching VAST XML async: Response body was null")
                            callback.onError(IOException("Response body was null"))
                        }
                    } else {
                        NLog.printAdsLog(">>> Error fetching VAST XML async: ${response.code} ${response.message}")
                        callback.onError(IOException("Request failed with code ${response.code}: ${response.message}"))
                    }
                } catch (e: Exception) {
                    NLog.printAdsLog(">>> Error processing VAST XML response async: ${e.message}")
                    callback.onError(e)
                } finally {
                    // Runs on every path, after the body has been read as a string.
                    response.close() // Всегда закрываем тело ответа
                }
            }
        })
    }

    /**
     * Exact, case-sensitive substring test. Extra whitespace or a different letter case inside the
     * element is not detected.
     */
    override fun hasNoAdErrorTag(vastXml: String): Boolean {
        return vastXml.contains("<Error>no ad</Error>")
    }

    override fun hasNoBannerTag(vastXml: String): Boolean {
        return vastXml.contains("<nobanner></nobanner>")
    }

    /**
     * Checks only that the XML is well-formed, not that it follows the VAST schema. Parser errors
     * and IO errors give false, and other exceptions propagate.
     */
    override fun isValidVast(vastXml: String): Boolean {
        try {
                val parser: XmlPullParser = Xml.newPullParser()
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                parser.setInput(StringReader(vastXml))
                
                var eventType: Int = parser.getEventType()
                // Проходим по всему документу, чтобы убедиться, что он синтаксически корректен.
                // Если парсер дойдет до конца без исключений, XML валиден.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    eventType = parser.next()
                }
                return true
            } catch (e: XmlPullParserException) {
                NLog.printAdsLog("Error parsing VAST XML: ${e.message}")
                return false
            } catch (e: IOException) {
                NLog.printAdsLog("IO error parsing VAST XML: ${e.message}")
                return false
            }
    }
    override fun parseVastXml(vastXml: String): String? {
        val processedvastXml = updateSkipOffsetWithDuration(vastXml)
        // When there is no Duration or no matching skipoffset, the unchanged input is what gets
        // validated.
        return if (isValidVast(processedvastXml)) {
            processedvastXml
        } else {
            null
        }
    }

    override fun skipOffsetCutter(vastXml: String): String? {
        return try {
            var modifiedXml = vastXml

            // Matches only skipoffset values with exactly two digits in each of HH, MM and SS. A
            // value such as "00:00:05.000" is left in place.
            val adParametersPattern = Regex("""(<Linear)([^>]*)skipoffset="\d{2}:\d{2}:\d{2}"([^>]*)(>)""")
            modifiedXml = adParametersPattern.replace(modifiedXml) { matchResult ->
                val tagStart = matchResult.groupValues[1]
                val beforeSkipOffset = matchResult.groupValues[2].trim()
                val afterSkipOffset = matchResult.groupValues[3].trim()
                val tagEnd = matchResult.groupValues[4]

                // For example, <Linear id="a" skipoffset="00:00:05" foo="b"> trims to the parts
                // id="a" and foo="b" and is rebuilt as <Linear id="a" foo="b">. A tag with no
                // other attributes becomes <Linear>.
                val spaceBetween = if (beforeSkipOffset.isNotEmpty() && afterSkipOffset.isNotEmpty()) " " else ""
                val attributesPart = if (beforeSkipOffset.isNotEmpty() || afterSkipOffset.isNotEmpty()) {
                    val cleanedBefore = beforeSkipOffset
                    val cleanedAfter = afterSkipOffset
                    if (cleanedBefore.isNotEmpty()) {
                        cleanedBefore + spaceBetween + cleanedAfter
                    } else {
                        cleanedAfter
                    }
                } else {
                    ""
                }

                val finalSpaceIfNeeded = if (attributesPart.isNotEmpty()) " $attributesPart" else ""

                "$tagStart$finalSpaceIfNeeded$tagEnd"
            }
            // Logged even when nothing matched.
            NLog.printAdsLog("SkipOffset CUT OUT from VAST XML")
            modifiedXml
        } catch (e: Exception) {
            NLog.printAdsLog("Error in skipOffsetCutter: ${e.message}")
            null
        }
    }

    override fun tagCutterVastXml(openTag: String, closingTag: String, vastXml: String): String? {
        if (openTag.isBlank() || closingTag.isBlank()) {
            return null
        }
        return try {
            // Экранируем теги для использования в регулярном выражении
            val escapedOpentag = Pattern.quote(openTag)
            val escapedClosingTag = Pattern.quote(closingTag)

            // Pattern.quote makes both tags literal text, and the lazy match removes each shortest
            // open-to-close span along with its contents. With tags <a> and </a>, the input
            // <a><a>x</a></a> loses <a><a>x</a> and keeps the trailing </a>.
            val regexPattern = "$escapedOpentag.*?$escapedClosingTag"

            // Создаем Regex с флагом DOT_MATCHES_ALL для корректной обработки многострочных тегов
            val regex = Regex(regexPattern, RegexOption.DOT_MATCHES_ALL)

            // Заменяем найденные участки на пустую строку
            val modifiedXml = regex.replace(vastXml, "")
            modifiedXml
        } catch (e: Exception) {
               NLog.printAdsLog("Error cutting tags from VAST XML: ${e.message}")
            null
        }
    }

    /**
     * Функция обновляет атрибут skipoffset
     * @param vastXml Строка с VAST XML.   
     * @return Измененную строку VAST XML или исходную строку, если не удалось найти/обновить теги.
     */
    override fun updateSkipOffsetWithDuration(vastXml: String): String {
        // Without DOT_MATCHES_ALL the value must sit on one line, and only the first Duration is
        // used.
        val durationPattern = Regex("<Duration>(.*?)</Duration>")
        val durationMatchResult = durationPattern.find(vastXml)
    
        // The value is not checked against the HH:MM:SS form before it is inserted.
        val hhmmssValue: String? = durationMatchResult?.groups?.get(1)?.value

        if (hhmmssValue == null) {
            NLog.printAdsLog("Error: Could not find <Duration> tag in VAST XML.")
            return vastXml
        }

        val linearPattern = Regex("""(<Linear[^>]*skipoffset=")\d{2}:\d{2}:\d{2}("[^>]*>)""")

        val hasLinearTagWithMatchingSkipOffset = linearPattern.containsMatchIn(vastXml)

        if (!hasLinearTagWithMatchingSkipOffset) {
            NLog.printAdsLog("Warning: Could not find a <Linear> tag with a 'skipoffset=\"HH:MM:SS\"' attribute to modify.")
            return vastXml
        }

        var modifiedVastXmlString = vastXml
        // Every matching Linear tag gets the same first Duration. For example, Duration 00:00:30
        // turns skipoffset="00:00:05" into skipoffset="00:00:30".
        modifiedVastXmlString = linearPattern.replace(modifiedVastXmlString) { matchResult ->
            "${matchResult.groupValues[1]}$hhmmssValue${matchResult.groupValues[2]}"
        }
        return modifiedVastXmlString    
    }
}
