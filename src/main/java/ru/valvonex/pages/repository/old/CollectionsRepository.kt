/*
 * Fetches a ranged list of collections for the current version, routing the request through the
 * shared cache. Each version the provider emits triggers one call to
 * RequesterWithExtendParams.getCollections, and that call's result passes through
 * RxUtils.throwApiExceptionIfNoResult. Only SuccessResult values reach subscribers; any other
 * result is dropped.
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
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class CollectionsRepository @Inject constructor(
    private val mVersionInfoProvider: VersionInfoProvider.Runner,
    private val mCache: ICacheManager,
) : Repository<Array<CollectionInfo>, CollectionsRepository.Parameters> {
    /**
     * A null first element in an emitted version pair makes !! throw, which errors the stream.
     */
    override fun request(parameters: Parameters): Observable<RequestResult<Array<CollectionInfo>>> {
        return mVersionInfoProvider
            .fromVersion()
            .flatMap { it ->
                RequesterWithExtendParams.getCollections(
                    it.first!!,
                    parameters.extendParams,
                    parameters.from,
                    parameters.to,
                    mCache)
            }
            .compose(RxUtils.throwApiExceptionIfNoResult())
            .filter { it is SuccessResult<*> }
    }

    /**
     * from and to are var and are read inside the flatMap lambda, so changing them after request()
     * takes the values current at emission.
     */
    class Parameters(val extendParams: Map<String, String>, var from: Int, var to: Int)
}
