/*
 * Carries feedback as string option ids plus free text.
 */
package ru.welsavia.channelone.tv1player.entities

data class FeedbackResult(
    val idsList: List<String>,
    val text: String
)
