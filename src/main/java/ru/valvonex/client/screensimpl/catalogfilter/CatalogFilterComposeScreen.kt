/*
 * Draws a catalog filter screen in Compose from two flows, a loading state and a screen state, and
 * turns taps into events or click actions bound to this screen. ScreenContent collects both flows
 * and Screen picks the popular and genre blocks by matching their titles to FilterType names.
 * Screen then works out column margins and tile width and draws Filters either full-screen or
 * inside a centred card on wide screens. Filters stacks a header, an optional quick-link row and a
 * scrolling list of sections, and lays a bottom bar with the show and clear buttons over them. The
 * bar writes its measured height into a shared MutableState, and the scroll column reads it as
 * bottom padding so content can scroll clear of the bar.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.R

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsTile
import ru.valvonex.models.filter.FilterType
import ru.valvonex.models.screen.state.CatalogFilterItemState
import ru.valvonex.models.screen.state.CatalogFilterScreenState
import ru.valvonex.models.screen.state.CatalogItemState
import ru.valvonex.models.screen.state.FiltersLoadingState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.DsKitTile
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.nestedscroll.AppBarNestedScrollConnection
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.statusBarHeightDp
import ru.valvonex.uikit.generated.components.DreamArrowButton
import ru.valvonex.uikit.generated.components.VarArrowButton
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.client.screensimpl.catalogfilter.events.SelectCategoryEvent
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.buildAnnotatedString
import kotlinx.coroutines.delay
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsSimpleTile
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitSimpleTile

/**
 * Screen bound to CatalogFilterScreenPresenter through BaseComposeScreen; its click handlers are
 * built by passing this instance to the action classes, and quick-link taps go out through
 * fireEvent.
 */
class CatalogFilterComposeScreen @Inject constructor() : BaseComposeScreen(CatalogFilterScreenPresenter::class.java) {

