/*
 * Fills bracketed placeholders in ad URLs with URL-encoded device and playback values. One
 * per-instance map is filled with fixed values at construction. Each prepareUrl call refreshes the
 * timestamp and cache-busting entries. setFrameTimestamp sets the play-head entry, so a URL
 * prepared before that call has its play-head placeholder blanked.
 */
package ru.valvoro.tvis.brackets

import android.content.Context
import android.net.Uri
import java.util.EnumMap
import ru.valvoro.tvis.utils.TrackingUtils

class AdBracketsResolver(context: Context) {
    /**
     * EnumMap keyed by Bracket, so iteration follows the enum declaration order.
     */
    private val deviceDependentlyBrackets: MutableMap<Bracket, String>

    private fun initDeviceDependentlyBrackets(context: Context): MutableMap<Bracket, String> {
        val brackets: MutableMap<Bracket, String> = EnumMap(Bracket::class.java)
        brackets[Bracket.USER_OS_NAME] = "Android"
        brackets[Bracket.USER_OS_VER_MAJOR] = TrackingUtils.getOsVersionMajor()
        brackets[Bracket.USER_OS_VER_MINOR] = TrackingUtils.getOsVersionMinor()
        brackets[Bracket.DEVICE_VENDOR] = TrackingUtils.getDeviceVendor()
        brackets[Bracket.DEVICE_MODEL] = TrackingUtils.getDeviceModel()
        brackets[Bracket.IFA] = TrackingUtils.getUserId(context)
        brackets[Bracket.IFATYPE] = TrackingUtils.getIfaType()
        brackets[Bracket.PAGEURL] = TrackingUtils.getPageUrl()
        brackets[Bracket.APPBUNDLE] = TrackingUtils.getApplicationID(context)
        brackets[Bracket.TVIS_SDK_VERSION] = TrackingUtils.getSDKVersion()

        // Brackets without available data default to "-1":
        brackets[Bracket.CLIENTUA] = "-1"
        brackets[Bracket.DOMAIN] = "-1"
        brackets[Bracket.VASTVERSIONS] = "-1"
        brackets[Bracket.APIFRAMEWORKS] = "-1"
        brackets[Bracket.PLAYERSIZE] = "-1"
        brackets[Bracket.USER_BROWSER] = "-1"
        brackets[Bracket.USER_BROWSER_VER_MAJOR] = "-1"
        brackets[Bracket.USER_BROWSER_VER_MINOR] = "-1"
        brackets[Bracket.EXPAND_BUTTON_KEY_CODE] = "-1"
        return brackets
    }

    private fun initUnknownOrNoDataMustaches(url: String): String {
        // The pattern matches the shortest bracketed run, so every placeholder left after
        // substitution is removed, including those with no mapped value; e.g. "a=[FOO]&b=1"
        // becomes "a=&b=1".
        val unknownMustaches = Regex(Bracket.UNKNOWN_BRACKET.bracketKey)
        return unknownMustaches.replace(url, "")
    }

    private fun updateDynamicVars() {
        // Timestamp
        deviceDependentlyBrackets[Bracket.TIMESTAMP] = TrackingUtils.getTimestamp()
        // cacheBusting
        deviceDependentlyBrackets[Bracket.CACHEBUSTING] = TrackingUtils.getCacheBusting()
    }

    // Replace custom mustaches with device-dependently values first
    @Synchronized
    fun prepareUrl(urlWithMustaches: String): String {
        var replaced = urlWithMustaches
        // Fresh timestamp and cache-busting values are written before substituting, so each
        // prepared URL gets its own.
        updateDynamicVars()
        for ((key, value) in deviceDependentlyBrackets) {
            // Matching ignores case, so "[timestamp]" is also filled, and spaces or "&" in a value
            // are escaped.
            replaced = replaced.replace(key.bracketKey, Uri.encode(value), true)
        }
        return initUnknownOrNoDataMustaches(replaced)
    }

    fun setFrameTimestamp(frameTimestamp: Long) {
        // The stored play head is reused by every later prepareUrl until this is called again.
        deviceDependentlyBrackets[Bracket.MEDIAPLAYHEAD] = TrackingUtils.getPlayHead(frameTimestamp)
    }

    /**
     * Runs after the property declarations, filling the map before any method can be called.
     */
    init {
        deviceDependentlyBrackets = initDeviceDependentlyBrackets(context)
    }
}
