package ru.valvonex.client.screensimpl.infinity

import kotlinx.coroutines.flow.Flow

import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.papirus.infinity.InfinityResponse
import ru.valvonex.models.hydra.HydraBlock
import ru.valvonex.models.version.VersionData

/**
 * Example: a first tab with infinityId 0 requests page 8 even if pageId is given, while a later
 * tab with pageId 5 requests page 5.
 */
internal fun InfinityRepository.requestInfinityFlow(
    data: VersionData,
    pageId: Int?,
    resetSessionHistory: Boolean,
    hydraBlockArray: Array<HydraBlock?>,
    genre: Int?,
    isFirstTab: Boolean,
): Flow<RequestResult<InfinityResponse>> {
    // The configured infinity id applies only to the first tab; other tabs use the given page id, else page 8
    val infinityPageId = data.second.parameters.infinityId.takeIf { it != 0 }
        ?.takeIf { isFirstTab }
        ?: pageId?.takeIf { isFirstTab.not() }
        ?: 8
    return papirusPiviRequester.getInfinity(
        data.first,
        infinityPageId,
        resetSessionHistory,
        10,
        hydraBlockArray,
        genre,
    )
}
