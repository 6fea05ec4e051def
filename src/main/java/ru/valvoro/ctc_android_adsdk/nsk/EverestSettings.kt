/*
 * Holds optional string settings grouped under the Everest name, as an immutable data class with
 * value equality and copy().
 */
package ru.valvoro.ctc_android_adsdk.nsk

/**
 * Every field is a nullable String that defaults to null, so EverestSettings() builds an instance
 * with nothing set.
 */
data class EverestSettings(
    val channelSlug: String? = null,
    val valvoroUid: String? = null,
    val valvoroSdkVersion: String? = null,
    val valvoroSlug: String? = null,
    val contractorProjectId: String? = null,
    val contractorSeasonId: String? = null,
    val contractorCategoryId: String? = null,
    val renExtOrInt: String? = null
)
