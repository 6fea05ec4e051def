/*
 * Maps the player library's quality values onto a fixed local set, where each entry carries a
 * display name and a sort order.
 */
package ru.valvonex.vitrinatv.models

import ru.welsavia.channelone.tv1player.entities.Quality

sealed class LocalValvoroTvQuality(
    val order: Int,
    val name: String
) {
    data object Q1080p: LocalValvoroTvQuality(1, "1080p")
    data object Q720p: LocalValvoroTvQuality(2, "720p")
    data object Q480p: LocalValvoroTvQuality(3, "480p")
    data object Q360p: LocalValvoroTvQuality(4, "360p")
    data object Q240p: LocalValvoroTvQuality(5, "240p")
    /**
     * Auto sorts first with order 0, and the fixed heights run from 1 for 1080p to 5 for 240p,
     * highest first.
     */
    data object Auto: LocalValvoroTvQuality(0, "Auto")
}

/**
 * The when has no else branch, so it compiles only while it covers every library quality.
 */
fun Quality.toLocalQuality() = when(this) {
    is Quality.q1080p -> LocalValvoroTvQuality.Q1080p
    is Quality.q720p -> LocalValvoroTvQuality.Q720p
    is Quality.q480p -> LocalValvoroTvQuality.Q480p
    is Quality.q360p -> LocalValvoroTvQuality.Q360p
    is Quality.q240p -> LocalValvoroTvQuality.Q240p
    is Quality.Auto -> LocalValvoroTvQuality.Auto
}
