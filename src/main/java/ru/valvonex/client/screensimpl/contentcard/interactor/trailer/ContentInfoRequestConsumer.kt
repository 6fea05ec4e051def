/*
 * RxJava Consumer that asks the interactor to refresh content info on each TrailerBlockState
 * emission. The emitted state itself is never read.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.models.screen.state.contentcard.TrailerBlockState

class ContentInfoRequestConsumer(
    private val interactor: TrailerBlockInteractor,
) : Consumer<TrailerBlockState> {

    override fun accept(newBlockState: TrailerBlockState) {
        interactor.updateContentInfo()
    }
}
