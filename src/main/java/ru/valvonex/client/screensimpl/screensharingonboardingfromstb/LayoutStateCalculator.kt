/*
 * Chooses the slider height and the two top paddings that fit the slider between the measured
 * title, bottom and slider blocks. It works from the measured container size and the device screen
 * size. Each state is read once per call, so all of them must be measured first. A width below 600
 * dp counts as mobile and gets smaller defaults.
 */
package ru.valvonex.client.screensimpl.screensharingonboardingfromstb

import android.content.Context
import android.content.res.Resources

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class LayoutStateCalculator(
    private val screen: SharingOnboardingFromStbScreen,
    private val context: Context,
    private val containerHeight: MutableState<Dp>,
    private val containerWidth: MutableState<Dp>,
    private val titleContainerHeight: MutableState<Dp>,
    private val bottomContainerHeight: MutableState<Dp>,
    private val sliderContainerHeight: MutableState<Dp>
) : () -> Triple<Dp, Dp, Dp> {
    // Returns the content top padding, the slider height and the slider top padding.
    // Leftover height is spread 3:2 between the two paddings.
    override fun invoke(): Triple<Dp, Dp, Dp> {
        var contentTopPadding: Dp = 24.dp
        var sliderMaxHeightDp = 200.dp
        var sliderTopPadding: Dp = 16.dp

        val resources: Resources = context.resources
        val containerHeightDp: Dp = containerHeight.value
        var sliderHeight: Dp = containerWidth.value
        val contentAdditionalHeight: Dp =
            titleContainerHeight.value + bottomContainerHeight.value + sliderContainerHeight.value

        // Both limits take the smaller of the device configuration and the measured container, so
        // the result fits whichever is tighter.
        val resolvedMaxHeightDp: Dp = minOf(resources.configuration.screenHeightDp.dp, containerHeightDp)
        val resolvedMaxWidthDp: Dp = minOf(resources.configuration.screenWidthDp.dp, sliderHeight)
        val isMobileDevice = resolvedMaxWidthDp < 600.dp

        if (!isMobileDevice) {
            contentTopPadding = 32.dp
            sliderMaxHeightDp = 360.dp
            sliderTopPadding = 20.dp
        }

        val expectedTotalHeight = contentAdditionalHeight + sliderHeight + contentTopPadding + sliderTopPadding
        when {
            // Example: on a non-mobile screen with 500 dp of other content and 800 dp of height,
            // 500 + 20 + 360 + 32 = 912 > 800. The slider height becomes 0 and the content padding
            // becomes 300 dp.
            contentAdditionalHeight + sliderTopPadding + sliderMaxHeightDp + contentTopPadding >
                    resolvedMaxHeightDp -> {
                if (isMobileDevice) {
                    sliderHeight = sliderMaxHeightDp
                } else {
                    sliderHeight = 0.dp
                    contentTopPadding = resolvedMaxHeightDp - contentAdditionalHeight
                    sliderTopPadding = sliderHeight
                }
            }

            // Example: on a mobile screen 400 dp wide, with 300 dp of other content and 700 dp of
            // height, the first case gives 540, which is not over 700. The expected total is 300 +
            // 400 + 24 + 16 = 740 ≥ 700, so the slider shrinks to 700 − 24 − 16 − 300 = 360 dp.
            expectedTotalHeight >= resolvedMaxHeightDp -> {
                val availableSliderHeight =
                    resolvedMaxHeightDp - contentTopPadding - sliderTopPadding - contentAdditionalHeight
                if (sliderHeight >= availableSliderHeight) {
                    sliderHeight = availableSliderHeight
                } else {
                    val remainingBufferDp: Dp =
                        (resolvedMaxHeightDp - sliderHeight - contentAdditionalHeight) / 5f
                    contentTopPadding = remainingBufferDp * 3
                    sliderTopPadding = remainingBufferDp * 2
                }
            }

            else -> {
                // Example: with 200 dp of other content, a 400 dp slider and 800 dp of height,
                // (800 − 400 − 200) / 5 = 40, which gives paddings of 120 dp and 80 dp.
                val remainingBufferDp: Dp =
                    (resolvedMaxHeightDp - sliderHeight - contentAdditionalHeight) / 5f
                contentTopPadding = remainingBufferDp * 3
                sliderTopPadding = remainingBufferDp * 2
            }
        }

        return Triple(contentTopPadding, sliderHeight, sliderTopPadding)
    }
}
