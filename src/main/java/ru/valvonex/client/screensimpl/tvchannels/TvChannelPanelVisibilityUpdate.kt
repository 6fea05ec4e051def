/*
 * Runnable that runs after a panel fade: it sets the panel's visibility from its final alpha, then
 * records on the screen whether the controls are now hidden and updates the watermark margin to
 * match. Both classId branches run the same steps.
 */
package ru.valvonex.client.screensimpl.tvchannels

import android.view.ViewGroup

import ru.valvonex.utils.ViewUtils

class TvChannelPanelVisibilityUpdate public constructor(
    val screen: TvChannelPlayerScreen,
    val view: ViewGroup,
    val classId: Int
) : Runnable {
    override fun run() {
        when (this.classId) {
            0 -> {
                // Any nonzero alpha counts as shown. For example, 1.0 gives visible with
                // controlsHidden false, and 0.0 gives gone with controlsHidden true.
                val animateShow = this.view.alpha != 0.0f
                ViewUtils.setViewVisible(this.view, animateShow)
                val controlsHidden = !animateShow
                // applyWatermarkMargin runs only when the hidden flag really flips, so repeated
                // runs that reach the same state leave the margin alone.
                if (this.screen.mControlsHidden != controlsHidden) {
                    this.screen.mControlsHidden = controlsHidden
                    this.screen.applyWatermarkMargin(controlsHidden)
                }
            }
    
            else -> {
                val animateShow = this.view.alpha != 0.0f
                ViewUtils.setViewVisible(this.view, animateShow)
                val controlsHidden = !animateShow
                if (this.screen.mControlsHidden != controlsHidden) {
                    this.screen.mControlsHidden = controlsHidden
                    this.screen.applyWatermarkMargin(controlsHidden)
                }
            }
        }
    }
}
