/*
 * Shows a strip of design-system tabs as a lazy row or column, with an optional gutter line behind
 * it, and keeps one selected index in sync with the items. DsKitTabs picks the layout from the
 * variation and passes each TabsItemData through Item to DsKitTabsItem. The caller's
 * MutableIntState is the shared selection: a click or a gained focus writes the tab's index there
 * before the matching caller callback runs. Each composed item then sets its own isSelected flag
 * from that state. An optional effect slides the newly selected tab to the middle of the viewport,
 * and a preview shows a six-tab sample.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsSuperscript
import ru.valvonex.dskt.generated.organism.DsTabs
import ru.valvonex.nonsdkutils.launchSafe
import ru.valvonex.uikit.compose.DpadFocusManager.DpadFocusManagerLocal
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda

/**
 * selectedIndex is both read and written here, so the caller sees every click and focus change.
 * With the default provider, each call builds a new DpadFocusRequester bound to focusManager and
 * returns a lambda that always yields that requester.
 */
@Composable
fun DsKitTabs(
    style: DsTabs.Style.BaseStyle,
    variation: DsTabs.Variation.BaseVariation,
    selectedIndex: MutableIntState,
    items: Array<TabsItemData>,
    testTag: String,
    modifier: Modifier = Modifier,
    focusManager: DpadFocusManagerLocal = DpadFocusManagerLocal(uniqTag = "DsKitTabs"),
    focusRequesterProvider: (Int) -> () -> DpadFocusRequester = { _ -> DpadFocusRequester(focusManager).let { { it } } },
    contentPadding: Dp = 0.dp,
    onClick: (Int) -> Unit = {},
    onFocused: (Int) -> Unit = {},
    shouldScrollItemToCenter: Boolean = false,
    lazyState: LazyListState? = null,
) {
    // The initial index is read only when the list state is first created. Later selection changes
    // move the list only through the centering effect below. A caller's own state is used as is.
    val state = lazyState ?: rememberLazyListState(initialFirstVisibleItemIndex = selectedIndex.intValue)

    if (shouldScrollItemToCenter) {
        val scope = rememberCoroutineScope()
        // Keyed on the selected value, so the effect restarts whenever a different tab is
        // selected. A selected tab outside the visible items is not scrolled.
        LaunchedEffect(selectedIndex.intValue) {
            // The effect reads only the current layout, so the tab must already be among the
            // visible items when the effect runs.
            launchSafe(scope) {
                // Scrolls the selected tab to the center of the viewport when it is visible
                state.layoutInfo.visibleItemsInfo.firstOrNull { tab -> tab.index == selectedIndex.intValue }?.let { tab ->
                    val centerPosition = state.layoutInfo.viewportEndOffset / 2
                    // Worked example: with viewportEndOffset 1000, centerPosition is 500. A tab at
                    // offset 700 with size 200 has its center at 800, so the list scrolls forward
                    // by 300 and that center lands at 500. A tab left of the middle gives a
                    // negative delta, which scrolls backward.
                    val center = tab.offset + tab.size / 2
                    state.animateScrollBy((center - centerPosition).toFloat())
                }
            }
        }
    }

    // Items are tagged from this tag as "<testTag>_item_<index>", so tests can address single tabs
    // under the strip's tag.
    Box(
        modifier = modifier
            .testTag(testTag),
    ) {
        // The gutter is placed first in the Box, so it is drawn beneath the list that follows it.
        if (variation.isVertical) {
            VerticalGutter(
                style = style,
                variation = variation,
            )
            LazyColumn(
                state = state,
                contentPadding = PaddingValues(horizontal = contentPadding),
                verticalArrangement = Arrangement.spacedBy(variation.itemGap),
            ) {
                // Keys come from data.index and must be unique, because a lazy list throws on a
                // repeated key. Selection compares the list position, but the callbacks report
                // data.index. The two agree only while each item's index equals its position in
                // the array.
                itemsIndexed(
                    items = items,
                    key = { _, data -> data.index },
                ) { index, data ->
                    data.isSelected.value = (index == selectedIndex.intValue)
                    // Writing isSelected here, during item composition, means only composed items
                    // get their flag updated. Items scrolled out of view keep their last value
                    // until they are composed again.
                    Item(
                        style = style,
                        variation = variation,
                        data = data,
                        testTag = testTag,
                        focusRequesterProvider = focusRequesterProvider(index),
                        onClick = { selectedIndex.intValue = it; onClick(it) },
                        onFocused = { selectedIndex.intValue = it; onFocused(it) },
                    )
                }
            }
        } else {
            // While the row sits at its start, the gutter is inset by the same padding as the
            // first tab. Once the row can scroll back, the gutter runs to the edge. For example,
            // with 16dp padding and no scroll, the gutter starts 16dp in. These reads are
            // state-backed, so they update as the row scrolls.
            val startGutterPadding = if (state.canScrollBackward) 0.dp else contentPadding
            val endGutterPadding = if (state.canScrollForward) 0.dp else contentPadding

            // BottomCenter puts the line under the tabs' bottom edge. The padding computed above
            // trims its ends.
            HorizontalGutter(
                style = style,
                variation = variation,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = startGutterPadding, end = endGutterPadding)
            )

            LazyRow(
                state = state,
                contentPadding = PaddingValues(horizontal = contentPadding),
                horizontalArrangement = Arrangement.spacedBy(variation.itemGap),
            ) {
                itemsIndexed(
                    items = items,
                    key = { _, data -> data.index },
                ) { index, data ->
                    data.isSelected.value = (index == selectedIndex.intValue)
                    Item(
                        style = style,
                        variation = variation,
                        data = data,
                        testTag = testTag,
                        focusRequesterProvider = focusRequesterProvider(index),
                        onClick = { selectedIndex.intValue = it; onClick(it) },
                        onFocused = { selectedIndex.intValue = it; onFocused(it) },
                    )
                }
            }
        }
    }
}