    /**
     * Lays out the filter content for one frame; any of popularItems, genreItems or quickLinks
     * being null drops that section entirely. bottomPadding is written by the bottom bar after
     * layout and read by the scroll column, so the first frame pads by its initial value and a
     * recomposition follows once the bar is measured.
     */
    @Composable
    internal fun Filters(
        nestedScrollConnection: AppBarNestedScrollConnection,
        scrollState: ScrollState,
        bottomPadding: MutableState<Dp>,
        popularItems: Array<CatalogFilterItemState>?,
        horizontalPadding: Dp,
        largeSpace: Dp,
        mediumSpace: Dp,
        popularTileWidth: Dp,
        genreItems: Array<CatalogFilterItemState>?,
        quickLinks: Array<CatalogItemState>?,
        state: State<CatalogFilterScreenState>,
        density: Density,
        isLoadingState: State<FiltersLoadingState>,
    ) {
        // A Box, not a Column, so the bottom bar can be aligned to BottomCenter and drawn over the
        // scrolling content instead of after it.
        Box(
            modifier = Modifier.fillMaxSize()
        )
        {
            // The top padding keeps the header below the status bar. nestedScroll is attached
            // here, on the parent of the verticalScroll column, so scroll deltas from that column
            // pass through the app bar connection.
            Column(
                modifier = Modifier
                    .background(DsColor.ibiza.color, RectangleShape)
                    .padding(top = statusBarHeightDp().dp)
                    .fillMaxSize()
                    .nestedScroll(nestedScrollConnection),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Close icon pinned to the end edge, tinted white whatever colour the drawable
                // has.
                Image(
                    painter = painterResource(id = 2131232142),
                    contentDescription = null,
                    modifier = Modifier
                        .combinedClickable({ })
                        .padding(top = 14.dp, end = 14.dp)
                        .align(Alignment.End)
                        .testTag("AppBar-CloseButton"),
                    colorFilter = ColorFilter.tint(Color.White)
                )

                DsKitTextView(
                    typo = DsTypo.thebe,
                    color = DsColor.sofia.color,
                    testTag = formatTestTag("AppBarTitle"),
                    modifier = Modifier.padding(horizontal = horizontalPadding),
                    text = stringResource(id = R.string.catalog_filter_title_v2),
                    isHeading = false,
                )

                // The row exists only when quickLinks is non-null; an empty array still reserves
                // the full 88 dp. That height includes 24 dp top and 24 dp bottom padding, leaving
                // 40 dp for the tiles, which fill it with fillMaxHeight.
                quickLinks?.let {
                    val listState = rememberLazyListState()
                    LazyRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(88.dp)
                            .padding(top = 24.dp, bottom = 24.dp),
                        state = listState,
                        contentPadding = PaddingValues(horizontal = horizontalPadding),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // run makes the item's fields (categoryId, siteSection, caption, picture,
                        // enabled, selected) readable unqualified inside the tile call.
                        quickLinks.forEach { quickFilterItem ->
                            quickFilterItem.run {
                                item {
                                    // A tap sends SelectCategoryEvent with the item's categoryId,
                                    // and siteSection falls back to 0 when null.
                                    DsKitSimpleTile(
                                        onClick = { fireEvent(SelectCategoryEvent(categoryId, siteSection ?: 0)) },
                                        testTag = formatTestTag("NewCatalog-Button"),
                                        modifier = Modifier.fillMaxHeight(),
                                        caption = caption,
                                        iconName = picture?.let { SoleaItem.pictureOf(it) },
                                        isEnabled = enabled,
                                        isSelected = selected,
                                        styleIn = DsSimpleTile.Style.Water,
                                        sizeIn = DsSimpleTile.Size.Pookie
                                    )
                                }
                            }
                        }
                    }
                    // When the last quick link is selected, the row scrolls so it is visible.
                    // Keyed on Unit, the effect runs once while this branch stays in composition;
                    // it runs again only if the condition turns false and then true. lastOrNull
                    // being non-null means size - 1 is at least 0.
                    if (quickLinks.lastOrNull()?.selected == true) {
                        LaunchedEffect(Unit) {
                            listState.animateScrollToItem(quickLinks.size - 1)
                        }
                    }
                }


                // The bottom padding equals the measured bar height, e.g. 140 dp, so the last
                // section can scroll up above the overlaid bar instead of staying under it.
                Column(
                    modifier = Modifier
                        .padding(bottom = bottomPadding.value)
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                ) {


                    // The section title is the FilterType.ADDITIONAL name, the same string Screen
                    // matched to pick this block.
                    popularItems?.let {
                        DsKitTextView(
                            typo = DsTypo.clymenti,
                            color = DsColor.sofia.color,
                            testTag = formatTestTag("popularFilterTitle"),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = horizontalPadding, top = 24.dp, bottom = 16.dp)
                                .semantics { heading() },
                            text = FilterType.ADDITIONAL.name,
                            isHeading = true,
                        )
                        // Clicks report the tile's index in popularItems; screenWidthDp decides
                        // whether PopularGrid uses the capped wide-screen width.
                        PopularGrid(
                            states = popularItems,
                            screenWidthDp = screenWidthDp(),
                            paddingStartEnd = horizontalPadding,
                            paddingBetweenColumns = mediumSpace,
                            itemWidthDp = popularTileWidth,
                            onItemClick = FilterClickAction(this@CatalogFilterComposeScreen)
                        )
                    }

                    // The title text is the FilterType.GENRES name, the same key Screen used to
                    // find this block.
                    genreItems?.let {
                        DsKitTextView(
                            typo = DsTypo.clymenti,
                            color = DsColor.sofia.color,
                            testTag = formatTestTag("genreFilterTitle"),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = horizontalPadding, top = 32.dp)
                                .semantics { heading() },
                            text = FilterType.GENRES.name,
                            isHeading = true,
                        )
                        // The row scrolls sideways on its own state, separate from the outer
                        // vertical scroll.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .horizontalScroll(rememberScrollState())
                                .padding(top = 16.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // A leading Spacer instead of start padding, so the inset scrolls away
                            // with the tiles rather than clipping them.
                            Spacer(modifier = Modifier.width(horizontalPadding))
                            // Tiles are rebuilt in list order and clicks carry genreIndex, the
                            // position within genreItems.
                            genreItems.forEachIndexed { genreIndex, filter ->
                                val checked = remember { mutableStateOf(filter.isChecked) }
                                checked.value = filter.isChecked
                                val enabled = remember { mutableStateOf(!filter.isDisabled) }
                                enabled.value = !filter.isDisabled
                                // The gap is 12 dp on wide screens and 8 dp otherwise, and each
                                // tile takes the popular tile width so both sections line up. The
                                // Checkbox role tells accessibility services the tile toggles.
                                DsKitTile(
                                    typeIn = DsTile.Type.Tornor.Narrow,
                                    title = filter.title,
                                    testTag = formatTestTag("genreFilterTile"),
                                    modifier = Modifier
                                        .padding(end = if (isWideScreen()) 12.dp else 8.dp)
                                        .width(popularTileWidth)
                                        .semantics { role = Role.Checkbox },
                                    iconSoleaItem = SoleaItem.iconOf(filter.iconStr),
                                    isChecked = checked,
                                    isEnabled = enabled,
                                    onClick = FilterPositionClickAction(this@CatalogFilterComposeScreen, genreIndex)
                                )
                            }
                        }

                    }

                    // Blocks from index 2 on are shown as collapsible sections
                    val blocks = state.value.blocks
                    // Selection here is by position, independent of the title matching in Screen.
                    // With 5 blocks the loop covers indices 2, 3 and 4; with 2 or fewer it draws
                    // nothing, including the trailing spacer.
                    if (blocks != null) {
                        for (index in 2 until blocks.size) {
                            val block = blocks[index]
                            val wideScreen = isWideScreen()
                            // Sections start expanded on wide screens and collapsed otherwise.
                            // remember has no key, so the flag keeps the user's choice across
                            // recompositions and is tied to the loop position.
                            val isExpanded = remember { mutableStateOf(wideScreen) }
                            // traversalIndex set to the block index orders these headers for
                            // accessibility traversal. The tap flips isExpanded, which also
                            // switches the arrow status.
                            DreamArrowButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = horizontalPadding, top = 32.dp)
                                    .semantics { traversalIndex = index.toFloat() },
                                caption = block.title.orEmpty(),
                                variation = VarArrowButton.Variation.vasal,
                                status = if (isExpanded.value) VarArrowButton.CollapseStatus.expanded else VarArrowButton.CollapseStatus.collapsed,
                                aTestTag = formatTestTag("Block${index}Header"),
                                onClick = { isExpanded.value = !isExpanded.value }
                            )
                            // Shows or hides the block's items with an animation whenever
                            // isExpanded changes.
                            AnimatedVisibility(visible = isExpanded.value) {
                                Column {
                                    // A null items array leaves an empty Column, so the header
                                    // still shows but expands to nothing.
                                    block.items?.forEach { item ->
                                        DsKitTextView(
                                            typo = DsTypo.clymenti,
                                            color = DsColor.sofia.color,
                                            testTag = formatTestTag("Block${index}Item"),
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(horizontal = horizontalPadding, vertical = 18.dp),
                                            text = item.title,
                                            isHeading = false,
                                        )
                                    }
                                }
                            }
                            // Only the last collapsible block gets a 92 dp spacer after it, as
                            // extra room at the end of the scroll.
                            if (index == blocks.size - 1) Spacer(
                                modifier = Modifier.height(92.dp)
                            )
                        }
                    }
                }
            }
            // Bottom bar overlay: it wraps its own height and sits at the bottom of the outer Box,
            // over the scroll column.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .wrapContentHeight()
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Gradient strip, one horizontal margin tall, fading the content into the bar
                // colour. It lies outside the measured Column or Row, so its height is not counted
                // in bottomPadding.
                Box(
                    modifier = Modifier
                        .background(
                            Brush.verticalGradient(listOf(Color.Transparent, DsColor.ibiza.color))
                        )
                        .height(horizontalPadding)
                        .fillMaxWidth()
                )
                // largeSpace carries the screen width from Screen. Narrow screens stack the two
                // buttons vertically; wide ones place them side by side.
                if (!isWideScreen(largeSpace)) {
                    Column(
                        modifier = Modifier
                            .background(DsColor.ibiza.color, RectangleShape)
                            .fillMaxWidth()
                            .onGloballyPositioned {
                                // The bar's pixel height is converted to dp with the passed
                                // density and written to bottomPadding. This runs on every
                                // placement, so a size change, e.g. from a longer title, updates
                                // the scroll padding.
                                bottomPadding.value = with(density) { (it.size.height).toDp() }
                            },
                    ) {
                        // Show results sits above clear in the narrow layout, each with the
                        // horizontal margins and a bottom gap.
                        ShowResultsButton(
                            loadingState = isLoadingState,
                            filterTitle = state.value.filterButtonTitle,
                            modifier = Modifier.padding(
                                start = horizontalPadding,
                                end = horizontalPadding,
                                bottom = mediumSpace
                            ),
                            onClick = ShowResultsClick(this@CatalogFilterComposeScreen)
                        )
                        ClearFiltersButton(
                            loadingState = isLoadingState,
                            screenState = state,
                            modifier = Modifier.padding(
                                start = horizontalPadding,
                                end = horizontalPadding,
                                bottom = horizontalPadding
                            ),
                            onClick = ClearFilterClick(this@CatalogFilterComposeScreen)
                        )
                    }

                } else {
                    // The bottom padding is set before onGloballyPositioned in the chain, so the
                    // measured height includes it.
                    Row(
                        modifier = Modifier
                            .background(DsColor.ibiza.color, RectangleShape)
                            .padding(bottom = horizontalPadding)
                            .fillMaxWidth()
                            .onGloballyPositioned {
                                bottomPadding.value = with(density) { (it.size.height).toDp() }
                            },
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // weight(1f, true) on both buttons splits the width left after the 12 dp
                        // gap evenly, with clear on the left.
                        ClearFiltersButton(
                            loadingState = isLoadingState,
                            screenState = state,
                            modifier = Modifier
                                .padding(start = horizontalPadding)
                                .fillMaxWidth()
                                .weight(1f, true),
                            onClick = ClearFilterClick(this@CatalogFilterComposeScreen))
                        ShowResultsButton(
                            loadingState = isLoadingState,
                            filterTitle = state.value.filterButtonTitle,
                            modifier = Modifier
                                .padding(end = horizontalPadding)
                                .fillMaxWidth()
                                .weight(1f, true),
                            onClick = ShowResultsClick(this@CatalogFilterComposeScreen)
                        )
                    }

                }
            }
        }
    }


    /**
     * Derives everything Filters needs from the two states and the grid settings. On wide screens
     * it wraps Filters in a centred card over a full-size layer; otherwise Filters fills the
     * screen.
     */
    @Composable
    fun Screen(
        isLoadingState: State<FiltersLoadingState>,
        filterState: State<CatalogFilterScreenState>,
    ) {
        // Reassigned inside forEach, so if two blocks share a title the later one wins. Blocks
        // with other titles are skipped here, and null blocks leave both null, which hides both
        // sections.
        var popularItems: Array<CatalogFilterItemState>? = null
        var genreItems: Array<CatalogFilterItemState>? = null
        filterState.value.blocks?.forEach { block ->
            when (block.title) {
                FilterType.ADDITIONAL.name -> {
                    popularItems = block.items

                }

                FilterType.GENRES.name -> {
                    genreItems = block.items

                }
            }
        }
        val quickLinks: Array<CatalogItemState>? = filterState.value.quickLinks

        val screenWidth = screenWidthDp()

        val context = LocalContext.current
        val coroutineScope: CoroutineScope = rememberCoroutineScope()
        // The EVEN grid type's value is passed to every GridHelper call below, so margins, gaps
        // and column count come from one grid.
        val columnCount = UiKitGridType.EVEN.value
        val density: Density = LocalDensity.current
        // GridHelper returns pixels, so margins are converted to dp with the current density.
        val paddingHorizontal = with(density) {
            GridHelper.getStartEndColumnMargin(columnCount, context).toDp()
        }
        val improvedDistanceBetweenColumns =
            with(density) { GridHelper.getMarginBetweenColumns(columnCount, context).toDp() }
        // Recomputed when screenWidth changes; e.g. 360 dp at density 2.75 gives 990 px.
        val screenWidthPx = remember(screenWidth) { mutableStateOf(((density.density * screenWidth.value).roundToInt())) }
        // Half the grid's column count, truncated: 4 columns give 2 tiles per row, 5 also give 2.
        val numPopular =
            remember(context, columnCount, screenWidth) {
                (GridHelper.getAllColumnsCount(
                    columnCount,
                    context
                ) / 2f).toInt()
            }
        // Tile width is the screen width minus both edge margins and the gaps, shared among
        // numPopular tiles. Example: 360 dp, 16 dp margin, 8 dp gap and 2 tiles give (360 − 32 −
        // 8) / 2 = 160 dp. The outer remember is keyed on screenWidth only; the inner value reads
        // screenWidthPx state.
        val itemWidthDp = remember(screenWidth) {
            derivedStateOf {
                (with(density) { screenWidthPx.value.toDp() } - paddingHorizontal * 2 -
                    improvedDistanceBetweenColumns * (numPopular - 1)) / numPopular
            }
        }
        // Alpha and expanded flag are created once and handed to the nested scroll connection,
        // which uses them for the app bar's collapse behaviour.
        val appBarAlpha = remember { Animatable(1f) }
        val appBarExpanded = remember { mutableStateOf(true) }
        val haptic = LocalHapticFeedback.current
        // Remembered without keys, so the same connection with the first coroutineScope and haptic
        // survives every recomposition.
        val nestedScrollConnection = remember {
            AppBarNestedScrollConnection(
                coroutineScope,
                appBarAlpha,
                appBarExpanded,
                mHaptic = haptic
            )
        }
        // Starts at 0 dp, so content has no bottom padding until the bottom bar has been measured
        // once.
        val bottomMargin = remember { mutableStateOf(0.dp) }
        val scrollState = rememberScrollState()
        // Called on every composition with the same scrollState that Filters' inner column
        // scrolls.
        nestedScrollConnection.AutoFold(scrollState)
        // On wide screens the filters sit in a floating card instead of filling the screen.
        if (isWideScreen()) {

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent, RectangleShape),
                contentAlignment = Alignment.Center
            ) {
                // Full-size transparent layer under the card, carrying its own click modifier.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Transparent, RectangleShape)
                        .combinedClickable({ })
                )
                // The card is at most 512 dp wide and screen height / 1.1 tall, e.g. about 727 dp
                // on an 800 dp screen. zIndex 2 draws it above the click layer, and the clip keeps
                // content inside the rounded corners.
                Column(
                    modifier = Modifier
                        .widthIn(0.dp, 512.dp)
                        .heightIn(0.dp, screenHeightDp() / 1.1f)
                        .shadow(
                            5.dp, RoundedCornerShape(16.dp)
                        )
                        .clip(RoundedCornerShape(16.dp))
                        .background(DsColor.metz.color, RectangleShape)
                        .align(Alignment.Center)
                        .zIndex(2f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // The same Filters call as the narrow branch; only the surrounding card
                    // differs.
                    Filters(
                        nestedScrollConnection = nestedScrollConnection,
                        scrollState = scrollState,
                        bottomPadding = bottomMargin,
                        popularItems = popularItems,
                        horizontalPadding = paddingHorizontal,
                        largeSpace = screenWidth,
                        mediumSpace = improvedDistanceBetweenColumns,
                        popularTileWidth = itemWidthDp.value,
                        genreItems = genreItems,
                        quickLinks = quickLinks,
                        state = filterState,
                        density = density,
                        isLoadingState = isLoadingState,
                    )
                }


            }
        } else {
            Filters(
                nestedScrollConnection = nestedScrollConnection,
                scrollState = scrollState,
                bottomPadding = bottomMargin,
                popularItems = popularItems,
                horizontalPadding = paddingHorizontal,
                largeSpace = screenWidth,
                mediumSpace = improvedDistanceBetweenColumns,
                popularTileWidth = itemWidthDp.value,
                genreItems = genreItems,
                quickLinks = quickLinks,
                state = filterState,
                density = density,
                isLoadingState = isLoadingState,
            )
        }
    }


    /**
     * Entry point called by BaseComposeScreen with the flow source for this screen.
     */
    @Composable
    override fun ScreenContent(flowProvider: BaseComposeScreen.FlowProvider) {
        // Each flow is filtered by type and collected with a default instance, so the screen draws
        // empty defaults until the first emission.
        val isLoadingState = flowProvider.ofType(FiltersLoadingState::class.java).collectAsState(FiltersLoadingState())
        val filterState = flowProvider.ofType(CatalogFilterScreenState::class.java).collectAsState(CatalogFilterScreenState())
        Screen(isLoadingState, filterState)
    }
}

