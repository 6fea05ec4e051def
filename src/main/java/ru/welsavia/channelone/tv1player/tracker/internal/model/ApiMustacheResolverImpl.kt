/*
 * Fills placeholder tokens in URL templates with device and config values. Two EnumMaps are built
 * once when the object is first used, from MustacheUtils values for Mustache and Bracket keys, and
 * the setters add checksum, CDN domain and EPG id entries to the Mustache map. createValidUrl
 * replaces each known key without regard to case with its Uri.encode form, then strips the tokens
 * left over by regex. createValidUrl and the setters are @Synchronized on the object, so writes
 * and URL building don't interleave.
 */
package ru.welsavia.channelone.tv1player.tracker.internal.model

import android.net.Uri
import java.util.EnumMap
import ru.valvoro.tvis.brackets.Bracket
import ru.welsavia.channelone.tv1player.tracker.internal.model.Mustache

internal object ApiMustacheResolverImpl : ApiMustacheResolver {

    /**
     * Property initializers run in order, so both maps hold the MustacheUtils values read at first
     * use of the object.
     */
    private val deviceDependentlyMustaches = initDeviceDependentlyMustaches()
    private val deviceDependentlyBrackets = initDeviceDependentlyBrackets()

    /**
     * EnumMap iterates in enum declaration order, which fixes the order of the replacements.
     */
    private fun initDeviceDependentlyBrackets(): MutableMap<Bracket, String> = EnumMap<Bracket, String>(Bracket::class.java).apply {
        put(Bracket.USER_OS_NAME, MustacheUtils.deviceOS)
        put(Bracket.USER_OS_VER_MAJOR, MustacheUtils.osVersionMajor)
        put(Bracket.USER_OS_VER_MINOR, MustacheUtils.osVersionMinor)
        put(Bracket.DEVICE_VENDOR, MustacheUtils.deviceVendor)
        put(Bracket.DEVICE_MODEL, MustacheUtils.deviceModel)
        put(Bracket.IFA, MustacheUtils.userId)
        put(Bracket.IFATYPE, MustacheUtils.ifaType)
        put(Bracket.PAGEURL, MustacheUtils.pageUrl)
        put(Bracket.APPBUNDLE, MustacheUtils.applicationID)
        put(Bracket.SDK_VERSION, MustacheUtils.sdkVersion)
    }

    private fun initDeviceDependentlyMustaches(): MutableMap<Mustache, String> = EnumMap<Mustache, String>(Mustache::class.java).apply {
        put(Mustache.APPLICATION_ID, MustacheUtils.applicationID)
        put(Mustache.STREAMING_SERVICE_APP_ID, MustacheUtils.applicationID)
        put(Mustache.OS_NAME_AND_VERSION, MustacheUtils.osNameAndVersion)
        put(Mustache.UID, MustacheUtils.userId)
        put(Mustache.SID, MustacheUtils.sId)
        put(Mustache.SDK_VERSION, MustacheUtils.sdkVersion)
    }

    /**
     * bracketKey is taken as a regex pattern, and every match is removed.
     */
    private fun initUnknownOrNoDataBrackets(urlString: String) = urlString.replace(
        regex = Bracket.UNKNOWN_BRACKET.bracketKey.toRegex(),
        replacement = ""
    )

    private fun initUnknownOrNoDataMustaches(urlString: String) = urlString.replace(
        regex = Mustache.UNKNOWN_MUSTACHE.mustacheKey.toRegex(),
        replacement = ""
    )

    @Synchronized
    override fun createValidUrl(urlWithMustaches: String): String {
        // Mustache keys are replaced before Bracket keys, and every inserted value is URI-encoded.
        var validUrl = urlWithMustaches

        // Mustaches
        deviceDependentlyMustaches.forEach { (mustache, value) ->
            validUrl = validUrl.replace(
                oldValue = mustache.mustacheKey,
                newValue = Uri.encode(value),
                ignoreCase = true
            )
        }

        // Brackets
        deviceDependentlyBrackets.forEach { (bracket, value) ->
            validUrl = validUrl.replace(
                oldValue = bracket.bracketKey,
                newValue = Uri.encode(value),
                ignoreCase = true
            )
        }

        // Убираем все оставшиеся незаменённые мусташи и скобки
        validUrl = initUnknownOrNoDataMustaches(urlString = validUrl)
        // Unknown mustaches are stripped before unknown brackets.
        validUrl = initUnknownOrNoDataBrackets(urlString = validUrl)
        return validUrl
    }

    @Synchronized
    override fun setConfigCheckSum(checksum: String) {
        // Repeated calls overwrite the entry; the value is used by the next createValidUrl call.
        deviceDependentlyMustaches[Mustache.CONFIG_CHECKSUM_SHA256] = checksum
    }

    @Synchronized
    override fun setCustomCdnDomain(customCdnDomain: String) {
        deviceDependentlyMustaches[Mustache.CUSTOM_CDN_DOMAIN] = customCdnDomain
    }

    @Synchronized
    override fun setEpgId(epgId: String) {
        deviceDependentlyMustaches[Mustache.EPG_ID] = epgId
    }

    /**
     * Not synchronized and does no encoding; it replaces every case-sensitive occurrence of the
     * programme id key with the raw id.
     */
    override fun resolveProgrammeId(url: String, programmeId: String): String {
        return url.replace(Mustache.PROGRAMME_ID.mustacheKey, programmeId)
    }
}
