/*
 * Holds the player's settings as mutable properties that start from built-in defaults and are then
 * overwritten in one pass by populateWithRemoteConfig from a RemoteConfig. Instances come only
 * from createConfiguration, because the constructor is private. Many properties have private
 * setters, so only populateWithRemoteConfig and the two small mutators change them; the rest stay
 * publicly writable and can be adjusted after population. configurationState starts as IN_PROGRESS
 * and becomes COMPLETE only when setConfigurationComplete is called, which
 * populateWithRemoteConfig does not do itself.
 */
package ru.welsavia.channelone.tv1player.player

import java.util.concurrent.TimeUnit
import ru.welsavia.channelone.tv1player.api.entries.AdvertStream
import ru.welsavia.channelone.tv1player.api.entries.MidrollSlotDurationBehaviour
import ru.welsavia.channelone.tv1player.api.entries.RemoteConfig
import ru.welsavia.channelone.tv1player.api.model.Tracking
import ru.welsavia.channelone.tv1player.api.model.Orbit
import ru.welsavia.channelone.tv1player.api.model.SrcOrder
import ru.welsavia.channelone.tv1player.p2p.mapper.TeleportConfigMapper
import ru.welsavia.channelone.tv1player.p2p.model.TeleportConfig
import ru.welsavia.channelone.tv1player.player.model.AdQuartile
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver

class PlayerConfiguration private constructor() {
    var orbits: List<Orbit> = emptyList()
        private set
    var adfoxGetIdUrl: String? = null
    var apiUrl: String? = null
    var apiV2Url: String? = null
    var apiUrls: List<String> = emptyList()
        private set
    /**
     * Only this class can write it; populateWithRemoteConfig replaces the default with the remote
     * value on every call.
     */
    var valvoroSlug: String = ""

        private set
    var teleportConfig: TeleportConfig? = null
        private set
    var apiSecureUrl = ""
    var hlsSessionUrl: String? = null
    var hlsSessionUrls: List<String> = emptyList()
        private set
    var videoTitle: String? = null
    var backgroundColor = 0
    var isProgramTitleVisible = true
    var pauseRollDelay = 0
    var connectTimeout = 0
    var readTimeout = 0
    var isUsingAdInjections = false
    var adInjectionScheduleUrl: String? = null
    var adInjectionScheduleUrls: List<String> = emptyList()
        private set
    var isUseMultiVast: Boolean = false

        private set
    var geoRestrictionsReplacementUrl: String? = null
        private set
    var scheduleRefreshPeriod = 0
    var prerollsIntervalSec = 0
        private set
    var resLiveStreamControls = 0
    var tracking: Tracking? = null
        private set
    var restrictionsRefreshPeriod: Long = 0
        private set
    var isEnableTnsHeartbeatDuringAds = false
        private set
    var isLogoVisible = true
    var isProgressBarVisible = true
    var isPlayingInBackground = false
    var configurationState = ConfigurationState.IN_PROGRESS
        private set
    var userAgent = ""
    var oneUrlMaxTries = 0
    var tvisServerUrl: String? = null
    /**
     * The default of 2 survives population whenever the remote tvisDisplayAtMaxGapSec is null.
     */
    var tvisDisplayAtMaxGapSec: Int = 2
    /**
     * END_SLOT is kept when the remote behaviour is null, because the assignment runs only inside
     * a let.
     */
    var midrollSlotDurationBehaviour = MidrollSlotDurationBehaviour.END_SLOT
        private set
    var midrollOnStartTimeout: Long = 0
        private set

    var abilityToChangeTargetRegionInPartnerApp = false

        private set
    var errorIfNoFirstPlayOrAdAfterMsec: Int? = null
    var messageIfNoFirstPlayOrAdText: String? = null
    var defaultTimezone: String? = null
        private set
    var timezoneApiUrl: String? = null
        private set
    var customCdnDomain: String? = null

