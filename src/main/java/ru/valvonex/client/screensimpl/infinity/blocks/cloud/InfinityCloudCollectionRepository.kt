package ru.valvonex.client.screensimpl.infinity.blocks.cloud

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.LightContent
import ru.valvonex.tools.cache.ICacheManager

/**
 * Загрузка элементов коллекции для Cloud-блока.
 */
class InfinityCloudCollectionRepository @Inject constructor(
    val versionProvider: VersionInfoProvider.Runner,
    val cache: ICacheManager,
    val flowRequester: FlowRequester,
) {
    /**
     * The collection's items for each app version emitted; a failed or empty request gives an
     * empty array. A new version cancels the request still running for the previous one.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getCollection(collectionId: Int): Flow<Array<LightContent>> =
        InfinityCloudCollectionMappedFlow(
            versionProvider.fromVersionFlow().flatMapLatest { data -> getCollectionItems(collectionId, data) }
        )
}
