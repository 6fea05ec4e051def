/*
 * On a back event, closes through the presenter's navigator interactor; the event's fields are not
 * read.
 */
package ru.valvonex.client.screensimpl.watchlater

import ru.valvonex.client.arch.event.BackEvent

class BackEventHandler(
    private val presenter: WatchLaterScreenPresenter,
) : suspend (BackEvent) -> Unit {

    override suspend operator fun invoke(event: BackEvent) {
        presenter.navigatorInteractor.close()
    }
}
