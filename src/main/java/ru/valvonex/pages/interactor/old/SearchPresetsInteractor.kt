/*
 * Loads a short list of search presets. It adjusts the requested count, calls
 * SearchPresetsRepository, stores the unwrapped response with putResult and emits it as a non-null
 * SearchPreset array.
 */
package ru.valvonex.pages.interactor.old

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.ContentInteractor
import ru.valvonex.models.SearchPreset
import ru.valvonex.pages.repository.old.SearchPresetsRepository

@BasePresenterScope
class SearchPresetsInteractor @Inject constructor(private val mSearchPresetsRepository: SearchPresetsRepository) : ContentInteractor<SearchPreset, SearchPresetsInteractor.Parameters>() {

    override fun doBusinessLogic(parameters: Parameters): Observable<Array<SearchPreset>> {
        // A limit of zero or below falls back to DEFAULT_ITEMS_COUNT, and the value is then
        // lowered by one before the request: 5 becomes 4, and 0 becomes 3 and then 2.
        var limit = if (parameters.limit > 0) parameters.limit else DEFAULT_ITEMS_COUNT
        limit--
        return mSearchPresetsRepository.request(SearchPresetsRepository.Parameters(parameters.extendParams, 0, limit))
                .map { it.get() }
                .doOnNext { putResult(it) }
                .map { toArrayNotNull(SearchPreset::class.java) }
    }

    class Parameters(val extendParams: MutableMap<String, String>, val limit: Int)

    companion object {
        const val DEFAULT_ITEMS_COUNT: Int = 3
    }
}
