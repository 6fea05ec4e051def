/*
 * Loads search presets from the presets repository with offset 0 and a count of 5, and hands each
 * new array to putResult.
 */
package ru.valvonex.client.screensimpl.search.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.ContentInteractor
import ru.valvonex.client.screensimpl.search.repository.SearchPresetsRepository
import ru.valvonex.models.SearchPreset

@BasePresenterScope
class SearchPresetsInteractor @Inject constructor(
        private val mSearchPresetsRepository: SearchPresetsRepository,
) : ContentInteractor<SearchPreset, Any?>() {

    override fun doBusinessLogic(parameters: Any?): Observable<Array<SearchPreset>> {
        return mSearchPresetsRepository.request(
                SearchPresetsRepository.Parameters(FilmDataOffset, 5)
        )
                // Rx never emits null, so the platform-nullable result is always present
                .map { result -> result!!.get() as Array<SearchPreset> }
                .distinct { items -> items.toList() }
                .doOnNext { items -> putResult(items) }
    }

    companion object {
        private const val FilmDataOffset = 0
        const val DEFAULT_ITEMS_COUNT = 6
    }
}
