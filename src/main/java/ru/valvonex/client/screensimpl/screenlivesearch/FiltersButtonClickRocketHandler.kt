/*
 * Reports a filters button click through the presenter's rocket interactor and does not read any
 * of the event's fields.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.client.arch.event.FiltersButtonClickEvent

internal class FiltersButtonClickRocketHandler(
    private val presenter: LiveSearchScreenPresenter
) {
    suspend fun handle(event: FiltersButtonClickEvent) {
        presenter.mRocketInteractor.sendFilterButtonClickEvent()
    }
}
