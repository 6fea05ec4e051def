/*
 * Fetches autocomplete items for a search query and age through the autocomplete repository, and
 * hands each emitted array to putResult before passing it on downstream.
 */
package ru.valvonex.client.screensimpl.search.interactor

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
        private val mAppBuildConfiguration: AppBuildConfiguration,
) : ContentInteractor<LightAutoComplete, GetAutoCompleteItemsInteractor.Params>() {

    override fun doBusinessLogic(parameters: Params): Observable<Array<LightAutoComplete>> {
        // The values 6 and true are passed by position, along with the query, the age and the
        // build's person type for search.
        return mAutocompleteSearchRepository.request(
                AutocompleteSearchRepository.Parameters(
                        parameters.query,
                        6,
                        parameters.age,
                        true,
                        mAppBuildConfiguration.personTypeForSearch
                )
        )
                .map { result -> result.get() as Array<LightAutoComplete> }
                .doOnNext { items -> putResult(items) }
    }

    class Params(val query: String, val age: String?)

    companion object
}
