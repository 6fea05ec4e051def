/*
 * Sends a like or dislike reaction on a content item, tagged with the current app version, and
 * exposes the request outcome as a flow.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.tinder

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.kotlinmodels.EmptyResponse
import ru.valvonex.pivi.LikePiviRequester

@BasePresenterScope
class InfinityTinderLikeRepository @Inject constructor(
    val versionProvider: VersionInfoProvider.Runner,
    val likePiviRequester: LikePiviRequester,
) {
    /**
     * Each version the provider emits starts its own addLike request, and flatMapMerge merges
     * their results into one flow.
     */
    fun addReaction(id: Int, isVideo: Boolean, isLike: Boolean): Flow<RequestResult<EmptyResponse>> =
        versionProvider.fromVersionFlow()
            .flatMapMerge { versionData ->
                likePiviRequester.addLike(versionData.appVersion, id, isVideo, isLike)
            }
}
