/*
 * Loads recommendations for the current version. It merges the requested count into the extend
 * parameters under "top", then runs one getRecommendations call per version the provider emits.
 * Each result passes through RxUtils.throwApiExceptionIfNoResult, and only SuccessResult values
 * are passed on.
 */
package ru.valvonex.pages.repository.old

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.mapi.RequesterWithExtendParams
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class RecommendationsRepository @Inject constructor(
    private val mVersionInfoProvider: VersionInfoProvider.Runner,
    private val mCache: ICacheManager
) : Repository<Array<CardlistContent>, RecommendationsRepository.Parameters> {
    override fun request(parameters: Parameters): Observable<RequestResult<Array<CardlistContent>>> {
        // The merged map is built once per request() call and shared by every flatMap emission.
        val newExtendsParams: MutableMap<String, String> = HashMap()
        newExtendsParams["top"] = parameters.count.toString()
        // putAll runs after "top" is set, so a caller key "top" wins: count 10 with extendParams
        // {"top" to "5"} sends "top" = "5".
        newExtendsParams.putAll(parameters.extendParams)

        return mVersionInfoProvider
            .fromVersion()
            .flatMap { pair ->
                RequesterWithExtendParams.getRecommendations(
                    pair.first!!,
                    newExtendsParams,
                    mCache
                )
            }
            .compose(RxUtils.throwApiExceptionIfNoResult())
            .filter { it is SuccessResult<*> }
    }

    class Parameters(
        val count: Int,
        val extendParams: Map<String, String>
    )
}
