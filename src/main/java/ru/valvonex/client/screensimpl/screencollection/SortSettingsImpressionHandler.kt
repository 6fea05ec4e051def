/*
 * Reports an impression of the sort settings section to the sort interactor's rocket, built from
 * the current sort title, with no child elements, empty details and the presenter's rocket page.
 */
package ru.valvonex.client.screensimpl.screencollection

import ru.valvonex.client.screens.event.SortDropdownClickEvent
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class SortSettingsImpressionHandler(
    private val presenter: CollectionScreenPresenter
) {
    suspend operator fun invoke(event: SortDropdownClickEvent) {
        val mSortRocketInteractor = presenter.mSortRocketInteractor
        val mCurrentSortModel = presenter.mCurrentSortModel
        // Null when no sort model is current; the click event itself is not read.
        val selectedTitle = mCurrentSortModel?.title
        val rocketPage = presenter.provideRocketPage()
        val sortSettings = RocketUiFactory.sortSettings(selectedTitle)
        mSortRocketInteractor.mRocket.sectionImpression(
            sortSettings,
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            rocketPage
        )
    }
}
