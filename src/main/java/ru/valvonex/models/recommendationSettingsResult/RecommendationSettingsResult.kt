/*
 * Carries three boolean flags, all required because none has a default.
 */
package ru.valvonex.models.recommendationSettingsResult

data class RecommendationSettingsResult(
    @JvmField val isNotInterested: Boolean,
    @JvmField val isWatchLaterChanged: Boolean,
    @JvmField val isUnfinishedChanged: Boolean
)
