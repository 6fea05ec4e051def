/*
 * Hands each received mute flag to the UI thread as an UpdateMuteAction, so the player is changed
 * there rather than on the emitting thread.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import io.reactivex.rxjava3.functions.Consumer

internal class UpdateMuteStateConsumer(
    private val interactor: TrailerBlockInteractor
) : Consumer<Any> {

    override fun accept(any: Any) {
        interactor.runOnUiThread(UpdateMuteAction(interactor, any as Boolean))
    }
}
