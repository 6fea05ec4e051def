/*
 * Describes the item now playing: display fields, its ids, compilation and subscription, the next
 * item, unavailability and recommendations. Only contentId and isEpisode cannot be null.
 */
package ru.valvonex.client.player.audio

import ru.valvonex.models.content.VideoDescriptor
import ru.valvonex.models.vhs.VhsNextVideo

data class NowPlayingData(

    val title: String?,
    val compilationTitle: String?,
    val dominantColor: String?,
    val posterUrl: String?,
    val descriptor: VideoDescriptor?,

    val contentId: Int,
    val compilationId: Int?,
    val subscriptionId: Int?,
    val subscriptionName: String?,

    val nextContentId: Int?,

    val isEpisode: Boolean,

    val unavailableContent: UnavailableContent?,

    val recommendations: List<VhsNextVideo>?,
)
