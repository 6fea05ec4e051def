/*
 * When the additional materials list goes out of view, this resets the materials rocket
 * interactor's stored visible range to -1, so the next visible range always counts as new and is
 * reported.
 */
package ru.valvonex.client.screensimpl.broadcast

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.broadcast.events.AdditionalMaterialsItemsInvisibleScreenEvent

class AdditionalMaterialsInvisibleConsumer(private val presenter: BroadcastScreenPresenter) : Consumer<AdditionalMaterialsItemsInvisibleScreenEvent> {
    override fun accept(event: AdditionalMaterialsItemsInvisibleScreenEvent) {
        presenter.mBroadcastMaterialsRocketInteractor.mFromPosition = -1
        presenter.mBroadcastMaterialsRocketInteractor.mToPosition = -1
    }
}
