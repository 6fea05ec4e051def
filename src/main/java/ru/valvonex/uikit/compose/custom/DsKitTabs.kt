/*
 * Shows a scrollable tab row kept in step with a PagerState. Clicking a tab animates the pager to
 * that page, and each change of the pager's current page is reported through onNewPageIndex. Each
 * tab writes its measured text width into a shared list, which the indicator modifier reads so the
 * stripe covers only the text and slides between tabs during a drag. A single focus flag, written
 * by every tab, picks the stripe colour.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import kotlin.math.abs
import kotlinx.coroutines.launch
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsTabs
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.forEachIndexed
import ru.valvonex.uikit.compose.rememberFocusRequester

@Composable
fun DsKitTabs(
    tabsNames: ImmutableArray<String>,
    onNewPageIndex: (Int) -> Unit,
    horizontalPadding: Dp,
    testTag: String,
    modifier: Modifier = Modifier,
    topPadding: Dp = 0.dp,
    pagerState: PagerState = rememberPagerState { tabsNames.size },
    backgroundColor: Color = DsColor.varna.color,
) {
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    // Widths are indexed by tab position. A value of 0.dp means the text has not been measured
    // yet, and the indicator then uses the whole tab width.
    val textWidths = remember {
        mutableStateListOf<Dp>()
    }
    // There is one flag for all tabs, so it holds whatever value the last tab reporting a focus
    // change sent.
    val tabsFocused = remember {
        mutableStateOf(false)
    }

    // Make sure every tab has a slot for its measured text width
    repeat(tabsNames.size - textWidths.size) {
        // This must run before the tabs compose, because onTextLayout assigns by index and would
        // throw on a missing slot. The list only grows: extra entries left over from a longer
        // tabsNames are never read, since the indicator only looks up indices of existing tabs.
        textWidths.add(0.dp)
    }

    ScrollableTabRow(
        pagerState.currentPage,
        backgroundColor = backgroundColor,
        edgePadding = horizontalPadding,
        modifier = modifier
            .background(backgroundColor, RectangleShape)
            .padding(start = horizontalPadding, top = topPadding, end = horizontalPadding)
            .fillMaxWidth()
            .testTag(testTag),
        indicator = { tabs ->
            if (tabs.isNotEmpty()) {
                TabRowDefaults.Indicator(
                    modifier = Modifier
                        .textWrappedFlowIndicatorOffset(
                            pagerState = pagerState,
                            tabPositions = tabs,
                            textWidths = textWidths
                        ),
                    color = if (tabsFocused.value) {
                        DsTabs.Style.Fir.selectedFocusedItemStripeColor
                    } else {
                        DsTabs.Style.Fir.selectedDefaultItemStripeColor
                    }
                )
            } else {
                // With no tabs, the default indicator is used without the offset modifier, because
                // coerceIn on an empty index range throws.
                TabRowDefaults.Indicator()
            }
        },
        divider = {},
        tabs = {
            tabsNames.forEachIndexed { i, item ->
                val isCurrentPage = pagerState.currentPage == i
                val isLastItem = i == tabsNames.size - 1
                val thisFocusRequester = rememberFocusRequester()

                DsKitTabsItem(
                    text = item,
                    onFocusChanged = { tabsFocused.value = it },
                    testTag = "TabsItem",
                    focusRequester = thisFocusRequester,
                    selected = isCurrentPage,
                    isLast = isLastItem,
                    onTextLayout = {
                        with(density) {
                            // Converting pixels to Dp lets the width be compared and interpolated
                            // with TabPosition values.
                            textWidths[i] = it.size.width.toDp()
                        }
                    },
                    onClick = {
                        scope.launch {
                            // The click only moves the pager. The resulting page change reaches
                            // onNewPageIndex through the effect below.
                            pagerState.animateScrollToPage(i)
                        }
                    }
                )
            }
        })

    // The effect restarts only when a different pagerState is passed. snapshotFlow emits the
    // initial page and then only changed values, so repeated reads of the same page trigger no
    // callback.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect { onNewPageIndex(it) }
    }
}

/**
 * Places the tab indicator under the text of the pager's current tab, as wide as that text (the
 * whole tab until its text is measured), moving and resizing towards the next tab as the pager
 * is dragged.
 */
private fun Modifier.textWrappedFlowIndicatorOffset(
    pagerState: PagerState,
    tabPositions: List<TabPosition>,
    textWidths: List<Dp>,
): Modifier {
    // Clamping keeps indexing valid when the pager has more pages than there are tabs.
    val page = pagerState.currentPage.coerceIn(tabPositions.indices)
    val offsetFraction = pagerState.currentPageOffsetFraction
    // A positive fraction means the drag heads towards the next page. At the first or last tab the
    // clamp makes target equal page, so the indicator stays put. For example, page 2 with fraction
    // 0.3 gives target 3, and the stripe moves 30% of the way there.
    val target = (if (offsetFraction > 0) page + 1 else page - 1).coerceIn(tabPositions.indices)
    fun textWidth(i: Int) = textWidths.getOrNull(i)?.takeIf { it > 0.dp } ?: tabPositions[i].width
    // Centres the text inside its tab. A tab at left 100dp and 120dp wide with 80dp of text gives
    // a left edge of 100 + 20 = 120dp.
    fun textLeft(i: Int) = tabPositions[i].left + (tabPositions[i].width - textWidth(i)) / 2
    val fraction = abs(offsetFraction)
    // Filling the width and then wrapping at BottomStart anchors the stripe to the row's
    // bottom-left, so the offset acts as an absolute x position.
    return fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = lerp(textLeft(page), textLeft(target), fraction))
        .width(lerp(textWidth(page), textWidth(target), fraction))
}
