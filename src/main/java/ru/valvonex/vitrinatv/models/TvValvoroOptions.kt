/*
 * Holds immutable subtitle and quality flags, every field optional by default.
 */
package ru.valvonex.vitrinatv.models

data class TvValvoroOptions(
    val subtitlesPresent: Boolean = false,
    val subtitlesEnabled: Boolean = false,
    val qualitiesEnabled: Boolean = false,
    val qualities: List<TvValvoroQuality>? = null
)
