package ru.valvonex.client.screensimpl.infinity.blocks.top10

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.RequesterWithExtendParams
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.Content
import ru.valvonex.tools.cache.ICacheManager

/**
 * One instance per presenter scope; it only bundles the dependencies the top-10 request needs.
 */
@BasePresenterScope
class InfinityHydraRepository @Inject constructor(
    val versionProvider: VersionInfoProvider.Runner,
    val cache: ICacheManager,
    val requesterWithExtendParams: RequesterWithExtendParams,
) {
    /**
     * The block's first ten catalogue items for each app version emitted, always from the server;
     * a failed request gives an empty array. A new version cancels the request still running.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun request(requestParams: Map<String, String>): Flow<Array<Content>> =
        MappedContentsFlow(
            versionProvider.fromVersionFlow().flatMapLatest { data ->
                InfinityHydraRequestLambda(this, requestParams).invoke(data)
            }
        )
}
