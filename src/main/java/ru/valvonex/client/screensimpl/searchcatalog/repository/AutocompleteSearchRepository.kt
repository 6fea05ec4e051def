/*
 * Serves autocomplete suggestion lists for a search query as Rx streams of request results. Each
 * request first obtains version information, then hands it to AutocompleteSearchFlatMap together
 * with the query parameters and this repository, which produces the suggestions.
 */
package ru.valvonex.client.screensimpl.searchcatalog.repository

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.LightAutoComplete
import ru.valvonex.tools.cache.ICacheManager

/**
 * Данный репозиторий возвращает выборки автокомплитов
 */
@BasePresenterScope
class AutocompleteSearchRepository @Inject constructor(
        private val mVersionProvider: VersionInfoProvider.Runner,
        private val mCacheManager: ICacheManager
) : Repository<Array<LightAutoComplete>, AutocompleteSearchRepository.Parameters> {

    /**
     * The search depends on the version lookup: nothing is searched until a version value is
     * emitted, and flatMap starts a separate search for each emitted version.
     */
    override fun request(params: Parameters): Observable<RequestResult<Array<LightAutoComplete>>> =
            mVersionProvider.fromVersion()
                    .flatMap(AutocompleteSearchFlatMap(params, this))

    /**
     * These are passed unchanged to the flat map, and age may be null; as a data class, two sets
     * with equal fields compare equal.
     */
    data class Parameters(
            val query: String,
            val limit: Int,
            val age: String?,
            val fake: Boolean,
            val personType: Int
    )
}
