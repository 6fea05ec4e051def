/*
 * Closes the current fragment through the presenter's navigator on a toolbar back click, ignoring
 * the event itself.
 */
package ru.valvonex.client.screensimpl.screensubscription

import ru.valvonex.client.arch.event.ToolBarBackClickEvent

class ToolBarBackClickHandler(
    private val presenter: SubscriptionScreenPresenter,
) {
    
    suspend operator fun invoke(event: ToolBarBackClickEvent) {
        presenter.navigator.closeCurrentFragment()
    }
}
