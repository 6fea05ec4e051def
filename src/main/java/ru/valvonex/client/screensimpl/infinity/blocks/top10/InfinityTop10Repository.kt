package ru.valvonex.client.screensimpl.infinity.blocks.top10

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.Content
import ru.valvonex.tools.cache.ICacheManager

/**
 * One instance per presenter scope; it only carries the version runner and cache used by requests.
 */
@BasePresenterScope
class InfinityTop10Repository @Inject constructor(
    val versionProvider: VersionInfoProvider.Runner,
    val cache: ICacheManager,
) {
    /**
     * The block's first ten catalogue items for each app version emitted; a failed request gives
     * an empty array. A new version cancels the request still running for the previous one.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun request(requestParams: Map<String, String>): Flow<Array<Content>> =
        versionProvider.fromVersionFlow()
            .flatMapLatest { data -> InfinityTop10RepositoryRequest(requestParams, this).invoke(data) }
            .mapResultOrEmpty()
}
