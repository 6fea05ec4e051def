/*
 * Builds the server request behind InfinityUnfinishedRepository by calling
 * RequesterWithExtendParams with the version's first component and the repository's cache, then
 * adapts the Rx result to a Flow.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.RequesterWithExtendParams
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.LightUnfinishedContent
import ru.valvonex.models.version.VersionData

internal suspend fun InfinityUnfinishedRepository.requestUnfinished(versionData: VersionData): Flow<RequestResult<Array<LightUnfinishedContent>>> =
    RequesterWithExtendParams.getLightUnfinishedItems(
        versionData.first,
        null,
        0,
        19,
        cache,
        LoadType.ONLY_FROM_SERVER
    ).asFlow()
