package ru.valvonex.client.screensimpl.watchlater

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.models.content.UserlistContent

class WatchLaterItemsReloadConsumer(
    private val isReloadAll: Boolean,
    private val presenter: WatchLaterScreenPresenter,
) : Consumer<Array<UserlistContent>> {

    override fun accept(t: Array<UserlistContent>) {
        // A full reload leaves the loading flag untouched; only partial loads clear it here.
        if (!isReloadAll) {
            presenter.mIsLoading.set(false)
        }
    }
}