    var isTvPlayer = false
        private set
    /**
     * Unlike its neighbours, the setter here is public. Population always replaces the
     * completeDefaultSrcOrder default with remoteConfig.srcOrder.
     */
    var srcOrder: SrcOrder = SrcOrder.completeDefaultSrcOrder()
        set
    var epgUrl: String = ""
        private set
    /**
     * The defaults are 300 * 1000 = 300000 here and 10 * 1000 = 10000 for epgRefreshRepeatSec.
     * Both are overwritten unconditionally by populateWithRemoteConfig, so these values apply only
     * before it runs.
     */
    var epgApiRequestRepeatSec: Long = 300 * 1000
        private set
    var epgRefreshRepeatSec: Long = 10 * 1000
        private set
    var epgId: String = ""
        private set
    var restrictionsApiUrl: String = ""
        private set
    var restrictionsApiUrls: List<String> = emptyList()
        private set
    var restrictionsReplacementUrl: String = ""
        private set
    var isAdGoToWarningEnabled: Boolean = true
        private set
    var advertStream: AdvertStream? = null
        private set
    var allowedCountries: List<String> = emptyList()
        private set
    var forbiddenCountries: List<String> = emptyList()
        private set
    var allowedAdvertDomains: List<String> = emptyList()
        private set
    /**
     * Long.MAX_VALUE is the fallback whenever the remote maxAdLengthSec is null or not positive.
     */
    var maxAdLengthMsec = Long.MAX_VALUE
        private set
    var geoRestrictionsReplacementMimeType: String = ""
        private set
    var isMidrollSkipDisabled: Boolean = false
    var useTvisModule = true
    var adLoadOnQuartile = AdQuartile.THIRD
    var isForcedCappingEnabled = false
    var forcedCappingMaxBitrateKbps: Int? = null
    var isAestheteCappingEnabled: Boolean = false
    var aestheteCappingMaxBitrateKbps: Int? = null
    var isAutoCappingEnabled = true
    /**
     * populateWithRemoteConfig never touches this, so it changes only through outside writers.
     */
    var initialBitrate = Int.MAX_VALUE
    var clientSelectedTimezone: String? = null
    var isPlayAfterInit = true
    var isCloseActivityWhenNegative = true
    var proxyTypeIpList: List<String> = emptyList()
        private set
    var adPrerollsTimeoutSec = 10
    var maxPrerollLengthSec: Int? = null
    /**
     * The four buffer fields default to -1 and fall back to -1 again whenever the matching remote
     * value is null.
     */
    var minBufferSec: Int = -1
        private set
    var maxBufferSec: Int = -1
        private set
    var bufferForPlaybackSec: Int = -1
        private set
    var bufferAfterRebufferSec: Int = -1
        private set
    /**
     * Both 8000 defaults are replaced only when the remote config carries a
     * videoPlayerConfiguration.
     */
    var playerConnectTimeoutMs : Int = 8000
    var playerReadTimeoutMs : Int = 8000
    /**
     * Stays at 3 unless the remote preloadMidrollIntervalSec is greater than zero.
     */
    var preloadMidrollIntervalSec: Int = 3
    var mediahillsSocApiUrl: String? = null
    var isAdSendCookies = false
    var mediahillsToken: String? = null

    /**
     * Although it is named like a query, it returns nothing and writes isTvPlayer, which is the
     * only way outside code can change that private-set flag.
     */
    fun isTv(tvPlayer: Boolean) {
        isTvPlayer = tvPlayer
    }

    fun setConfigurationComplete() {
        configurationState = ConfigurationState.COMPLETE
    }

