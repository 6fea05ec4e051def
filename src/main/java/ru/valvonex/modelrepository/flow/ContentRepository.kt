package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.Flow

import ru.valvonex.models.content.ContentCardBroadcast
import ru.valvonex.models.content.ContentCardModel

interface ContentRepository {
    /**
     * The return type allows both a null flow and null models inside it, so callers must check for
     * each.
     */
    fun getContentInfo(
        contentId: Int,
        isCompilation: Boolean,
    ): Flow<ContentCardModel?>?

    fun getBroadcastInfo(broadcastId: Int): Flow<ContentCardBroadcast>
    fun getSeasonInfo(seasonId: Int): Flow<ContentCardModel>

    fun setContentRating(
        contentId: Int,
        contentKind: Int,
        estimation: Int,
        isCompilation: Boolean,
    ): Flow<String>
}