/**
 * Кнопка сброса фильтров
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ClearFiltersButton(
    loadingState: State<FiltersLoadingState>,
    screenState: State<CatalogFilterScreenState>,
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.catalog_filter_clean_filters),
    onClick: () -> Unit = {},
) {
    // with(screenState.value) lets hasCheckedItems be read unqualified from the current screen
    // state.
    with(screenState.value) {
        // Mirrors the loading flag into local state, overwritten on every recomposition.
        val loading = remember { mutableStateOf(loadingState.value.isLoading) }
        loading.value = loadingState.value.isLoading

        // Both start disabled and at zero and are set only by the effect below, so the first frame
        // shows a disabled button with no badge.
        val isEnabled = remember { mutableStateOf(false) }
        val checkedItemsNumber = remember { mutableStateOf(0) }
        val checkedItemCount = screenState.value.checkedItemsCount
        // Если отмеченных фильтров нет, значения обновляются с небольшой задержкой
        LaunchedEffect(hasCheckedItems, checkedItemCount) {
            // Keyed on both values, so any change restarts the effect and cancels a pending delay.
            // Enabling is immediate, and only disabling waits. Example: unchecking the last filter
            // makes hasCheckedItems false, and 80 ms later the button disables and the badge
            // clears, unless another check arrives first.
            if (!hasCheckedItems) delay(80L)
            isEnabled.value = hasCheckedItems
            // Read from screenState after the delay, so it takes the count current at that moment.
            checkedItemsNumber.value = screenState.value.checkedItemsCount
        }
        // The badge shows the count only when it is above zero, and a loader icon replaces no icon
        // while loading.
        DsKitButton(
            modifier = modifier.fillMaxWidth().semantics(mergeDescendants = false) { testTagsAsResourceId = true },
            text = buildAnnotatedString { append(title) },
            style = DsButton.Style.Makoto,
            size = DsButton.Size.Kabal,
            textAlign = DsButton.TextAlign.Center,
            onClick = onClick,
            testTag = LocalScreen.current.format("cleanFiltersButton"),
            status = if (loading.value) DsButton.IconMode.WithLoader else DsButton.IconMode.NoIcon,
            badgeValue = if (checkedItemsNumber.value > 0) checkedItemsNumber.value.toString() else null,
            isEnabled = isEnabled.value,
        )
    }
}

/**
 * Сетка популярных фильтров
 *
 * @param states список состояний фильтров
 * @param screenWidthDp ширина экрана
 * @param paddingStartEnd padding по краям экрана
 * @param paddingBetweenColumns padding между колонками
 * @param itemWidthDp ширина фильтра
 */
