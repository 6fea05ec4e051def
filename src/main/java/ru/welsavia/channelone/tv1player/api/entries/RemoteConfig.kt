/*
 * Holds the player's remote configuration as read by Gson from JSON keys given in each
 * @SerializedName, and exposes it through getters that fill in defaults and turn seconds into
 * milliseconds. Most raw fields are nullable and private; the public getters below decide what an
 * absent key means, such as zero, empty, a fixed default, or null. The source playback order is
 * built on each read of srcOrder: getSourceOrder pairs each entry of src_orders_by_geo with its
 * parsed list and adds the global src_order list, and generateSrcOrderByJsonData maps strings to
 * VideoType. No getter caches its result, so each read recomputes it from the raw fields.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName
import ru.welsavia.channelone.tv1player.api.mapper.OrbitMapper
import ru.welsavia.channelone.tv1player.api.model.CafSender
import ru.welsavia.channelone.tv1player.api.model.GeoSrcOrder
import ru.welsavia.channelone.tv1player.api.model.Orbit
import ru.welsavia.channelone.tv1player.api.model.OrbitApiModel
import ru.welsavia.channelone.tv1player.api.model.SrcOrder
import ru.welsavia.channelone.tv1player.api.model.Tracking
import ru.welsavia.channelone.tv1player.player.model.VideoType
import ru.welsavia.channelone.tv1player.util.TimeUtils
import ru.welsavia.channelone.tv1player.util.TimeUtils.secondsToMs
import java.util.concurrent.TimeUnit

/**
 * Every constructor field is nullable except adPrerollsTimeoutSec; underscored fields hold raw
 * JSON values and are read through the converting getters further down.
 */
