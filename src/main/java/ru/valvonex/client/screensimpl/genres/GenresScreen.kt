/*
 * Renders a genre collection screen that switches between a grid of items and a sort menu, driven
 * by one remembered flag. ScreenContent pulls six state types from one provider, each collected
 * with a default, and hands them to Screen. In grid mode, a D-pad focus controller is built and
 * kept in step with the first item's focus requester and the item count. Focus is restored when
 * the start count changes, and scroll callbacks report visible ranges and load more data. In menu
 * mode, FiltersGrid shows the sort options, and leaving it by back clears the menu flag and marks
 * the sort button for focus.
 */
package ru.valvonex.client.screensimpl.genres

import ru.valvonex.client.R

import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.time.Duration
import ru.valvonex.client.arch.event.FiltersButtonClickEvent
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.arch.event.SortButtonClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screens.event.SortBackClickEvent
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.CollectionFiltersInfoState
import ru.valvonex.models.screen.state.CollectionScreenItemsState
import ru.valvonex.models.screen.state.CollectionSortCheckedState
import ru.valvonex.models.screen.state.CollectionSortDataState
import ru.valvonex.models.screen.state.HeaderState
import ru.valvonex.reusablecomponents.collection.CollectionGrid
import ru.valvonex.reusablecomponents.collection.FiltersGrid
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.ApplyItemsVisibleChangedLogic
import ru.valvonex.uikit.compose.ApplyItemsVisibleChangedLogicWithKey
import ru.valvonex.uikit.compose.ApplyLoadNewDataWithColumnsLogic
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.DpadFocusedPosition
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.LocalFocusManager
import ru.valvonex.uikit.compose.onBackClick
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Passes the presenter class to the base class. Screen reads all its data from the State
 * arguments, so it can be driven by whatever flows ScreenContent collects.
 */
class GenresScreen @Inject constructor() : BaseComposeScreen(GenresScreenPresenter::class.java) {

