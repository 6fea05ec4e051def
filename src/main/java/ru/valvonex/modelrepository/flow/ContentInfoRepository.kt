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
    ): Flow<*>

    fun loadEpisodeInfo(episodeId: Int): Flow<*>

    /**
     * contentIds may be null.
     */
    fun getContentWatchTimes(contentIds: IntArray?): Flow<*>
}
