/*
 * Callable action that, when invoked, hands its stored model to the interactor's embedded player,
 * passing false as the second argument.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import ru.valvonex.client.player.EmbeddedPlayerModel

internal class ApplyVideoStateAction(
    private val interactor: TrailerBlockInteractor,
    private val model: EmbeddedPlayerModel
) : Function0<Unit> {
    override fun invoke() {
        interactor.mEmbeddedPlayer.setPlayerModel(model, false)
    }
}