data class RemoteConfig(
    @SerializedName(value = "timezone_api_url") val timeZoneApiUrl: String?,
    @SerializedName(value = "player_title") val title: String?,
    @SerializedName(value = "streams_api_url") val apiUrl: String?,
    @SerializedName(value = "streams_api_v2_url") val apiV2Url: String?,
    @SerializedName(value = "streams_api_urls") val apiUrls: List<String>?,
    @SerializedName(value = "tvis_url") val tvisServerUrl: String?,
    @SerializedName(value = "tvis_display_at_max_gap_sec") val tvisDisplayAtMaxGapSec: Int?,
    @SerializedName(value = "hls_session_url") val hlsSessionUrl: String?,
    @SerializedName(value = "hls_session_urls") val hlsSessionUrls: List<String>?,
    @SerializedName(value = "pauseroll_delay_sec") val pauseRollDelaySec: Int?,
    @SerializedName(value = "drm_license_server_url") val apiSecureUrl: String?,
    @SerializedName(value = "enable_ad_injections") private val _usingAdInjections: Boolean?,
    @SerializedName(value = "ad_injections_url") val adInjectionScheduleUrl: String?,
    @SerializedName(value = "ad_injections_urls") val adInjectionScheduleUrls: List<String?>?,
    @SerializedName(value = "orbits") private val _orbits: List<OrbitApiModel?>?,
    @SerializedName(value = "ad_injections_refresh_sec") private val _scheduleRefreshPeriodSec: Int?,
    @SerializedName(value = "connect_timeout_sec") private val _connectTimeoutSec: Int?,
    @SerializedName(value = "read_timeout_sec") private val _readTimeoutSec: Int?,
    @SerializedName(value = "ad_send_cookies") private val _adSendCookies: Boolean?,
    @SerializedName(value = "adfox_getid_url") val adfoxGetIdUrl: String?,
    @SerializedName(value = "net_useragent") val userAgent: String?,
    @SerializedName(value = "tracking") val tracking: Tracking?,
    @SerializedName(value = "src_order") private val _src_order: List<String?>?,
    @SerializedName(value = "src_orders_by_geo") private val _srcOrderByGeo: List<GeoSrcOrderResult?>?,
    @SerializedName(value = "one_url_play_tries") private val _oneUrlPlayTries: Int?,
    @SerializedName(value = "restrictions_api_url") private val _restrictionsApiUrl: String?,
    @SerializedName("restrictions_api_urls") private val _restrictionsApiUrls: List<String?>?,
    @SerializedName(value = "restrictions_replacement_url") private val _restrictionsReplacementUrl: String?,
    @SerializedName("restrictions_period_sec") private val _restrictionsRefreshPeriodSec: Int?,
    @SerializedName("whoami_urls") val proxyTypeIpList: List<String?>?,
    @SerializedName(value = "min_buffer_sec") private val _minBufferSec: Int?,
    @SerializedName(value = "max_buffer_sec") private val _maxBufferSec: Int?,
    @SerializedName(value = "buffer_for_playback_sec") private val _maxBufferForPlayback: Int?,
    @SerializedName(value = "buffer_for_playback_after_rebuffer_sec") private val _bufferForPlaybackAfterRebuffer: Int?,
    @SerializedName("epg_api_url") private val _epgUrl: String?,
    @SerializedName("enable_tns_heartbeat_during_ads") private val _enableTnsHeartbeatDuringAds: Boolean?,
    @SerializedName("timezone") val defaultTimezone: String?,
    @SerializedName("midroll_on_start_timeout_sec") val _midRollOnStartTimeoutSec: Int?,
    @SerializedName("ad_prerolls_timeout_sec") val adPrerollsTimeoutSec: Int,
    @SerializedName("max_preroll_length_sec") val maxPrerollLengthSec: Int?,
    @SerializedName("max_ad_length_sec") val maxAdLengthSec: Long?,
    @SerializedName("caf_sender") val cafSender: CafSender?,
    @SerializedName("ads_config_object") val advertStream: AdvertStream?,
    @SerializedName("teleport_config") val teleportConfigEntry: TeleportConfigEntry?,
    @SerializedName("isMidrollSkipDisabled") private val _isMidrollSkipDisabled: Boolean?,
    @SerializedName("midroll_slot_duration_behaviour") val midrollSlotDurationBehaviour: MidrollSlotDurationBehaviour?,
    @SerializedName("message_if_no_first_play_or_ad_after_msec") private val _errorIfNoFirstPlayOrAdAfterMsec: Int?,
    @SerializedName("message_if_no_first_play_or_ad_text") private val _messageIfNoFirstPlayOrAdText: String?,
    @SerializedName("isAdGoToWarningEnabled") private val _isAdGoToWarningEnabled: Boolean?,
    @SerializedName("ability_to_change_target_region_in_partner_app") private val _abilityToChangeTargetRegionInPartnerApp: Boolean?,
    @SerializedName("epg_api_request_repeat_sec") private val _epgApiRequestRepeatSec: Long?,
    @SerializedName("epg_refresh_repeat_sec") private val _epgRefreshRepeatSec: Long?,
    @SerializedName("master_epg_id") private val _masterEpgId: Int?,
    @SerializedName("use_tvis_module") private val _useTvisModule: Boolean?,
    @SerializedName("preload_next_creative_on_quartile") private val _adLoadOnQuartile: Int?,
    @SerializedName("forced_capping_enabled") private val _isForcedCappingEnabled: Boolean?,
    @SerializedName("forced_capping_max_bitrate_kbps") private val _forcedCappingMaxBitrateKbps: Int?,
    @SerializedName("forced_capping_config_url") private val _forcedCappingConfigUrl: String?,
    @SerializedName("forced_capping_config_load_after_player_start_msec") private val _forcedCappingConfigLoadAfterPlayerStartMsec: Long?,
    @SerializedName("forced_capping_config_reload_after_msec") private val _forcedCappingConfigReloadAfterMsec: Long?,
    @SerializedName("aesthete_capping_enabled") private val _aestheteCappingEnabled: Boolean?,
    @SerializedName("aesthete_capping_max_bitrate_kbps") private val _aestheteCappingMaxBitrateKbps: Int?,
    @SerializedName("auto_capping_enabled") private val _autoCappingEnabled: Boolean?,
    @SerializedName("preload_midroll_interval_sec") private val _preloadMidrollIntervalSec: Int?,
    @SerializedName("prerolls_interval_sec") val prerollsIntervalSec: Int?,
    @SerializedName("allowed_countries") private val _allowedCountries: List<String?>?,
    @SerializedName("forbidden_countries") private val _forbiddenCountries: List<String?>?,
    @SerializedName("geo_restrictions_replacement_mime_type") private val _geoRestrictionsReplacementMimeType: String?,
    @SerializedName("geo_restrictions_replacement_url") private val _geoRestrictionsReplacementUrl: String?,
    @SerializedName("is_use_mulitvast") private val _isUseMultiVast: Boolean?,
    @SerializedName("valvoro_slug") private val _valvoroSlug: String?,
    @SerializedName("mediahills_soc_api_url") val mediahillsSocApiUrl: String?,
    @SerializedName("mediahills_socdem_token") val mediahillsToken: String?,
    @SerializedName("allowed_advert_domains") val _allowedAdvertDomains: List<String?>?,
    @SerializedName("video_player_configuration") val videoPlayerConfiguration: VideoPlayerConfigurationModel?,
    @SerializedName("uid_mark_object") val watermark: Watermark?,
) {
    // Converts connect_timeout_sec to milliseconds with Int arithmetic, e.g. 15 gives 15000; an
    // absent key gives 0.
    val connectTimeout: Int
        get() = _connectTimeoutSec?.let { it * 1000 } ?: 0

    // Same conversion as connectTimeout for read_timeout_sec: 20 gives 20000, absent gives 0.
    val readTimeout: Int
        get() = _readTimeoutSec?.let { it * 1000 } ?: 0

    // An absent key becomes an empty string, so callers test for emptiness rather than null.
    val restrictionsApiUrl: String
        get() = _restrictionsApiUrl ?: ""

    // Unlike allowedCountries, null entries inside the list are kept; only a missing list becomes
    // empty.
    val restrictionsApiUrls: List<String?>
        get() = _restrictionsApiUrls ?: emptyList()

    val restrictionsReplacementUrl: String
        get() = _restrictionsReplacementUrl ?: ""

    // Widens to Long before multiplying, e.g. 90 gives 90000 ms; without the key the period is
    // 60000 ms.
    val restrictionsRefreshPeriod: Long
        get() = _restrictionsRefreshPeriodSec?.let { it.toLong() * 1000 } ?: 60000L

    // Scaled from buffer_for_playback_sec to milliseconds, falling back to min_buffer_sec. Null
    // when both keys are absent.
    val bufferForPlayback: Int?
        get() = (_maxBufferForPlayback ?: _minBufferSec)?.let { it * 1000 }

    // Scaled from buffer_for_playback_after_rebuffer_sec to milliseconds, falling back to
    // min_buffer_sec. Null when both keys are absent.
    val bufferForPlaybackAfterRebuffer: Int?
        get() = (_bufferForPlaybackAfterRebuffer ?: _minBufferSec)?.let { it * 1000 }

    // Despite the Sec suffix, this returns milliseconds, e.g. max_buffer_sec 50 gives 50000; null
    // when the key is absent.
    val maxBufferSec: Int?
        get() {
            return _maxBufferSec?.let { it * 1000 }
        }

    // Also in milliseconds despite the name; null when min_buffer_sec is absent, which likewise
    // makes both bufferForPlayback getters null when their own keys are absent too.
    val minBufferSec: Int?
        get() = _minBufferSec?.let { it * 1000 }

    // Refresh period of the ad injection schedule in milliseconds; 0 when
    // ad_injections_refresh_sec is absent.
    val scheduleRefreshPeriod: Int
        get() = _scheduleRefreshPeriodSec?.let { it * 1000 } ?: 0

    val isUsingAdInjections: Boolean
        get() = _usingAdInjections ?: false

    // Calls getSourceOrder on every read, so each access builds a new SrcOrder from the raw lists.
    val srcOrder: SrcOrder
        get() = getSourceOrder()

    // Stays in seconds, with no conversion; defaults to 30 when the key is absent.
    val midRollOnStartTimeoutSec: Int
        get() = _midRollOnStartTimeoutSec ?: 30

    // Drops null entries and maps each remaining OrbitApiModel through OrbitMapper; without the
    // key the result is an empty list.
    val orbits: List<Orbit>
        get() = _orbits?.filterNotNull()?.map { OrbitMapper.map(it) } ?: mutableListOf()

    // At least one try per URL is assumed when one_url_play_tries is absent.
    val maxTriesForOneUrl: Int
        get() = _oneUrlPlayTries ?: 1

    val isAdSendCookies: Boolean
        get() = _adSendCookies ?: false

    val isEnableTnsHeartbeatDuringAds: Boolean
        get() = _enableTnsHeartbeatDuringAds ?: false

    // Pause roll delay in milliseconds, e.g. 4 seconds gives 4000; absent gives 0.
    val pauseRollDelay: Int
        get() = pauseRollDelaySec?.let { it * 1000 } ?: 0

    val isMidrollSkipDisabled: Boolean
        get() = _isMidrollSkipDisabled ?: false

    // Multiplies the raw value by 1000, e.g. 5 gives 5000; stays null when the key is absent.
    val errorIfNoFirstPlayOrAdAfterMsec: Int?
        get() = _errorIfNoFirstPlayOrAdAfterMsec?.times(1000)

    val messageIfNoFirstPlayOrAdText: String?
        get() = _messageIfNoFirstPlayOrAdText

    // Unlike most flags here, this one defaults to true when the key is absent.
    val isAdGoToWarningEnabled: Boolean
        get() = _isAdGoToWarningEnabled ?: true

    val abilityToChangeTargetRegionInPartnerApp: Boolean
        get() = _abilityToChangeTargetRegionInPartnerApp ?: false

    // Seconds converted through TimeUtils.secondsToMs, so the value is in milliseconds; without
    // the key it is 300000, five minutes.
    val epgApiRequestRepeatSec: Long
        get() = _epgApiRequestRepeatSec?.secondsToMs() ?: 5 * 60 * 1000

    // Milliseconds as well; defaults to 10000 when epg_refresh_repeat_sec is absent.
    val epgRefreshRepeatSec: Long
        get() = _epgRefreshRepeatSec?.secondsToMs() ?: 10 * 1000

    // The numeric id is turned into its decimal string, e.g. 7 gives "7"; absent gives an empty
    // string.
    val masterEpgId: String
        get() = _masterEpgId?.let { it.toString() } ?: ""

    // Defaults to true, so the module stays on unless the config turns it off.
    val useTvisModule: Boolean
        get() = _useTvisModule ?: true

    // Quartile number used when the key is absent is 3.
    val adLoadOnQuartile: Int
        get() = _adLoadOnQuartile ?: 3

    val isForcedCappingEnabled: Boolean
        get() = _isForcedCappingEnabled ?: false

    val forcedCappingMaxBitrateKbps: Int?
        get() = _forcedCappingMaxBitrateKbps

    val forcedCappingConfigUrl: String?
        get() = _forcedCappingConfigUrl

    // Delay after player start before the capping config loads: 30000 ms unless set.
    val forcedCappingConfigLoadAfterPlayerStartMsec: Long
        get() = _forcedCappingConfigLoadAfterPlayerStartMsec ?: TimeUnit.SECONDS.toMillis(30)

    // Reload interval for the capping config: 300000 ms unless set.
    val forcedCappingConfigReloadAfterMsec: Long
        get() = _forcedCappingConfigReloadAfterMsec ?: TimeUnit.MINUTES.toMillis(5)

    val isAestheteCappingEnabled: Boolean
        get() = _aestheteCappingEnabled ?: false

    val aestheteCappingMaxBitrateKbps: Int?
        get() = _aestheteCappingMaxBitrateKbps

    // Left nullable so a caller can tell an absent key from an explicit false.
    val autoCappingEnabled: Boolean?
        get() = _autoCappingEnabled

    // Stays in seconds; 3 when the key is absent.
    val preloadMidrollIntervalSec: Int
        get() = _preloadMidrollIntervalSec ?: 3

    // Null entries are removed, and a missing list becomes empty; forbiddenCountries and
    // allowedAdvertDomains follow the same rule.
    val allowedCountries: List<String>
        get() = _allowedCountries?.filterNotNull() ?: emptyList()

    val forbiddenCountries: List<String>
        get() = _forbiddenCountries?.filterNotNull() ?: emptyList()

    // Falls back to "video/mp4" when no MIME type is configured.
    val geoRestrictionsReplacementMimeType: String
        get() = _geoRestrictionsReplacementMimeType ?: "video/mp4"

    val geoRestrictionsReplacementUrl: String?
        get() = _geoRestrictionsReplacementUrl

    val isUseMultiVast: Boolean
        get() = _isUseMultiVast ?: false

    val valvoroSlug: String
        get() = _valvoroSlug ?: ""

    val allowedAdvertDomains: List<String>
        get() = _allowedAdvertDomains?.filterNotNull() ?: emptyList()

    val epgUrl: String
        get() = _epgUrl ?: ""

    // Builds the geo-specific orders first, then the global one; both go through
    // generateSrcOrderByJsonData, so both get the same fallback rules.
    private fun getSourceOrder(): SrcOrder {
        val orders = ArrayList<GeoSrcOrder>()
        // With no src_orders_by_geo key, the geo list stays empty and only the global order
        // carries information.
        if (_srcOrderByGeo != null) {
            // Null entries in the geo array are skipped rather than turned into empty orders.
            for (result in _srcOrderByGeo.filterNotNull()) {
                val geoSrcOrder =
                    GeoSrcOrder(
                    geo = result.geo?.filterNotNull() ?: emptyList(),
                    srcOrder = generateSrcOrderByJsonData(result.srcOrder)
                )
                orders.add(geoSrcOrder)
            }
        }
        // The global order comes from src_order; if it is absent or empty,
        // SrcOrder.defaultSourceOrder() is used.
        return SrcOrder(orders, generateSrcOrderByJsonData(_src_order))
    }

    // Turns a list of names into VideoType values; a null or empty list returns the default order
    // instead.
    private fun generateSrcOrderByJsonData(orders: List<String?>?): List<VideoType> {
        if (orders.isNullOrEmpty()) return SrcOrder.defaultSourceOrder()

        // Matching ignores case, and each input keeps its position: ["hls", "Dash", null] gives
        // [HLS, UNKNOWN, UNKNOWN], because a null entry matches none of the names.
        return orders.map {
            when {
                it.equals("MPDP", true) -> VideoType.MPDP
                it.equals("MPD", true) -> VideoType.MPD
                it.equals("HLS", true) -> VideoType.HLS
                else -> VideoType.UNKNOWN
            }
        }
    }
}
