package ru.welsavia.channelone.tv1player.ad

import android.net.Uri
import java.util.EnumMap
import ru.welsavia.channelone.tv1player.tracker.internal.model.MustacheUtils
import ru.valvoro.tvis.brackets.Bracket

/**
 * Creates map - [Bracket] type to [String] that contain brackets and values
 * Contains type of brackets:
 * deviceDependentlyBrackets - brackets, that not changed during user session
 * currentSessionBrackets - brackets, that changed during user session by dynamic mutating values in [MustacheUtils] like timestamp
 */
class AdBracketsResolver(private val currentSessionBrackets: MutableMap<String, String>) {

    init {
        // Playhead reads "-1" until setFrameTimestamp gives a frame time. This writes into the
        // caller's map, so the caller sees the entry too.
        currentSessionBrackets[Bracket.MEDIAPLAYHEAD.bracketKey] = "-1"
    }

    /**
     * Computed once per instance; these values are never refreshed afterwards.
     */
    private val deviceDependentlyBrackets: Map<String, String> = initDeviceDependentlyBrackets()

    private fun initDeviceDependentlyBrackets(): Map<String, String> {
        val mutableBracketsMap = EnumMap<Bracket, String>(Bracket::class.java)
        mutableBracketsMap[Bracket.USER_OS_NAME] = MustacheUtils.deviceOS
        mutableBracketsMap[Bracket.USER_OS_VER_MAJOR] = MustacheUtils.osVersionMajor
        mutableBracketsMap[Bracket.USER_OS_VER_MINOR] = MustacheUtils.osVersionMinor
        mutableBracketsMap[Bracket.DEVICE_VENDOR] = MustacheUtils.deviceVendor
        mutableBracketsMap[Bracket.DEVICE_MODEL] = MustacheUtils.deviceModel
        mutableBracketsMap[Bracket.IFA] = MustacheUtils.userId
        mutableBracketsMap[Bracket.IFATYPE] = MustacheUtils.ifaType
        mutableBracketsMap[Bracket.PAGEURL] = MustacheUtils.pageUrl
        mutableBracketsMap[Bracket.APPBUNDLE] = MustacheUtils.applicationID
        mutableBracketsMap[Bracket.SDK_VERSION] = MustacheUtils.sdkVersion

        // Values not available here get the "-1" placeholder
        mutableBracketsMap[Bracket.CLIENTUA] = "-1"
        mutableBracketsMap[Bracket.DOMAIN] = "-1"
        mutableBracketsMap[Bracket.VASTVERSIONS] = "-1"
        mutableBracketsMap[Bracket.APIFRAMEWORKS] = "-1"
        mutableBracketsMap[Bracket.PLAYERSIZE] = "-1"
        mutableBracketsMap[Bracket.USER_BROWSER] = "-1"
        mutableBracketsMap[Bracket.USER_BROWSER_VER_MAJOR] = "-1"
        mutableBracketsMap[Bracket.USER_BROWSER_VER_MINOR] = "-1"
        mutableBracketsMap[Bracket.EXPAND_BUTTON_KEY_CODE] = "-1"

        // EnumMap iterates in Bracket declaration order and mapKeys keeps that order, so
        // replacements run in that order.
        return mutableBracketsMap.mapKeys { it.key.bracketKey }
    }

    /**
     * Some macros that aren't supported by Valvoro SDK for Android
     * So we should replace them with empty value
     */
    private fun initUnknownOrNoDataBrackets(url: String): String {
        return url.replace(Bracket.UNKNOWN_BRACKET.bracketKey.toRegex(), "")
    }

    private fun replaceBrackets(url: String, params: Map<String, String>): String {
        var newUrl: String = url
        for ((key, value) in params) {
            // Keys match literally and ignore case. Values are URL-encoded, e.g. "a b" becomes
            // "a%20b".
            newUrl = newUrl.replace(key, Uri.encode(value), ignoreCase = true)
        }
        return newUrl
    }

    /**
     * Update values in [currentSessionBrackets] that are changed during user session
     * They must be ready to use now
     */
    private fun updateDynamicVars() {
        currentSessionBrackets[Bracket.TIMESTAMP.bracketKey] = MustacheUtils.timestamp
        currentSessionBrackets[Bracket.CACHEBUSTING.bracketKey] = MustacheUtils.cacheBusting
    }

    /**
     * Update dynamic values and send them along with unchanged
     */
    fun getParamsFormAdEngine(): Map<String, String> {

        updateDynamicVars()
        // On a duplicate key, the session value wins because the right-hand map overrides the
        // left.
        val mapForAdEngine = deviceDependentlyBrackets + currentSessionBrackets

        return mapForAdEngine
    }

    /**
     * Replace all brackets marks with current values
     */
    @Synchronized
    fun prepareUrl(urlWithMustaches: String): String {

        // Timestamp and cache-busting are refreshed so each prepared URL gets current values. This
        // method is synchronized on the instance.
        updateDynamicVars()

        // Device brackets are replaced first. A key present in both maps therefore takes the
        // device value, since the first pass consumes the mark.
        var urlWithBrackets = replaceBrackets(urlWithMustaches, deviceDependentlyBrackets)
        urlWithBrackets = replaceBrackets(urlWithBrackets, currentSessionBrackets)
        urlWithBrackets = initUnknownOrNoDataBrackets(urlWithBrackets)

        return urlWithBrackets
    }

    fun setFrameTimestamp(frameTimestamp: Long) {

        // Any negative frame time maps to the "-1" placeholder.
        val playHeadValue = if (frameTimestamp < 0) "-1" else MustacheUtils.getPlayHead(frameTimestamp)
        currentSessionBrackets[Bracket.MEDIAPLAYHEAD.bracketKey] = playHeadValue
    }
}
