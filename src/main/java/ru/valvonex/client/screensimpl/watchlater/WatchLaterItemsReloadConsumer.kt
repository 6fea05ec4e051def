package ru.valvonex.client.screensimpl.watchlater

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.models.content.UserlistContent

class WatchLaterItemsReloadConsumer(
    private val isReloadAll: Boolean,
    private val presenter: WatchLaterScreenPresenter,
) : Consumer<Array<UserlistContent>> {

    override fun accept(t: Array<UserlistContent>) {
        // Success clears the updating flag for a full reload and the loading flag otherwise.
        if (isReloadAll) {
            presenter.mIsUpdating.set(false)
        } else {
            presenter.mIsLoading.set(false)
        }
    }
}