/**
 * When hasGutter is false, this draws nothing and takes no space.
 */
@Composable
fun HorizontalGutter(
    style: DsTabs.Style.BaseStyle,
    variation: DsTabs.Variation.BaseVariation,
    modifier: Modifier = Modifier,
) {
    if (variation.hasGutter) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(variation.gutterSize)
                .background(style.gutterColor, shape = RectangleShape),
        )
    }
}

/**
 * This is the vertical counterpart: a full-height strip gutterSize wide at the Box's top-start
 * corner. It draws nothing when hasGutter is false.
 */
@Composable
fun VerticalGutter(
    style: DsTabs.Style.BaseStyle,
    variation: DsTabs.Variation.BaseVariation,
) {
    if (variation.hasGutter) {
        Box(
            modifier = Modifier
                .width(variation.gutterSize)
                .fillMaxHeight()
                .background(style.gutterColor, shape = RectangleShape),
        )
    }
}

@Composable
private fun Item(
    style: DsTabs.Style.BaseStyle,
    variation: DsTabs.Variation.BaseVariation,
    data: TabsItemData,
    testTag: String,
    focusRequesterProvider: () -> DpadFocusRequester,
    onClick: (Int) -> Unit,
    onFocused: (Int) -> Unit = {},
) {
    // If either the style or the variation has no item data, the tab renders nothing. Its slot in
    // the lazy list still exists and is still keyed.
    val itemStyle = style.itemStyleData ?: return
    val itemVariation = variation.itemVariationData ?: return

    DsKitTabsItem(
        style = itemStyle,
        variation = itemVariation,
        index = data.index,
        aTestTag = "${testTag}_item_${data.index}",
        // The item tells no focus itself: its focus is seen from here.
        modifier = Modifier.onFocusChanged { if (it.hasFocus) onFocused(data.index) },
        enabled = data.isEnabled,
        selectedState = data.isSelected,
        leftItem = data.leftIconImage,
        caption = data.captionText,
        superscriptText = data.superscriptText,
        superscriptStyle = data.superscriptStyleIn,
        rightItem = data.iconImage,
        bulbStyle = data.bulbStyle,
        extraText = data.extraText,
        textBadgeText = data.textBadgeText,
        textBadgeStyle = data.textBadgeStyle,
        requesterProvider = focusRequesterProvider,
        onItemClick = onClick,
    )
}

/**
 * The sample uses six tabs, each with an index equal to its array position. Tab 2 is disabled, and
 * tabs 0 and 1 carry superscripts in two styles.
 */
@IviFriPreview
@Composable
private fun Tabs_ZILTOD_Preview() {
    val selectedTabIndexState = remember {
        mutableIntStateOf(0)
    }

    val datas: Array<TabsItemData> =
        arrayOf(
            TabsItemData(0, superscriptText = "2017", superscriptStyleIn = DsSuperscript.Style.Default, captionText = "One Republic"),
            TabsItemData(1, superscriptText = "new season", superscriptStyleIn = DsSuperscript.Style.New, captionText = "Two Steps From Hell"),
            TabsItemData(2, isEnabled = false, captionText = "Three Days Grace"),
            TabsItemData(3, captionText = "Four Seasons"),
            TabsItemData(4, captionText = "Five Nights"),
            TabsItemData(5, captionText = "Six Feet Under"),
        )

    // This one requester lambda is handed to every tab, so all tabs share it.
    val focus = rememberFocusRequesterLambda()

    Box(
        modifier = Modifier
            .background(Color.Black, shape = RectangleShape)
            .border(width = 1.dp, color = Color.Red, shape = RectangleShape)
    ) {
        DsKitTabs(
            style = DsTabs.Style.Fir,
            variation = DsTabs.Variation.Ziltod,
            selectedIndex = selectedTabIndexState,
            items = datas,
            testTag = "",
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.Center)
                .fillMaxWidth(),
            focusRequesterProvider = { _ -> focus },
        )
    }
}
