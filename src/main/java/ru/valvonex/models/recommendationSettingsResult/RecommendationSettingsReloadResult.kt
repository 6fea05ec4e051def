/*
 * Holds a single reload flag, which defaults to true when omitted.
 */
package ru.valvonex.models.recommendationSettingsResult

data class RecommendationSettingsReloadResult(
    @JvmField val reload: Boolean = true,
)
