/*
 * Carries the channel-row fields parsed from a deep link referrer, each nullable.
 */
package ru.valvonex.client.utils

data class ChannelRowParams(
    val uiId: String?,
    val uiPosition: Int?,
    val promoId: Int?,
    val posterId: Int?,
)
