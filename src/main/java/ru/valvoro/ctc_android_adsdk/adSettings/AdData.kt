/*
 * Immutable ad record; all six string fields are nullable and default to null.
 */
package ru.valvoro.ctc_android_adsdk.adSettings

data class AdData(
    val id: String? = null,
    val vastUrl: String? = null,
    val vastSessionId: String? = null,
    val contentUrl: String? = null,
    val contentType: String? = null,
    val bannerId: String? = null
)
