/*
 * Exposes the vibe search requests as flows that re-run for each version data emitted by the
 * version provider. Each method feeds fromVersionFlow through transformLatest into a flat-map
 * extension, passing the repository itself so that function reads the requesters and cache manager
 * from its public properties. transformLatest cancels the running block when a newer version
 * arrives, so only the newest version's request keeps emitting. Nothing is requested until a
 * returned flow is collected.
 */
package ru.valvonex.modelrepository.flow

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.LightAutoComplete
import ru.valvonex.models.vibesearch.CheckSearchResultResponse
import ru.valvonex.models.vibesearch.PopularSearchResponse
import ru.valvonex.models.vibesearch.StartSearchResponse
import ru.valvonex.pivi.VibeSearchPiviRequester
import ru.valvonex.tools.cache.ICacheManager

/**
 * One instance per BasePresenterScope; its constructor properties stay public because the flat-map
 * functions read them.
 */
@BasePresenterScope
class VibeSearchRepository @Inject constructor(
    val versionProvider: VersionInfoProvider.Runner,
    val cacheManager: ICacheManager,
    val flowRequester: FlowRequester,
    val vibeSearchPiviRequester: VibeSearchPiviRequester,
) {
    /** The live search's suggestions from..to of the given types; a newer version drops the running request. */
    fun liveSearchFlow(query: String, from: Int, to: Int, searchTypes: Array<String?>): Flow<RequestResult<Array<LightAutoComplete>>> =
        versionProvider.fromVersionFlow().transformLatest { liveSearchFlatMap(it, this@VibeSearchRepository, query, from, to, searchTypes) }

    /**
     * Popular searches for the newest version, every result forwarded.
     */
    fun popularSearch(): Flow<RequestResult<PopularSearchResponse>> =
        versionProvider.fromVersionFlow().transformLatest { popularSearchFlatMap(it, this@VibeSearchRepository) }

    /** The state of the vibe search task checkId. */
    fun vibeSearchCheck(checkId: String): Flow<RequestResult<CheckSearchResultResponse>> =
        versionProvider.fromVersionFlow().transformLatest { vibeSearchCheckFlatMap(it, this@VibeSearchRepository, checkId) }

    /**
     * Starts a vibe search for query; a newer version starts it again.
     */
    fun vibeSearchStart(query: String): Flow<RequestResult<StartSearchResponse>> =
        versionProvider.fromVersionFlow().transformLatest { vibeSearchStartFlatMap(it, this@VibeSearchRepository, query) }
}
