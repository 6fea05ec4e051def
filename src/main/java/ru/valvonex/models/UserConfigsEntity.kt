/*
 * A Serializable data class holding mutable country codes, a notification-permission flag and an
 * optional array of included country codes.
 */
package ru.valvonex.models

import java.io.Serializable

/**
 * The generated equals and hashCode compare includedCountryCodes by array reference, not by
 * contents.
 */
data class UserConfigsEntity(
    var originalCountryCode: String? = null,
    var lastCountryCode: String? = null,
    var notificationPermissionWasAsked: Boolean = false,
    var includedCountryCodes: Array<String>? = null,
) : Serializable
