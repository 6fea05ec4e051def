/*
 * Loads content matches for the given ids once for each version emission and wraps the merged
 * responses in ContentMatchFlow, which emits the first match or null.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.promo

import javax.inject.Inject
import kotlinx.coroutines.flow.flatMapMerge
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.ContentMatch
import kotlinx.coroutines.rx3.asFlow as rxAsFlow

@BasePresenterScope
class InfinityMatchRepository @Inject constructor(
    val versionProvider: VersionInfoProvider.Runner,
) {

    /**
     * When isCompilation is true, ids go in the second getMatch argument and an empty array in the
     * first; when it is false, the order is reversed.
     */
    fun request(isCompilation: Boolean, ids: IntArray) = ContentMatchFlow(
        versionProvider.fromVersionFlow().flatMapMerge { versionData ->
            val request = Requester.GENERAL_API.getMatch(
                if (isCompilation) IntArray(0) else ids,
                if (isCompilation) ids else IntArray(0),
                DefaultParams(versionData.first)
            )
            // The Rx result becomes a flow, and flatMapMerge interleaves it with requests started
            // by later version emissions.
            IviHttpRequester.getWithRxNoCache(
                MapiRetrofitArrayRequest(request, null, ContentMatch::class.java),
                true
            ).rxAsFlow()
        }
    )
}
