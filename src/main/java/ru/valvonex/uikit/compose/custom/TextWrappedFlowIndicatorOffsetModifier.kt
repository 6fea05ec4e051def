package ru.valvonex.uikit.compose.custom

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.max

/**
 * Апинит индикатор активной вкладки под выбранной вкладкой. С переходом между вкладками анимирует изменение его
 * размера и перемещение
 */
internal class TextWrappedFlowIndicatorOffsetModifier(
    private val pagerState: PagerState,
    private val tabPositions: List<TabPosition>,
    private val tabWidths: List<Dp>,
    private val height: Float,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Swipe direction is latched here and survives recompositions, so it does not flip when
        // currentPage changes at the swipe midpoint.
        val targetTab = remember { mutableStateOf(TargetTab.CURRENT) }
        // An offset within 0.001 of zero counts as settled and clears the latch.
        if (abs(pagerState.currentPageOffsetFraction) <= .001f) {
            targetTab.value = TargetTab.CURRENT
        } else if (targetTab.value == TargetTab.CURRENT) {
            targetTab.value = if (pagerState.currentPageOffsetFraction > 0.0f) {
                TargetTab.RIGHT
            } else {
                TargetTab.LEFT
            }
        }
        val currentTabIndex: Int
        val targetTabIndex: Int
        when (targetTab.value) {
            TargetTab.CURRENT -> {
                currentTabIndex = pagerState.currentPage
                targetTabIndex = currentTabIndex
            }
            // After the midpoint currentPage moves to the target and the fraction changes sign, so
            // one is subtracted to keep the same pair. E.g. swiping from page 2: fraction 0.3
            // gives 2→3; later currentPage 3, fraction -0.4 still gives 2→3.
            TargetTab.RIGHT -> {
                // Целевой таб правее текущего
                currentTabIndex = if (pagerState.currentPageOffsetFraction > 0.0f) {
                    pagerState.currentPage
                } else {
                    pagerState.currentPage - 1
                }
                targetTabIndex = currentTabIndex + 1
            }
            TargetTab.LEFT -> {
                // Целевой таб левее текущего
                currentTabIndex = if (pagerState.currentPageOffsetFraction > 0.0f) {
                    pagerState.currentPage + 1
                } else {
                    pagerState.currentPage
                }
                targetTabIndex = currentTabIndex - 1
            }
        }
        // Both indices must be valid for tabPositions and tabWidths, or these lookups throw.
        val currentTab = tabPositions[currentTabIndex]
        val nextTab = tabPositions[targetTabIndex]
        val width: Float
        val height: Float
        val offset: Float
        if (targetTabIndex != currentTabIndex) {
            // Процент сколько промотали до следущего таба.
            // Например, только выбрали следующий таб, процент 0,1%,
            // на середине между табами, процент 50%
            var percent = abs(pagerState.currentPageOffsetFraction)
            // Зеркальное отображение процента, чтобы нарисовать индикатор справа на лево,
            // а не наоборот
            if (pagerState.currentPageOffsetFraction < 0.0f && targetTab.value == TargetTab.RIGHT
                || pagerState.currentPageOffsetFraction > 0.0f && targetTab.value == TargetTab.LEFT) {
                // In that example percent becomes 1 - 0.4 = 0.6, so progress keeps rising from 0
                // to 1 through the midpoint.
                percent = 1.0f - percent
            }
            val nextWidth = tabWidths[targetTabIndex].value
            val currentWidth = tabWidths[currentTabIndex].value
            val widthIncreaseMore = currentTab.width - currentWidth
            val isTargetRight = targetTab.value == TargetTab.RIGHT
            // First half stretches the indicator toward the target, second half shrinks it onto
            // the target. With currentWidth 40, tab width 60, nextWidth 50: both formulas give 110
            // at percent 0.5, and the second gives 50 at percent 1.
            if (percent <= 0.5f) {
                // Тут отображение индикатора такое:
                // ###[|###]### -> [###|###] -> [#####|###]
                // |       | ->        |   ->       |
                // link    link      link         link
                width = currentWidth + (widthIncreaseMore + nextWidth) * percent * 2F
                height = 1.0f * this.height * (1.0f - 2.0f * percent)
                // Анимируем смещение индикатора при переходе на следущий таб
                // Смещение у левого края сдвигаемся на долю потраченную до
                // следущего таба
                offset = if (isTargetRight) {
                    // Moving right keeps the left edge fixed; moving left keeps the right edge at
                    // currentTab.left + currentWidth.
                    currentTab.left
                } else {
                    currentTab.left + currentWidth - width
                }
            } else {
                // Тут отображение индикатора такое:
                // [#####|###] -> [###|###] -> ###[|###]###
                //        |   ->       |   -> |       |
                //      link         link    link    link
                width = (2F - 2 * percent) * (widthIncreaseMore + currentWidth) + nextWidth
                height = 1.0f * this.height * (2.0f * percent - 1.0f)
                // Смещение у левого края сдвигаемся на долю потраченную до
                // следущего таба
                offset = if (isTargetRight) {
                    // In the second half the pinned edge is on the target tab: its right edge for
                    // rightward moves, its left edge otherwise.
                    nextTab.left + nextWidth - width
                } else {
                    nextTab.left
                }
            }
        } else {
            // Тут все просто, рисуем под выбранным табом
            width = tabWidths[pagerState.currentPage].value
            // Width comes from tabWidths, not the slot width in tabPositions; height is full.
            height = this.height
            offset = currentTab.left
        }
        // max(1f, height) keeps the indicator at least 1dp tall, e.g. at percent 0.5 in the second
        // half, where height is 0.
        return modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = offset.dp)
            .height(max(1f, height).dp)
            .width(width.dp)
    }
}
