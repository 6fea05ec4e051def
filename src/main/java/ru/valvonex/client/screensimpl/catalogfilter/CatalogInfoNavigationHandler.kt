/*
 * Routes a catalog info through the presenter's navigation interactor, or closes the screen
 * instead, depending on a flag in the screen's init data.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.screen.initdata.FilterScreenInitData

class CatalogInfoNavigationHandler(private val presenter: CatalogFilterScreenPresenter) {

    suspend operator fun invoke(info: CatalogInfo) {
        with(presenter) {
            // Throws ClassCastException unless initData is a FilterScreenInitData.
            if ((initData as FilterScreenInitData).navigateToGenreScreen) {
                mNavigationInteractor.doBusinessLogic(info)
            } else {
                mNavigationInteractor.close()
            }
        }
    }
}
