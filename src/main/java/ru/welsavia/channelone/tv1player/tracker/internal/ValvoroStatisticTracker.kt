/*
 * Sends statistic beacons for player, API, ad and TVIS events by filling URL templates with the
 * current playback state. Each event method builds a MustacheContainer with an event name and a
 * fresh time, adds whatever ad data, timers, counters or error details it needs, then passes it to
 * trackEvent with the configured URLs followed by the URLs from the EPG provider's current
 * tracking. trackEvent resolves each template against the current program through mustacheResolver
 * and hands it to ValvoroTrackingNetworkClient together with the user agent. The set* methods only
 * push values into the shared mustacheResolver, so they affect every URL resolved after them.
 * setEpgProvider and measureAdLoadingTime store state that later events read.
 */
package ru.welsavia.channelone.tv1player.tracker.internal

import ru.welsavia.channelone.tv1player.api.model.OrbitTrackingData
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.tracker.internal.model.EventsInfo
import ru.welsavia.channelone.tv1player.tracker.internal.model.MustacheContainer
import ru.welsavia.channelone.tv1player.tracker.internal.model.TrackingConfigMapper
import ru.welsavia.channelone.tv1player.tracker.internal.model.TrackingInfo
import ru.welsavia.channelone.tv1player.tracker.internal.model.TrackingMustacheResolver
import ru.welsavia.channelone.tv1player.tracker.internal.model.ValvoroTrackingHolder
import ru.valvoro.models.ErrorTracking

/**
 * One instance keeps state across a session: the resolver's values, the timers, the ad counters
 * and the last ad parse time. Every event method reads this shared state, so the order of calls
 * decides what each beacon reports.
 */
