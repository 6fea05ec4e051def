/*
 * Loads a Page from the pages API. The request first waits for the app version, then builds query
 * parameters from Parameters and chooses age-restricted or default base params. It wraps the API
 * call in a MapiRetrofitRequest that uses the cache manager and sends it from the cache, the
 * server or both according to loadType. If showError is set, server errors in the result are then
 * turned into exceptions.
 */
package ru.valvonex.pages.repository

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.RequesterWithExtendParams
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.params.AgeRestrictionParams
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.params.ExtendParams
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.models.Page
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class PageRepository @Inject constructor(
    val mVersionProvider: VersionInfoProvider.Runner,
    val mCacheManager: ICacheManager
) : Repository<Page, PageRepository.Parameters> {
    override fun request(parameters: Parameters): Observable<RequestResult<Page>> {
        return mVersionProvider
            .fromVersion()
            .flatMap<RequestResult<Page>> { versionData ->
                val appVersion = versionData.first
                // Keys are put in order, so any requestParams entry with the same key overwrites
                // width, id, restrict, query or person_type.
                val params = HashMap<String, String>().apply {
                    put("width", parameters.width.toString())
                    put("id", parameters.id.toString())
                    parameters.restrict?.let { put("restrict", it.toString()) }
                    parameters.query?.let { put("query", it.toString()) }
                    // person_type is sent only when positive: the default 0 leaves it out, while
                    // personType 3 adds person_type=3.
                    parameters.personType
                        .takeIf { it > 0 }
                        ?.let { put("person_type", it.toString()) }
                    parameters.requestParams?.let { putAll(it) }
                }
                val extendParams = ExtendParams(params)
                val fields = JacksonJsoner.getFieldsParameter(Page::class.java)
                // Both choices take the same app version and differ only in whether the
                // age-restriction variant is used.
                val defaultParams = if (parameters.useAgeRestriction) {
                    AgeRestrictionParams(appVersion)
                } else {
                    DefaultParams(appVersion)
                }
                val request = MapiRetrofitRequest(
                    RequesterWithExtendParams.mGeneralApi.getPages(extendParams, fields, defaultParams),
                    mCacheManager,
                    Page::class.java
                )
                // The cache-only and server-only results are cast to the Page result type, which
                // is why the unchecked warning is suppressed.
                @Suppress("UNCHECKED_CAST")
                when (parameters.loadType) {
                    LoadType.FROM_CACHE_AND_SERVER -> IviHttpRequester.getWithRx(request)
                    LoadType.ONLY_FROM_CACHE -> IviHttpRequester.fromCache(request) as Observable<RequestResult<Page>>
                    LoadType.ONLY_FROM_SERVER -> IviHttpRequester.fromServer(request) as Observable<RequestResult<Page>>
                }
            }
            .compose(
                if (parameters.showError) {
                    RxUtils.throwApiExceptionIfServerError()
                } else ObservableTransformer { it }
            )
    }

    /**
     * Null query, restrict and requestParams, as well as a personType that is not positive, are
     * left out of the request. showError defaults to true.
     */
    data class Parameters(
        val loadType: LoadType,
        val id: Int,
        val width: Int,
        val query: String? = null,
        val restrict: String? = null,
        val personType: Int = 0,
        val useAgeRestriction: Boolean = false,
        val showError: Boolean = true,
        val requestParams: Map<String, String>? = null
    )
}