    /**
     * Copies remote values field by field. Several fields (backgroundColor, the visibility flags,
     * initialBitrate, the timezone chosen by the client) are left as they are. A second call
     * overwrites almost everything, but the ad-injection schedule fields keep their earlier values
     * if injections have since been turned off.
     */
    fun populateWithRemoteConfig(
        remoteConfig: RemoteConfig,
        apiMustacheResolver: ApiMustacheResolver? = null
    ) {
        // Falls back first to the JVM "http.agent" system property and then to an empty string.
        userAgent = remoteConfig.userAgent ?: (System.getProperty("http.agent") ?: "")
        isAdSendCookies = remoteConfig.isAdSendCookies

        adfoxGetIdUrl = remoteConfig.adfoxGetIdUrl
        orbits = remoteConfig.orbits
        videoTitle = remoteConfig.title
        apiUrl = remoteConfig.apiUrl
        apiV2Url = remoteConfig.apiV2Url
        // A null remote list becomes an empty list, so callers never see null here; hlsSessionUrls
        // below follows the same rule.
        apiUrls = remoteConfig.apiUrls ?: mutableListOf()
        tvisServerUrl = remoteConfig.tvisServerUrl
        remoteConfig.tvisDisplayAtMaxGapSec?.let {
            tvisDisplayAtMaxGapSec = it
        }

        advertStream = remoteConfig.advertStream
        remoteConfig.midrollSlotDurationBehaviour?.let {
            midrollSlotDurationBehaviour = it
        }

        // The resolver is passed through as given, including null when the caller omits it.
        teleportConfig = TeleportConfigMapper.map(remoteConfig.teleportConfigEntry, apiMustacheResolver)

        hlsSessionUrl = remoteConfig.hlsSessionUrl
        hlsSessionUrls = remoteConfig.hlsSessionUrls ?: mutableListOf()
        apiSecureUrl = remoteConfig.apiSecureUrl ?: ""

        pauseRollDelay = remoteConfig.pauseRollDelay

        isUsingAdInjections = remoteConfig.isUsingAdInjections
        // Converts seconds to milliseconds, so a remote value of 5 becomes 5000.
        midrollOnStartTimeout = TimeUnit.SECONDS.toMillis(remoteConfig.midRollOnStartTimeoutSec.toLong())
        // Relies on isUsingAdInjections having been assigned just above. When injections are off,
        // these three fields keep their previous values: null, empty and 0 on a fresh instance.
        if (isUsingAdInjections) {
            adInjectionScheduleUrl = remoteConfig.adInjectionScheduleUrl
            adInjectionScheduleUrls = remoteConfig.adInjectionScheduleUrls?.filterNotNull() ?: mutableListOf()
            // Zero selects the 20000 fallback, so 0 gives 20000 and 30000 stays 30000.
            scheduleRefreshPeriod = if (remoteConfig.scheduleRefreshPeriod != 0)
                remoteConfig.scheduleRefreshPeriod
            else
                (20 * 1000).toInt()
        }
        prerollsIntervalSec = remoteConfig.prerollsIntervalSec ?: 0

        // A remote value of zero selects the fallback: 10000 for the connect timeout and 15000 for
        // the read timeout.
        connectTimeout = if (remoteConfig.connectTimeout != 0) remoteConfig.connectTimeout else 10 * 1000
        readTimeout = if (remoteConfig.readTimeout != 0) remoteConfig.readTimeout else 15 * 1000

        tracking = remoteConfig.tracking
        srcOrder = remoteConfig.srcOrder

        oneUrlMaxTries = remoteConfig.maxTriesForOneUrl
        restrictionsApiUrl = remoteConfig.restrictionsApiUrl
        // Null entries are dropped, so a remote list [a, null, b] becomes [a, b].
        restrictionsApiUrls = remoteConfig.restrictionsApiUrls.filterNotNull()
        restrictionsReplacementUrl = remoteConfig.restrictionsReplacementUrl
        restrictionsRefreshPeriod = remoteConfig.restrictionsRefreshPeriod
        allowedCountries = remoteConfig.allowedCountries
        forbiddenCountries = remoteConfig.forbiddenCountries
        geoRestrictionsReplacementMimeType = remoteConfig.geoRestrictionsReplacementMimeType
        geoRestrictionsReplacementUrl = remoteConfig.geoRestrictionsReplacementUrl
        proxyTypeIpList = remoteConfig.proxyTypeIpList?.filterNotNull() ?: emptyList()

        minBufferSec = remoteConfig.minBufferSec ?: -1
        maxBufferSec = remoteConfig.maxBufferSec ?: -1
        bufferForPlaybackSec = remoteConfig.bufferForPlayback ?: -1
        bufferAfterRebufferSec = remoteConfig.bufferForPlaybackAfterRebuffer ?: -1

        isEnableTnsHeartbeatDuringAds = remoteConfig.isEnableTnsHeartbeatDuringAds
        timezoneApiUrl = remoteConfig.timeZoneApiUrl
        defaultTimezone = remoteConfig.defaultTimezone
        epgUrl = remoteConfig.epgUrl
        isMidrollSkipDisabled = remoteConfig.isMidrollSkipDisabled

        errorIfNoFirstPlayOrAdAfterMsec = remoteConfig.errorIfNoFirstPlayOrAdAfterMsec
        messageIfNoFirstPlayOrAdText = remoteConfig.messageIfNoFirstPlayOrAdText
        isAdGoToWarningEnabled = remoteConfig.isAdGoToWarningEnabled
        abilityToChangeTargetRegionInPartnerApp =
            remoteConfig.abilityToChangeTargetRegionInPartnerApp
        epgRefreshRepeatSec = remoteConfig.epgRefreshRepeatSec
        epgApiRequestRepeatSec = remoteConfig.epgApiRequestRepeatSec
        epgId = remoteConfig.masterEpgId
        useTvisModule = remoteConfig.useTvisModule
        // The remote number is converted by AdQuartile.getQuartileByNumber, so this assignment
        // always replaces the THIRD default.
        adLoadOnQuartile = AdQuartile.getQuartileByNumber(remoteConfig.adLoadOnQuartile)
        isForcedCappingEnabled = remoteConfig.isForcedCappingEnabled
        forcedCappingMaxBitrateKbps = remoteConfig.forcedCappingMaxBitrateKbps
        isAestheteCappingEnabled = remoteConfig.isAestheteCappingEnabled
        aestheteCappingMaxBitrateKbps = remoteConfig.aestheteCappingMaxBitrateKbps
        // A null remote flag keeps the current value, which is true on a fresh instance.
        isAutoCappingEnabled = remoteConfig.autoCappingEnabled ?: isAutoCappingEnabled
        isUseMultiVast = remoteConfig.isUseMultiVast
        valvoroSlug = remoteConfig.valvoroSlug
        mediahillsSocApiUrl = remoteConfig.mediahillsSocApiUrl
        mediahillsToken = remoteConfig.mediahillsToken
        // Non-positive values fall back to 10, so -3 gives 10 and 7 stays 7.
        adPrerollsTimeoutSec =
            if (remoteConfig.adPrerollsTimeoutSec <= 0) 10 else remoteConfig.adPrerollsTimeoutSec
        maxPrerollLengthSec = remoteConfig.maxPrerollLengthSec
        allowedAdvertDomains = remoteConfig.allowedAdvertDomains
        // Seconds are multiplied into milliseconds, so 30 gives 30000, while null or 0 gives
        // Long.MAX_VALUE.
        maxAdLengthMsec =
            if (remoteConfig.maxAdLengthSec != null && remoteConfig.maxAdLengthSec!! > 0) remoteConfig.maxAdLengthSec!! * 1000 else Long.MAX_VALUE
        // The two timeouts are read in separate lets; a missing videoPlayerConfiguration leaves
        // both at their current values.
        remoteConfig.videoPlayerConfiguration?.let {
            playerConnectTimeoutMs = it.playerConnectTimeoutMs
        }
        remoteConfig.videoPlayerConfiguration?.let {
            playerReadTimeoutMs = it.playerReadTimeoutMs
        }
        // A zero or negative remote interval is ignored and the current value is kept.
        if (remoteConfig.preloadMidrollIntervalSec > 0) {
            preloadMidrollIntervalSec = remoteConfig.preloadMidrollIntervalSec
        }
    }

    companion object {
        /**
         * This is the only way to get an instance, and each call returns a new object filled with
         * the defaults.
         */
        fun createConfiguration(): PlayerConfiguration {
            return PlayerConfiguration()
        }
    }

    enum class ConfigurationState {
        IN_PROGRESS, COMPLETE
    }
}
