package ru.valvonex.client.screensimpl.infinity.blocks.cloud

import javax.inject.Inject

import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.cache.ICacheManager

/**
 * Загрузка элементов коллекции для Cloud-блока.
 */
class InfinityCloudCollectionRepository @Inject constructor(
    val versionProvider: VersionInfoProvider.Runner,
    val cache: ICacheManager,
    val flowRequester: FlowRequester,
)
