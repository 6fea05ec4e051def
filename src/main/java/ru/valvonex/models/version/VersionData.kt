package ru.valvonex.models.version

import kotlin.jvm.JvmField

import ru.valvonex.models.VersionInfo
import ru.valvonex.models.phone.DeliveryMethod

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

    /**
     * How the sign-in code goes to a phone. The version answer names no delivery method, so it is
     * SMS, the method the chat uses while the delivery-method switch is off.
     */
    fun getPhoneDeliveryMethod(): DeliveryMethod = DeliveryMethod.SMS

    /**
     * Whether the chat offers switching to SMS. The version answer carries no such flag, so it is
     * off, as while the delivery-method switch is off.
     */
    fun hasChatSwitchToSmsFeature(): Boolean = false
}
