/*
 * Forwards a scroll-to-top event to the rocket interactor as a scroll call with both flags false.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.ScrollToTopEvent

internal class FlowScreenPresenterSubscribeToScreenEvents2(private val presenter: FlowScreenPresenter) {
    operator fun invoke(screenEvent: ScrollToTopEvent){
        presenter.mRocketInteractor.scroll(false, false)
    }
}
