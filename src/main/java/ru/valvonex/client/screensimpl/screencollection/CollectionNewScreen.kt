/*
 * Builds a Compose screen that shows a collection as a grid under a navbar, with either sort and
 * filter controls or a branding header. The presenter's states come from the FlowProvider and are
 * collected in the outer ScreenContent. They pass through ScreenContentBody, which builds the
 * navbar, and ScreenContentInner, which builds the grid; user actions go back to the presenter as
 * events through fireEvent. ScreenContent creates the shared mutable pieces: the lazy list state,
 * the dropdown anchor, the branding and navbar visibility flags, and a key made of subtitle and
 * sort position. That key resets scrolling and keys the visibility tracking. The header's
 * hasBranding flag decides the layout: with branding, the title and subtitle move into the list's
 * extra content and the sort and filter controls disappear.
 */
package ru.valvonex.client.screensimpl.screencollection

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import ru.valvonex.client.arch.GridLocalProvider
import ru.valvonex.client.arch.LocalGrid
import ru.valvonex.client.arch.LocalTabBarSettings
import ru.valvonex.client.arch.TabBarSettings
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.screen.baseFormatTestTag
import ru.valvonex.client.screens.event.CollectionItemClickEvent
import ru.valvonex.client.screens.event.LoadNewDataEvent
import ru.valvonex.client.screens.event.SortDropdownClickEvent
import ru.valvonex.client.screens.event.SortDropdownDismissEvent
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.screensimpl.screencollection.event.BrandingClickEvent
import ru.valvonex.client.screensimpl.screencollection.event.ChangeFavouriteClickEvent
import ru.valvonex.client.screensimpl.screencollection.event.FiltersButtonClickEvent
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.grid.DsGrid
import ru.valvonex.dskt.generated.grid.DsGridTypes
import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.dskt.generated.organism.DsNavbar
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.dskt.generated.organism.DsNavbarRow
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.CollectionFiltersInfoState
import ru.valvonex.models.screen.state.CollectionHeaderState
import ru.valvonex.models.screen.state.CollectionScreenItemsState
import ru.valvonex.models.screen.state.CollectionSortCheckedState
import ru.valvonex.models.screen.state.CollectionSortDataState
import ru.valvonex.reusablecomponents.collection.CollectionNewGrid
import ru.valvonex.uikit.compose.ApplyItemsVisibleChangedLogicWithKey
import ru.valvonex.uikit.compose.ApplyLoadNewDataLogic
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.animateFloat
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.custom.NavbarGradientData
import ru.valvonex.uikit.compose.ds.ControlBlockData
import ru.valvonex.uikit.compose.ds.DropdownAnchor
import ru.valvonex.uikit.compose.ds.DsKitDropdown
import ru.valvonex.uikit.compose.ds.DsKitNavbar
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.NavBarControlBlockButtonSettings
import ru.valvonex.uikit.compose.ds.NavbarContent
import ru.valvonex.uikit.compose.ds.NavbarHeaderBlock
import ru.valvonex.uikit.compose.ds.RowData
import ru.valvonex.uikit.compose.ds.SwitchableNavbarSettings
import ru.valvonex.uikit.compose.ds.dropdownAnchor
import ru.valvonex.uikit.compose.ds.rememberDropdownAnchor
import ru.valvonex.uikit.compose.nestedscroll.NavBarNestedScrollConnection
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Screen bound to CollectionScreenPresenter; it renders only through the composables below and
 * reports every interaction as an event.
 */
class CollectionNewScreen @Inject constructor() : BaseComposeScreen(CollectionScreenPresenter::class.java) {

    /**
     * Entry point: turns each presenter state type into Compose State with an empty default, so
     * the first frame renders before the presenter emits anything.
     */
    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        val itemsState = provider.ofType(CollectionScreenItemsState::class.java).collectAsState(CollectionScreenItemsState())
        val headerState = provider.ofType(CollectionHeaderState::class.java).collectAsState(CollectionHeaderState())
        val sortState = provider.ofType(CollectionSortDataState::class.java).collectAsState(CollectionSortDataState())
        // The chosen sort (its position and title) comes in its own state, as the presenter fires it.
        val sortCheckedState = provider.ofType(CollectionSortCheckedState::class.java).collectAsState(CollectionSortCheckedState())
        val filtersInfoState = provider.ofType(CollectionFiltersInfoState::class.java).collectAsState(CollectionFiltersInfoState())

