/*
 * Splits the available height into a top gap, a content height and a bottom gap, returned in that
 * order as Dp. It reads four Dp states at each call, so the result follows their latest values,
 * and screens narrower than SCREEN_WIDTH_880 get smaller gaps and a smaller fallback height.
 */
package ru.valvonex.client.screensimpl.screenunsubscribegift

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class ContainerSizeCalculator (
    private val screen: UnsubscribeGiftScreen,
    private val resources: Resources,
    private val density: Density,
    private val screenWidth: Dp,

    private val containerHeightState: MutableState<Dp>,
    private val containerWidthState: MutableState<Dp>,
    private val activateTitleIconsHeightState: MutableState<Dp>,
    private val activateButtonsHeightState: MutableState<Dp>,
) : Function0<Triple<Dp, Dp, Dp>> {

    // отступ сверху, высота контента, отступ снизу
    override fun invoke(): Triple<Dp, Dp, Dp> {
        // в dp
        val containerHeight = containerHeightState.value.value
        val containerWidth = containerWidthState.value.value
        val activateTitleIconsHeight = activateTitleIconsHeightState.value.value
        val activateButtonsHeight = activateButtonsHeightState.value.value

        // Title icons and buttons always take their full height; only the gaps and the content
        // share what is left.
        val placeholderHeight = activateTitleIconsHeight + activateButtonsHeight

        val configuration = resources.configuration.screenHeightDp.dp
        val containerHeightDp = containerHeight.dp
        // This is the smaller of the screen height and containerHeight, and every check below
        // measures against it.
        val maxEmptySpaceHeight = (configuration
            .takeIf { it <= containerHeightDp }
            ?: containerHeightDp)
            .value

        // The first and third values are the minimum top and bottom gaps; the second becomes
        // desiredEmptySpaceHeight, the content height used when space is short.
        val (minimumEmptySpaceHeight, desiredEmptySpaceHeight) = if (screenWidth < UnsubscribeGiftScreen.SCREEN_WIDTH_880) {
            Triple(24f.dp, 200f.dp, 16.dp)
        } else {
            Triple(32f.dp, 360f.dp, 20.dp)
        }.let {
            Pair(it.first.value, it.third.value) to it.second.value
        }

        var topEmptySpaceHeight = minimumEmptySpaceHeight.first
        var bottomEmptySpaceHeight = minimumEmptySpaceHeight.second
        // The content starts square, as tall as the container is wide.
        var containerFinalHeight = containerWidth

        if (placeholderHeight + bottomEmptySpaceHeight + desiredEmptySpaceHeight + topEmptySpaceHeight <= maxEmptySpaceHeight) {
            // Square content plus the minimum gaps is too tall, so the content shrinks: with room
            // 600, placeholder 300 and width 360 on a narrow screen, the content becomes
            // 600-24-16-300 = 260.
            if (placeholderHeight + containerWidth + topEmptySpaceHeight + bottomEmptySpaceHeight >= maxEmptySpaceHeight) {
                val containerOverridenHeight = maxEmptySpaceHeight - topEmptySpaceHeight - bottomEmptySpaceHeight - placeholderHeight
                if (containerWidth >= containerOverridenHeight) {
                    containerFinalHeight = containerOverridenHeight
                } else {
                    val avalableContainerHeight = (maxEmptySpaceHeight - containerWidth - placeholderHeight) / 5f
                    topEmptySpaceHeight = avalableContainerHeight * 3
                    bottomEmptySpaceHeight = 2 * avalableContainerHeight
                }
            } else {
                // Everything fits, so the spare height is split 3:2 between top and bottom: room
                // 800, placeholder 300 and width 360 leave 140, giving a top of 84 and a bottom of
                // 56.
                val avalableContainerHeight = (maxEmptySpaceHeight - containerWidth - placeholderHeight) / 5f
                topEmptySpaceHeight = avalableContainerHeight * 3
                bottomEmptySpaceHeight = 2 * avalableContainerHeight
            }
        } else {
            // Even the desired height does not fit with the minimum gaps, so that fixed height is
            // used and both gaps keep their minimums.
            containerFinalHeight = desiredEmptySpaceHeight
        }

        return Triple(
            first = topEmptySpaceHeight.dp,
            second = containerFinalHeight.dp,
            third = bottomEmptySpaceHeight.dp,
        )
    }
}
