/*
 * Builds the player settings overlay: a dimmed backdrop, a row of two tabs, a two-page horizontal
 * pager and a close button on top. Each setting coming in through the screen state is copied into
 * a local Compose state. Keyed effects refresh those copies when the incoming value changes, and
 * StateHoister pairs each copy with its callback before the pages get it. The selected tab is kept
 * in line with the pager by three paths: tab clicks, page swipes, and a final effect that moves
 * the selection to an enabled tab and scrolls the pager there.
 */
package ru.valvonex.client.screensimpl.player.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import ru.valvonex.client.R
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.organism.DsTabs
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.dskt.withAlpha
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.StateHoister
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.compose.ds.DsKitTabsV2
import ru.valvonex.uikit.compose.ds.TabsItemDataV2
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.Assert

/**
 * Values are read from the screen state passed to this call; the local states below start from it
 * and are refreshed by the keyed effects.
 */
@Composable
internal fun PlayerSettings(
    state: State<PlayerSettingsScreenState>,
    onQualitySelected: (qualityIndex: Int) -> Unit,
    onLanguageSelected: (languageIndex: Int) -> Unit,
    onSubtitleSelected: (subtitleIndex: Int) -> Unit,
    onSpeedClick: (newValue: Int?) -> Unit,
    onReportButtonClick: () -> Unit,
    onForcedHorizontalModeChanged: (value: Boolean) -> Unit,
    onMarathonChanged: (value: Boolean) -> Unit,
    onCloseClick: () -> Unit,
    onTabSelected: (selectedPage: Int) -> Unit,
    onKeepShowingSettings: () -> Unit,
    isTablet: Boolean,
    modifier: Modifier,
) {
    val screenState = state.value

    // Only the starting tab comes from the screen state; after that, tab clicks, pager swipes and
    // the enabled-tab check change it.
    val selectedTab = remember { mutableIntStateOf(screenState.selectedTab) }
    // Starts with no subsection open; SettingsTab receives the holder and can change it.
    val mainScreenSelectedSubsection = remember { mutableStateOf<SettingsSubsection?>(null) }

    // Reads state.value rather than screenState, so the list follows the State object, and readers
    // are notified only when the list itself changes.
    val qualityList = remember {
        derivedStateOf { state.value.qualityList }
    }

    val languageList = remember {
        derivedStateOf { state.value.languageList }
    }

    val subtitlesList = remember {
        derivedStateOf { state.value.subtitlesList }
    }

    // Local copy of the chosen quality; takeOver pairs it with onQualitySelected so the page can
    // report a pick.
    val selectedQuality = remember { mutableIntStateOf(screenState.selectedQuality) }
    val selectedQualityState = remember {
        StateHoister.takeOver(selectedQuality, onQualitySelected)
    }

    // Keyed on the incoming value, so a new selectedQuality restarts the effect and overwrites the
    // local copy, including one the user changed.
    LaunchedEffect(screenState.selectedQuality) {
        snapshotFlow { screenState.selectedQuality }
            .collect {
                selectedQuality.intValue = screenState.selectedQuality
            }
    }

    // Same copy-and-refresh pattern as quality, with the language callback.
    val selectedLanguage = remember { mutableIntStateOf(screenState.selectedLanguage) }
    val selectedLanguageState = remember {
        StateHoister.takeOver(selectedLanguage, onLanguageSelected)
    }

    LaunchedEffect(screenState.selectedLanguage) {
        snapshotFlow { screenState.selectedLanguage }
            .collect {
                selectedLanguage.intValue = screenState.selectedLanguage
            }
    }

    // Same pattern again for the subtitle track.
    val selectedSubtitle = remember { mutableIntStateOf(screenState.selectedSubtitle) }
    val selectedSubtitleState = remember {
        StateHoister.takeOver(selectedSubtitle, onSubtitleSelected)
    }

    LaunchedEffect(screenState.selectedSubtitle) {
        snapshotFlow { screenState.selectedSubtitle }
            .collect {
                selectedSubtitle.intValue = screenState.selectedSubtitle
            }
    }

    // Stays null until the effect below first runs, so the settings page first sees no speed
    // state.
    val selectedSpeed = remember { mutableStateOf<SpeedState?>(null) }

    LaunchedEffect(screenState.selectedSpeed) {
        // Only a change of selectedSpeed restarts this effect, so the subscription branch is
        // chosen from the flags read at that moment.
        snapshotFlow { screenState.selectedSpeed }
            .collect { _ ->
                selectedSpeed.value =
                    if (screenState.shouldRestrictBySubscription) {
                        // Subscription-restricted speed: the action reports the current speed back
                        // unchanged through onSpeedClick.
                        SpeedState.RequiresSubscription(screenState.selectedSpeed) {
                            onSpeedClick(screenState.selectedSpeed)
                        }
                    } else {
                        // Bundles the enabled flag and the current speed for the radio group;
                        // StateHoister sends a new value to onSpeedClick.
                        val switchableRadioState =
                            derivedStateOf { SwitchableRadioState(screenState.isSpeedSelectionEnabled, screenState.selectedSpeed) }
                        SpeedState.Available(StateHoister(switchableRadioState, onSpeedClick))
                    }
            }
    }

    val forcedHorizontalMode = remember { mutableStateOf(screenState.forcedHorizontalMode) }
    val forcedHorizontalModeState = remember {
        // A click on the toggle reports the flipped value.
        StateHoister.takeOver<Boolean, Unit>(forcedHorizontalMode) { onForcedHorizontalModeChanged(!forcedHorizontalMode.value) }
    }

    // Plain assignment is enough here because the key is the value itself.
    LaunchedEffect(screenState.forcedHorizontalMode) {
        forcedHorizontalMode.value = screenState.forcedHorizontalMode
    }

    val isMarathonActive = remember { mutableStateOf(screenState.isMarathonActive) }
    // Same as the toggle above: a click reports the opposite of the current marathon flag.
    val isMarathonActiveMode = remember {
        StateHoister.takeOver<Boolean, Unit>(isMarathonActive) { onMarathonChanged(!isMarathonActive.value) }
    }

    LaunchedEffect(screenState.isMarathonActive) {
        isMarathonActive.value = screenState.isMarathonActive
    }

    // The pager opens on the remembered tab and always has two pages, even when one tab is
    // disabled.
    val pagerState = rememberPagerState(selectedTab.intValue, pageCount = { 2 })

    // Rebuilt on each composition, so the second tab's enabled flag follows
    // localizationPageEnabled; each tab index doubles as its pager page number.
    val tabsData = arrayOf(
        TabsItemDataV2(
            index = SETTINGS,
            focusRequester = rememberFocusRequester(),
            captionText = stringResource(R.string.player_tab_settings),
        ),
        TabsItemDataV2(
            index = LANGUAGE_AND_SUBTITLES,
            focusRequester = rememberFocusRequester(),
            captionText = stringResource(R.string.player_tab_language_and_subtitles),
            isEnabled = screenState.localizationPageEnabled,
        )
    )

    val context = LocalContext.current
    @Suppress("DEPRECATION")
    val configuration = LocalConfiguration.current
    // Memoize to not to recalculate unnecessarily
    val spec = remember(configuration) {
        // Tab start column from the fill-column count: 12 columns gives 6 - 2 = 4, with the
        // gradient at column 3; 5 columns gives 3 - 2 = 1, so no gradient; below 4 columns it is
        // always 1.
        val columnCount = GridHelper.getFillColumnsCount(3, context)
        val tabsColumn = if (columnCount < 4) 1 else ((columnCount.toFloat() / 2).roundToInt() - 2).coerceAtLeast(1)
        // No gradient column when the tabs start at the first column
        val gradientColumn = if (tabsColumn == 1) null else tabsColumn - 1
        // Every column position uses tabsColumn; only the gradient slot differs.
        PlayerSettingsColumnSpec(
            tabsColumn,
            tabsColumn,
            gradientColumn,
            tabsColumn,
        )
    }

    val gridConfig = GridConfig.LocalNarrowUneven.current

    // Follows swipes into selectedTab. snapshotFlow also emits the starting page, so
    // onKeepShowingSettings runs once on start and then on each page change.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect { page ->
                selectedTab.intValue = page
                onKeepShowingSettings()
            }
    }

    // Children are stacked: the backdrop row first, then tabs and pager, then the close button on
    // top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier)
            .semantics(mergeDescendants = true) { testTagsAsResourceId = true }
    ) {

        Row {
            // The gradient covers the span up to the gradient column plus the outer margin. It
            // fades from 0.4 to 0.96 alpha, ending at the alpha of the solid box to its right. A
            // click on either box closes the screen.
            spec.gradientColumn?.let { gradientColumn ->
                val tabsColumnSize = gridConfig.spanWidthDp(gradientColumn)
                val gradientWidth = tabsColumnSize + gridConfig.startEndColumnMarginDp
                Box(
                    modifier = Modifier
                        .width(gradientWidth)
                        .fillMaxHeight()
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    DsColor.osaka.withAlpha(0.4f),
                                    DsColor.osaka.withAlpha(0.96f)
                                )
                            )
                        )
                        .combinedClickable(onClick = onCloseClick)
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .background(DsColor.osaka.withAlpha(0.96f), RectangleShape)
                    .combinedClickable(onClick = onCloseClick)
            )
        }
        Column(
            modifier = Modifier.fillMaxSize()
        ) {

            // A tab click only sets selectedTab; the enabled-tab effect below then scrolls the
            // pager to match. The lambda is remembered per onTabSelected so its identity stays
            // stable.
            DsKitTabsV2(
                DsTabs.Style.Fir,
                DsTabs.Variation.Ziltod,
                selectedTab,
                tabsData,
                Modifier
                    .padding(
                        start = gridConfig.columnStartPositionDp(spec.tabsColumn),
                        top = 56.dp,
                        end = gridConfig.startEndColumnMarginDp,
                    )
                    .fillMaxWidth(),
                "PlayerSettingsTabs",
                remember(onTabSelected) {
                    { index: Int ->
                        selectedTab.intValue = index
                        onTabSelected(index)
                    }
                },
                // No focus handler: onFocus keeps its no-op default.
            )

            // With both tabs enabled this is 1, which keeps the other page composed and allows
            // swiping. With one enabled it is 0 and swiping is off. With none it is -1, which is
            // clamped to 0 below.
            val enabledPages = tabsData.filter { it.isEnabled }.size - 1

            // The pager's start is moved back by one column gutter from the pager column, and its
            // end margin is reduced by one gutter.
            HorizontalPager(
                pagerState,
                modifier = Modifier
                    .padding(
                        start = gridConfig.columnStartPositionDp(spec.pagerColumn) - gridConfig.marginBetweenColumnsDp,
                        end = gridConfig.startEndColumnMarginDp - gridConfig.marginBetweenColumnsDp,
                    )
                    .fillMaxWidth(),
                beyondViewportPageCount = if (enabledPages < 0) 0 else enabledPages,
                userScrollEnabled = enabledPages > 0,
            ) { page ->
                PagerPage(onCloseClick) {
                    // Page numbers match the tab constants; any other page would render nothing.
                    when (page) {
                        SETTINGS -> SettingsTab(
                            isTablet,
                            mainScreenSelectedSubsection,
                            qualityList,
                            selectedQualityState,
                            selectedSpeed,
                            forcedHorizontalModeState,
                            isMarathonActiveMode,
                            onReportButtonClick,
                            onKeepShowingSettings,
                        )

                        LANGUAGE_AND_SUBTITLES -> LanguageAndSubtitlesTab(
                            gridConfig.marginBetweenColumnsDp,
                            languageList,
                            subtitlesList,
                            screenState.hasForcedSubtitles,
                            selectedLanguageState,
                            selectedSubtitleState,
                        )
                    }
                }
            }
        }
        // Declared last so it is drawn above the pager, at the top end.
        DsKitSimpleControlButton(
            modifier = Modifier.align(Alignment.TopEnd),
            testTag = "PlayerSettings-CloseButton",
            styleIn = DsSimpleControlButton.Style.Mox,
            icon = SoleaItem(SoleaTypedItem.close_20),
            onClick = onCloseClick,
        )
    }

    // if Localization is disabled - switch to the first tab that is enabled
    LaunchedEffect(screenState.localizationPageEnabled, selectedTab.intValue) {
        // Walks forward from the selected tab, wrapping to 0, until it finds an enabled tab. For
        // example, tab 1 with localization off moves to 0 if tab 0 is enabled. The start tab is
        // tested before the first step.
        val index = selectedTab.intValue
        var i = selectedTab.intValue
        while (true) {
            if (tabsData[i].isEnabled) break
            i++
            if (i > tabsData.size - 1) i = 0

            // Coming back to the start means no tab is enabled; that is reported and the start
            // index is kept.
            if (i == index) {
                Assert.nonFatal("player settings tabs are all disabled")
                break
            }
        }
        selectedTab.intValue = i
        // Scrolls only on a mismatch, which also applies tab clicks to the pager.
        if (selectedTab.intValue != pagerState.currentPage) {
            pagerState.scrollToPage(selectedTab.intValue)
        }
    }
}

/**
 * Fills the page so that a click on any of its area runs onClick; the settings screen passes its
 * close action.
 */
@Composable
internal fun PagerPage(
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(onClick = onClick),
    ) {
        content()
    }
}

/**
 * Tab indices, used both for TabsItemDataV2 and for pager page numbers.
 */
private const val SETTINGS = 0
private const val LANGUAGE_AND_SUBTITLES = 1