        ScreenContent(
            headerState = headerState,
            collectionItemsState = itemsState,
            filtersInfoState = filtersInfoState,
            sortState = sortState,
            sortCheckedState = sortCheckedState,
        )
    }

    /**
     * Reads the current header, sort and filter values and builds the shared remembered objects.
     * It composes the body inside the grid provider and adds the sort dropdown only when there is
     * no branding.
     */
    @Composable
    fun ScreenContent(
        headerState: State<CollectionHeaderState>,
        collectionItemsState: State<CollectionScreenItemsState>,
        filtersInfoState: State<CollectionFiltersInfoState>,
        sortState: State<CollectionSortDataState>,
        sortCheckedState: State<CollectionSortCheckedState>,
    ) {
        val isTablet = isTabletMode()
        val scope = rememberCoroutineScope()
        val tabBarSettings = LocalTabBarSettings.current
        // The collection grid is fetched once here and passed down explicitly, as well as being
        // provided through GridLocalProvider.
        val grid = DsGridTypes.COLLECTION_GRID.getGrid()
        val dropdownAnchor = rememberDropdownAnchor()
        val lazyState = rememberLazyListState()
        val header = headerState.value
        val hasBranding = header.hasBranding
        val sort = sortState.value
        val filters = filtersInfoState.value
        // Subtitle source: the header's about text while it is visible, otherwise the filters
        // subtitle; a null in either case becomes an empty string, which later hides the subtitle.
        val subtitle =
            if (header.isAboutVisible) header.about.orEmpty() //Синопсис
            else {
                val sortModeComposePart = filters.subtitle.orEmpty()
                sortModeComposePart
            }
        // changing the key scrolls the list back to the top
        val keyForApplyLogic =  "$subtitle ${sortCheckedState.value.selectedPosition}"

        // Starts true and is updated by the branding image's visibility callback in ExtraContent.
        // The navbar reads it both as its style switch state and as the info block fade target.
        val isBrandingVisible = remember { mutableStateOf(true) }

        // Remembered without keys, so the same connection instance survives recompositions; it is
        // both handed to the navbar and animated by the effect below.
        val nestedConnection = remember { NavBarNestedScrollConnection(scope, true) }
        // Written by the navbar; the grid reads it to decide whether to stay scrollable for
        // TalkBack.
        val isNavBarFullyVisible = remember { mutableStateOf(true) }

        // Runs on first composition and again whenever the subtitle or selected sort position
        // changes. It first jumps the list to item 0 with no offset, then calls animateSize(true)
        // on the nested scroll connection.
        LaunchedEffect(keyForApplyLogic) {
            lazyState.scrollToItem(0, 0)
            nestedConnection.animateSize(true)
        }

        // ApplyItemsLogic runs inside this block and reads the grid through LocalGrid.current, so
        // it must stay within the provider.
        GridLocalProvider(grid) {
            ScreenContentBody(
                header= header,
                hasBranding = hasBranding,
                dropdownAnchor = dropdownAnchor,
                sortState = sortState,
                sortCheckedState = sortCheckedState,
                filtersInfo = filters,
                isTablet = isTablet,
                isBrandingVisible = isBrandingVisible,
                subtitle = subtitle,
                collectionItemsState = collectionItemsState,
                nestedScrollConnection = nestedConnection,
                isNavBarFullyVisibleState = isNavBarFullyVisible,
                lazyState = lazyState,
                keyForApplyLogic = keyForApplyLogic,
                grid = grid,
                isTabBarSettings = tabBarSettings,
                headerState = headerState,)
        }

        // The dropdown is anchored to the sort button, which exists only without branding, so both
        // are gated by the same flag.
        if (!hasBranding) {
            Dropdown(dropdownAnchor, sortState, sortCheckedState)
        }
    }

    /**
     * Assembles the navbar's control block and content from the current values, places the grid as
     * the navbar content, and then attaches the paging and visibility logic to the list state.
     */
    @Composable
    private fun ScreenContentBody(
        header: CollectionHeaderState,
        hasBranding: Boolean,
        dropdownAnchor: DropdownAnchor,
        sortState: State<CollectionSortDataState>,
        sortCheckedState: State<CollectionSortCheckedState>,
        filtersInfo: CollectionFiltersInfoState,
        isTablet: Boolean,
        isBrandingVisible: MutableState<Boolean>,
        subtitle: String,
        collectionItemsState: State<CollectionScreenItemsState>,
        nestedScrollConnection: NavBarNestedScrollConnection?,
        isNavBarFullyVisibleState: MutableState<Boolean>,
        lazyState: LazyListState,
        keyForApplyLogic: String,
        grid: DsGrid,
        isTabBarSettings: TabBarSettings,
        headerState: State<CollectionHeaderState>,
    ) {
        // The back button is always present. The sort button on the right and the filter slot on
        // the left exist only without branding and are null otherwise.
        val data = ControlBlockData(
            controlBlockStyle = DsNavbarControlBlock.Style.Bigral,
            composition = DsNavbarControlBlock.Composition.Torpedo,
            isShadowVisible = true,
            leftButtonSettings = NavBarControlBlockButtonSettings(
                onClick = remember { { fireEvent(ToolBarBackClickEvent()) } },
            ),
            rightButtonSettings = if (!hasBranding) {
                NavBarControlBlockButtonSettings(
                    onClick = remember(dropdownAnchor) { { dropdownAnchor.isVisible.value = true } },
                    icon = SoleaItem(SoleaTypedItem.sort_20),
                    caption = sortCheckedState.value.title.takeIf { isTablet },
                    withRedCircle = sortState.value.initialSortPosition?.let { defaultPos -> defaultPos != sortCheckedState.value.selectedPosition } ?: false,
                    bulbOffset = DpOffset(2.dp, 2.dp),
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .dropdownAnchor(dropdownAnchor),
                )
            } else {
                null
            },
            leftNavbarSlotSettings = if (!hasBranding) {
                NavBarControlBlockButtonSettings(
                    onClick = remember { { fireEvent(FiltersButtonClickEvent) } },
                    caption = stringResource(id = 2131953610).takeIf { isTablet },
                    icon = SoleaItem(SoleaTypedItem.filter_20),
                    withRedCircle = filtersInfo.isFiltersBulbVisible,
                    bulbOffset = DpOffset(2.dp, 2.dp),
                )
            } else {
                null
            },
            header = NavbarHeaderBlock(title = header.title.orEmpty()),
            rowData = RowData(
                xSpace = if (isTablet) DsNavbarRow.XSpace.Gegeen else DsNavbarRow.XSpace.Kaidu,
            ),
        )

        DsKitNavbar(
            data = data,
            testTag = baseFormatTestTag("Navbar"),
            navbarStyle = if (header.hasBranding) DsNavbar.Style.Vafe else DsNavbar.Style.Noch,

            switchableNavbarSettings =
                if (header.hasBranding) SwitchableNavbarSettings(
                    secondaryStyleIn = DsNavbar.Style.Noch,
                    switchState = isBrandingVisible,
                    switchAnimationDuration = 400,
                    // The info block shows while the branding is visible and fades out with it.
                    infoBlockAlphaAnimation = animateFloat(
                        state = remember { mutableStateOf(1f) }.apply { value = if (isBrandingVisible.value) 1f else 0f },
                        durationSelector = { 400 },
                        targetSelector = { it },
                    ),
                ) else null,

            navbarContent =
                if (!hasBranding) {
                    // Without branding the navbar shows the title and subtitle itself; hasSubtitle
                    // is false for a blank subtitle, such as the empty string from a null source.
                    ImmutableArray(
                        arrayOf(
                            NavbarContent.Header(
                                size = DsHeader.Size.Igmut,
                                style = DsHeader.Style.Ernie,
                                textTruncateMode = DsHeader.TextTruncateMode.Unlimited,
                                textAlignMode = DsHeader.TextAlignMode.Left,
                                title = header.title.orEmpty(),
                                subtitle = subtitle,
                                hasSubtitle = subtitle.isNotBlank(),
                                rowData = RowData(
                                    xSpace = DsNavbarRow.XSpace.Ariq.Narrow,
                                    ySpace = DsNavbarRow.YSpace.Cobalt,
                                ),
                            )
                        )
                    )
                } else {
                    // With branding the navbar carries no header content, because ExtraContent
                    // draws the title and subtitle inside the list.
                    ImmutableArray(arrayOf<NavbarContent>())
                },

            navbarGradientData =
                if (!hasBranding) {
                    // The gradient takes its color and image from the first item. With an empty
                    // list, both are null through firstOrNull.
                    NavbarGradientData(
                        showNavBarGradient = true,
                        imageDominantColor = collectionItemsState.value.items.firstOrNull()?.dominantColor,
                        imageUrl = collectionItemsState.value.items.firstOrNull()?.imageUrl,
                        animationDuration = 250,
                    )
                } else {
                    null
                },
            nestedScrollConnection = nestedScrollConnection,
            isNavbarFullyVisibleState = isNavBarFullyVisibleState,
            content = { paddingValues ->
                ScreenContentInner(
                    paddingValues,
                    collectionItemsState,
                    isNavBarFullyVisibleState,
                    grid,
                    hasBranding,
                    isTabBarSettings,
                    lazyState,
                    headerState,
                    subtitle,
                    isBrandingVisible
                )
            }
        )

        // Composed after the navbar so the paging and visibility logic attach to the same
        // lazyState the grid uses.
        ApplyItemsLogic(lazyState, collectionItemsState, keyForApplyLogic)
    }

    /**
     * Lays out the item grid with padding from the grid offset, the navbar and the tab bar. Clicks
     * are forwarded as events, and the branding block is placed as the grid's extra content.
     */
    @Composable
    private fun ScreenContentInner(
        paddingValues: PaddingValues,
        collectionItemsState: State<CollectionScreenItemsState>,
        isNavBarFullyVisibleState: MutableState<Boolean>,
        grid: DsGrid,
        hasBranding: Boolean,
        isTabBarSettings: TabBarSettings,
        lazyState: LazyListState,
        headerState: State<CollectionHeaderState>,
        subtitle: String,
        isBrandingVisible: MutableState<Boolean>
    ) {
        CollectionNewGrid(
            state = lazyState,
            itemStates = ImmutableArray(collectionItemsState.value.items),
            contentPadding = PaddingValues(
                start = grid.offset,
                top = if (hasBranding) 0.dp else paddingValues.calculateTopPadding(),
                end = grid.offset,
                bottom = isTabBarSettings.tabBarHeight,
            ),
            onItemClick = remember {{ position ->
                fireEvent(CollectionItemClickEvent(position))
            }},
            onFavouriteClick = remember {{ position, isFavourite ->
                fireEvent(ChangeFavouriteClickEvent(position, isFavourite))
            }},
            withStubInTheEnd = collectionItemsState.value.addStub,
            keepScrollableForTalkBack = !isNavBarFullyVisibleState.value,
            extraContent = {
                ExtraContent(
                    headerState = headerState,
                    subtitle = subtitle,
                    isBrandingVisible = isBrandingVisible,
                )
            }
        )
    }

    /**
     * Connects the list state to two presenter feeds: a load-more trigger based on item count and
     * column count, and reports of which item range is visible. Both need to run under
     * GridLocalProvider.
     */
    @Composable
    fun ApplyItemsLogic(state: LazyListState, collectionItemsState: State<CollectionScreenItemsState>, keyForApplyLogic: String) {
        val grid = LocalGrid.current
        state.ApplyLoadNewDataLogic(
            size = collectionItemsState.value.items.size,
            columns = grid.columnCount,
            excludeFilter = remember { { key -> key in KEYS_TO_FILTER }},
            eventDelegate = remember {{
                fireEvent(LoadNewDataEvent(it))
            }},
        )

        // The visibility tracking is keyed by keyForApplyLogic, so a new subtitle or sort position
        // starts it fresh. Only the exact stub key is excluded here, not the extra content key.
        state.ApplyItemsVisibleChangedLogicWithKey(
            lazyListKey = keyForApplyLogic,
            columnCount = grid.columnCount,
            excludeIfContains = remember { { key -> key == "collection_stub" }},
            setItemsVisible = remember {{ from, to ->
                fireEvent(ItemsVisibleScreenEvent(from, to, 1))
            }},
        )
    }

    /**
     * Shows the sort list at the anchor and turns anchor and list visibility changes into open and
     * dismiss events for the presenter.
     */
    @Composable
    fun Dropdown(anchor: DropdownAnchor, sortItems: State<CollectionSortDataState>, sortChecked: State<CollectionSortCheckedState>) {
        // Set through onVisibilityChanged while the list is on screen; the close branch below
        // checks it and then resets it.
        val isItemsVisible = remember { mutableStateOf(false) }
        // Keyed on Unit, so one collector lives for the whole time Dropdown is composed. drop(1)
        // skips the flag's starting value, so composing the dropdown fires no event.
        LaunchedEffect(Unit) {
            snapshotFlow { anchor.isVisible.value }
                .distinctUntilChanged()
                .drop(1)
                .collect { isOpen ->
                    if (isOpen) {
                        fireEvent(SortDropdownClickEvent())
                    } else {
                        // A close fires a dismiss event here only when the list is not currently
                        // marked visible; either way the flag is reset to false for the next
                        // opening.
                        if (!isItemsVisible.value) {
                            fireEvent(SortDropdownDismissEvent())
                        }
                        isItemsVisible.value = false
                    }
                }
        }
        DsKitDropdown(
            anchor = anchor,
            modifier = Modifier
                .recomposeTrafficLight()
                .offset(y = 10.dp),
            items = ImmutableArray(sortItems.value.items),
            testTag = "",
            selectedPosition = remember(sortChecked) { CollectionScreenSortPositionLambda(sortChecked) },
            onVisibilityChanged = remember(this, isItemsVisible) {{ isVisible ->
                isItemsVisible.value = isVisible
                // Any hide of the list fires a dismiss event directly from the callback,
                // independent of the anchor flag.
                if (!isVisible) {
                    fireEvent(SortDropdownDismissEvent())
                }
            }},
        )
    }

    /**
     * Renders the branding block for branded screens: the image once loaded, then the title and
     * subtitle. For screens without branding it renders nothing.
     */
    @Composable
    fun ExtraContent(headerState: State<CollectionHeaderState>, subtitle: String, isBrandingVisible: MutableState<Boolean>) {
        val header = headerState.value
        val isTablet = isTabletMode()
        val width = screenWidthDp()
        if (header.hasBranding) {
            // The fetcher gets the image url with a size factor of 0.4f on tablets and 1f
            // otherwise; a null image becomes an empty string.
            val resultSize = if (isTablet) 0.4f else 1f
            val fetchPainter = rememberImageFetcherPainter(header.image.orEmpty(), resultSize)
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(
                        bottom = if (isTablet && subtitle.isNotBlank()) 0.dp else 16.dp,
                    ),
            ) {
                // Until the painter reports loaded, only the title and subtitle show, and nothing
                // updates isBrandingVisible from the image.
                if (fetchPainter.isLoaded) {
                    Image(
                        painter = fetchPainter,
                        contentDescription = "branding",
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .requiredWidth(width)
                            .clip(RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 0.dp,
                                bottomStart = if (isTablet) 24.dp else 16.dp,
                                bottomEnd = if (isTablet) 24.dp else 16.dp,
                            ))
                            .combinedClickable(
                                onClick = remember(this) {{ fireEvent(BrandingClickEvent) }},
                            )
                            .onVisibilityChanged { isBrandingVisible.value = it },
                        contentScale = ContentScale.Crop,
                    )
                }
                DsKitTextView(
                    typo = if (isWideScreen()) DsTypo.menippe else DsTypo.thebe,
                    color = DsColor.sofia.color,
                    text = header.title.orEmpty(),
                    testTag = baseFormatTestTag("BrandingCollectionTitle"),
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .padding(
                            top = 32.dp,
                        ),
                )

                // Bottom spacing is 16 dp on phones and 24 dp on tablets; topPadding is left at
                // its default.
                Subtitle(
                    subtitle = subtitle,
                    bottomPadding = if (!isTablet) 16.dp else 24.dp,
                    textColor = DsColor.sofiaDere.color,
                )
            }
        }
    }

    /**
     * Draws the subtitle text when it is not blank, with a device-dependent default top padding.
     */
    @Composable
    fun Subtitle(
        subtitle: String,
        modifier: Modifier = Modifier.recomposeTrafficLight(),
        topPadding: Dp = 0.dp,
        bottomPadding: Dp,
        textColor: Color,
    ) {
        // A blank subtitle renders nothing, padding included.
        if (subtitle.isNotBlank()) {
            DsKitTextView(
                text = subtitle,
                testTag = "AppBarSubtitle",
                typo = DsTypo.clonia,
                color = textColor,
                modifier = modifier
                    .padding(
                        top = if (topPadding == 0.dp) {
                            if (isTabletMode()) 16.dp else 8.dp
                        } else {
                            topPadding
                        },
                        bottom = if (bottomPadding == 0.dp) 0.dp else bottomPadding,
                    ),
            )
        }
    }

    /**
     * Reported as scrollable unconditionally.
     */
    override val isScrollable: Boolean
        get() = true

    companion object {
        /**
         * Keys of the list's extra content and trailing stub. Only the load-more filter uses this
         * set; the visibility logic tests the stub key on its own.
         */
        val KEYS_TO_FILTER = setOf("extra_content", "collection_stub")
    }
}
