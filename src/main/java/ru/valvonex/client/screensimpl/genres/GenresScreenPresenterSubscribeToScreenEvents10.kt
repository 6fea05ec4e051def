/*
 * Reports an impression of the sort settings section when the sort dropdown is clicked.
 */
package ru.valvonex.client.screensimpl.genres

import ru.valvonex.client.screens.event.SortDropdownClickEvent
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

/**
 * @see GenresScreenPresenter.subscribeToScreenEvents
 */
internal class GenresScreenPresenterSubscribeToScreenEvents10(
    private val presenter: GenresScreenPresenter
) : suspend (SortDropdownClickEvent) -> Unit {
    override suspend fun invoke(event: SortDropdownClickEvent) {
        // The section is labelled with the current sort title, which is null when no sort model is
        // set. No elements or details are attached, and the page comes from the presenter.
        presenter.mSortRocketInteractor.mRocket.sectionImpression(
            RocketUiFactory.sortSettings(presenter.mCurrentSortModel?.title),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            presenter.provideRocketPage()
        )
    }
}
