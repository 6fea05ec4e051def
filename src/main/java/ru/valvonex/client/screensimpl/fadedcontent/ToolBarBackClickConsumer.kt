/*
 * Forwards a toolbar back click event to the presenter's navigation interactor. Any other input
 * fails the cast with ClassCastException.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.client.arch.event.ToolBarBackClickEvent

internal class ToolBarBackClickConsumer(
    private val presenter: FadingContentScreenPresenter,
) : Consumer<Any?> {

    override fun accept(t: Any?) {
        presenter.mNavigationInteractor.doBusinessLogic(t as ToolBarBackClickEvent)
    }
}
