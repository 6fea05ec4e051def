/*
 * Builds a genre collection screen in Compose: a navbar with a back button and title, a lazy grid
 * of collection items, and a scrolling header that holds an optional banner, a filters button, a
 * sort button and a subtitle. ScreenContent collects each typed state stream from the provider,
 * starting from a default value, and passes the State holders down through Screen,
 * GenresNavbarContent and GenresBannerHeader. User actions in all three levels turn into screen
 * events through fireEvent. The sort dropdown's open flag lives in one DropdownAnchor: the sort
 * button writes it, a snapshotFlow in Screen watches it, and a remembered isSortSelected flag
 * tells a chosen sort apart from a dismissal.
 */
package ru.valvonex.client.screensimpl.genres

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.arch.event.FiltersButtonClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screens.event.BrandingVisibleEvent
import ru.valvonex.client.screens.event.CollectionItemClickEvent
import ru.valvonex.client.screens.event.LoadNewDataEvent
import ru.valvonex.client.screens.event.SortDropdownClickEvent
import ru.valvonex.client.screens.event.SortDropdownDismissEvent
import ru.valvonex.client.screens.event.SortSelectedEvent
import ru.valvonex.client.screensimpl.R
import ru.valvonex.client.screensimpl.genres.event.GenreBannerClickEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.dskt.generated.organism.DsNavbar
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.dskt.generated.organism.DsNavbarRow
import ru.valvonex.models.screen.state.BannerState
import ru.valvonex.models.screen.state.CollectionFiltersInfoState
import ru.valvonex.models.screen.state.CollectionScreenItemsState
import ru.valvonex.models.screen.state.CollectionSortCheckedState
import ru.valvonex.models.screen.state.CollectionSortDataState
import ru.valvonex.models.screen.state.HeaderState
import ru.valvonex.reusablecomponents.collection.CollectionGrid
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.ApplyItemsVisibleChangedLogic
import ru.valvonex.uikit.compose.ApplyItemsVisibleChangedLogicWithKey
import ru.valvonex.uikit.compose.ApplyLoadNewDataWithColumnsLogic
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.ControlBlockData
import ru.valvonex.uikit.compose.ds.DropdownAnchor
import ru.valvonex.uikit.compose.ds.DsKitArrowButton
import ru.valvonex.uikit.compose.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitDropdown
import ru.valvonex.uikit.compose.ds.DsKitNavbar
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.NavBarControlBlockButtonSettings
import ru.valvonex.uikit.compose.ds.NavbarContent
import ru.valvonex.uikit.compose.ds.NavbarHeaderBlock
import ru.valvonex.uikit.compose.ds.RowData
import ru.valvonex.uikit.compose.ds.dropdownAnchor
import ru.valvonex.uikit.compose.ds.rememberDropdownAnchor

