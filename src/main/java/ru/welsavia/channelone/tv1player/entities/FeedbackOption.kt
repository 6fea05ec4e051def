/*
 * Pairs a numeric option id with its display name.
 */
package ru.welsavia.channelone.tv1player.entities

data class FeedbackOption(
    val id: Int,
    val name: String
)
