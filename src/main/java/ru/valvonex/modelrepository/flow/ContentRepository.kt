package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.Flow

import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.PurchasedSeason

/**
 * The info requests emit the request results themselves (callers unwrap them with
 * FlowUtils.filterAndMapNotNull); the rating request emits the server's boolean answer.
 */
interface ContentRepository {
    /**
     * isVideo picks the video path; any other id is requested as a compilation.
     */
    fun getContentInfo(
        contentId: Int,
        isVideo: Boolean,
    ): Flow<RequestResult<Content>>

    fun getBroadcastInfo(broadcastId: Int): Flow<RequestResult<BroadcastInfo>>
    fun getSeasonInfo(seasonId: Int): Flow<RequestResult<PurchasedSeason>>

    fun setContentRating(
        appVersion: Int,
        contentId: Int,
        rating: Int,
        isVideo: Boolean,
    ): Flow<Boolean>

    /** The collections with the tag for the age restriction (collections/v5 by tag). */
    fun loadCollectionsByTag(ageId: Int, tag: String): Flow<RequestResult<Array<CollectionInfo>>>
}
