package ru.welsavia.channelone.tv1player.api.model

import com.google.gson.annotations.SerializedName
import ru.welsavia.channelone.tv1player.api.entries.AdObjectsEntry
import ru.welsavia.channelone.tv1player.api.mappers.OrbitMapper
import ru.welsavia.channelone.tv1player.player.model.VideoType

/**
 * Every raw field is nullable. The getters below supply defaults and convert seconds to
 * milliseconds where noted.
 */
data class RemoteConfig(

    @SerializedName("timezone_api_url")
    val timeZoneApiUrl: String?,

    /**
     * API version.
     * Versions starting with "1." are considered to be the actual ones.
     */
    @SerializedName("api_version")
    val version: String?,

    /**
     * Title, optional.
     */
    @SerializedName("player_title")
    val title: String?,

    /**
     * Streams API URL, optional
     */
    @SerializedName("streams_api_url")
    val apiUrl: String?,

    @SerializedName("streams_api_urls")
    val apiUrls: List<String>?,

    /**
     * Ads API URL, optional
     */
    @SerializedName("ads_api_url")
    val apiAdUrl: String?,

    @SerializedName("ads_api_urls")
    val apiAdUrls: List<String>?,

    @SerializedName("hls_session_url")
    val hlsSessionUrl: String?,

    @SerializedName("hls_session_urls")
    val hlsSessionUrls: List<String>?,

    /**
     * Streams API format, optional
     */
    @SerializedName("streams_api_format")
    val apiFormat: ApiFormat?,

    /**
     * Pause-roll delay in seconds, optional
     */
    @SerializedName("pauseroll_delay_sec")
    val pauseRollDelaySec: Int?,

    /**
     * DRM license server URL.
     */
    @SerializedName("drm_license_server_url")
    val apiSecureUrl: String?,

    @SerializedName("enable_ad_injections")
    private val _usingAdInjections: Boolean?,

    /**
     * URL for getting ad schedule (API), optional
     */
    @SerializedName("ad_injections_url")
    val adInjectionScheduleUrl: String?,

    @SerializedName("ad_injections_urls")
    val adInjectionScheduleUrls: List<String>?,

    /**
     * Orbits, optional.
     */
    @SerializedName("orbits")
    private val _orbits: List<OrbitApiModel?>?,

    /**
     * Automatically update ads schedule in playback with this period, optional.
     */
    @SerializedName("ad_injections_refresh_sec")
    private val _scheduleRefreshPeriodSec: Int?,

    /**
     * Player continues playing after resume, optional.
     */
    @SerializedName("auto_playback_after_resume")
    private val _autoPlaybackAfterResume: Boolean?,

    /**
     * Player HTTP connect timeout, optional.
     */
    @SerializedName("connect_timeout_sec")
    private val _connectTimeoutSec: Int?,

    /**
     * Player HTTP read timeout, optional.
     */
    @SerializedName("read_timeout_sec")
    private val _readTimeoutSec: Int?,

    /**
     * Should player send cookies to advertising, optional
     */
    @SerializedName("ad_send_cookies")
    private val _adSendCookies: Boolean?,

    /**
     * Advertising URL for identification, optional
     */
    @SerializedName("adfox_getid_url")
    val adfoxGetIdUrl: String?,

    /**
     * User agent for network requests
     */
    @SerializedName("net_useragent")
    val userAgent: String?,

    /**
     * Should player display debug info, optional.
     */
    @SerializedName("show_debug_info")
    private val _showDebugInfo: Boolean?,

    @SerializedName("tracking")
    val tracking: Tracking?,

    /**
     * Videos types source order, optional.
     */
    @SerializedName("src_order")
    private val _configSourceOrder: List<String>?,

    /**
     * How many play tries for one URL, optional.
     */
    @SerializedName("one_url_play_tries")
    private val _oneUrlPlayTries: Int?,

    /**
     * Restrictions URL (API), optional
     */
    @SerializedName("restrictions_api_url")
    private val _restrictionsApiUrl: String?,

    @SerializedName("restrictions_api_urls")
    private val _restrictionsApiUrls: List<String>?,

    /**
     * Replacement URL for restricted streams
     */
    @SerializedName("restrictions_replacement_url")
    private val _restrictionsReplacementUrl: String?,

    /**
     * How often is restrictions updated in period, optional.
     */
    @SerializedName("restrictions_period_sec")
    private val _restrictionsRefreshPeriodSec: Int?,

    /**
     * URLs for proxy detection, optional.
     */
    @SerializedName("whoami_urls")
    val proxyTypeIpList: List<String>?,

    @SerializedName("min_buffer_sec")
    private val _minBufferSec: Int?,

    @SerializedName("max_buffer_sec")
    private val _maxBufferSec: Int?,

    @SerializedName("buffer_for_playback_sec")
    private val _maxBufferForPlayback: Int?,

    @SerializedName("buffer_for_playback_after_rebuffer_sec")
    private val _bufferForPlaybackAfterRebuffer: Int?,

    @SerializedName("ads_engine")
    private val _adsEngine: String?,

    /**
     * Optional parameter
     */
    @SerializedName("epg_api_url")
    private val _epgUrl: String?,

    @SerializedName("enable_tns_heartbeat_during_ads")
    private val _enableTnsHeartbeatDuringAds: Boolean?,

    @SerializedName("timezone")
    val defaultTimezone: String?,

    /**
     * Timeout in seconds for midroll on start, optional
     */
    @SerializedName("midroll_on_start_timeout_sec")
    val _midRollOnStartTimeoutSec: Int?,

    @SerializedName("caf_sender")
    val cafSender: CafSender?,

    @SerializedName("ads_api_objects")
    val adObjectsEntry: AdObjectsEntry?
) {

    // Config names match case-insensitively, and unrecognised names become UNKNOWN in place, so
    // ["hls", "dash"] gives [HLS, UNKNOWN]. A missing or empty list falls back to MPDP, then MPD,
    // then HLS.
    fun getSrcOrder(): List<VideoType> {
        return _configSourceOrder?.takeIf { it.isNotEmpty() }?.map {
            when {
                it.equals(VideoType.MPDP.name, true) -> VideoType.MPDP
                it.equals(VideoType.MPD.name, true) -> VideoType.MPD
                it.equals(VideoType.HLS.name, true) -> VideoType.HLS
                else -> VideoType.UNKNOWN
            }
        } ?: listOf(VideoType.MPDP, VideoType.MPD, VideoType.HLS)
    }

    // The value is widened to Long before scaling to milliseconds: 30 gives 30000, and a missing
    // value gives 60000.
    fun getRestrictionsRefreshPeriod(): Long {
        return _restrictionsRefreshPeriodSec?.toLong()?.times(1000) ?: 60.times(1000).toLong()
    }

    // Only versions beginning with "1." count, so "1.4" is actual but "1" and "10.0" are not. A
    // missing version is never actual.
    val isActual: Boolean
        get() = version?.startsWith("1.") ?: false

    val isUsingAdInjections: Boolean
        get() = _usingAdInjections ?: false

    val isAutoPlaybackAfterResume: Boolean
        get() = _autoPlaybackAfterResume ?: false

    // Seconds are scaled to milliseconds in Int arithmetic, so 10 gives 10000. A missing value
    // gives 0.
    val connectTimeout: Int
        get() = _connectTimeoutSec?.times(1000) ?: 0

    val readTimeout: Int
        get() = _readTimeoutSec?.times(1000) ?: 0

    // Defaults to a single try per URL when the field is missing.
    val maxTriesForOneUrl: Int
        get() =  _oneUrlPlayTries ?: 1

    val isAdSendCookies: Boolean
        get() = _adSendCookies ?: false

    // Null entries in the list are dropped before mapping, and a missing list yields an empty
    // list.
    val orbits: List<Orbit>
        get() = _orbits?.filterNotNull()?.map { OrbitMapper.map(it) } ?: listOf()

    // Milliseconds, so 60 gives 60000. A missing value gives 0.
    val scheduleRefreshPeriod: Int
        get() = _scheduleRefreshPeriodSec?.times(1000) ?: 0

    val isShowDebugInfo: Boolean
        get() = _showDebugInfo ?: false

    // A missing URL becomes an empty string rather than null.
    val restrictionsApiUrl: String
        get() = _restrictionsApiUrl ?: ""

    val restrictionsApiUrls: List<String>
        get() = _restrictionsApiUrls ?: listOf()

    val restrictionsReplacementUrl: String
        get() = _restrictionsReplacementUrl ?: ""

    // The value is in milliseconds despite the name: 5 gives 5000. Null passes through unchanged
    // rather than getting a default.
    val minBufferSec: Int?
        get() = _minBufferSec?.times(1000)

    // Also milliseconds: 30 gives 30000, and null stays null.
    val maxBufferSec: Int?
        get() = _maxBufferSec?.times(1000)

    // Both buffer-for-playback values come from their own fields, in milliseconds, falling back to the minimum buffer
    val bufferForPlayback: Int?
        get() = _maxBufferForPlayback?.times(1_000) ?: _minBufferSec?.times(1_000)

    val bufferForPlaybackAfterRebuffer: Int?
        get() = _bufferForPlaybackAfterRebuffer?.times(1_000) ?: _minBufferSec?.times(1_000)

    // Only the exact, case-sensitive string "modern" selects the modern engine. Any other value,
    // including null, falls back to legacy.
    fun getAdsEngine(): AdsSdkType {
        return when (_adsEngine) {
            "modern" -> AdsSdkType.ADS_MODERN
            else -> AdsSdkType.ADS_LEGACY
        }
    }

    val epgUrl: String
        get() = _epgUrl ?: ""

    // This stays in seconds with no conversion and defaults to 30 when missing.
    val midRollOnStartTimeoutSec: Int
        get() = _midRollOnStartTimeoutSec ?: 30

    //Pause-roll delay, in milliseconds
    val pauseRollDelay: Int
        get() =  pauseRollDelaySec?.times(1000) ?: 0

    val isEnableTnsHeartbeatDuringAds: Boolean
        get() = _enableTnsHeartbeatDuringAds ?: false
}
