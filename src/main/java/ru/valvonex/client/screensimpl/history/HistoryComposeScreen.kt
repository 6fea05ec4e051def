package ru.valvonex.client.screensimpl.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.UserlistSwipeVisibleEvent
import ru.valvonex.client.screens.event.DeleteSelectedButtonClickEvent
import ru.valvonex.client.screens.event.LoadNewDataEvent
import ru.valvonex.client.screens.event.ToolBarCancelClickEvent
import ru.valvonex.client.screens.event.ToolBarDeleteClickEvent
import ru.valvonex.client.screens.event.UserlistDeleteCheckedEvent
import ru.valvonex.client.screens.event.UserlistItemClickEvent
import ru.valvonex.client.screens.event.UserlistSwipeDeleteButtonClickEvent
import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.dskt.generated.organism.DsNavbar
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.dskt.generated.organism.DsNavbarRow
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.DeleteModeState
import ru.valvonex.models.screen.state.HistoryRecyclerState
import ru.valvonex.uikit.compose.ApplyItemsVisibleChangedLogic
import ru.valvonex.uikit.compose.ApplyLoadNewDataLogic
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.intResource
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.custom.SwipedElement
import ru.valvonex.uikit.compose.ds.ControlBlockData
import ru.valvonex.uikit.compose.ds.DsKitNavbar
import ru.valvonex.uikit.compose.ds.NavBarControlBlockButtonSettings
import ru.valvonex.uikit.compose.ds.NavbarContent
import ru.valvonex.uikit.compose.ds.NavbarHeaderBlock
import ru.valvonex.uikit.compose.ds.RowData
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Compose screen for viewing history, with a navbar, a paged grid and a delete mode.
 */
class HistoryComposeScreen : BaseComposeScreen(HistoryScreenPresenter::class.java) {

