/*
 * Runs one of three actions chosen by the id given at construction. Id 1 clears mIsShieldsVisible,
 * hides contentShield and techShields, and shows shieldTrailer. Id 0 fires a VideoSurfaceEvent
 * with the player's texture. Any other id calls hideControls(true).
 */
package ru.valvonex.client.screensimpl.contentcard

import ru.valvonex.client.screensimpl.contentcard.event.VideoSurfaceEvent
import ru.valvonex.screen.databinding.ContentCardTrailerItemLayoutBinding
import ru.valvonex.utils.ViewUtils

class TrailerViewControllerRunnable(private val mvc: TrailerViewController, private val id: Int) : Runnable {
    override fun run() {
        when (id) {
            1 -> {
                mvc.mIsShieldsVisible = false
                ViewUtils.setViewVisible((mvc.mLayoutBinding as ContentCardTrailerItemLayoutBinding).contentShield, false)
                ViewUtils.setViewVisible((mvc.mLayoutBinding as ContentCardTrailerItemLayoutBinding).techShields, false)
                ViewUtils.setViewVisible((mvc.mLayoutBinding as ContentCardTrailerItemLayoutBinding).shieldTrailer, true)
            }
            0 -> {
                // The surfaceTexture is read when the runnable runs, not when it is built, so the
                // event carries the player's texture at that moment.
                mvc.mBus?.fireEvent(VideoSurfaceEvent((mvc.mLayoutBinding as ContentCardTrailerItemLayoutBinding).player.surfaceTexture))
            }
            else -> {
                mvc.hideControls(true)
            }
        }
    }
}
