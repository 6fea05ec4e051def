/*
 * Decides whether and how AV1 playback may be used by combining a stored user toggle, a stored
 * 30-day ban, the device's decoder list and the server-provided playback strategy. On
 * construction, one coroutine on a single-thread scope lifts an expired ban. Another, on an IO
 * scope, scans the decoders, fills the cached codec flags, then loads the version info and keeps
 * it updated from app events. Until that scan finishes, the decoder flags read false and
 * codecsInfo returns a default instance, so strategyName yields null. Ban writes go through the
 * single-thread scope so they run in order with the expiry check.
 */
package ru.valvonex.client.player

import androidx.media3.decoder.av1.Dav1dLibrary
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.DurationFieldType
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.version.AppVersionInfoChangeEvent
import ru.valvonex.codecs.CodecInfoCollector
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.entity.AliveRunner
import ru.valvonex.logging.Buglytics
import ru.valvonex.logging.L
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.PlayerPlaybackStrategy
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.isAv1Enabled
import ru.valvonex.preference.PreferencesManager

@Singleton
class Av1AppLogicImpl @Inject constructor(
    private val preferencesManager: PreferencesManager,
    aliveRunner: AliveRunner,
    appStatesGraph: AppStatesGraph,
    versionRunner: VersionInfoProvider.Runner,
) : Av1AppLogic {
    /**
     * Single-thread scope that runs ban-related preference work in order, so the expiry check in
     * init and updateAv1BannedStatus run one after the other.
     */
    private val sequentialScope = aliveRunner.newSingleThreadCoroutineScope()

    /**
     * Stays null until the IO coroutine reads the first version info, and the strategy lookups see
     * a null strategy until then.
     */
    private val versionInfo = MutableStateFlow<VersionInfo?>(null)
    /**
     * Written once by the decoder scan; codecsInfo hands out a default instance while this is
     * still null.
     */
    private var _codecsInfo: CodecsInfoData? = null
    private var _isAv1WithoutDrm: Boolean = false
    private var _isNativeAv1Available: Boolean = false

    init {
        sequentialScope.launch {
            val isBanned = isAv1UseBanned()
            L.d("AV1 is banned: ${isAv1UseBanned()}")

            if (isBanned) {
                val timestamp = preferencesManager[PREF_AV1_BANNED_TIMESTAMP, 0L]
                val timeZone = DateTimeZone.forID("Europe/Moscow")
                val obsoleteDate = try {
                    // A ban lasts 30 days from its stored timestamp, so a ban stored on day 0
                    // becomes obsolete on day 30. A missing timestamp reads as 0L, giving a date
                    // 30 days after the epoch that is already past.
                    DateTime(timestamp, timeZone).withFieldAdded(DurationFieldType.days(), 30)
                } catch (e: Exception) {
                    val exception = Buglytics.AssertReportException(
                        Buglytics.concatenateLogMessage({
                            "Can't infer next av1 ban obsolete date: $e, so reporting that ban is over"
                        }),
                        e
                    )
                    if (Buglytics.validateException(exception)) {
                        Buglytics.recordException(exception, 5)
                        Buglytics.showAssertReport(exception)
                    }
                    // Falling back to the epoch makes the isAfter check below true, so a ban whose
                    // end date cannot be computed is cleared.
                    DateTime(0L, timeZone)
                }
                val nowDate = DateTime.now(timeZone)

                if (nowDate.isAfter(obsoleteDate)) {
                    L.d("Removing AV1 ban as it exceeded the term limit")
                    updateAv1BannedStatusInner(false)
                }
            }
        }

        aliveRunner.newAliveIOCoroutineScope().launch {
            val allCodecsInfo = CodecInfoCollector.collectAllDecodersInfo()
            L.d("Found codecs are: $allCodecsInfo")

            // Decoder names match case-insensitively on "av1" or "av01"; the UI-test flag forces
            // this true whatever the device reports.
            val isAv1Available = allCodecsInfo.any {
                it.codecName.contains("av1", ignoreCase = true) ||
                    it.codecName.contains("av01", ignoreCase = true)
            } || GeneralConstants.DevelopOptions.sIsUiTests // force av1 availability for UI tests

            _isNativeAv1Available = isAv1Available

            L.d("Native AV1 availability checked: isAvailable = $isAv1Available, isBanned = ${isAv1UseBanned()}")

            val isNativeAv1DecoderUsable = allCodecsInfo.any {
                (it.codecName.contains("av1", ignoreCase = true) || it.codecName.contains("av01", ignoreCase = true))
                    && it.codecName.contains("secure", ignoreCase = true)
            } || GeneralConstants.DevelopOptions.sIsUiTests // force av1 usage for UI tests

            val isDav1dFound = allCodecsInfo.any { it.codecName.contains("dav1d", ignoreCase = true) }
                || GeneralConstants.DevelopOptions.sIsUiTests /* force dav1d availability for UI tests */

            // True only when a native AV1 decoder exists but neither a secure AV1 decoder nor
            // dav1d does. For example, av1 present, secure absent and dav1d absent gives true.
            // Under the UI-test flag all three inputs are true, so this is false.
            _isAv1WithoutDrm = _isNativeAv1Available && isNativeAv1DecoderUsable.not() && isDav1dFound.not()
            L.d("Native codecs have: secure av1 = $isNativeAv1DecoderUsable, dav1d = $isDav1dFound")

            val isMtkFound = allCodecsInfo.any {
                it.codecName.contains("mtk", ignoreCase = true)
                    || it.codecName.contains("mediatek", ignoreCase = true)
            }
            val isSecureMtkFound = allCodecsInfo.any {
                (it.codecName.contains("mtk", ignoreCase = true)
                    || it.codecName.contains("mediatek", ignoreCase = true))
                    && it.codecName.contains("secure", ignoreCase = true)
            }

            _codecsInfo = CodecsInfoData(
                hasMtkCodecs = isMtkFound,
                hasSecureMtkCodecs = isSecureMtkFound,
                hasAv1 = _isNativeAv1Available,
                hasSecureAv1 = isNativeAv1DecoderUsable,
                hasDav1d = isDav1dFound
            )

            L.d("Full codecs info = $_codecsInfo")

            // Takes the current version info once, then the collect below replaces it on every
            // version-change event; a null event or missing pair sets it back to null.
            versionInfo.value = versionRunner.fromVersionFlow().first().versionInfo

            appStatesGraph
                .eventsOfTypeWithData(
                    AppStatesGraph.Type.APP_VERSION_INFO_CHANGED,
                    AppVersionInfoChangeEvent::class.java
                )
                .asFlow()
                .collect {
                    versionInfo.value = it?.NewAppVersionInfo?.second
                }
        }
    }

    override val isAv1WithoutDrm: Boolean
        get() = _isAv1WithoutDrm

    override val isAnyAv1DecoderPresent: Boolean
        get() = _isNativeAv1Available

    override val codecsInfo: CodecsInfoData
        get() = _codecsInfo ?: CodecsInfoData()

    override fun updateAv1BannedStatus() {
        // Routed through the sequential scope so the ban write cannot interleave with the expiry
        // check launched in init.
        sequentialScope.launch {
            updateAv1BannedStatusInner(true)
        }
    }

    private fun updateAv1BannedStatusInner(isBanned: Boolean) {
        // Flag and timestamp are written together; clearing the ban also resets the timestamp to
        // 0L.
        preferencesManager.put(PREF_AV1_BANNED, isBanned)
        preferencesManager.put(
            /* value = */ if (isBanned) DateTime.now(DateTimeZone.forID("Europe/Moscow")).millis else 0L,
            /* key = */ PREF_AV1_BANNED_TIMESTAMP
        )
    }

    override fun updateAv1Toggle(isToggled: Boolean) {
        preferencesManager.put(PREF_AV1, isToggled)
    }

    override fun isAv1ToggleEnabled(): Boolean {
        // Defaults to true when the setting was never stored.
        return preferencesManager[PREF_AV1, true]
    }

    override fun isCustomDav1dAvailable(): Boolean {
        return Dav1dLibrary.isAvailable()
    }

    override fun isAv1StrategyEnabled(): Boolean {
        return versionInfo.value?.parameters?.playback_strategy.isAv1Enabled()
    }

    override fun isAv1UseBanned(): Boolean {
        return preferencesManager[PREF_AV1_BANNED, false]
    }

    /**
     * Usable only when the toggle is on, the server strategy allows AV1 and no ban is stored.
     */
    override fun isAv1Usable(): Boolean {
        return isAv1ToggleEnabled()
            && isAv1StrategyEnabled()
            && isAv1UseBanned().not()
    }

    override val strategyName: String?
        get() {
            return when {
                // Devices without secure AV1 or dav1d stop here and get null unless the
                // yellow-zone toggle is on. They never fall through to the server strategy below.
                isAv1Usable() && isAv1WithoutDrm
                -> if (AppConfiguration.FeatureToggles.Toggle.YELLOW_ZONE_DEVICES_RECEIVE_AV1.isOn) {
                    PlayerPlaybackStrategy.USE_AV_1_WITHOUT_DRM.strategyName
                } else {
                    null
                }

                // Reached with a native AV1 decoder plus a secure AV1 or dav1d decoder, so the
                // server's strategy name is passed through unchanged.
                isAv1Usable() && isAnyAv1DecoderPresent
                -> versionInfo.value?.parameters?.playback_strategy?.strategyName

                else -> null
            }
        }

    companion object {
        private const val PREF_AV1 = "pref_player_use_av1"
        private const val PREF_AV1_BANNED = "pref_player_use_av1_banned"
        private const val PREF_AV1_BANNED_TIMESTAMP = "pref_player_use_av1_banned_timestamp"
    }
}
