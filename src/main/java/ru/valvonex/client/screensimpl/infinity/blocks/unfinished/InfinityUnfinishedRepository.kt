package ru.valvonex.client.screensimpl.infinity.blocks.unfinished

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.LightUnfinishedContent
import ru.valvonex.tools.cache.ICacheManager

/**
 * Shared per presenter scope; supplies the version runner and cache to unfinished-items requests.
 */
@BasePresenterScope
class InfinityUnfinishedRepository @Inject constructor(
    val versionProvider: VersionInfoProvider.Runner,
    val cache: ICacheManager,
) {
    /**
     * The first twenty unfinished items for each app version emitted, always from the server; a
     * failed request gives an empty array. A new version cancels the request still running.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun request(): Flow<Array<LightUnfinishedContent>> =
        versionProvider.fromVersionFlow()
            .flatMapLatest { data -> InfinityUnfinishedRepositoryRequest(this).invoke(data) }
            .mapResultOrEmpty()
}
