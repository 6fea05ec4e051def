/*
 * A PlayerView callback that ignores the view it receives and does nothing.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.media3.ui.PlayerView

private object PromoPlayerNoOp : (PlayerView) -> Unit {
    override fun invoke(passedPlayer: PlayerView) {
    }
}
