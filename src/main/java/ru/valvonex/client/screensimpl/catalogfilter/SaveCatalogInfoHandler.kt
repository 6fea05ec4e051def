/*
 * Stores the given catalog info as the presenter's result under the FILTERS key.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.content.CatalogInfo

class SaveCatalogInfoHandler(private val presenter: CatalogFilterScreenPresenter) {

    suspend operator fun invoke(info: CatalogInfo) {
        with(presenter) {
            setResult(ScreenResultKeys.FILTERS, info)
        }
    }
}
