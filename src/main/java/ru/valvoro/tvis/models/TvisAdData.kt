/*
 * Holds an optional VAST address and creative address for one ad.
 */
package ru.valvoro.tvis.models

data class TvisAdData(
    val vastUrl: String?,
    val creativeUrl: String?
)
