/*
 * Draws the player settings overlay: a dimmed backdrop, a close button, a two-tab header and a
 * horizontal pager with a main settings page and a language and subtitles page. The tab index
 * lives in the caller's selectedTab state, which ties the header, the pager and the caller
 * together. Swiping the pager writes the current page into that state. Clicking a tab writes the
 * index too, and the effect at the end of PlayerSettingsView then scrolls the pager to match. That
 * effect also moves the selection off a disabled tab.
 */
package ru.valvonex.client.player.settings

import ru.valvonex.client.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalDensity
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.withAlpha
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.organism.DsTabs
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.StateHoister
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.navigationBarHeightDp
import ru.valvonex.uikit.compose.statusBarHeightDp
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.compose.ds.DsKitTabsV2
import ru.valvonex.uikit.compose.ds.TabsItemDataV2
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.Assert
import ru.valvonex.utils.BuildConfigUtils

/**
 * Full-size page container: clicks that no child consumes fall through to onClick, so tapping
 * empty page space closes the overlay in PlayerSettingsView.
 */
@Composable
fun PagerPage(onClick: () -> Unit, content: @Composable () -> Unit) {
    Box(
        Modifier.recomposeTrafficLight()
            .fillMaxSize()
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        // Content is drawn inside the clickable box, so child controls with their own click
        // handlers take their taps first.
        content()
    }
}

/**
 * selectedTab must hold 0 or 1, because both the pager and the tabs array are indexed by it. The
 * caller owns that state and receives tab clicks through onTabSelected. Each StateHoister and list
 * state is passed unchanged to the page that uses it.
 */
