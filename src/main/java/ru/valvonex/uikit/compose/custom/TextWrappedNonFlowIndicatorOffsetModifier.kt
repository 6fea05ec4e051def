/*
 * Places the active-tab indicator under one tab with no animation. It fills the width, pins
 * content to the bottom-start corner, shifts it by the tab's left edge, and sets the given height
 * and text width in dp.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Апинит индикатор активной вкладки под выбранной вкладкой.
 */
internal class TextWrappedNonFlowIndicatorOffsetModifier(
    private val tabPosition: TabPosition,
    private val height: Float,
    private val tabWidth: Float,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // wrapContentSize comes before offset, so the indicator is anchored at bottom-start before
        // moving right.
        return modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = tabPosition.left)
            .height(height.dp)
            .width(tabWidth.dp)
    }
}
