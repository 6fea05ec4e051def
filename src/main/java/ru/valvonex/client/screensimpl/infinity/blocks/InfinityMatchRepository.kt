/*
 * Fetches content matches for a set of ids from the general API, once per version emission, and
 * bridges the Rx result into a flow. The isCompilation flag decides which of the two id arrays
 * passed to getMatch receives the ids. The other array is sent empty.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.FlowRepository
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.ContentMatch

@BasePresenterScope
@StabilityInferred(parameters = 0)
class InfinityMatchRepository @Inject constructor(
        private val versionProvider: VersionInfoProvider.Runner,
) : FlowRepository<Array<ContentMatch>, InfinityMatchRepository.Parameters> {

    /**
     * As an IntArray property of a data class, ids is compared by reference in equals, so two
     * Parameters with equal id contents are not equal.
     */
    @StabilityInferred(parameters = 0)
    data class Parameters(
            val ids: IntArray,
            val isCompilation: Boolean
    )

    override fun request(parameters: Parameters): Flow<RequestResult<Array<ContentMatch>>> {
        return versionProvider.fromVersionFlow().flatMapMerge {
            // With ids [5, 7] and isCompilation false, the first array is [5, 7] and the second is
            // empty. With isCompilation true, the two arrays swap.
            IviHttpRequester.getWithRxNoCache(MapiRetrofitArrayRequest(Requester.GENERAL_API.getMatch(if (parameters.isCompilation) IntArray(0) else parameters.ids,
                    if (parameters.isCompilation) parameters.ids else IntArray(0),
                    DefaultParams(it.first)), null, ContentMatch::class.java), true).asFlow()
        }
    }
}
