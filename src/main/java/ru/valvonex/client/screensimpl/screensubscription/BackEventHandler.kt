/*
 * Closes the current fragment through the presenter's navigator whenever a BackEvent arrives; the
 * event is ignored.
 */
package ru.valvonex.client.screensimpl.screensubscription

import ru.valvonex.client.arch.event.BackEvent

class BackEventHandler(
    private val presenter: SubscriptionScreenPresenter,
) {
    
    suspend operator fun invoke(event: BackEvent) {
        presenter.navigator.closeCurrentFragment()
    }
}
