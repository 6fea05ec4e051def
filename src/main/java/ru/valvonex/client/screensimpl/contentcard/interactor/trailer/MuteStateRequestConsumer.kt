/*
 * RxJava Consumer that asks the interactor to update the mute state on each TrailerBlockState
 * emission. The emitted state is never read.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.models.screen.state.contentcard.TrailerBlockState

class MuteStateRequestConsumer(
    private val interactor: TrailerBlockInteractor,
) : Consumer<TrailerBlockState> {

    override fun accept(newBlockState: TrailerBlockState) {
        interactor.updateMuteState()
    }
}
