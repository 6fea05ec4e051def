/*
 * Every version-info emission starts its own bad-advice request, and flatMapMerge merges their
 * results concurrently, so the results may interleave; the merged flow is wrapped so callers
 * receive booleans.
 */
package ru.valvonex.modelrepository.flow

import javax.inject.Inject

import kotlinx.coroutines.flow.flatMapMerge

import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.models.content.BadAdviceCheck
import ru.valvonex.modelrepository.VersionInfoProvider

class BadAdviceRepositoryImpl @Inject constructor(
    val mVersionInfoProvider: VersionInfoProvider.Runner
) : BadAdviceRepository {
    override fun check(contentId: Int, video: Boolean): BadAdviceCheckFlow {
        val repositoryFlow = mVersionInfoProvider.fromVersionFlow()
            .flatMapMerge { data ->
                val type = if (video) "video" else "compilation"
                // Only the first component of the version data goes into DefaultParams.
                val request = FlowRequester.GENERAL_API.checkIsBadAdvice(type, contentId, DefaultParams(data.first))
                FlowRequester.getWithFlowNoCache(MapiRetrofitRequest(request, null, BadAdviceCheck::class.java, false), true)
            }
        return BadAdviceCheckFlow(repositoryFlow)
    }
}
