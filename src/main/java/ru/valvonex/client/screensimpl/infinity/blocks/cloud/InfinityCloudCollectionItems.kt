package ru.valvonex.client.screensimpl.infinity.blocks.cloud

import kotlinx.coroutines.flow.Flow

import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.version.VersionData

/**
 * Запрашивает элементы коллекции [collectionId] для версии приложения из [data].
 */
fun InfinityCloudCollectionRepository.getCollectionItems(
    collectionId: Int,
    data: VersionData,
): Flow<RequestResult<Array<LightContent>>> = flowRequester.getLightCollectionItems(
    collectionId,
    data.appVersion,
    19,
    null,
    cache,
)
