/*
 * Forwards every argument unchanged, by name, to DsKitTabs, so it adds no state or logic of its
 * own.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import ru.valvonex.uikit.compose.ImmutableArray

/**
 * No parameter has a default value, so callers must pass every argument, modifier included.
 */
@Composable
internal fun DsKitTabsContent(
    tabsNames: ImmutableArray<String>,
    onNewPageIndex: (Int) -> Unit,
    paddingStartEnd: Dp,
    testTag: String,
    modifier: Modifier,
    paddingTop: Dp,
    pagerState: PagerState,
    tabsBackgroundColor: Color
) {
    DsKitTabs(
        tabsNames = tabsNames,
        onNewPageIndex = onNewPageIndex,
        paddingStartEnd = paddingStartEnd,
        testTag = testTag,
        modifier = modifier,
        paddingTop = paddingTop,
        pagerState = pagerState,
        tabsBackgroundColor = tabsBackgroundColor
    )
}
