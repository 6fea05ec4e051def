/*
 * Loads autocomplete suggestions for a typed query and an optional age through
 * AutocompleteSearchRepository, with one instance per presenter scope. Params carries the query
 * and age. The repository request adds the shared item limit from SearchPresetsInteractor, a fixed
 * true flag and the build configuration's person type for search. Each response is unwrapped with
 * get() before being stored.
 */
package ru.valvonex.client.screensimpl.searchcatalog.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.ContentInteractor
import ru.valvonex.client.screensimpl.search.repository.AutocompleteSearchRepository
import ru.valvonex.models.LightAutoComplete

@BasePresenterScope
class GetAutoCompleteItemsInteractor @Inject constructor(
    private val mAutocompleteSearchRepository: AutocompleteSearchRepository,
    private val mAppBuildConfiguration: AppBuildConfiguration
) : ContentInteractor<LightAutoComplete, GetAutoCompleteItemsInteractor.Params>() {

    /**
     * Asks for at most DEFAULT_ITEMS_COUNT (6) suggestions. Each loaded array is stored through
     * putResult before it goes downstream.
     */
    override fun doBusinessLogic(parameters: Params): Observable<Array<LightAutoComplete>> = mAutocompleteSearchRepository
        .request(AutocompleteSearchRepository.Parameters(
            parameters.query,
            SearchPresetsInteractor.DEFAULT_ITEMS_COUNT,
            parameters.age,
            true,
            mAppBuildConfiguration.personTypeForSearch
        ))
        .map { it.get() }
        .doOnNext { putResult(it) }

    /**
     * age may be null and is handed to the repository unchanged.
     */
    class Params(val query: String, val age: String?)

    companion object
}
