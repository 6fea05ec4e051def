/*
 * Draws a bottom tab bar of fixed height. A stretched shadow image sits at the bottom, and a row
 * of tab items is drawn over it, raised above the navigation bar inset plus
 * HOME_INDICATOR_PADDING. ItemsWrapper picks size variants from the screen width and derives an
 * animated row width and an equal slot width for each item. It marks as selected the item whose
 * fragmentStackIndex equals the ordinal of the state it receives.
 */
package ru.valvonex.client.compose

import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.model.TabBarItem
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsTabBar
import ru.valvonex.dskt.generated.organism.DsTabBarItem
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.navigationBarHeightDp
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.tweenIfSupported

/**
 * Отступ для области с "Home Indicator"
 */
val HOME_INDICATOR_PADDING = 4.dp

/**
 * The items row takes its selection from history, which is passed to ItemsWrapper as its
 * navigationPath.
 */
@Composable
fun CustomTabBar(
    navigationPath: State<TabBarItem.Type>,
    tabBarItems: ImmutableArray<TabBarItem>,
    onNavigate: (TabBarItem) -> Unit,
    history: State<TabBarItem.Type>,
    height: Dp,
    modifier: Modifier,
) {
    // The system navigation bar inset, read on each composition. HOME_INDICATOR_PADDING is added
    // to it to set the bottom padding of the items row.
    val safeDrawingBottomInset = navigationBarHeightDp()
    Box(
        modifier = modifier
            .height(height),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier
                .recomposeTrafficLight()
                .align(Alignment.BottomCenter)
                .wrapContentSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Asks for a size 20dp wider than the screen and 80dp taller than the bar. FillBounds
            // then stretches the drawable to that box without keeping its aspect ratio.
            Image(
                painter = painterResource(id = ru.valvonex.uikit.R.drawable.ds_shadow_navbar),
                contentDescription = null,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .size(screenWidthDp() + 20.dp, height = 80.dp + height),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.FillBounds,
            )
        }

        ItemsWrapper(
            tabBarItems = tabBarItems,
            onNavigate = onNavigate,
            navigationPath = history,
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(bottom = safeDrawingBottomInset + HOME_INDICATOR_PADDING)
                .align(Alignment.BottomCenter),
        )
    }
}

/**
 * Every item gets the same width state and the same offset and alpha states, so a change to any of
 * them animates all items together.
 */
@Composable
fun ItemsWrapper(
    tabBarItems: ImmutableArray<TabBarItem>,
    navigationPath: State<TabBarItem.Type>,
    onNavigate: (TabBarItem) -> Unit,
    modifier: Modifier,
) {
    val screenWidth = screenWidthDp()
    // At 512dp or wider, both the wrapper size and the item size switch to their larger variants,
    // and the two checks use the same threshold.
    val targetSizeCombined = if (screenWidth >= 512.dp)
        DsTabBar.Size.Lisie
    else
        DsTabBar.Size.Holly
    val targetItemSize = if (screenWidth >= 512.dp)
        DsTabBarItem.Size.Nod
    else
        DsTabBarItem.Size.Gid
    // A non-positive itemsWrapperWidthMax means no cap, and any cap is clamped to the screen width
    // before the horizontal padding is taken off both sides. For example, with a 400dp screen, no
    // cap and 8dp padding, the width is 400 - 16 = 384dp.
    val targetMaxWidth =
        with(targetSizeCombined.itemsWrapperWidthMax.takeIf { it > 0.dp } ?: screenWidth) {
            if (this > screenWidth) screenWidth else this
        } - targetSizeCombined.itemsWrapperPadX * 2
    // Each item gets an equal share. For example, 384dp across 4 items gives 96dp per slot.
    val targetItemSlotWidth = targetMaxWidth / tabBarItems.size
    // This spec drives both width animations, so a change in screen width eases the row and the
    // slots to their new sizes together.
    val animationSpec = tweenIfSupported<Dp>(150, easing = LinearEasing)
    val tabItemWrapperWidthAnim by animateDpAsState(targetMaxWidth, animationSpec, label = "animatedWidth")
    val tabItemWidthAnim = animateDpAsState(targetItemSlotWidth, animationSpec, label = "animatedItemWidth")

    // The target is always 0dp, so the offset handed to each item stays at 0dp.
    val pressedPositionAnim = animateDpAsState(0.dp, tweenIfSupported<Dp>(150, easing = EaseIn), label = "animatedOffsetY")

    // The target is always 1f, and each item receives this value as its alpha.
    val pressedScaleXAnim = animateFloatAsState(1f, tweenIfSupported(150, easing = EaseIn), label = "animatedScale")
    // The row width follows the animated wrapper width. With clip off, items can draw outside the
    // row's bounds.
    Row(
        modifier = modifier
            .width(tabItemWrapperWidthAnim)
            .graphicsLayer {
                // Own layer for the items row
                clip = false
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Selection compares the enum ordinal with fragmentStackIndex, so the two orderings must
        // match for the right tab to show as selected.
        tabBarItems.array.forEach { tabBarItem ->
            CustomTabBarItem(
                size = targetItemSize,
                style = DsTabBarItem.Style.Maldo,
                item = tabBarItem,
                selected = navigationPath.value.ordinal == tabBarItem.fragmentStackIndex,
                width = tabItemWidthAnim,
                offsetY = pressedPositionAnim,
                alpha = pressedScaleXAnim,
                onItemClick = onNavigate,
                modifier = Modifier.recomposeTrafficLight(),
            )
        }
    }
}
