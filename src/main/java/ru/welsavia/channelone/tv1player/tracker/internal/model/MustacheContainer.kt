/*
 * Collects the per-event values that fill a tracking URL's placeholders, keyed by Mustache in an
 * enum map. Callers set the event name, error details, ad data and timestamps through the setters
 * before a request is built. Most nullable setters ignore null and keep whatever was stored
 * earlier. Timer and ad-counter values are held apart in two whole maps that are swapped in, not
 * merged.
 */
package ru.welsavia.channelone.tv1player.tracker.internal.model

import java.util.EnumMap
import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.tracker.internal.AdCounter
import ru.welsavia.channelone.tv1player.tracker.internal.AdTrackingData
import ru.welsavia.channelone.tv1player.tracker.internal.TimeCountsResolver
import ru.welsavia.channelone.tv1player.tracker.internal.model.Mustache

class MustacheContainer {

    internal val mustachesForRequest: MutableMap<Mustache, String> = EnumMap(Mustache::class.java)
    var timeCounterMustaches: Map<Mustache, String>? = null
    var adCounterMustaches: Map<Mustache, String>? = null

    /**
     * Returns the live map itself, so any change a caller makes alters this container's state.
     */
    fun getMustachesForRequest(): MutableMap<Mustache, String> {
        return mustachesForRequest
    }

    /**
     * Falls back to "unknown event" until setEventName has been called.
     */
    val eventName: String
        get() = mustachesForRequest[Mustache.EVENT_NAME] ?: UNKNOWN_EVENT

    /**
     * Keeps the text after the last dot of the class name: java.io.IOException gives IOException,
     * and a name with no dot stores an empty string.
     */
    fun setErrorTitle(throwable: Throwable) {
        val name = throwable.javaClass.name
        val lastDotIndex = name.lastIndexOf(".")
        val errorTitle =
            if (lastDotIndex == -1) "" else name.substring(lastDotIndex + 1, name.length)
        mustachesForRequest[Mustache.ERROR_TITLE] = errorTitle
    }

    fun setErrorTitle(errorTitle: String?) {
        if (errorTitle != null) {
            mustachesForRequest[Mustache.ERROR_TITLE] = errorTitle
        }
    }

    /**
     * Call just before sending: both timestamps come from MustacheUtils at this moment and
     * overwrite the previous ones.
     */
    fun refreshTime() {
        mustachesForRequest[Mustache.EVENT_TS] = MustacheUtils.currentUserTime
        mustachesForRequest[Mustache.EVENT_TS_MSEC] = MustacheUtils.currentUserTimeMsec
    }

    fun setAdCounters(adCounter: AdCounter) {
        adCounterMustaches = adCounter.getCounterValues()
    }

    /**
     * Only non-null fields are written, so values from an earlier ad stay in the map when the new
     * data lacks them.
     */
    fun setAdData(adTrackingData: AdTrackingData?) {
        if (adTrackingData == null) return

        adTrackingData.vastUrl?.let {
            mustachesForRequest[Mustache.VAST_URL] = it
        }

        adTrackingData.contentUrl?.let {
            mustachesForRequest[Mustache.CREATIVE_SRC_URL] = it
        }

        adTrackingData.contentType?.let {
            mustachesForRequest[Mustache.CREATIVE_SRC_TYPE] = it
        }

        adTrackingData.bannerId?.let {
            mustachesForRequest[Mustache.AD_CREATIVE_BANNER_ID] = it
        }

        // Any other ad type leaves AD_POSITION as it was.
        when (adTrackingData.adType) {
            AdType.PREROLL -> mustachesForRequest[Mustache.AD_POSITION] = TYPE_PREROLL
            AdType.MIDROLL -> mustachesForRequest[Mustache.AD_POSITION] = TYPE_MIDROLL
            AdType.PAUSEROLL -> mustachesForRequest[Mustache.AD_POSITION] = TYPE_PAUSEROLL
            else -> { }
        }

        adTrackingData.adTrackingUrl?.let {
            mustachesForRequest[Mustache.AD_TRACKING_URL] = it
        }

        adTrackingData.adTrackingFailedHttpStatus?.let {
            mustachesForRequest[Mustache.AD_TRACKING_FAILED_HTTP_STATUS] = it.toString()
        }

        adTrackingData.adTrackingFailedErrorCount?.let {
            mustachesForRequest[Mustache.AD_TRACKING_FAILED_ERROR_COUNT] = it.toString()
        }
    }

    fun setAdLoadingTime(timeMsec: Long) {
        mustachesForRequest[Mustache.CREATIVE_FROM_VAST_PARSE_TO_PLAY_MSEC] = timeMsec.toString()
    }

    /**
     * An empty string is ignored, and any earlier API URL is kept.
     */
    fun setApiUrl(apiUrl: String) {
        if(apiUrl.isNotEmpty()) {
            mustachesForRequest[Mustache.API_URL] = apiUrl
        }
    }

    /**
     * Builds "SimpleName: message" followed by one "file: line" row per stack frame. A message
     * over 60 characters keeps only its first 59. The trimmed text is then cut to 200 characters,
     * so deep traces lose their lower frames. A null throwable stores "unknown error".
     */
    fun setErrorAdv(throwable: Throwable?) {
        val builder = StringBuilder()

        if (throwable != null) {
            builder.append(throwable.javaClass.simpleName + ": ")
            val message = throwable.message ?: "No message"

            if (message.length > 60) builder.append(message.substring(0, 59)) else builder.append(
                message
            )

            for (traceElement: StackTraceElement in throwable.stackTrace) {
                builder.append("\n")
                val fileName = traceElement.fileName ?: "Unknown file"
                builder.append(fileName)
                builder.append(": ")
                builder.append(traceElement.lineNumber)
            }
        }

        // The builder is non-empty whenever a throwable was given, because the class name and
        // colon are always appended.
        var result = if (builder.isEmpty()) UNKNOWN_ERROR else builder.toString().trim()
        result = result.take(200)
        mustachesForRequest[Mustache.ERROR_ADV] = result
    }

    fun setErrorId(errorId: String?) {
        if (errorId != null) {
            mustachesForRequest[Mustache.ERROR_ID] = errorId
        }
    }

    fun setEventName(eventName: String) {
        mustachesForRequest[Mustache.EVENT_NAME] = eventName
    }

    fun setIndividualErrorCode(individualErrorCode: String?) {
        if (individualErrorCode != null) {
            mustachesForRequest[Mustache.INDIVIDUAL_ERROR_CODE] = individualErrorCode
        }
    }

    /**
     * Stored as "1" or "0" rather than true or false.
     */
    fun setNoBanner(isNoBanner: Boolean) {
        val value = if (isNoBanner) "1" else "0"
        mustachesForRequest[Mustache.NO_BANNER] = value
    }

    fun setTimers(timersContainer: TimeCountsResolver) {
        timeCounterMustaches = timersContainer.getTimerValues()
    }

    companion object {
        private const val UNKNOWN_ERROR = "unknown error"
        private const val UNKNOWN_ERROR_CODE = "000000"
        private const val UNKNOWN_EVENT = "unknown event"
        private const val TYPE_PREROLL = "preroll"
        private const val TYPE_MIDROLL = "midroll"
        private const val TYPE_PAUSEROLL = "pauseroll"
    }
}
