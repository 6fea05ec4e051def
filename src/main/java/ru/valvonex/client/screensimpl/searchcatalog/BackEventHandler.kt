/*
 * Handles a back event by asking the presenter's navigator to close the current fragment.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.arch.event.BackEvent

internal class BackEventHandler(
    private val presenter: SearchScreenPresenter,
) {
    suspend operator fun invoke(event: BackEvent) {
        presenter.navigator.closeCurrentFragment()
    }
}
