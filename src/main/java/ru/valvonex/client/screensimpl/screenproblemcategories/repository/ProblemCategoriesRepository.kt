/*
 * Loads problem categories as a flow. For each version that the version runner emits, an array
 * request goes through FlowRequester with the persistent cache. A missing result or a server error
 * then becomes an API exception, and the FlowUtils steps run on what is left.
 */
package ru.valvonex.client.screensimpl.screenproblemcategories.repository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.throwApiExceptionIfNoResult
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.models.problemcategories.ProblemCategory
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class ProblemCategoriesRepository @Inject constructor(
    private val mVersionRunner: VersionInfoProvider.Runner,
    private val mPersistCache: ICacheManager,
) {
    fun getProblemCategories(): Flow<Array<ProblemCategory>> {
        // With flatMapMerge, each new version starts its own request without cancelling earlier
        // ones, so results for several versions can interleave in the output.
        val problemCategories = mVersionRunner.fromVersionFlow()
            .flatMapMerge { versionPair ->
                FlowRequester.getWithFlow(
                    MapiRetrofitArrayRequest(
                        FlowRequester.GENERAL_API.getProblemCategories(
                            JacksonJsoner.getFieldsParameter(ProblemCategory::class.java),
                            DefaultParams(versionPair.first, false)
                        ),
                        mPersistCache,
                        ProblemCategory::class.java,
                        false,
                    )
                )
            }
            .throwApiExceptionIfNoResult()
            .throwApiExceptionIfServerError()

        // The FlowUtils extensions are members of that object, so with(FlowUtils) is needed to
        // bring them into scope. They run after both exception checks, so those checks see every
        // result first.
        return with(FlowUtils) {
            problemCategories.filterAndMapNotNull().betterErrorStackTrace()
        }
    }
}
