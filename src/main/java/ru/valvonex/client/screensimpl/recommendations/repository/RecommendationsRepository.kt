/*
 * Fetches recommendations for a content item. It waits for version info from the runner and builds
 * the recommendation call with the "ITEM_PAGE" placement. The call carries the requested count, a
 * numeric content type and a field list. It runs once through the cache manager, and only success
 * results are emitted. Because of flatMap, each emission of fromVersion starts its own request.
 */
package ru.valvonex.client.screensimpl.recommendations.repository

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.exodownloader.ExoTaskRequests
import ru.valvonex.exodownloader.MapiRequestShapes
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.LightContent
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class RecommendationsRepository @Inject constructor(
    private val mRunner: VersionInfoProvider.Runner,
    private val mCacheManager: ICacheManager,
) : Repository<Array<LightContent>, RecommendationsRepository.Parameters> {

    override fun request(params: Parameters): Observable<RequestResult<Array<LightContent>>> {
        return mRunner.fromVersion().flatMap { data ->
            val versionInfo = data.first
            val objId = params.contentId
            val cm = mCacheManager;
            // Turns the flag into the API's content type number: true gives 1 and false gives 2.
            val content = if (params.isVideo) 1 else 2

            // Builds the fields parameter from LightContent, the same class the response is parsed
            // into.
            val fields = JacksonJsoner.getFieldsParameter(
                LightContent::class.java
            )

            val parameter = DefaultParams(versionInfo)

            val recommendationRequestObs = ExoTaskRequests.requestOneShotAsync(
                Requester.GENERAL_API.getHydraRecommendations(objId, "ITEM_PAGE", params.count, content, fields, parameter),
                cm, LightContent::class.java
            )

            // A result that is not a SuccessResult is dropped, so a failed request emits nothing
            // here.
            MapiRequestShapes.withCallSiteErrors(recommendationRequestObs).filter { it is SuccessResult<*> }
        }
    }

    /**
     * Inputs for one request; count is passed unchanged as the number of items to ask for.
     */
    data class Parameters(
        val contentId: Int,
        val isVideo: Boolean,
        val count: Int,
    )
}
