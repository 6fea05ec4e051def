/*
 * Draws one dot of a pager indicator. It is a box of indicatorSize, clipped to indicatorShape and
 * filled with activeColor when its index equals currentItem, otherwise with inActiveColor.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import ru.valvonex.compose.debug.recomposeTrafficLight

@Composable
internal fun LazyItemScope.PagerIndicatorItem(
    index: Int,
    indicatorShape: Shape,
    indicatorSize: Dp,
    activeColor: Color,
    inActiveColor: Color,
    currentItem: State<Int>,
    ) {
    Box(
        modifier = Modifier
            .recomposeTrafficLight()
            .clip(indicatorShape)
            .size(indicatorSize)
            .background(
                if (index == currentItem.value) {
                    activeColor
                } else {
                    inActiveColor
                },
                indicatorShape,
            ),
    )
}
