/*
 * Outcome of a tracking network call, with its exception if any.
 */
package ru.welsavia.channelone.tv1player.tracker.internal.model

internal data class TrackingNetworkResult(
    val success: Boolean,
    val e: Exception?,
)
