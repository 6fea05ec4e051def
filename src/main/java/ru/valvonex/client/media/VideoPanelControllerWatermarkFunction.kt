/*
 * Recomputes the watermark's margins and scale type for the player's current height and width,
 * then requests layout. Top, unknown and missing positions are measured from the top edge, and any
 * other position from the bottom; both sides always get the end margin. Measured heights are read
 * from the panel binding, so the result depends on the header and seekbar having been measured.
 */
package ru.valvonex.client.media

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import kotlin.jvm.functions.Function3

import ru.valvonex.client.appivi.R
import ru.valvonex.client.uikit.WatermarkImageView
import ru.valvonex.models.content.Watermark
import ru.valvonex.models.content.WatermarkPosition
import ru.valvonex.utils.ViewUtils

class VideoPanelControllerWatermarkFunction(
    val controller: VideoPanelController,
    val watermark: Watermark,
    val isElementUnderPlayer: Boolean,
    val imageView: WatermarkImageView
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val view = p1 as View
        val height = p2 as Int
        val width = p3 as Int

        // A square size counts as portrait.
        val isPortrait = height >= width

        val resources = controller.mVideoPanelBinding!!.root.context.resources
        val defaultEndMargin = resources.getDimensionPixelSize(R.dimen.watermark_margin_end)
        val defaultMargin = resources.getDimensionPixelSize(R.dimen.watermark_margin)

        val newMarginTop: Int
        val newMarginBottom: Int

        when(watermark.position) {
            WatermarkPosition.TOP_RIGHT, WatermarkPosition.TOP_LEFT,
            WatermarkPosition.UNKNOWN, null -> {
                val defaultTopMargin = resources.getDimensionPixelSize(R.dimen.player_header_margin_top)
                val headerHeight = controller.mVideoPanelBinding!!.videoPanelTop.header.measuredHeight

                val marginWithoutHeader = headerHeight + defaultMargin

                // Landscape uses the plain margin. In portrait, an element under the player keeps
                // the header's top margin; otherwise header height and margin are added, e.g. 24 +
                // 56 + 8 = 88.
                newMarginTop = when {
                    !isPortrait -> defaultMargin
                    isElementUnderPlayer -> defaultTopMargin
                    else -> defaultTopMargin + marginWithoutHeader
                }

                newMarginBottom = 0
                // The scale type aligns the image to the same edge as its margin: start for top
                // positions, end for the others.
                imageView.scaleType = ImageView.ScaleType.FIT_START
            }
            else -> {
                // The seekbar container's params must be FrameLayout.LayoutParams; with bottom
                // margin 32, seekbar height 40 and margin 8, the result is 32 + 40 + 16 = 88.
                newMarginBottom = if (isPortrait && !isElementUnderPlayer) {
                    val playerBottomMargin = (controller.mVideoPanelBinding!!.videoPanelBottom
                        .seekbarWithControls.root.layoutParams as FrameLayout.LayoutParams).bottomMargin
                    val playerControlPanelHeight = controller.mVideoPanelBinding!!.videoPanelBottom
                        .seekbarWithControls.seekbar.measuredHeight

                    playerBottomMargin + playerControlPanelHeight +
                            resources.getDimensionPixelSize(R.dimen.watermark_margin) * 2
                } else {
                    resources.getDimensionPixelSize(R.dimen.watermark_margin)
                }
                newMarginTop = 0
                imageView.scaleType = ImageView.ScaleType.FIT_END
            }
        }

        ViewUtils.setMargins(
            imageView, defaultEndMargin, newMarginTop,
            defaultEndMargin, newMarginBottom
        )
        imageView.requestLayout()
        return null
    }
}
