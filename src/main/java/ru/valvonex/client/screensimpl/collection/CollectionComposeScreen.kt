/*
 * Renders a collection screen: a top app bar with an optional branding image, a row with a filters
 * button and a sort button, and a paged grid of items. Typed state flows from the provider are
 * collected into Compose State and passed into Screen. User actions and scroll positions leave the
 * screen only as events sent through fireEvent. The sort menu's open flag lives in dropdownAnchor
 * and is shared by the sort button, the dropdown and a coroutine that turns each open or close
 * into haptic feedback and an event; showSortMenu lets that coroutine tell a chosen item apart
 * from a plain dismissal.
 */
package ru.valvonex.client.screensimpl.collection

import ru.valvonex.client.R

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screens.event.BrandingVisibleEvent
import ru.valvonex.client.screens.event.CollectionItemClickEvent
import ru.valvonex.client.screens.event.LoadNewDataEvent
import ru.valvonex.client.screens.event.SortDropdownClickEvent
import ru.valvonex.client.screens.event.SortDropdownDismissEvent
import ru.valvonex.client.screens.event.SortSelectedEvent
import ru.valvonex.client.screensimpl.collection.event.FiltersButtonClickEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.models.screen.state.CollectionFiltersInfoState
import ru.valvonex.models.screen.state.CollectionHeaderState
import ru.valvonex.models.screen.state.CollectionScreenItemsState
import ru.valvonex.models.screen.state.CollectionSortCheckedState
import ru.valvonex.models.screen.state.CollectionSortDataState
import ru.valvonex.reusablecomponents.collection.CollectionGrid
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.UiKitArrowButton
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.compose.ApplyItemsVisibleChangedLogic
import ru.valvonex.uikit.compose.ApplyItemsVisibleChangedLogicWithKey
import ru.valvonex.uikit.compose.ApplyLoadNewDataWithColumnsLogic
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.custom.TopAppBar
import ru.valvonex.uikit.compose.custom.customtopbar.TopAppBarSubtitle
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.DsKitArrowButton
import ru.valvonex.uikit.compose.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitDropdown
import ru.valvonex.uikit.compose.ds.dropdownAnchor
import ru.valvonex.uikit.compose.ds.rememberDropdownAnchor
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * Screen bound to CollectionScreenPresenter through the base class; all UI is built in Compose,
 * with some classic UiKit views hosted inside it.
 */
