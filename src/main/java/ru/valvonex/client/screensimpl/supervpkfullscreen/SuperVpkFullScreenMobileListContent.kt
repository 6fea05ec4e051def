/*
 * Fills a LazyListScope with up to two items in order: a MobileContentTopGradient box when
 * topGradientHeight is above zero, then an info item built from the screen, state, density,
 * gradient flag and height values. Each item's content is wrapped in a ComposableLambdaImpl with
 * its own fixed key.
 */
package ru.valvonex.client.screensimpl.supervpkfullscreen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.models.screen.state.supervpk.SuperVpkFullScreenState

/**
 * Content of the mobile list: the top gradient (only when it has a height) and the info block.
 */
class SuperVpkFullScreenMobileListContent(
    @JvmField val topGradientHeight: MutableState<Dp>,
    @JvmField val screen: SuperVpkFullScreenScreen,
    @JvmField val data: SuperVpkFullScreenState,
    @JvmField val density: Density,
    @JvmField val gradientEnabled: Boolean,
    @JvmField val infoBlockMaxHeight: Float,
    @JvmField val infoBlockHeight: MutableState<Dp>,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // The height is read when the list content is built; at 0.dp no gradient item is added,
        // and the info item becomes the first and only item.
        if (topGradientHeight.value > 0.dp) {
            val gradientItem = MobileContentTopGradient(topGradientHeight)
            scope.item(content = ComposableLambdaImpl(-1212313604, true, gradientItem))
        }
        val infoItem = `SuperVpkFullScreenScreen$MobileContent$2$2$3$1$2`(
            screen,
            data,
            density,
            gradientEnabled,
            infoBlockMaxHeight,
            infoBlockHeight
        )
        // The info item is added on every call, so the list never has fewer than one item.
        scope.item(content = ComposableLambdaImpl(-523170719, true, infoItem))
    }
}
