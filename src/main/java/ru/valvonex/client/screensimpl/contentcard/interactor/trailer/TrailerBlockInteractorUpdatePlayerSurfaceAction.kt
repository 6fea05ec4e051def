/*
 * Attaches a surface to the embedded player, or detaches it when given null. A null surface also
 * pauses playback. A non-null surface first removes the interactor's pending delayed start from
 * its handler and then resumes the player.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import android.graphics.SurfaceTexture
import kotlin.Unit

internal class UpdatePlayerSurfaceAction(
    private val interactor: TrailerBlockInteractor,
    private val mSurface: SurfaceTexture?
) : () -> Unit {

    override fun invoke() {
        val embeddedPlayer = interactor.mEmbeddedPlayer
        embeddedPlayer.applySurface(mSurface)
        if (mSurface == null) {
            embeddedPlayer.pause()
        } else {
            interactor.mHandler.removeCallbacks(interactor.mDelayVideoStarter)
            embeddedPlayer.resume()
        }
    }
}
