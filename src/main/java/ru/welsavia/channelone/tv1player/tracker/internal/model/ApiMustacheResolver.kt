/*
 * Turns a URL template into a sendable URL by replacing known placeholders with percent-encoded
 * device and session values, then deleting whatever placeholders remain. Two enum-keyed maps are
 * filled once at construction, and three setters add values to the first map later. All public
 * methods synchronize on the instance, so a setter cannot change the map while createValidUrl
 * iterates it.
 */
package ru.welsavia.channelone.tv1player.tracker.internal.model

import android.net.Uri
import java.util.EnumMap
import ru.valvoro.tvis.brackets.Bracket
import ru.welsavia.channelone.tv1player.tracker.internal.model.Mustache

class ApiMustacheResolver  {

    /**
     * Values are read from MustacheUtils once at construction. The setters below add entries to
     * this map, and the bracket map is never changed afterwards.
     */
    private val deviceDependentlyMustaches = initDeviceDependentlyMustaches()
    private val deviceDependentlyBrackets = initDeviceDependentlyBrackets()

    private fun initDeviceDependentlyBrackets(): MutableMap<Bracket, String> {
        val brackets = EnumMap<Bracket, String>(Bracket::class.java)
        brackets[Bracket.USER_OS_NAME] = MustacheUtils.deviceOS
        brackets[Bracket.USER_OS_VER_MAJOR] = MustacheUtils.osVersionMajor
        brackets[Bracket.USER_OS_VER_MINOR] = MustacheUtils.osVersionMinor
        brackets[Bracket.DEVICE_VENDOR] = MustacheUtils.deviceVendor
        brackets[Bracket.DEVICE_MODEL] = MustacheUtils.deviceModel
        brackets[Bracket.IFA] = MustacheUtils.userId
        brackets[Bracket.IFATYPE] = MustacheUtils.ifaType
        brackets[Bracket.PAGEURL] = MustacheUtils.pageUrl
        brackets[Bracket.APPBUNDLE] = MustacheUtils.applicationID
        brackets[Bracket.SDK_VERSION] = MustacheUtils.sdkVersion
        return brackets
    }

    private fun initDeviceDependentlyMustaches(): MutableMap<Mustache, String> {
        val mustaches = EnumMap<Mustache, String>(Mustache::class.java)
        mustaches[Mustache.APPLICATION_ID] = MustacheUtils.applicationID
        mustaches[Mustache.STREAMING_SERVICE_APP_ID] = MustacheUtils.applicationID
        mustaches[Mustache.OS_NAME_AND_VERSION] = MustacheUtils.osNameAndVersion
        mustaches[Mustache.UID] = MustacheUtils.userId
        mustaches[Mustache.SID] = MustacheUtils.sId
        mustaches[Mustache.SDK_VERSION] = MustacheUtils.sdkVersion
        return mustaches
    }

    private fun initUnknownOrNoDataBrackets(urlWithMustaches: String): String {
        return Regex(Bracket.UNKNOWN_BRACKET.bracketKey).replace(urlWithMustaches, "")
    }

    private fun initUnknownOrNoDataMustaches(url: String): String {
        return Regex(Mustache.UNKNOWN_MUSTACHE.mustacheKey).replace(url, "")
    }


    @Synchronized
    fun createValidUrl(urlWithMustaches: String): String {
        var validUrl = urlWithMustaches
        for ((key, value1) in deviceDependentlyMustaches) {
            val value = Uri.encode(value1)
            validUrl =
                validUrl.replace(key.mustacheKey, value, true)
        }
        for ((key, value1) in deviceDependentlyBrackets) {
            val value = Uri.encode(value1)
            validUrl =
                validUrl.replace(key.bracketKey, value, true)
        }
        // The unknown keys are used as regular expressions, and every match left after the known
        // replacements is deleted.
        validUrl = initUnknownOrNoDataMustaches(validUrl)
        validUrl = initUnknownOrNoDataBrackets(validUrl)
        return validUrl
    }

    /**
     * The checksum, CDN domain and EPG id are stored raw and overwrite any earlier value. They
     * only reach URLs built after the call.
     */
    @Synchronized
    fun setConfigCheckSum(checkSun: String) {
        deviceDependentlyMustaches[Mustache.CONFIG_CHECKSUM_SHA256] = checkSun
    }

    @Synchronized
    fun setCustomCdnDomain(customCdnDomain: String) {
        deviceDependentlyMustaches[Mustache.CUSTOM_CDN_DOMAIN] = customCdnDomain
    }

    @Synchronized
    fun setEpgId(epgId: String) {
        deviceDependentlyMustaches[Mustache.EPG_ID] = epgId
    }
}
