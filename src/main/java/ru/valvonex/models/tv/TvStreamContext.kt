/*
 * Extra playback context for a TV stream: subtitles as text, license server url, license
 * certificate host and vlight, each read from a snake_case JSON key. Only vlight is a @JvmField;
 * the other three stay Kotlin properties with accessors.
 */
package ru.valvonex.models.tv

import java.util.Objects

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class TvStreamContext : BaseValue() {
    @Value(jsonKey = "subtitles")
    var subtitles: String? = null

    @Value(jsonKey = "license_server_url")
    var licenseServerUrl: String? = null

    @Value(jsonKey = "license_cert_host")
    var licenseCertHost: String? = null

    @Value(jsonKey = "vlight")
    @JvmField
    var vlight: String? = null

    /**
     * toBooleanStrictOrNull is case-sensitive: "true" gives true, while "false", any other text
     * (such as "TRUE" or "1") and null all end up false.
     */
    val subtitlesShouldBeHere: Boolean
        get() = subtitles?.toBooleanStrictOrNull() ?: false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TvStreamContext) return false
        if (!super.equals(other)) return false
        if (subtitles != other.subtitles) return false
        if (licenseServerUrl != other.licenseServerUrl) return false
        if (licenseCertHost != other.licenseCertHost) return false
        if (vlight != other.vlight) return false
        return true
    }

    override fun hashCode(): Int {
        // Unlike TvStream, the hash mixes in super.hashCode along with the four fields that equals
        // compares.
        return Objects.hash(super.hashCode(), subtitles, licenseServerUrl, licenseCertHost, vlight)
    }
}
