/*
 * Stores each language it receives into the presenter's catalog info, replacing the previous
 * filter language.
 */
package ru.valvonex.client.screensimpl.genres

import ru.valvonex.models.filter.FilterLanguage

private class UpdateHeaderLanguageCollector(
    private val presenter: GenresScreenPresenter,
) : suspend (FilterLanguage) -> Unit {

    override suspend fun invoke(language: FilterLanguage) {
        presenter.mCatalogInfo.filterLanguage = language
    }

}
