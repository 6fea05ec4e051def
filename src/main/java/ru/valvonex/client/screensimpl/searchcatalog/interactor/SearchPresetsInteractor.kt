/*
 * Loads search presets from SearchPresetsRepository with fixed request values, ignoring its own
 * parameters argument, and stores each new array through putResult.
 */
package ru.valvonex.client.screensimpl.searchcatalog.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.ContentInteractor
import ru.valvonex.client.screensimpl.search.repository.SearchPresetsRepository
import ru.valvonex.models.SearchPreset

@BasePresenterScope
class SearchPresetsInteractor @Inject constructor(
    private val mSearchPresetsRepository: SearchPresetsRepository
) : ContentInteractor<SearchPreset, Any>() {

    companion object {
        /**
         * Also used as the suggestion limit by GetAutoCompleteItemsInteractor.
         */
        const val DEFAULT_ITEMS_COUNT = 6
    }

    override fun doBusinessLogic(parameters: Any?): Observable<Array<SearchPreset>> = mSearchPresetsRepository
        .request(SearchPresetsRepository.Parameters(0, 5))
        .map { it!!.get() }
        .distinct { it.contentHashCode() }
        .doOnNext { putResult(it) }
}
