/*
 * Fetches autocomplete suggestions for a query. It waits for version info, then sends the light
 * autocomplete request with the first version component, query, age, limit, person type and the
 * cache manager. A result with no data becomes an error through throwApiExceptionIfNoResult, and
 * only SuccessResult emissions reach subscribers; the others are dropped.
 */
package ru.valvonex.client.screensimpl.search.repository

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.LightAutoComplete
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class AutocompleteSearchRepository @Inject constructor(
    private val mVersionProvider: VersionInfoProvider.Runner,
    private val mCacheManager: ICacheManager) : Repository<Array<LightAutoComplete>, AutocompleteSearchRepository.Parameters> {

    override fun request(params: Parameters): Observable<RequestResult<Array<LightAutoComplete>>> =
        mVersionProvider.fromVersion()
            .flatMap { versionInfo ->
                Requester.getLightAutoComplete(versionInfo.first,
                    params.query,
                    params.age,
                    params.limit,
                    params.personType,
                    mCacheManager).compose(RxUtils.throwApiExceptionIfNoResult()).filter { it is SuccessResult<*> }
            }

    /**
     * query, limit, age and personType are forwarded to the request; being a data class, equal
     * parameter sets compare equal.
     */
    data class Parameters(val query: String,
                          val limit: Int,
                          val age: String?,
                          val fake: Boolean,
                          val personType: Int)
}
