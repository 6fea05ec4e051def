/*
 * When invoked, applies the mute flag fixed at construction to the interactor's embedded player.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import kotlin.Unit

internal class UpdateMuteAction(
    private val interactor: TrailerBlockInteractor,
    private val isMuted: Boolean
) : () -> Unit {

    override fun invoke() {
        interactor.mEmbeddedPlayer.setMuted(isMuted)
    }
}
