/*
 * Value holder for a device identifier, compared by value as a data class.
 */
package ru.evlatix.services.published.deviceinfo.entities

data class PublicDeviceInfo(
    val deviceId: String,
)
