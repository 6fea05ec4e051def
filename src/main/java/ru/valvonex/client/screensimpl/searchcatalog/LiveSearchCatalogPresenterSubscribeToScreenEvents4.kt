/*
 * Records a click on the primary button named filters_button through the presenter's rocket. The
 * page comes from the nested search catalog rocket interactor, and no presenter state changes.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.arch.event.FiltersButtonClickEvent
import ru.valvonex.rocket.RocketUiFactory

internal class LiveSearchCatalogPresenterSubscribeToScreenEvents4(
    private val presenter: LiveSearchCatalogPresenter,
) : suspend (FiltersButtonClickEvent) -> Unit {

    override suspend fun invoke(event: FiltersButtonClickEvent) {
        with(presenter) {
            mRocketInteractor.mRocket.click(
                RocketUiFactory.primaryButton("filters_button"),
                mRocketInteractor.mRocketInteractor.getPage(),
            )
        }
    }

}
