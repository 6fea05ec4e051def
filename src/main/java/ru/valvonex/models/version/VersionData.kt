package ru.valvonex.models.version

import kotlin.jvm.JvmField

import ru.valvonex.models.VersionInfo

/**
 * Data class, so equals and hashCode cover both first and second.
 */
data class VersionData(
    @JvmField val first: Int,
    @JvmField val second: VersionInfo,
) {
    /** The app version the version info was requested with (first). */
    val appVersion: Int get() = first

    /** The version info (second). */
    val versionInfo: VersionInfo get() = second
}
