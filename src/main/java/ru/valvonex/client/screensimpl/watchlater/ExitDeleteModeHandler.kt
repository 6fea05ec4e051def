/*
 * Leaves delete mode by clearing the presenter's flag; the positions are ignored.
 */
package ru.valvonex.client.screensimpl.watchlater

class ExitDeleteModeHandler(
    private val presenter: WatchLaterScreenPresenter,
) : suspend (IntArray) -> Unit {

    override suspend operator fun invoke(positions: IntArray) {
        presenter.mIsInDeleteMode = false
    }
}