    /**
     * Показывает либо сетку коллекции, либо меню сортировки.
     */
    @Composable
    fun Screen(
        state: State<OnStartStopScreenState>,
        headerState: State<HeaderState>,
        screenItemsState: State<CollectionScreenItemsState>,
        filtersInfoState: State<CollectionFiltersInfoState>,
        sortCheckState: State<CollectionSortCheckedState>,
        sortDataState: State<CollectionSortDataState>
    ) {
        val context = LocalContext.current
        val screenWidth = screenWidthDp()
        val columnsType = UiKitGridType.EVEN.value
        val density = LocalDensity.current
        // Keyed only on density, so the start/end column margin, which is in pixels, is converted
        // to dp once per density and reused across recompositions.
        val spacing = remember(density) {
            with(density) { GridHelper.getStartEndColumnMargin(columnsType, context).toDp() }
        }
        // This flag picks the branch below. Everything remembered inside the grid branch leaves
        // composition when the menu opens, so the controller, grid state and scroll position are
        // created anew on return.
        val isMenuShown: MutableState<Boolean> = remember { mutableStateOf(false) }
        // Set to true when the menu is left by back. While it is true, the start-count effect
        // skips restoring focus. GridContent also gets the same MutableState, so it can read or
        // clear it.
        val focusedSortButton: MutableState<Boolean> = remember { mutableStateOf(false) }

        if(isMenuShown.value.not()) {
            // Uses integer division, so 8 columns give 4 items per row and 7 give 3. The value is
            // computed once per context.
            val columnsHalf = remember(context) { GridHelper.getColumnsCount(columnsType, context) / 2 }
            val collectionFirstItemFocusRequester = rememberFocusRequester()
            val sortFocusRequester = rememberFocusRequester(logTag = "sort button")
            val gridState = rememberLazyGridState()
            val scope = rememberCoroutineScope()
            val focusManager = LocalFocusManager.current
            // Created once per entry into this branch, so it holds this branch's scope; the grid
            // scrolls itself, so the controller gets no list state to scroll.
            val compositionLocal = remember {
                DpadFocusController(scope, focusManager, null,
                    BackPressHandler(this),
                    { scrollToStartAndFocusHeader(gridState, collectionFirstItemFocusRequester) },
                    null, null, null, 60, true
                )
            }
            // Re-registered on every recomposition, so the Up position always maps to the current
            // first-item requester.
            compositionLocal.setFocusRequesterForPosition(DpadFocusedPosition.Up, collectionFirstItemFocusRequester)

            // Runs on every recomposition, so the controller's grid bounds follow the current item
            // count, for example 4 per row and 10 items.
            compositionLocal.updateLastIndexXYForGrid(columnsHalf, screenItemsState.value.items.size)

            val countStart = state.value.countStart
            // Restarts whenever countStart changes. Nothing is restored while the count is zero or
            // while the sort button has been marked to keep focus.
            LaunchedEffect(countStart) {
                if (countStart > 0 && !focusedSortButton.value) {
                    // Restores at once when the controller's current page is at the Up position,
                    // otherwise after a 300 ms delay.
                    val delay = if (compositionLocal.mCurrentPage.focusedPosition == DpadFocusedPosition.Up) 0L else 300L
                    compositionLocal.findAndRestoreFocusAfterDelay(delayMs = delay)
                }
            }

            // This keyed visibility logic is composed only while the items state is flagged as
            // changed by filtering or sorting. The whole state value is passed as its key.
            if (screenItemsState.value.changedAfterFilterAndSorting) {
                gridState.ApplyItemsVisibleChangedLogicWithKey(screenItemsState.value, Duration.ZERO,
                    eventDelegate = remember(this, screenItemsState) {
                        ItemsVisibleHandler(this, screenItemsState)
                    }
                )
            }

            // The click handlers are remembered per screen instance, so they keep their identity
            // across recompositions. The items are wrapped in a new ImmutableArray on each pass.
            CollectionGrid(
                lazyGridState = gridState,
                columnsCount = columnsHalf,
                collectionItems = ImmutableArray(screenItemsState.value.items),
                paddingStartEnd = spacing,
                paddingTop = 0.dp,
                onClick = remember(this) { CollectionItemClickHandler(this) },
                onLongClick = remember(this) { CollectionItemLongClickHandler(this) },
                modifier = Modifier.testTag(formatTestTag("Grid")),
                screenWidth = screenWidth,
                extraContent = GridContent(
                    paddingDp = spacing,
                    startSortButtonFocusRequester = sortFocusRequester,
                    header = headerState.value,
                    filtersInfo = filtersInfoState.value,
                    onSortFilterClick = { fireEvent(SortButtonClickEvent) },
                    onFiltersClick = { fireEvent(FiltersButtonClickEvent) },
                    collectionFirstItemFocusRequester = collectionFirstItemFocusRequester,
                    focusedSortButtonMutable = focusedSortButton,
                    dpadFocusController = compositionLocal,
                    coroutineScope = scope,
                    isSortMenuVisible = isMenuShown
                ),
            )

            // The header stands as one row above the grid's items.
            gridState.ApplyLoadNewDataWithColumnsLogic({ screenItemsState.value.items.size }, columnsHalf, 1,
                eventDelegate = remember(this) { LoadNewDataHandler(this) }
            )

            // NotHeaderFilter keeps the header out of the visible range. Only the first and last
            // indexes that pass it reach the event.
            gridState.ApplyItemsVisibleChangedLogic(Duration.ZERO, filter = NotHeaderFilter,
                eventDelegate = { first, last -> fireEvent(ItemsVisibleScreenEvent(first, last)) })

        }
        else {
            // Меню сортировки
            val itemSizeD = remember { mutableStateOf((density.density * screenWidth.value).roundToInt()) }
            // Converts the screen width to pixels, rounds it, then turns it back to dp and
            // subtracts the spacing. For example, density 2 and 400 dp give 800 px, then 400 dp,
            // minus 24 dp spacing gives 376 dp.
            val itemSize = remember {
                derivedStateOf {
                    with(density) { itemSizeD.value.toDp() - spacing }
                }
            }

            // Seeded once, from the selected position at the moment the menu opens. Later
            // emissions of sortCheckState do not change it while the menu stays open.
            val checkedPosition: MutableState<Int> = remember { mutableStateOf(sortCheckState.value.selectedPosition ) }

            // A new reference is made and reset to 1 on every recomposition. SortMenuContent and
            // the select actions share it and write the picked position into it without triggering
            // recomposition.
            val focusedPosition: Ref.IntRef = Ref.IntRef()
            focusedPosition.element = 1

            // The count passed is the number of sort entries minus one, so five entries give 4.
            FiltersGrid(
                stringResource(R.string.title_menu_sort),
                stringResource(R.string.subtitle_sort_one_of),
                sortDataState.value.items.size - 1,
                SortMenuContent(
                    checkedPosition = checkedPosition,
                    sortData = sortDataState,
                    itemSize = itemSize,
                    presenter = presenter,
                    focusedPosition = focusedPosition
                ),
                stringResource(R.string.reset),
                SoleaItem(SoleaTypedItem.sort_16, SoleaColors.bypass),
                SortConfirmClick(this, checkedPosition, isMenuShown, focusedSortButton),
                spacing,
                16.dp,
                Modifier
                    .onBackClick {
                        // Both flags are set before the event is fired. Hiding the menu recomposes
                        // into the grid branch, where the sort button then keeps focus.
                        isMenuShown.value = false
                        focusedSortButton.value = true
                        fireEvent(SortBackClickEvent())
                    }
            )
        }

    }

    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // Each state type is filtered out of the same provider and collected with a default, so
        // Screen has a value for every argument before the first emission.
        val state: State<OnStartStopScreenState> = provider.ofType(OnStartStopScreenState::class.java).collectAsState(OnStartStopScreenState(0, 0))
        val headerInfoState: State<HeaderState> = provider.ofType(HeaderState::class.java).collectAsState(HeaderState())
        val screenItemsState: State<CollectionScreenItemsState> = provider.ofType(CollectionScreenItemsState::class.java).collectAsState(CollectionScreenItemsState())
        val sortDataState: State<CollectionSortDataState> = provider.ofType(CollectionSortDataState::class.java).collectAsState(CollectionSortDataState())
        val sortCheckState: State<CollectionSortCheckedState> = provider.ofType(CollectionSortCheckedState::class.java).collectAsState(CollectionSortCheckedState())
        val filtersInfoState: State<CollectionFiltersInfoState> = provider.ofType(CollectionFiltersInfoState::class.java).collectAsState(CollectionFiltersInfoState())

        Screen(state, headerInfoState, screenItemsState, filtersInfoState, sortCheckState, sortDataState)
    }

}
