/*
 * RxJava Consumer that asks the interactor to recompute whether trailer expansion is enabled on
 * each TrailerBlockState emission. The state is ignored.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.models.screen.state.contentcard.TrailerBlockState

class ExpandTrailerStateConsumer(
    private val interactor: TrailerBlockInteractor,
) : Consumer<TrailerBlockState> {

    override fun accept(newBlockState: TrailerBlockState) {
        interactor.updateExpandTrailerEnabledState()
    }
}
