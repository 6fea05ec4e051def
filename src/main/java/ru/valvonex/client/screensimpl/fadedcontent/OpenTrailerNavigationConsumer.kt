/*
 * Forwards each trailer-click event unchanged to the presenter's navigation interactor as its
 * business-logic input.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.fadedcontent.event.OpenTrailerClickEvent

internal class OpenTrailerNavigationConsumer(
    private val presenter: FadingContentScreenPresenter
) : Consumer<OpenTrailerClickEvent> {
    override fun accept(event: OpenTrailerClickEvent) {
        presenter.mNavigationInteractor.doBusinessLogic(event)
    }
}
