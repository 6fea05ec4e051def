/*
 * Fetches a Page by first getting a version from the version provider and then passing it, with
 * every request parameter and the cache manager, to RequesterWithExtendParams.getPage. The result
 * stream goes through RxUtils.throwApiExceptionIfServerError.
 */
package ru.valvonex.pages.repository

import androidx.core.util.Pair
import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.RequesterWithExtendParams
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.Page
import ru.valvonex.tools.cache.ICacheManager
import javax.inject.Inject

@BasePresenterScope
class NewPageRepository @Inject constructor(
    private val mVersionProvider: VersionInfoProvider.Runner,
    private val mCacheManager: ICacheManager
) : Repository<Page, NewPageRepository.Parameters> {

    /**
     * Only loadType, id and width are required. The rest default to no query, no restriction,
     * person type 0, no age restriction and no extra request params.
     */
    data class Parameters(
            val loadType: LoadType,
            val id: Int,
            val width: Int,
            val query: String? = null,
            val restrict: String? = null,
            val personType: Int = 0,
            val useAgeRestriction: Boolean = false,
            val requestParams: Map<String, String>? = null
    )

    override fun request(parameters: Parameters): Observable<RequestResult<Page>> {
        /**
         * Each emitted version is read as a Pair whose first element is a Number converted to Int.
         */
        return mVersionProvider.fromVersion()
                .flatMap { version ->
                    RequesterWithExtendParams.getPage(
                            ((version as Pair<*, *>).first as Number).toInt(), parameters.id, parameters.query,
                            parameters.width, parameters.restrict, parameters.personType,
                            parameters.useAgeRestriction, parameters.requestParams, parameters.loadType,
                            mCacheManager
                    )
                }
                .compose(RxUtils.throwApiExceptionIfServerError())
    }
}