@Composable
fun PlayerSettingsView(
    selectedTab: MutableIntState,
    mainScreenSelectedSubsection: MutableState<SettingsSubsection?>,
    columnSpec: State<PlayerSettingsColumnSpec?>,
    qualityList: State<ImmutableArray<PlayerSettingsOption>>,
    languageList: State<ImmutableArray<PlayerSettingsOption>>,
    subtitlesList: State<ImmutableArray<PlayerSettingsOption>>,
    subtitlesTabEnabled: State<Boolean>,
    qualityState: StateHoister<Int, Int>,
    speedState: State<SpeedState>,
    languageState: StateHoister<Int, Int>,
    subtitlesState: StateHoister<Int, Int>,
    hasForcedSubtitles: State<Boolean>,
    forcedHorizontalModeState: StateHoister<Boolean, Unit>,
    marathonState: StateHoister<Boolean, Unit>,
    onReportButtonClick: () -> Unit,
    onCloseClick: () -> Unit,
    onTabSelected: Int.() -> Unit,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    // The page count is fixed at 2. The initial page is read only when the pager state is first
    // remembered; later changes to selectedTab reach the pager through scrollToPage in the final
    // effect.
    val pagerState = rememberPagerState(
        initialPage = selectedTab.intValue,
        pageCount = { 2 }
    )
    // Rebuilt on every composition, so the enabled and visible flags of tab 1 always follow the
    // current subtitlesTabEnabled value. Index 0 is the main tab and index 1 is the language tab,
    // matching the pager's page indices.
    val tabs = arrayOf(
        TabsItemDataV2(
            0,
            rememberFocusRequester(),
            captionText = stringResource(R.string.tutorial_promo_settings_tab_main),
        ),
        TabsItemDataV2(
            1,
            rememberFocusRequester(),
            isEnabled = subtitlesTabEnabled.value,
            isVisible = subtitlesTabEnabled.value,
            captionText = stringResource(R.string.tutorial_promo_settings_tab_language),
        ),
    )
    val gridConfig = GridConfig.LocalNarrowUneven.current
    // Pager to state: each settled page change, including one from a user swipe, is copied into
    // selectedTab. That write restarts the final effect, which finds the pager already on that
    // page and does not scroll.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect {
            selectedTab.intValue = it
        }
    }
    columnSpec.value.also { columnSpec ->
        Box(
            Modifier
                .recomposeTrafficLight()
                .fillMaxSize()
                .then(modifier)
                .semantics(mergeDescendants = true) {},
        ) {
            Row(modifier = Modifier) {
                // The gradient strip is drawn only when the column spec names a gradient column.
                // Otherwise the solid box below fills the whole row.
                columnSpec?.gradientColumn?.also {
                    // In edge-to-edge mode the usable width is the screen width minus the status
                    // bar and navigation bar heights, measured in pixels. The span is then
                    // computed from that width and converted back to dp. The other branch uses the
                    // grid's own dp span.
                    val width = if (BuildConfigUtils.isEdgeToEdge()) {
                        val density = LocalDensity.current
                        val statusBarHeightPxInt = with(density) { statusBarHeightDp().dp.roundToPx() }
                        val navigationBarHeightPxInt = with(density) { navigationBarHeightDp().roundToPx() }
                        with(gridConfig) {
                            with(screenConfig) {
                                GridHelper.spanWidth(
                                    screenWidthPxInt - statusBarHeightPxInt - navigationBarHeightPxInt,
                                    gridConfig.startEndColumnMarginPx,
                                    gridConfig.columnsCount,
                                    gridConfig.marginBetweenColumnsPx,
                                    it
                                ).let { px -> with(density) { px.toDp() } }
                            }
                        }
                    } else {
                        gridConfig.spanWidthDp(it)
                    }
                    // The strip also covers the start margin, so its width is the margin plus the
                    // span. The gradient runs from 0.4 to 0.96 alpha and ends at the alpha of the
                    // solid box that follows, with no visible seam. Tapping the strip closes the
                    // overlay.
                    Box(
                        Modifier
                            .recomposeTrafficLight()
                            .width(gridConfig.startEndColumnMarginDp + width)
                            .fillMaxHeight(1f)
                            .background(
                                Brush.horizontalGradient(
                                    listOf(
                                        DsColor.osaka.withAlpha(0.4f),
                                        DsColor.osaka.withAlpha(0.96f),
                                    )
                                )
                            )
                            .combinedClickable(onCloseClick),
                    )
                }
                // Takes all the row width left after the gradient strip. Because it shares the
                // strip's closing alpha, the backdrop reads as one surface, and a tap on it also
                // closes the overlay.
                Box(
                    Modifier
                        .recomposeTrafficLight()
                        .fillMaxHeight(1f)
                        .weight(1f)
                        .background(DsColor.osaka.withAlpha(0.96f), shape = RectangleShape)
                        .combinedClickable(onCloseClick)
                )
            }
            // Drawn above the backdrop Row in the same Box, so the tabs and pages receive touches
            // before the backdrop does.
            Column(Modifier.recomposeTrafficLight().fillMaxSize()) {
                DsKitTabsV2(
                    style = DsTabs.Style.Fir,
                    variation = DsTabs.Variation.Ziltod,
                    selectedIndex = selectedTab,
                    modifier = Modifier.recomposeTrafficLight()
                        .let { modifier ->
                            columnSpec?.tabsColumn?.let {
                                // The tabs start at the grid position of the tabs column, sit 56
                                // dp below the top and end at the screen edge margin. Without a
                                // column spec the tabs use no padding.
                                val screenMarginStart = gridConfig.columnStartPositionDp(it)
                                modifier.padding(
                                    start = screenMarginStart,
                                    top = 56.dp,
                                    end = gridConfig.startEndColumnMarginDp
                                )
                            } ?: modifier
                        }
                        .fillMaxWidth(),
                    testTag = "PlayerSettingsTabs",
                    items = tabs,
                    onClick = { index ->
                        selectedTab.intValue = index
                        onTabSelected(index)
                    },
                )
                // The count uses isEnabled only; isVisible is set from the same flag. With both
                // tabs enabled, 2 - 1 = 1, so the neighbouring page stays composed and swiping is
                // on. With one enabled, 1 - 1 = 0 and swiping is off, so the disabled page cannot
                // be reached by dragging.
                val currentVisibleTabsCount = tabs.count { it.isEnabled }
                val beyondBoundsPageCount = (currentVisibleTabsCount - 1).coerceAtLeast(0)
                val userScrollEnabled = currentVisibleTabsCount > 1
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .let { modifier ->
                            columnSpec?.pagerColumn?.let {
                                // Both edges are pulled outward by one column gutter, which widens
                                // the pager by that gutter on each side. The language page
                                // receives the same gutter as its subsection title start padding.
                                modifier.padding(
                                    start = gridConfig.columnStartPositionDp(it) - gridConfig.marginBetweenColumnsDp,
                                    end = gridConfig.startEndColumnMarginDp - gridConfig.marginBetweenColumnsDp
                                )
                            } ?: modifier
                        }
                        .fillMaxWidth(),
                    beyondViewportPageCount = beyondBoundsPageCount,
                    userScrollEnabled = userScrollEnabled,
                ) { index ->
                    PagerPage(onClick = onCloseClick) {
                        // Only indices 0 and 1 occur because pageCount is 2; every page is wrapped
                        // in PagerPage, so taps on empty page space close the overlay.
                        when (index) {
                            0 -> {
                                SettingsTab(
                                    tab = mainScreenSelectedSubsection,
                                    qualityOptions = qualityList,
                                    qualityState = qualityState,
                                    speedState = speedState,
                                    horizontalOrientationState = forcedHorizontalModeState,
                                    marathonState = marathonState,
                                    onReportProblem = onReportButtonClick
                                )
                            }

                            1 -> {
                                LanguageAndSubtitlesTab(
                                    subsectionTitleStartPadding = gridConfig.marginBetweenColumnsDp,
                                    audioOptions = languageList,
                                    subtitleOptions = subtitlesList,
                                    showWarning = hasForcedSubtitles,
                                    audioHoister = languageState,
                                    subtitleHoister = subtitlesState
                                )
                            }
                        }
                    }
                }
            }
            // Aligned to the top end of the outer Box, independent of the column spec, and placed
            // last so it is drawn over the tabs and pager.
            DsKitSimpleControlButton(
                testTag = "PlayerSettings-CloseButton",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .align(Alignment.TopEnd),
                styleIn = DsSimpleControlButton.Style.Mox,
                icon = SoleaItem(SoleaTypedItem.close_20),
                onClick = onCloseClick,
            )
        }
    }
    // If the selected tab is disabled, switch to the next enabled one
    LaunchedEffect(subtitlesTabEnabled.value, selectedTab.intValue) {
        // Steps forward from the selected tab and wraps from the last index to 0 until it reaches
        // an enabled tab. Example: tab 1 is disabled and selected, so 1 fails, 2 exceeds lastIndex
        // 1 and wraps to 0, and tab 0 is enabled, giving 0.
        var tabIndex = selectedTab.intValue
        val currentTabIndex = selectedTab.intValue
        while (true) {
            if (tabs[tabIndex].isEnabled) break
            tabIndex++
            if (tabIndex > tabs.lastIndex) tabIndex = 0
            // Coming back to the starting index means no tab is enabled. The loop reports this as
            // non-fatal and stops, and the index ends on the original tab, which leaves the
            // selection unchanged.
            if (tabIndex == currentTabIndex) {
                Assert.nonFatal("player settings tabs are all disabled")
                break
            }
        }
        // Writing the same value does not change the snapshot state, so this write does not
        // restart the effect in a loop.
        selectedTab.intValue = tabIndex
        // State to pager: this is the path that moves the pager after a tab click or an automatic
        // switch away from a disabled tab. The check skips the scroll when a swipe has already put
        // the pager on that page.
        if (selectedTab.intValue != pagerState.currentPage) {
            pagerState.scrollToPage(selectedTab.intValue)
        }
    }
}
