package ru.valvonex.client.screensimpl.broadcast

import io.reactivex.rxjava3.functions.Predicate

import ru.valvonex.client.screensimpl.broadcast.interactor.BroadcastUpdatingInteractor.BroadcastScreenUpdatedModel

/**
 * [Predicate] to filter out [BroadcastScreenUpdatedModel] while screen data is not loaded yet
 */
internal class BroadcastStatusUpdatedFilter(private val presenter: BroadcastScreenPresenter) : Predicate<BroadcastScreenUpdatedModel> {
    /**
     * Drops status updates until BroadcastInfoStateMapper has stored the first full screen state
     * on the presenter.
     */
    override fun test(t: BroadcastScreenUpdatedModel): Boolean {
        return presenter.mBroadcastScreenState != null
    }
}
