/*
 * Handles a failed watch-later load by clearing one presenter flag: mIsUpdating for a full reload,
 * mIsLoading otherwise.
 */
package ru.valvonex.client.screensimpl.watchlater

import io.reactivex.rxjava3.functions.Consumer

class WatchLaterItemsErrorConsumer(
    private val presenter: WatchLaterScreenPresenter,
    private val isReloadAll: Boolean,
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        if (isReloadAll) {
            presenter.mIsUpdating.set(false)
        } else {
            presenter.mIsLoading.set(false)
        }
    }
}
