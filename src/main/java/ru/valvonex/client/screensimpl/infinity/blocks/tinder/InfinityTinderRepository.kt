/*
 * Loads recommended content by reading the current app version and then requesting either
 * recommendations tied to one item or general ones. Each request result is then unwrapped into a
 * plain array.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.tinder

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.models.content.LightContent
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class InfinityTinderRepository @Inject constructor(
    val versionProvider: VersionInfoProvider.Runner,
    val cache: ICacheManager,
    val flowRequester: FlowRequester,
) {

    fun getRecommendations(isVideo: Boolean, contentId: Int?): Flow<Array<LightContent>> {
        val recommendations = versionProvider.fromVersionFlow()
            .flatMapMerge { currentVersionInfo ->
                if (contentId != null) {
                    // With a source item, this asks for 20 recommendations related to contentId
                    // and passes the isVideo flag along.
                    flowRequester.getLightHydraRecommendations(
                        currentVersionInfo.appVersion,
                        contentId,
                        20,
                        cache,
                        isVideo,
                    )
                } else {
                    // Without a content id, isVideo is ignored and the shorter general
                    // recommendation call is used.
                    flowRequester.getLightHydraRecommendations(
                        currentVersionInfo.appVersion,
                        cache,
                    )
                }
            }

        // A result without data is emitted as an empty array
        return flow {
            recommendations.collect {
                emit(it.get() ?: emptyArray())
            }
        }
    }

    companion object
}