@SuppressLint("ClickableViewAccessibility")
class CollectionComposeScreen : BaseComposeScreen(CollectionScreenPresenter::class.java) {
    companion object
    /**
     * Each of the five state types is picked out of the shared provider by class and starts from a
     * default instance, so Screen can compose with empty values before anything is emitted.
     */
    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        val collectionItemsState = provider.ofType(CollectionScreenItemsState::class.java).collectAsState(CollectionScreenItemsState())
        val header = provider.ofType(CollectionHeaderState::class.java).collectAsState(CollectionHeaderState())
        val sortChangesState = provider.ofType(CollectionSortDataState::class.java).collectAsState(CollectionSortDataState())
        val sortCheckedState = provider.ofType(CollectionSortCheckedState::class.java).collectAsState(CollectionSortCheckedState())
        val filtersInfoState = provider.ofType(CollectionFiltersInfoState::class.java).collectAsState(CollectionFiltersInfoState())
        Screen(header = header,
            collectionItems = collectionItemsState,
            filtersInfo = filtersInfoState,
            sortSelection = sortCheckedState,
            sortItems = sortChangesState)
    }

    /**
     * Holds State objects rather than plain values, so reads inside lambdas and callbacks such as
     * selectedPosition or the load-more count see the latest value at the time they run.
     */
    @Composable
    fun Screen(header: State<CollectionHeaderState>, collectionItems: State<CollectionScreenItemsState>,
               filtersInfo: State<CollectionFiltersInfoState>, sortSelection: State<CollectionSortCheckedState>,
               sortItems: State<CollectionSortDataState>) {
        val context = LocalContext.current
        val screenWidthDp = screenWidthDp()
        val image = header.value.image ?: ""
        // Branding needs both the flag and a non-empty image URL; with the flag set but no URL,
        // the app bar gets no branding slot.
        val showBranding = header.value.hasBranding && image.isNotEmpty()
        val verticalGridState = rememberLazyGridState()
        val localHapticFeedback = LocalHapticFeedback.current
        val gridType: UiKitGridType = UiKitGridType.MODERN_PAGES
        val localDensity = LocalDensity.current
        // The grid helper gives the side margin in pixels, and the current density turns it into
        // dp for the app bar and the grid padding.
        val paddingEnd: Dp = with(localDensity) { GridHelper.getStartEndColumnMargin(gridType.value, context).toDp() }
        // Uses half the grid's column count, truncated; for example 12 columns give 6 and 7
        // columns give 3 (7 / 2.0 = 3.5).
        val columnCount = (GridHelper.getAllColumnsCount(gridType.value, context) / 2.0f).toInt()
        // The header's about text wins when it is marked visible; otherwise the filters subtitle
        // is shown, and either null becomes an empty string.
        val about = if (header.value.isAboutVisible) header.value.about ?: "" else filtersInfo.value.subtitle ?: ""
        if (collectionItems.value.changedAfterFilterAndSorting) {
            // Runs only after a filter or sort change. It reports the new visible range once and
            // then clears the flag on the current items state, so later recompositions skip this
            // block until another change sets it again.
            verticalGridState.ApplyItemsVisibleChangedLogicWithKey(collectionItems.value) { firstVisibleItemIndex: Int, lastVisibleItemIndex: Int ->
                fireEvent(ItemsVisibleScreenEvent(firstVisibleItemIndex, lastVisibleItemIndex, 1))
                collectionItems.value.changedAfterFilterAndSorting = false
            }
        }
        // Keyed on the header value, so the branding event fires again whenever a new header
        // arrives; showBranding is computed from that same header.
        LaunchedEffect(header.value) {
            fireEvent(BrandingVisibleEvent(showBranding))
        }
        // Set to true when a sort item is clicked, so the following close of the dropdown is not
        // reported as a dismissal.
        val showSortMenu = remember { mutableStateOf(false) }
        val dropdownAnchor = rememberDropdownAnchor()
        val title = header.value.title ?: ""

        TopAppBar(onBackClicked = { fireEvent(ToolBarBackClickEvent()) },
            title = title, startEndMargin = paddingEnd, subtitle = about,
            branding = if (showBranding) {
                {
                    Box(modifier = Modifier.fillMaxWidth()) {
                        Image(
                            painter = rememberImageFetcherPainter(url = image, aspectRatio = if (screenWidthDp < 600.dp) 1f else 0.4f),
                            contentDescription = "branding",
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = if (screenWidthDp < 600.dp) ContentScale.FillWidth else ContentScale.Crop,
                        )
                        // The overlay fills the image bounds and fades from transparent at the top
                        // to the design colour at the bottom.
                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(Brush.verticalGradient(
                                    colors = listOf(Color.Transparent, DsColor.metz.color)
                                ))
                        )
                    }
                }
            } else {
                // A null slot tells TopAppBar to draw no branding area.
                null
            }
        ) { screenPadding ->
            Box(modifier = Modifier
                    .fillMaxSize()
                    .padding(screenPadding)) {
                // The screen padding is applied to the box above, so the grid adds none on top.
                CollectionGrid(lazyGridState = verticalGridState,
                    columnsCount = columnCount,
                    collectionItems = ImmutableArray(collectionItems.value.items),
                    paddingStartEnd = paddingEnd,
                    paddingTop = 0.dp,
                    onClick = { idx -> fireEvent(CollectionItemClickEvent(idx)) },
                    onLongClick = { idx, properties -> fireEvent(CollectionItemLongClickEvent(idx, properties)) },
                    modifier = Modifier
                        .padding(
                            if (screenWidthDp < 600.dp) 0.dp
                            else 8.dp
                        ),
                    extraContent = {
                        Column(modifier = Modifier
                                .padding(
                                    bottom = if (screenWidthDp >= 600.dp && about.isNotBlank()) 0.dp
                                    else 8.dp
                                ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // This checks hasBranding alone, not showBranding, so a header flagged
                            // for branding hides the filter and sort row even when it has no
                            // image.
                            if (!header.value.hasBranding) {
                                Row(modifier = Modifier
                                        .requiredHeight(30.dp)
                                        .fillMaxWidth(),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Bottom) {
                                    // Eight dp in whole pixels; the buttons' padding uses twice
                                    // this value, for example 32 px at density 2.0.
                                    val margin = with(LocalDensity.current) { 8.dp.toPx() }.toInt()

                                    DsKitButton(
                                        styleRes = 2132019431,
                                        iconRes = 2131232191,
                                        modifier = Modifier.semantics(false) {
                                            // The same tag helper is used for the sort button
                                            // below, so tests can find both controls.
                                            testTag = formatTestTag("FiltersButton")
                                        },
                                        initialTitle = stringResource(id = R.string.collection_filters),
                                        update = { button: UiKitButton ->
                                            button.setPadding(0, 0, margin * 2, 0)
                                            button.setOnClickListener {
                                                // Gives haptic feedback before the filters event is
                                                // sent, matching the feedback the sort menu gives.
                                                localHapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                                                fireEvent(FiltersButtonClickEvent)
                                            }
                                            button.isIconBulbVisible = filtersInfo.value.isFiltersBulbVisible
                                        }
                                    )

                                    // The sort control appears only when the sort data says so;
                                    // the filters button is always present in this row.
                                    if (sortItems.value.isVisible) {
                                        if (screenWidthDp < 600.dp) {
                                            // A weighted spacer pushes the sort button to the far
                                            // end on narrow screens, while wider screens use a
                                            // fixed 8dp gap.
                                            Spacer(modifier = Modifier.weight(1f, true))
                                        } else {
                                            Spacer(modifier = Modifier.width(8.dp))
                                        }

                                        DsKitArrowButton(
                                            initialCaption = sortSelection.value.title ?: "",
                                            testTag = formatTestTag("SortButton"),
                                            modifier = Modifier
                                                .dropdownAnchor(dropdownAnchor)
                                                .semantics(false) {
                                                    // The tag is set both through the component
                                                    // parameter and through semantics, with the same
                                                    // value.
                                                    testTag = formatTestTag("SortButton")
                                                },
                                            update = { button: UiKitArrowButton ->
                                                button.setPadding(margin * 2, margin, 0, 0)
                                                button.setCaption(sortSelection.value.title ?: "")
                                                button.setChecked(dropdownAnchor.isVisible.value, false)
                                                button.setClickable(!dropdownAnchor.isVisible.value)
                                                button.setOnCheckChangeListener { _, checked ->
                                                    dropdownAnchor.isVisible.value = checked
                                                }
                                            },
                                            variationStyleRes = if (screenWidthDp < 600.dp) {
                                                // Narrow screens use the Body1 text style and wider
                                                // screens use Body2.
                                                R.style.TextDsk_Body1
                                            } else {
                                                R.style.TextDsk_Body2
                                            }
                                        )
                                    }
                                }
                            }

                            if (about.isNotBlank()) {
                                // Shown inside the grid's extra content below the buttons, so it
                                // scrolls with the items. The column's bottom padding drops to 0
                                // on wide screens when this text is present.
                                TopAppBarSubtitle(about, screenWidthDp)
                            }
                        }
                    }, screenWidth = screenWidthDp)

                // The item count is passed as a lambda so it is read fresh as new pages arrive. A
                // LoadNewDataEvent carries the position that triggered the next page load.
                verticalGridState.ApplyLoadNewDataWithColumnsLogic({ collectionItems.value.items.size }, columnCount, 1) { position ->
                    fireEvent(LoadNewDataEvent(position))
                }

                // Unlike the keyed call above, this one reports the visible range during ordinary
                // scrolling.
                verticalGridState.ApplyItemsVisibleChangedLogic { firstVisibleItemIndex, lastVisibleItemIndex ->
                    fireEvent(ItemsVisibleScreenEvent(firstVisibleItemIndex, lastVisibleItemIndex, 1))
                }
            }
        }

        // Launched once for the whole composition and watches the anchor's open flag as a flow.
        LaunchedEffect(Unit) {
            // distinctUntilChanged ignores repeated writes of the same value. drop(1) skips the
            // starting value, so the first composition gives no haptic feedback and sends no
            // dismiss event.
            snapshotFlow { dropdownAnchor.isVisible.value }
                .distinctUntilChanged()
                .drop(1)
                .collect {
                    localHapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    // Opening sends a click event. On closing, a dismiss event is sent only if no
                    // item was chosen, and the flag is then reset for the next time the menu
                    // opens. For example, picking item 2 sends SortSelectedEvent(2) and sets
                    // showSortMenu, so the close that follows sends nothing else.
                    if (it) {
                        fireEvent(SortDropdownClickEvent())
                    } else {
                        if (!showSortMenu.value) {
                            fireEvent(SortDropdownDismissEvent())
                        }
                        showSortMenu.value = false
                    }
                }
        }

        // Attached to the same anchor as the sort button, so both share one open state. The
        // selected position is read through a lambda, and the menu is shifted 10dp below the
        // anchor.
        DsKitDropdown(anchor = dropdownAnchor,
            selectedPosition = { sortSelection.value.selectedPosition },
            items = ImmutableArray(sortItems.value.items),
            testTag = "",
            onItemClick = { idx ->
                showSortMenu.value = true
                fireEvent(SortSelectedEvent(idx))
            },
            modifier = Modifier.offset(y = 10.dp),
            screenWidth = screenWidthDp
        )
    }
}
