/*
 * Loads the first page of watch history for each version info that the version provider emits.
 * Each request goes through error checks and null filtering, then into a wrapper flow. That
 * wrapper saves the latest array on this interactor and queues its posters for prefetching before
 * passing it downstream.
 */
package ru.valvonex.client.screensimpl.favourite.interactor

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.throwApiExceptionIfNoResult
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.requester.RequesterFavouritesFlow
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.WatchHistoryContent
import ru.valvonex.tools.imagefetcher.Prefetcher

@BasePresenterScope
class HistoryFavouritesItemsInteractor @Inject constructor(
    val prefetcher: Prefetcher,
    private val versionInfoProviderRunner: VersionInfoProvider.Runner,
) {
    /**
     * The latest history array delivered through the wrapper flow. It is empty until the first
     * emission and overwritten on each one.
     */
    var contents: Array<WatchHistoryContent> = emptyArray()

    /**
     * flatMapMerge runs one request per emitted version info and may run them concurrently. If the
     * provider emits more than once, results from different versions can interleave, and contents
     * ends up holding whichever arrives last.
     */
    fun loadHistory(): Flow<Array<WatchHistoryContent>> {
        return versionInfoProviderRunner
            .fromVersionFlow()
            .flatMapMerge { versionInfo ->
                with(FlowUtils) {
                    RequesterFavouritesFlow.generalApi
                        .getWatchHistory(
                            0,
                            10,
                            0,
                            JacksonJsoner.getFieldsParameter(WatchHistoryContent::class.java),
                            true,
                            DefaultParams(versionInfo.first),
                        )
                        .let { builder ->
                            MapiRetrofitArrayRequest(builder, null, WatchHistoryContent::class.java)
                        }
                        .let { request ->
                            FlowRequester.getWithFlowNoCache(request, true)
                        }
                        .throwApiExceptionIfServerError()
                        .throwApiExceptionIfNoResult()
                        .filterAndMapNotNull()
                        .watchHistoryFlow()
                }
            }
    }

    /**
     * Wraps this flow so every array passing through updates contents and feeds the prefetcher.
     */
    private fun Flow<Array<WatchHistoryContent>>.watchHistoryFlow(): Flow<Array<WatchHistoryContent>> {
        return HistoryWatchHistoryFlow(
            upstream = this,
            interactor = this@HistoryFavouritesItemsInteractor,
        )
    }

    data class Parameters(val isReloadAll: Boolean)

    companion object
}
