/*
 * Saves the genres as the interactor's tabs, which both updateCatalogInfo overloads then match
 * against.
 */
package ru.valvonex.client.screensimpl.screencollection.interactor

import ru.valvonex.models.content.Genre

class TabsStoreLambda(
    private val interactor: CollectionTabsInteractor,
) {
    suspend operator fun invoke(genres: Array<Genre>) {
        interactor.tabs = genres
    }
}
