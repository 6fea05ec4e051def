/*
 * Looks up one language by id in the repository's stream of loaded language arrays, emitting one
 * result for each array the stream emits. An id that is missing maps to a default-constructed
 * FilterLanguage, not to an error or a skipped emission.
 */
package ru.valvonex.client.appcore.interactor.filter

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.modelrepository.rx.LanguagesRepository
import ru.valvonex.models.filter.FilterLanguage

/**
 * Interactor to fetch localized language representation by it`s id.
 */

class LanguagesInteractor @Inject constructor(
    val mLanguagesRepository: LanguagesRepository
) : Interactor<FilterLanguage, Int> {

    override fun doBusinessLogic(languageId: Int): Observable<FilterLanguage> {
        // The repository's untyped stream gives the loaded languages.
        @Suppress("UNCHECKED_CAST")
        val languages = mLanguagesRepository.languages() as Observable<Array<FilterLanguage>>
        return languages
            .map {
                // The first match wins: for id 3 and languages with ids [1, 3, 3], the element at
                // index 1 is returned and the later duplicate is ignored.
                it.firstOrNull { language -> language.id == languageId }
                    ?: FilterLanguage()
            }
    }
}
