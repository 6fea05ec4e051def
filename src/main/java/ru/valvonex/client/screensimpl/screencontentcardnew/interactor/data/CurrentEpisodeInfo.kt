/*
 * Pairs a possibly missing episode with its season number.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data

import ru.valvonex.models.content.ContentCardEpisode

data class CurrentEpisodeInfo(
    val episode: ContentCardEpisode?,
    val season: Int,
)