/**
 * Compose screen bound to GenresScreenPresenter through the base class; it only renders the
 * collected state and fires events, and keeps no screen data of its own beyond remembered UI
 * flags.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
class GenresComposeScreen : BaseComposeScreen(
    GenresScreenPresenter::class.java
) {

    /** The bound presenter under its own type (the base holds it as [mPresenter]). */
    override val presenter: GenresScreenPresenter
        get() = mPresenter as GenresScreenPresenter

    /**
     * Subscribes to the seven state types this screen renders and hands their State holders to
     * Screen.
     */
    @Composable
    override fun ScreenContent(provider: BaseComposeScreen.FlowProvider) {
        // Each collectAsState gets a default instance, so the first frame renders before the
        // provider emits; start/stop state starts as OnStartStopScreenState(0, 0).
        val screenStateStartStop = provider.ofType(OnStartStopScreenState::class.java).collectAsState(
            OnStartStopScreenState(0, 0)
        )
        val screenStateItems =
            provider.ofType(CollectionScreenItemsState::class.java).collectAsState(
                CollectionScreenItemsState()
            )
        val screenStateHeader = provider.ofType(HeaderState::class.java).collectAsState(HeaderState())
        val screenStateBanner = provider.ofType(BannerState::class.java).collectAsState(BannerState())
        val screenStateSort = provider.ofType(CollectionSortDataState::class.java).collectAsState(
            CollectionSortDataState()
        )
        val screenStateSortChecked = provider.ofType(CollectionSortCheckedState::class.java).collectAsState(
            CollectionSortCheckedState()
        )
        val screenStateFilters =
            provider.ofType(CollectionFiltersInfoState::class.java).collectAsState(
                CollectionFiltersInfoState()
            )

        // State holders are passed rather than their values, so each value is read in the
        // composable that uses it and only that part recomposes when it changes.
        Screen(
            screenStateStartStop,
            screenStateHeader,
            screenStateBanner,
            screenStateItems,
            screenStateFilters,
            screenStateSortChecked,
            screenStateSort
        )
    }

    /**
     * Lays out the navbar with the grid inside it, reports visible items again after a filter or
     * sort, and drives the sort dropdown and its open/close events.
     */
    @Composable
    fun Screen(
        startState: State<OnStartStopScreenState>,
        header: State<HeaderState>,
        banner: State<BannerState>,
        items: State<CollectionScreenItemsState>,
        filters: State<CollectionFiltersInfoState>,
        sortSelection: State<CollectionSortCheckedState>,
        sortItems: State<CollectionSortDataState>
    ) {
        val context = LocalContext.current
        // Kept as a Float because the header compares it against 360 and 600 and it is turned back
        // into Dp for the grid and dropdown.
        val screenWidthDp: Float = screenWidthDp().value
        val lazyGridState: LazyGridState = rememberLazyGridState()

        val bannerItem: BannerState = banner.value
        // A banner is shown only when the banner state carries an image URL; hasBanner drives the
        // whole banner block in the header.
        val hasBanner = bannerItem.imageUrl != null
        // Every GridHelper call here uses the same grid type, so the margins and the column count
        // come from one layout family.
        val gridType: Int = UiKitGridType.MODERN_PAGES.value

        // GridHelper returns the side margin in pixels, so it is converted to Dp with the current
        // density before it reaches the grid.
        val paddingStartEnd = with(LocalDensity.current) {
            GridHelper.getStartEndColumnMargin(gridType, context).toDp()
        }
        // A null title or subtitle becomes an empty string; a blank subtitle hides the subtitle
        // text and changes the header's bottom padding.
        val headerText: String = header.value.title ?: ""
        val subtitle: String = filters.value.subtitle ?: ""
        val allColumnsCount = GridHelper.getAllColumnsCount(gridType, context)
        // Half the full column count, rounded down: 12 columns give 6, and 7 give 3 because 3.5
        // truncates to 3.
        val gridColumns = (allColumnsCount / 2f).toInt()

        // После фильтрации или сортировки заново сообщаем о видимых элементах
        if (items.value.changedAfterFilterAndSorting) {
            // The keyed call reports the visible range for this items state; the callback clears
            // changedAfterFilterAndSorting on the state object, so later recompositions skip this
            // block until a new filter or sort sets the flag again.
            lazyGridState.ApplyItemsVisibleChangedLogicWithKey(items.value) { firstIndex: Int, lastIndex: Int ->
                fireEvent(ItemsVisibleScreenEvent(firstIndex, lastIndex, 1))
                items.value.changedAfterFilterAndSorting = false
            }
        }

        // Set when a sort item is clicked and cleared on every close, so the next close can tell
        // whether the user picked something.
        val isSortSelected = remember { mutableStateOf(false) }
        // Shared by the sort button (which toggles isVisible), the dropdown (which anchors to it)
        // and the snapshotFlow below.
        val dropdownAnchor: DropdownAnchor = rememberDropdownAnchor()

        // The back button fires ToolBarBackClickEvent; headerText appears both in the control
        // block header and in the large navbar header, and the grid is placed inside the navbar
        // using the padding it supplies.
        DsKitNavbar(
            data = ControlBlockData(
                style = DsNavbarControlBlock.Style.Bigral,
                composition = DsNavbarControlBlock.Composition.Frostnova,
                isBackButtonVisible = true,
                backButtonSettings = NavBarControlBlockButtonSettings(
                    onClick = { fireEvent(ToolBarBackClickEvent()) }
                ),
                headerBlock = NavbarHeaderBlock(headerText, subtitle, true)
            ),
            blockName = LocalScreen.current.format("Navbar"),
            style = DsNavbar.Style.Blut,
            navbarContent = ImmutableArray(arrayOf<NavbarContent>(
                NavbarContent.Header(
                    size = DsHeader.Size.Narfu,
                    style = DsHeader.Style.Ernie,
                    textTruncateMode = DsHeader.TextTruncateMode.Unlimited,
                    textAlignMode = DsHeader.TextAlignMode.Left,
                    title = headerText,
                    rowData = RowData(
                        rowSpaceX = DsNavbarRow.XSpace.Ariq.Narrow,
                        rowSpaceY = DsNavbarRow.YSpace.Cobalt
                    ),
                )
            )),
        ) { paddingValues ->
            GenresNavbarContent(
                paddingValues, items, lazyGridState, gridColumns, paddingStartEnd, screenWidthDp, subtitle,
                hasBanner, banner, startState, filters,
                dropdownAnchor, sortSelection, sortItems
            )
        }

        // ---------- Dropdown (открытая часть) ----------
        val haptic = LocalHapticFeedback.current
        // Keyed on Unit, so one collector watches the dropdown for as long as Screen stays in
        // composition, using the haptic handle read on first composition.
        LaunchedEffect(Unit) {
            // distinctUntilChanged drops repeats and drop(1) skips the initial visibility, so no
            // haptic or event fires on first composition; for example false (skipped), true opens,
            // then false closes.
            snapshotFlow { dropdownAnchor.isVisible.value }
                .distinctUntilChanged()
                .drop(1)
                .collect { isOpen ->
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    // Each real change gives long-press haptic feedback; opening fires
                    // SortDropdownClickEvent.
                    if (isOpen) {
                        fireEvent(SortDropdownClickEvent())
                    } else {
                        // Закрытие без выбора сортировки считается отменой
                        if (!isSortSelected.value) {
                            // If a pick happened, SortSelectedEvent was already sent and no
                            // dismiss follows; closing without a pick sends
                            // SortDropdownDismissEvent.
                            fireEvent(SortDropdownDismissEvent())
                        }
                        // Reset on every close so a pick from an earlier opening cannot hide the
                        // next dismissal.
                        isSortSelected.value = false
                    }
                }
        }

        // Drawn at Screen level and tied to the sort button only through the anchor; it sits 10dp
        // lower and reads the selected position lazily from the current sort state.
        DsKitDropdown(
            anchor = dropdownAnchor,
            selectedPosition = {
                sortSelection.value.selectedPosition
            },
            items = ImmutableArray(sortItems.value.items),
            testTag = "",
            modifier = Modifier.offset(y = 10.dp),
            screenWidth = screenWidthDp.dp,
            onItemClick = { position: Int ->
                isSortSelected.value = true
                fireEvent(SortSelectedEvent(position))
            },
        )
    }

    /**
     * Places the collection grid under the navbar and hooks grid scrolling to paging and
     * visibility events.
     */
    @Composable
    private fun GenresNavbarContent(
        paddingValues: PaddingValues,
        items: State<CollectionScreenItemsState>, lazyGridState: LazyGridState,
        gridColumns: Int, paddingStartEnd: Dp, screenWidthDp: Float, subtitle: String,
        hasBanner: Boolean, banner: State<BannerState>,
        startState: State<OnStartStopScreenState>, filters: State<CollectionFiltersInfoState>,
        dropdownAnchor: DropdownAnchor,
        sortSelection: State<CollectionSortCheckedState>, sortItems: State<CollectionSortDataState>
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // Item clicks and long clicks send the item position, and long clicks also send view
            // properties; the header block goes in as extraContent and top padding comes from the
            // navbar.
            CollectionGrid(
                lazyGridState = lazyGridState,
                columnsCount = gridColumns,
                collectionItems = ImmutableArray(items.value.items),
                paddingStartEnd = paddingStartEnd,
                paddingTop = paddingValues.calculateTopPadding(),
                onClick = { position: Int -> fireEvent(CollectionItemClickEvent(position)) },
                onLongClick = { position: Int, properties: ComposeViewProperties ->
                    fireEvent(
                        CollectionItemLongClickEvent(position, properties)
                    )
                },
                modifier = Modifier,
                extraContent = {
                    GenresBannerHeader(
                        subtitle, hasBanner, banner, startState,
                        filters, dropdownAnchor, sortSelection,
                        sortItems, screenWidthDp
                    )
                },
                screenWidth = screenWidthDp.dp
            )

            // The item count is passed as a lambda, so each check sees the current list size
            // rather than the size at composition; the column count and 1 go along with it, and
            // the result is sent as LoadNewDataEvent.
            lazyGridState.ApplyLoadNewDataWithColumnsLogic(
                { items.value.items.size },
                gridColumns,
                1,
            ) { fireEvent(LoadNewDataEvent(it)) }

            // Reports the first and last visible indices as ItemsVisibleScreenEvent with the same
            // trailing 1 used by the keyed call in Screen.
            lazyGridState.ApplyItemsVisibleChangedLogic { firstIndex: Int, lastIndex: Int ->
                fireEvent(ItemsVisibleScreenEvent(firstIndex, lastIndex, 1))
            }
        }
    }

    /**
     * Grid header: optional clickable banner, a 30dp row with the filters button and optional sort
     * button, and an optional subtitle.
     */
    @Composable
    private fun GenresBannerHeader(
        subtitle: String,
        hasBanner: Boolean,
        banner: State<BannerState>,
        startState: State<OnStartStopScreenState>,
        filters: State<CollectionFiltersInfoState>,
        dropdownAnchor: DropdownAnchor,
        sortSelection: State<CollectionSortCheckedState>,
        sortItems: State<CollectionSortDataState>,
        screenWidthDp: Float
    ) {
        val isSubtitleEmpty = subtitle.isBlank()
        // Bottom padding is 0dp only on a wide screen with a subtitle, and 8dp otherwise,
        // including every narrow screen.
        val paddingBottom: Float = if (isWideScreen() && !isSubtitleEmpty) 0f else 8f
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = paddingBottom.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (hasBanner) {
                val imageModifier = Modifier
                    .padding(top = 16.dp, bottom = 6.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                // The focus requester is handed to combinedClickable together with the banner
                // click handler.
                val focusRequester: DpadFocusRequester = rememberFocusRequester()
                val clickableModifier = imageModifier.combinedClickable(
                    { fireEvent(GenreBannerClickEvent) },
                    focusRequester = focusRequester
                )
                // Aspect ratio is chosen by screen class; the wide-screen value is larger, so the
                // same width gives a shorter banner.
                val bannerModifier = if (!isWideScreen()) {
                    clickableModifier.aspectRatio(3.2857144f)
                } else {
                    clickableModifier.aspectRatio(5.2869563f)
                }

                // Crop with center alignment fills the fixed-ratio box and trims the image edges
                // instead of letting the image letterbox.
                Image(
                    painter = rememberImageFetcherPainter(banner.value.imageUrl, 1f),
                    contentDescription = "banner",
                    modifier = bannerModifier.semantics { testTag = formatTestTag("Banner") },
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                )

                // Keyed on screenActive, so the effect runs again on each change and sends
                // BrandingVisibleEvent(true) only when the screen becomes active while the banner
                // is composed.
                val screenActive = startState.value.isScreenActive()
                LaunchedEffect(screenActive) {
                    if (screenActive) {
                        fireEvent(BrandingVisibleEvent(true))
                    }
                }

                // When this banner block leaves composition, for example when hasBanner turns
                // false, BrandingVisibleEvent(false) is sent.
                DisposableEffect(Unit) {
                    onDispose {
                        fireEvent(BrandingVisibleEvent(false))
                    }
                }
            }

            // requiredHeight fixes the row at 30dp whatever its parent allows, and the buttons
            // line up along the bottom edge.
            Row(
                modifier = Modifier
                    .requiredHeight(30.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // 8dp changed to whole pixels; at density 1.3312 that is 10.65, truncated to 10,
                // so margin * 2 gives 20px, about 15dp rather than 16dp.
                val margin = with(LocalDensity.current) { 8.dp.toPx() }.toInt()
                // The style resource depends on whether the width is under 360dp; update runs
                // against the button view, setting its click handler and showing the icon bulb
                // when filters state asks for it.
                DsKitButton(
                    modifier = Modifier.semantics { testTag = formatTestTag("FiltersButton") },
                    styleRes = if (screenWidthDp < 360f) 2132019439 else 2132019427,
                    iconRes = 2131232198,
                    initialTitle = stringResource(2131953243),
                    update = { button ->
                        button.setOnClickListener { fireEvent(FiltersButtonClickEvent) }
                        button.isIconBulbVisible = filters.value.isFiltersBulbVisible
                    }
                )
                // The sort controls appear only when the sort state is marked visible.
                sortItems.value.let {
                    if (it.isVisible) {
                        // On narrow screens a weighted spacer pushes the sort button to the row's
                        // end; on wide screens it stays 8dp after the filters button.
                        if (!isWideScreen()) {
                            Spacer(modifier = Modifier.weight(1f, true))
                        } else {
                            Spacer(modifier = Modifier.width(8f.dp))
                        }
                        // The arrow button variation depends on whether the width is under 600dp.
                        val arrowIconId = if (screenWidthDp < 600f)
                            2132018659
                        else
                            2132018661
                        // The padding uses the truncated pixel margin doubled; dropdownAnchor lets
                        // the dropdown in Screen position itself against this button.
                        val buttonModifier = Modifier
                            .padding(start = with(LocalDensity.current) { (margin * 2).toDp() })
                            .dropdownAnchor(dropdownAnchor)
                        // update ties the button to the anchor: it shows as checked while the
                        // dropdown is open and is not clickable then, and a check change writes
                        // isVisible, which the snapshotFlow in Screen picks up to send the open or
                        // dismiss events.
                        DsKitArrowButton(
                            modifier = buttonModifier,
                            variationStyleRes = arrowIconId,
                            initialCaption = sortSelection.value.title ?: "",
                            testTag = formatTestTag("SortButton"),
                            update = { button ->
                                button.contentDescription = button.context.getString(R.string.genres_content_description)
                                button.setCaption(sortSelection.value.title ?: "")
                                button.setChecked(dropdownAnchor.isVisible.value, false)
                                button.isClickable = !dropdownAnchor.isVisible.value
                                button.setOnCheckChangeListener { _, isChecked ->
                                    dropdownAnchor.isVisible.value = isChecked
                                }
                            }
                        )
                    }
                }
            }
            // The subtitle text shows only when the subtitle is not blank, with 16dp top padding
            // on wide screens and 8dp otherwise.
            if (subtitle.isNotBlank()) {
                val subtitleModifier = Modifier
                    .semantics {
                        testTag = "AppBarSubtitle"
                        // Exposes the test tag as a resource id so UI tests outside Compose can
                        // find the subtitle.
                        testTagsAsResourceId = true
                    }
                    .padding(top = (if (isWideScreen()) 16f else 8f).dp)

                // The text style depends on screen class and the subtitle is cut off after three
                // lines.
                DsKitTextView(
                    style = if (!isWideScreen()) DsTypo.kleodora else DsTypo.clonia,
                    color = DsColor.axum.color,
                    testTag = "",
                    modifier = subtitleModifier,
                    text = subtitle,
                    maxLines = 3
                )
            }
        }
    }
}
