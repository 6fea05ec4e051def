/*
 * Takes the broadcast info out of a BroadcastModel and asks the presenter to request other
 * broadcasts of the same tournament and stage; a null broadcastInfo throws NullPointerException.
 */
package ru.valvonex.client.screensimpl.broadcast

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.broadcast.interactor.BroadcastScreenInteractor
import ru.valvonex.models.broadcast.BroadcastInfo

internal class ElseBroadcastsRequestConsumer(private val presenter: BroadcastScreenPresenter) : Consumer<Any> {

    override fun accept(
            result: Any
    ) {
        val broadcastInfo: BroadcastInfo? = (result as BroadcastScreenInteractor.BroadcastModel).broadcastInfo
        presenter.requestElseBroadcasts(broadcastInfo!!)
    }
}
