package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.Flow
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardWatchTime

interface ContentInfoRepository {
    fun loadEpisodes(
        tvSeriesId: Int,
        seasonNumber: Int,
        offset: Int,
        count: Int
    ): Flow<Array<ContentCardEpisode>>

    fun loadEpisodeInfo(episodeId: Int): Flow<ContentCardEpisode>

    /** The watch times of the given videos, one per id. */
    fun getContentWatchTimes(contentIds: IntArray): Flow<Array<ContentCardWatchTime>>
}
