package ru.valvonex.models

import java.io.Serializable

/**
 * Serializable, so every property type must stay serializable; all default to null or false.
 */
data class UserConfigsEntity(
    val originalCountryCode: String? = null,
    val lastCountryCode: String? = null,
    val notificationPermissionWasAsked: Boolean = false
) : Serializable