@Composable
fun PopularGrid(
    states: Array<CatalogFilterItemState>,
    screenWidthDp: Dp,
    paddingStartEnd: Dp,
    paddingBetweenColumns: Dp,
    itemWidthDp: Dp,
    modifier: Modifier = Modifier,
    onItemClick: (index: Int) -> Unit = {},
) {
    // для широкого экрана ширина фильтров ограничена
    val maxItemAdaptiveWidth =
        (256.dp - paddingStartEnd - paddingBetweenColumns / 2)

    // Wide screens use the capped width: with a 24 dp margin and 12 dp gap, 256 − 24 − 6 = 226 dp.
    // Narrow screens use the width Screen computed.
    val filterWidth = if (isWideScreen(screenWidthDp)) maxItemAdaptiveWidth else itemWidthDp
    // Row gap, 12 dp wide or 8 dp narrow; half of it pads each tile's inner side, so two tiles are
    // one full gap apart.
    val paddingBetweenRow = if (isWideScreen(screenWidthDp)) 12.dp else 8.dp
    val betweenHorizontalPadding = paddingBetweenRow / 2
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Steps two indices at a time, one Row per pair. With 5 states the rows start at 0, 2 and
        // 4, and the last row holds one tile.
        for (index in states.indices step 2) {
            // IntrinsicSize.Min height, together with fillMaxHeight on the tiles, makes both tiles
            // in a pair as tall as the taller one.
            Row(
                modifier = Modifier
                    .padding(bottom = paddingBetweenRow)
                    .height(IntrinsicSize.Min)
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // index is always within bounds because the loop stays inside states.indices.
                val firstFilter = states[index]
                PopularTile(
                    state = firstFilter,
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(start = paddingStartEnd, end = betweenHorizontalPadding)
                        .width(filterWidth),
                    onClick = { onItemClick(index) },
                )
                // getOrNull covers the odd last index, where there is no partner tile.
                val secondFilter = states.getOrNull(index + 1)
                if (secondFilter != null) {
                    PopularTile(
                        state = secondFilter,
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(start = betweenHorizontalPadding, end = paddingStartEnd)
                            .width(filterWidth),
                        onClick = { onItemClick(index + 1) },
                    )
                }
            }
        }
    }
}