class ValvoroStatisticTracker(
    val trackingInfo: TrackingInfo,
    var mustacheResolver: TrackingMustacheResolver,
    private var timeCountsResolver: TimeCountsResolver,
    private var adCounter: AdCounter,
    private val userAgent: String,
) {

    /**
     * Null until setEpgProvider is called. While it is null, trackEvent resolves against
     * Program.emptyProgram() and getEpgTrackingEvents passes null events to the mapper.
     */
    private var epgProvider: EpgProvider? = null

    /**
     * Mutable holder, so measureAdLoadingTime can store a duration that creativeStart reads later.
     * It starts at 0, so a creativeStart sent before any measurement reports a loading time of 0.
     */
    data class AdTimer(var adParseTime: Long = 0)

    private val adTimer = AdTimer()

    /**
     * Returns the same resolver instance that setTimers copies from, so changes made through this
     * getter show in every later event that sets timers.
     */
    val trackerTimerStateChanger: TimeCountsResolver
        get() = timeCountsResolver

    /**
     * Every event starts here. The time is refreshed once, when the container is built, so all
     * URLs of one event carry the same time.
     */
    private fun createEventMustacheContainer(eventName: String): MustacheContainer =
        MustacheContainer().apply {
            setEventName(eventName)
            refreshTime()
        }

    /**
     * Read again on each event with no caching, so the URLs follow whatever tracking the EPG
     * provider reports at that moment.
     */
    private fun getEpgTrackingEvents(): EventsInfo =
        TrackingConfigMapper.mapEvents(epgProvider?.getCurrentTracking()?.events)

    /**
     * Pairs one resolved URL with its event name for the network client and sends the user agent
     * with it.
     */
    private fun sendTrackingUrlToService(trackingUrl: String, eventName: String) =
        ValvoroTrackingNetworkClient.trackEvent(userAgent, ValvoroTrackingHolder(eventName, trackingUrl))

    /**
     * The program is fetched once per event, so every URL of that event resolves against the same
     * program. An empty list sends nothing. URLs are sent in list order, configured ones first.
     */
    private fun trackEvent(listOfUrls: List<String>, mustacheContainer: MustacheContainer) {
        val program = epgProvider?.getCurrentProgram() ?: Program.emptyProgram()
        listOfUrls.forEach { url ->
            sendTrackingUrlToService(
                mustacheResolver.createValidUrl(mustacheContainer, program, url),
                mustacheContainer.eventName
            )
        }
    }

    companion object {
        /**
         * Stands in for a null request URL in the API error events.
         */
        const val UNKNOWN_URL = "UNKNOWN_URL"
    }

    /**
     * Sends ad data and timers but no ad counters.
     */
    fun adCreativeLoaded(adTrackingData: AdTrackingData) {
        val mustacheContainer = createEventMustacheContainer("ad_creative_loaded").apply {
            setAdData(adTrackingData)
            setTimers(timeCountsResolver)
        }
        // The lists are joined, not merged. For example, two configured URLs and one EPG URL give
        // three requests, and a URL that appears in both lists is sent twice.
        trackEvent(
            trackingInfo.events.adCreativeLoaded + getEpgTrackingEvents().adCreativeLoaded,
            mustacheContainer
        )
    }

    fun adCreativeVastLoaded(isNoBanner: Boolean) {
        val mustacheContainer = createEventMustacheContainer("ad_creative_vast_loaded").apply {
            setTimers(timeCountsResolver)
            setNoBanner(isNoBanner)
        }
        trackEvent(
            trackingInfo.events.adCreativeVastLoaded + getEpgTrackingEvents().adCreativeVastLoaded,
            mustacheContainer
        )
    }

    /**
     * Ends an ad block. It is the only event that resets the ad counters.
     */
    fun adSlotEnd(adTrackingData: AdTrackingData) {
        val mustacheContainer = createEventMustacheContainer("client_ad_block_end").apply {
            setAdData(adTrackingData)
            setTimers(timeCountsResolver)
            // The counters are attached first and reset right after, in the same block, so the
            // next ad block counts again from the reset values.
            setAdCounters(adCounter)
            adCounter.resetCounters()
        }
        trackEvent(
            trackingInfo.events.adBlockEndTrackingUrls + getEpgTrackingEvents().adBlockEndTrackingUrls,
            mustacheContainer
        )
    }

    /**
     * Accumulates failures per ad data and reports them in batches. With a frequency of 3, the
     * first two calls only count; the third reaches 3, sends, and removes the entry. With no
     * frequency, every call sends and clears the entry.
     */
    fun adTrackingFailed(adTrackingData: AdTrackingData) {
        AdTrackingFailedCounter.add(adTrackingData)
        // With a sending frequency set, report only once the failure count has reached it
        trackingInfo.adTrackingFailedSendingFrequency?.let {
            // A frequency of zero or less returns before anything is sent or removed, so the entry
            // for this ad data keeps growing.
            if (it <= 0) return
            if ((AdTrackingFailedCounter.get(adTrackingData)?.adTrackingFailedErrorCount
                    ?: 0) < it
            ) return
        }
        val mustacheContainer = createEventMustacheContainer("ad_tracking_failed").apply {
            // Passes the stored counter entry, not the argument, so the beacon carries the
            // accumulated failure count.
            setAdData(
                AdTrackingFailedCounter.get(adTrackingData)
            )
            setTimers(timeCountsResolver)
        }
        trackEvent(
            trackingInfo.events.adTrackingFailed + getEpgTrackingEvents().adTrackingFailed,
            mustacheContainer
        )
        // Removed only after sending, so the next failure for the same ad data starts a new count.
        AdTrackingFailedCounter.remove(adTrackingData)
    }

    fun advertClick(adTrackingData: AdTrackingData) {
        val mustacheContainer = createEventMustacheContainer("advert_click").apply {
            setAdData(adTrackingData)
            setTimers(timeCountsResolver)
            setAdCounters(adCounter)
        }
        trackEvent(
            trackingInfo.events.advertClickTrackingUrls + getEpgTrackingEvents().advertClickTrackingUrls,
            mustacheContainer
        )
    }

    fun blackoutStart() {
        val mustacheContainer = createEventMustacheContainer("client_blackout_start").apply {
            setTimers(timeCountsResolver)
        }
        trackEvent(
            trackingInfo.events.blackoutStartTrackingUrls + getEpgTrackingEvents().blackoutStartTrackingUrls,
            mustacheContainer
        )
    }

    /**
     * Clears the mid-roll start time held in the resolver. setStartMidRollSlotTime sets it.
     */
    fun clearMidRollSlotTime() = mustacheResolver.clearStartMidRollStartTime()

    fun creativeEnd(adTrackingData: AdTrackingData) {
        val mustacheContainer = createEventMustacheContainer("client_creative_end").apply {
            setAdData(adTrackingData)
            setTimers(timeCountsResolver)
            setAdCounters(adCounter)
        }
        trackEvent(
            trackingInfo.events.creativeEndTrackingUrls + getEpgTrackingEvents().creativeEndTrackingUrls,
            mustacheContainer
        )
    }

    /**
     * adTrackingData may be null here, for errors that happen before any ad data exists.
     */
    fun creativeError(adTrackingData: AdTrackingData?, error: Throwable) {
        val mustacheContainer = createEventMustacheContainer("adserror").apply {
            setErrorTitle(error)
            setErrorAdv(error)
            (error as? ErrorTracking)?.let { setErrorId((it.code).toString()) }
            setAdData(adTrackingData)
            setTimers(timeCountsResolver)
            setAdCounters(adCounter)
        }
        trackEvent(
            trackingInfo.events.adsErrorTrackingUrls + getEpgTrackingEvents().adsErrorTrackingUrls,
            mustacheContainer
        )
    }

    /**
     * No timers are set for this event.
     */
    fun creativeRequest(adTrackingData: AdTrackingData) {
        val mustacheContainer = createEventMustacheContainer("ad_request_no_wrapper").apply {
            setAdData(adTrackingData)
            // The request is counted before the counters are attached, so this beacon already
            // includes itself.
            adCounter.onAdRequest()
            setAdCounters(adCounter)
        }
        trackEvent(
            trackingInfo.events.adRequestNoWrapperTrackingUrls + getEpgTrackingEvents().adRequestNoWrapperTrackingUrls,
            mustacheContainer
        )
    }

    fun creativeSkip(adTrackingData: AdTrackingData) {
        val mustacheContainer = createEventMustacheContainer("client_ad_block_skip").apply {
            setAdData(adTrackingData)
            setTimers(timeCountsResolver)
            setAdCounters(adCounter)
        }
        trackEvent(
            trackingInfo.events.adBlockSkipTrackingUrls + getEpgTrackingEvents().adBlockSkipTrackingUrls,
            mustacheContainer
        )
    }

    /**
     * Reports the duration stored by the most recent measureAdLoadingTime.
     */
    fun creativeStart(adTrackingData: AdTrackingData) {
        val mustacheContainer = createEventMustacheContainer("client_creative_start").apply {
            setAdData(adTrackingData)
            setAdLoadingTime(adTimer.adParseTime)
            setTimers(timeCountsResolver)
            // The play is counted before the counters are attached, so this start is already
            // included in the numbers it sends.
            adCounter.onAdPlay()
            setAdCounters(adCounter)
        }
        trackEvent(
            trackingInfo.events.startCreativeTrackingUrls + getEpgTrackingEvents().startCreativeTrackingUrls,
            mustacheContainer
        )
    }

    fun firstPlayOrAd() {
        val mustacheContainer = createEventMustacheContainer("first_play_or_ad").apply {
            setTimers(timeCountsResolver)
        }
        trackEvent(
            trackingInfo.events.firstPlayOrAdUrls + getEpgTrackingEvents().firstPlayOrAdUrls,
            mustacheContainer
        )
    }

    /**
     * Only updates resolver state. Nothing is sent.
     */
    fun hasDrm(hasDrm: Boolean) = mustacheResolver.hasDrm(hasDrm)

    fun heartbeat() {
        val mustacheContainer = createEventMustacheContainer("heartbeat").apply {
            setTimers(timeCountsResolver)
        }
        trackEvent(
            trackingInfo.events.heartbeatTrackingUrls + getEpgTrackingEvents().heartbeatTrackingUrls,
            mustacheContainer
        )
    }

    /**
     * Carries only the event name and time, with no timers, unlike heartbeat.
     */
    fun heartbeatTns() {
        val mustacheContainer = createEventMustacheContainer("heartbeat_tns")
        trackEvent(
            trackingInfo.events.heartbeatTnsTrackingUrls + getEpgTrackingEvents().heartbeatTnsTrackingUrls,
            mustacheContainer
        )
    }

    fun mainContentEnd() {
        val mustacheContainer = createEventMustacheContainer("content_end").apply {
            setTimers(timeCountsResolver)
        }
        trackEvent(
            trackingInfo.events.contentEndTrackingUrls + getEpgTrackingEvents().contentEndTrackingUrls,
            mustacheContainer
        )
    }

    /**
     * Reports playback errors. The title is passed as a string, not derived from the throwable.
     */
    fun mainContentError(
        errorTittle: String?,
        error: Throwable?,
        individualErrorCode: String?,
        errorId: ErrorId?
    ) {
        val mustacheContainer = createEventMustacheContainer("error").apply {
            setErrorTitle(errorTittle)
            setErrorAdv(error)
            // With a null errorId, the nullable toString produces the text "null", not an empty
            // value.
            setErrorId(errorId?.errorId.toString())
            setIndividualErrorCode(individualErrorCode)
            setTimers(timeCountsResolver)
        }
        trackEvent(
            trackingInfo.events.errorTrackingUrls + getEpgTrackingEvents().errorTrackingUrls,
            mustacheContainer
        )
    }

    fun mainContentPauseEnd() {
        val mustacheContainer = createEventMustacheContainer("pause_end").apply {
            setTimers(timeCountsResolver)
        }
        trackEvent(
            trackingInfo.events.pauseEndTrackingUrls + getEpgTrackingEvents().pauseEndTrackingUrls,
            mustacheContainer
        )
    }

    fun mainContentPauseStart() {
        val mustacheContainer = createEventMustacheContainer("pause_start").apply {
            setTimers(timeCountsResolver)
        }
        trackEvent(
            trackingInfo.events.pauseStartTrackingUrls + getEpgTrackingEvents().pauseStartTrackingUrls,
            mustacheContainer
        )
    }

    /**
     * Runs [payload], stores its duration in milliseconds as the ad parse time and returns it.
     */
    suspend fun measureAdLoadingTime(payload: suspend () -> Unit): Long {
        // Uses wall-clock time, so a change of the system clock during payload distorts the
        // result.
        val startSystemTimeMillis = System.currentTimeMillis()
        // If payload throws, the stored parse time keeps its previous value.
        payload()
        adTimer.adParseTime = System.currentTimeMillis() - startSystemTimeMillis
        return adTimer.adParseTime
    }

    fun onApiParseResponseError(url: String?, throwable: Throwable?) {
        val mustacheContainer = createEventMustacheContainer("apierror").apply {
            // The parse-error id separates this from the HTTP-error variant below, which uses the
            // same "apierror" event name and the same URLs.
            setErrorId(ErrorId.API2PE.errorId.toString())
            setErrorTitle("Response data parse error")
            throwable?.let {
                setErrorAdv(it)
            }
            setApiUrl(url ?: UNKNOWN_URL)
            setTimers(timeCountsResolver)
        }
        trackEvent(
            trackingInfo.events.apiErrorUrls + getEpgTrackingEvents().apiErrorUrls,
            mustacheContainer
        )
    }

    fun onApiRequestHttpErrorCode(httpError: Int, requestUrl: String?, throwable: Throwable?) {
        val mustacheContainer = createEventMustacheContainer("apierror").apply {
            setErrorId(ErrorId.API2RE.errorId.toString())
            // The status goes into the title. For example, 404 gives "Http response has error
            // 404".
            setErrorTitle("Http response has error $httpError")
            throwable?.let {
                setErrorAdv(it)
            }
            setApiUrl(requestUrl ?: UNKNOWN_URL)
            setTimers(timeCountsResolver)
        }
        trackEvent(
            trackingInfo.events.apiErrorUrls + getEpgTrackingEvents().apiErrorUrls,
            mustacheContainer
        )
    }

    /**
     * Sends no timers, only the event name and time.
     */
    fun playerInitComplete() {
        val mustacheContainer = createEventMustacheContainer("init_end")
        trackEvent(
            trackingInfo.events.initCompleteTrackingUrls + getEpgTrackingEvents().initCompleteTrackingUrls,
            mustacheContainer
        )
    }

    /**
     * Releases only the timer resolver. The EPG provider and resolver values stay as they are.
     */
    fun releaseTracker() {
        timeCountsResolver.release()
    }

    /**
     * Later events read their configured URL lists from trackingInfo, so the replaced data applies
     * to every event sent after this call.
     */
    fun replaceDataFromOrbit(data: OrbitTrackingData) = trackingInfo.replaceData(data)

    /**
     * Zero or negative values are ignored and the previous timestamps stay. For example,
     * 1700000000123 sets the millisecond value "1700000000123" and the second value "1700000000",
     * because integer division drops the remainder.
     */
    fun setActualTimestamp(actualTimestampMsec: Long) {
        if (actualTimestampMsec > 0) {
            mustacheResolver.setTimestampMsecMustache(actualTimestampMsec.toString())
            mustacheResolver.setTimestampMustache((actualTimestampMsec / 1000).toString())
        }
    }

    fun setBitrate(bitrate: Int) = mustacheResolver.setBitrate(bitrate)

    fun setBlackoutFlag(blackoutFlag: Boolean) = mustacheResolver.setWasBlackoutedMustache(blackoutFlag)

    fun setCdnDomain(cdnDomain: String) = mustacheResolver.setCdnDomain(cdnDomain)

    fun setDrmSystem(drmSystem: String) = mustacheResolver.setDrmSystem(drmSystem)

    fun setEpgId(epgId: String) = mustacheResolver.setEpgId(epgId)

    /**
     * Replaces any earlier provider. The next event reads its program and URLs from the new one.
     */
    fun setEpgProvider(epgProvider: EpgProvider) {
        this.epgProvider = epgProvider
    }

    /**
     * Like the other set* forwarders, this only changes values used by URLs resolved afterwards.
     */
    fun setGeoblockFlag(geoblockedFlag: Boolean) = mustacheResolver.setWasGeoblocked(geoblockedFlag)

    fun setIsFullscreen(isFullscreen: Boolean) = mustacheResolver.setIsFullscreen(isFullscreen)

    fun setOnPipMode(isOnPipMode: Boolean) = mustacheResolver.setPipAttribute(isOnPipMode)

    fun setSdkConfigUrl(url: String) = mustacheResolver.setSdkConfigUrl(url)

    fun setStartMidRollSlotTime(time: Long) = mustacheResolver.setStartMidRollSlotTime(time)

    fun setStreamFormat(format: String) = mustacheResolver.setStreamFormat(format)

    fun setStreamPath(path: String) = mustacheResolver.setStreamPath(path)

    fun setSubtitlesEnabled(isSubtitlesEnabled: Boolean) = mustacheResolver.setSubtitlesAttribute(isSubtitlesEnabled)

    /**
     * Takes the title and the advanced error text from the same throwable.
     */
    fun streamFail(cause: Throwable) {
        val mustacheContainer = createEventMustacheContainer("stream_fail").apply {
            setTimers(timeCountsResolver)
            setErrorTitle(cause)
            setErrorAdv(cause)
        }
        trackEvent(
            trackingInfo.events.streamFailUrls + getEpgTrackingEvents().streamFailUrls,
            mustacheContainer
        )
    }

    /**
     * The TVIS events below send only the event name, time and timers, apart from tvisError, which
     * also adds error details.
     */
    fun tvisEnd() {
        val mustacheContainer = createEventMustacheContainer("tvis_creative_end").apply {
            setTimers(timeCountsResolver)
        }
        trackEvent(
            trackingInfo.events.tvisCreativeEndUrls + getEpgTrackingEvents().tvisCreativeEndUrls,
            mustacheContainer
        )
    }

    /**
     * Like streamFail, fills both error fields from the throwable and sets no error id.
     */
    fun tvisError(error: Throwable) {
        val mustacheContainer = createEventMustacheContainer("tvis_error").apply {
            setErrorTitle(error)
            setErrorAdv(error)
            setTimers(timeCountsResolver)
        }
        trackEvent(
            trackingInfo.events.tvisErrorUrls + getEpgTrackingEvents().tvisErrorUrls,
            mustacheContainer
        )
    }

    fun tvisExpanded() {
        val mustacheContainer = createEventMustacheContainer("tvis_creative_expanded").apply {
            setTimers(timeCountsResolver)
        }
        trackEvent(
            trackingInfo.events.tvisCreativeExpandedUrls + getEpgTrackingEvents().tvisCreativeExpandedUrls,
            mustacheContainer
        )
    }

    fun tvisRequest() {
        val mustacheContainer = createEventMustacheContainer("tvis_request_no_wrapper").apply {
            setTimers(timeCountsResolver)
        }
        trackEvent(
            trackingInfo.events.tvisRequestUrls + getEpgTrackingEvents().tvisRequestUrls,
            mustacheContainer
        )
    }

    fun tvisStart() {
        val mustacheContainer = createEventMustacheContainer("tvis_creative_start").apply {
            setTimers(timeCountsResolver)
        }
        trackEvent(
            trackingInfo.events.tvisCreativeStartUrls + getEpgTrackingEvents().tvisCreativeStartUrls,
            mustacheContainer
        )
    }
}
