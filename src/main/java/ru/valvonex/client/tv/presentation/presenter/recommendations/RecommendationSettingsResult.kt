package ru.valvonex.client.tv.presentation.presenter.recommendations

/**
 * Результат редактирования рекомендации и возврата на экран рекомендаций
 */
data class RecommendationSettingsResult(val isNotInterested: Boolean, val watchLaterChanged: Boolean)
