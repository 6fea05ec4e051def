/*
 * Holds the state of the subtitle and quality controls; by default both are visible but disabled,
 * with no qualities listed.
 */
package ru.valvonex.vitrinatv.models

data class VideoControlsOptions(
    val subtitlesPresent: Boolean = false,
    val subtitlesEnabled: Boolean = false,
    val qualitiesEnabled: Boolean = false,
    val qualities: List<TvValvoroQuality>? = null,
    val areSubsVisible: Boolean = true,
    val isQualityVisible: Boolean = true

)
