package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.Flow
import ru.valvonex.models.content.ContentCardBackground
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardWatchTime

interface ContentInfoRepository {
    fun loadEpisodes(
        tvSeriesId: Int,
        seasonNumber: Int,
        offset: Int,
        count: Int
    ): Flow<Array<ContentCardEpisode>>

    fun loadEpisodeInfo(episodeId: Int): Flow<ContentCardEpisode>

    /** The card's content info; markAsPurchased is handed to the request as given. */
    fun loadContentInfo(
        contentId: Int,
        isVideo: Boolean,
        markAsPurchased: Boolean? = null
    ): Flow<ContentCardModel>

    /** The watch times of the given videos, one per id. */
    fun getContentWatchTimes(contentIds: IntArray): Flow<Array<ContentCardWatchTime>>

    /** The content card's background (its trailer data) of the video or the compilation. */
    fun getBackground(contentId: Int, isVideo: Boolean): Flow<ContentCardBackground>
}