    /**
     * Builds the whole screen from the history and delete-mode states.
     */
    @Composable
    fun Screen(
        historyState: State<HistoryRecyclerState>,
        deleteMode: State<DeleteModeState>
    ) {

        val screenWidthDp = screenWidthDp()
        val coroutineScope = rememberCoroutineScope()
        val lazyGridState: LazyGridState = rememberLazyGridState()

        val isEmpty = historyState.value.itemStates.isEmpty()
        val showStub = historyState.value.showStub
        // Because && binds tighter than ||, stub text shows in two cases: the stub flag is set and
        // loading has finished, or there is no stub flag and the list is empty.
        val isShowStubText = showStub && historyState.value.isLoaded ||
                !showStub && isEmpty
        // Rows are hidden only while the grid has real, non-stub items. The flag is passed
        // inverted as hideRows.
        val isScrollDisabled = isEmpty || showStub
        // This is remembered so the toolbar, item clicks and the grid all share one swipe holder
        // across recompositions.
        val swipedElement = remember { SwipedElement(-1, null) }
        val cfg = GridConfig.LocalEven.current
        val columnsCount = cfg.columnsCount
        // This is one column span computed with the 16 dp gutter resource, and the grid uses it as
        // its row spacing.
        val itemWidth = cfg.spanWidthDp(intResource(R.dimen.dp_16)).value.dp
        val paddingStartEnd = cfg.startEndColumnMarginDp


        val title = stringResource(R.string.header_history)

        // The label describes the square button's current action and is used as its accessibility
        // role.
        val deleteText =
            if (!deleteMode.value.isEnabled) {
                stringResource(ru.valvonex.client.screens.R.string.userlist_delete_all)
            } else {
                stringResource(ru.valvonex.client.screens.R.string.userlist_delete)
            }

        val buttonContent: SoleaItem =
            if (deleteMode.value.isEnabled) {
                SoleaItem(SoleaTypedItem.close_16)
            } else {
                SoleaItem(SoleaTypedItem.delete_16)
            }

        val onExtraButtonClick = {
            if (deleteMode.value.isEnabled) {
                fireEvent(ToolBarCancelClickEvent())
            } else {
                // Any open swipe is collapsed before delete mode is requested. The 50 ms pause
                // after the collapse call means the toolbar event is sent only after that.
                coroutineScope.launch {
                    swipedElement.animateCollapse(true)
                    delay(50)
                    fireEvent(ToolBarDeleteClickEvent())
                }
            }
        }

        // The right toolbar button exists only when there are items to act on. It is null while
        // any stub is shown or the list is empty.
        val buttonSettings =
            if (!isEmpty && !showStub && !isShowStubText) {
                NavBarControlBlockButtonSettings(
                    onClick = onExtraButtonClick,
                    square = buttonContent,
                    squareAccessibilityRole = deleteText,
                )
            } else {
                null
            }
        val navBarControlBlock = ControlBlockData(
            navBarStyle = DsNavbarControlBlock.Style.Bigral,
            composition = DsNavbarControlBlock.Composition.Madblast,
            closeVisibility = true,
            leftButton = NavBarControlBlockButtonSettings(
                onClick = remember(this) { { fireEvent(BackEvent()) } }
            ),
            rightButton = buttonSettings,
            header = NavbarHeaderBlock(text = title),
        )

        DsKitNavbar(
            controlBlock = navBarControlBlock,
            navbarAccessibilityNodeInfo = LocalScreen.current.format("Navbar"),
            style = DsNavbar.Style.Blut,
            content = ImmutableArray(
                arrayOf(
                    NavbarContent.Header(
                        size = DsHeader.Size.Igmut,
                        style = DsHeader.Style.Ernie,
                        textTruncateMode = DsHeader.TextTruncateMode.Unlimited,
                        textAlignVertical = DsHeader.TextAlignMode.Left,
                        text = title,
                        content = RowData(
                            xSpace = DsNavbarRow.XSpace.Ariq.Narrow,
                            ySpace = DsNavbarRow.YSpace.Cobalt
                        )
                    )
                )
            )
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                EmptyText(
                    showFullscreenStub = isShowStubText,
                    spacing = paddingStartEnd
                )

                if (!isShowStubText) {
                    HistoryGrid(
                        spacing = paddingStartEnd,
                        startTopPadding = it.calculateTopPadding().value.dp,
                        gridState = lazyGridState,
                        columnCount = columnsCount / 2,
                        stateRecycler = ImmutableArray(historyState.value.itemStates),
                        stateForDeleteMode = deleteMode,
                        swipedElement = swipedElement,
                        hideRows = !isScrollDisabled,
                        rowSpacing = itemWidth,
                        deleteCheckBox = remember(this@HistoryComposeScreen) { { index: Int, isChecked: Boolean -> fireEvent(UserlistDeleteCheckedEvent(index, isChecked)) } },
                        onItemClick = { index ->
                            coroutineScope.launch {
                                // The collapse runs in its own coroutine, so the item click event
                                // below is sent at once without waiting for it.
                                swipedElement.animateCollapse(true)
                            }
                            fireEvent(UserlistItemClickEvent(index))
                        },
                        onSwipeStart = remember(this@HistoryComposeScreen) { { index -> fireEvent(UserlistSwipeVisibleEvent(index)) } },
                        swipeDelete = remember(this@HistoryComposeScreen) { { index -> fireEvent(UserlistSwipeDeleteButtonClickEvent(index)) } },
                        modifier = Modifier.weight(1f),
                        screenWidthDp = screenWidthDp
                    )
                    DeleteButton(
                        spacing = paddingStartEnd,
                        countDelete = deleteMode.value.countChecked,
                        isEnabled = deleteMode.value.isEnabled && (deleteMode.value.countChecked > 0),
                        onDeleteAll = remember(this@HistoryComposeScreen) { { fireEvent(DeleteSelectedButtonClickEvent()) } }
                    )
                }

                if (!isShowStubText) {
                    lazyGridState.ApplyLoadNewDataLogic(
                        lastItemIndex = remember(historyState) { { historyState.value.itemStates.size } },
                        onLastItemIndexReached = remember(this@HistoryComposeScreen) { { index: Int -> fireEvent(LoadNewDataEvent(index)) } }
                    )
                }

                // Visible-range events are sent even while the stub text replaces the grid.
                lazyGridState.ApplyItemsVisibleChangedLogic(
                    onVisibleItemsRangeChanged = remember(this@HistoryComposeScreen) { { firstIndex, lastIndex ->
                        fireEvent(ItemsVisibleScreenEvent(firstIndex = firstIndex, lastIndex = lastIndex))
                    } },
                )
            }
        }

    }

    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        // The empty default states are used until each flow emits its first value.
        return Screen(
            historyState = flowProvider.ofType(HistoryRecyclerState::class.java)
                .collectAsState(initial = HistoryRecyclerState()),
            deleteMode = flowProvider.ofType(DeleteModeState::class.java)
                .collectAsState(initial = DeleteModeState())
        )
    }
}
