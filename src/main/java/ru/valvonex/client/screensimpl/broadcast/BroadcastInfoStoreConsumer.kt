/*
 * Copies broadcast info and stream status from a BroadcastModel into the presenter's init data,
 * where later state building and status updates read them; other result types throw
 * ClassCastException.
 */
package ru.valvonex.client.screensimpl.broadcast

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.broadcast.interactor.BroadcastScreenInteractor

internal class BroadcastInfoStoreConsumer(private val presenter: BroadcastScreenPresenter) : Consumer<Any> {

    override fun accept(
            result: Any
    ) {
        presenter.mInitData.broadcastInfo = (result as BroadcastScreenInteractor.BroadcastModel).broadcastInfo
        presenter.mInitData.broadcastStreamStatus = (result as BroadcastScreenInteractor.BroadcastModel).broadcastStatus
    }
}
