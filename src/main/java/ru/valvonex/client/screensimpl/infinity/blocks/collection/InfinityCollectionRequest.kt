/*
 * Turns each version emission into one server-only collection request and wraps the merged results
 * in LightContentFlow, which emits them as arrays.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.collection

import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.RequesterWithExtendParams

/**
 * flatMapMerge runs the requests concurrently, so a response for an older version can arrive after
 * a newer one.
 */
internal fun InfinityCollectionRepository.request(
    params: Map<String, String>,
) = LightContentFlow(
    versionProvider.fromVersionFlow().flatMapMerge { versionData ->
        RequesterWithExtendParams.getLightCollectionItems(
            versionData.first,
            params,
            0,
            19,
            cache,
            LoadType.ONLY_FROM_SERVER,
        ).asFlow()
    }
)
