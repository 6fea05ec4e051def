/*
 * Positions the skip button by mutating the FrameLayout params passed as the first argument, and
 * returns Unit. The Boolean second argument picks the placement: bottom-end above either the skip
 * block or the seekbar, or else top-start below the header.
 */
package ru.valvonex.client.media

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout

import kotlin.jvm.functions.Function2

import ru.valvonex.client.appivi.R
import ru.valvonex.utils.ViewUtils

class VideoPanelControllerLayoutFunction(
    val controller: VideoPanelController,
    val context: Context,
    val layout: FrameLayout
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val params = p1 as FrameLayout.LayoutParams
        val isSkipUnderPlayer = p2 as Boolean

        val dimension = context.resources.getDimensionPixelSize(R.dimen.controls_panel_margin_buttons)

        if (isSkipUnderPlayer) {
            params.gravity = Gravity.END or Gravity.BOTTOM
            params.width = context.resources.getDimensionPixelSize(R.dimen.skip_button_width)

            // bottomMargin is the distance from the layout's bottom to the anchor view's y, plus
            // the spacing; for example, height 1000, seekbar y 900 and spacing 16 give 116.
            val skipButtonPlaceY = layout.height
            // The skip block becomes the anchor when either the skip button or the marathon button
            // is visible.
            val playerBottomPlacementWithAllElements =
                controller.mControlsPanelBinding
                    .let { ViewUtils.isVisible(it.skipButton) || ViewUtils.isVisible(it.marathonEnableButton) }

            if (playerBottomPlacementWithAllElements) {
                // Place skip button just above the skip block
                val skipZoneY = controller.mControlsPanelBinding.skipBlock.y
                params.bottomMargin = skipButtonPlaceY - Math.round(skipZoneY) + dimension
            } else {
                with(controller) {
                    // Place skip button just above player seekbar
                    val seekbarY = mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.seekbar.y
                    params.bottomMargin = skipButtonPlaceY - Math.round(seekbarY) + dimension
                }
            }
        } else {
            // Only gravity and top margin change here; width and bottom margin keep whatever
            // values the params already had.
            params.gravity = Gravity.TOP or Gravity.START

            // Place skip button right below player header
            params.topMargin = controller.mVideoPanelBinding!!.videoPanelTop.root.height + dimension
        }

        return Unit
    }
}
