/*
 * Sizes the square upsale image and the spaces around it so the upsale content fits the screen
 * height. LandingScreen hands it to ViewUtils.onLaidOut for the button container. run then waits
 * for the content container's layout too, because resizeUpsaleImage reads both containers' sizes.
 * The image starts at the content container's width and is shrunk or framed by spaces, depending
 * on the height left.
 */
package ru.valvonex.client.screensimpl.screenlanding

import android.content.res.Resources
import ru.valvonex.client.screensimpl.R
import ru.valvonex.screenlanding.databinding.UpsaleLandingLayoutBinding
import ru.valvonex.client.utils.ViewUtils

internal class LandingScreenUpsaleRunnable(
    private val binding: UpsaleLandingLayoutBinding,
    private val resources: Resources
) : Runnable {

    override fun run() {
        val waitForLaidOut = binding.upsaleContentContainer
        ViewUtils.onLaidOut(waitForLaidOut, Runnable { resizeUpsaleImage() })
    }

    // fits the upsale image and the spaces around it into the screen height
    private fun resizeUpsaleImage() {
        var imageSize = binding.upsaleContentContainer.width
        val contentHeight = binding.upsaleContentContainer.height
        val buttonContainerHeight = binding.upsaleButtonContainer.height
        val screenHeight = resources.displayMetrics.heightPixels
        var spaceTop = resources.getDimensionPixelSize(R.dimen.landing_screen_upsale_space_top)
        val minImageSize = resources.getDimensionPixelSize(R.dimen.landing_screen_upsale_min_image_size)
        var spaceBottom = resources.getDimensionPixelSize(R.dimen.landing_screen_upsale_space_bottom)
        val buttonSpace = resources.getDimensionPixelSize(R.dimen.landing_screen_upsale_button_space)
        val fixedHeight = contentHeight + buttonSpace + buttonContainerHeight
        val minTotalHeight = spaceTop + minImageSize + spaceBottom + fixedHeight
        val fullTotalHeight = spaceTop + imageSize + spaceBottom + fixedHeight
        // If even the minimum image doesn't fit, the image takes its minimum size and the spaces
        // keep their defaults. An overflowing image shrinks to what remains: screen 1600, fixed
        // 800 and spaces 100 + 100 leave 600. A fitting image splits the leftover 3:2: screen
        // 2000, fixed 800 and image 700 give 300 top and 200 bottom.
        if (minTotalHeight >= screenHeight) {
            imageSize = minImageSize
        } else {
            val part: Float
            if (fullTotalHeight >= screenHeight) {
                val availableSize = screenHeight - spaceTop - spaceBottom - fixedHeight
                if (imageSize >= availableSize) {
                    imageSize = availableSize
                } else {
                    part = (screenHeight - imageSize - fixedHeight) / 5.0f
                    spaceTop = (3 * part).toInt()
                    spaceBottom = (part * 2).toInt()
                }
            } else {
                part = (screenHeight - imageSize - fixedHeight) / 5.0f
                spaceTop = (3 * part).toInt()
                spaceBottom = (part * 2).toInt()
            }
        }
        binding.upsaleImageSpaceTop?.layoutParams?.height = spaceTop
        val upsaleImage = binding.upsaleImage
        upsaleImage.layoutParams.height = imageSize
        upsaleImage.layoutParams.width = imageSize
        binding.upsaleImageSpaceBottom?.layoutParams?.height = spaceBottom
        binding.upsaleSpaceBottom.layoutParams.height = buttonSpace + buttonContainerHeight
        upsaleImage.requestLayout()
        // The root's layout request is posted so the whole upsale layout is remeasured with the
        // new sizes after the image's own request.
        upsaleImage.post { binding.root.requestLayout() }
    }
}