/**
 * Draws one popular filter as a simple tile whose selection and enabled look come straight from
 * isChecked and isDisabled.
 */
@Composable
fun PopularTile(
    state: CatalogFilterItemState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    with(state) {
        val checked = remember { mutableStateOf(isChecked) }
        checked.value = isChecked
        val enabled = remember { mutableStateOf(!isDisabled) }
        enabled.value = !isDisabled
        // The tile gets plain booleans from the state, so each recomposition with a new state
        // redraws it.
        DsKitSimpleTile(
            caption = title,
            isEnabled = !isDisabled,
            isSelected = isChecked,
            testTag = LocalScreen.current.format("popularFilterTile"),
            onClick = onClick,
            modifier = modifier,
            sizeIn = DsSimpleTile.Size.Luke,
            styleIn = DsSimpleTile.Style.Water,
        )
    }
}

/**
 * Кнопка показа результатов
 *
 * @param loadingState состояние загрузки фильтров
 * @param filterTitle заголовок кнопки
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ShowResultsButton(
    loadingState: State<FiltersLoadingState>,
    filterTitle: String?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Mirrors the loading flag into local state, overwritten on every recomposition, which drives
    // the loader icon.
    val loading = remember { mutableStateOf(loadingState.value.isLoading) }
    loading.value = loadingState.value.isLoading

    DsKitButton(
        modifier = modifier.fillMaxWidth().semantics(mergeDescendants = false) { testTagsAsResourceId = true },
        text = buildAnnotatedString {
            // A null filterTitle falls back to the catalog_filter_show string resource.
            append(filterTitle ?: stringResource(R.string.catalog_filter_show))
        },
        style = DsButton.Style.Kioshi,
        size = DsButton.Size.Kabal,
        textAlign = DsButton.TextAlign.Center,
        testTag = LocalScreen.current.format("showResultsButton"),
        onClick = onClick,
        status = if (loading.value) DsButton.IconMode.WithLoader else DsButton.IconMode.NoIcon,
    )
}
