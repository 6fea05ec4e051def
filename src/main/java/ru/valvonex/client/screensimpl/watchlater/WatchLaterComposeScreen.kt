package ru.valvonex.client.screensimpl.watchlater

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import ru.valvonex.models.screen.state.WatchLaterScreenItemsState
import ru.valvonex.uikit.R as UIKitR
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

class WatchLaterComposeScreen : BaseComposeScreen(WatchLaterScreenPresenter::class.java) {

    @Composable
    @Suppress("LongMethod")
    fun Screen(
        watchLaterScreenItems: State<WatchLaterScreenItemsState>,
        deleteMode: State<DeleteModeState>,
    ) {
        val screenWidthDp = screenWidthDp()
        val coroutineScope = rememberCoroutineScope()
        val lazyGridState = rememberLazyGridState()

        val isEmptyList = watchLaterScreenItems.value.itemStates.isEmpty()
        val isStubState = watchLaterScreenItems.value.showStub
        // Stub text shows in two cases: the stub is flagged and loading has finished, or there is
        // no stub and the list is empty. A stub that is still loading shows no text.
        val isShowStubText = (isStubState && watchLaterScreenItems.value.isLoaded) ||
                (!isStubState && isEmptyList)
        // An empty list or a stub both turn off grid scrolling.
        val isScrollDisabled = isEmptyList || isStubState
        // Remembered once, so the grid, the item click and the toolbar action all share the same
        // swipe state across recompositions.
        val swipedElement = remember { SwipedElement(-1, null) }

        val columns = GridConfig.LocalEven.current
        val columnsCount = columns.columnsCount
        val itemWidth = columns.spanWidthDp(
            intResource(
                UIKitR.dimen.ui_kit_grid_small_span_value
            )
        )

        val paddingStartEnd = columns.startEndColumnMarginDp

        val title = stringResource(id = UIKitR.string.userlist_title)
        val toolbarButtonText = if (deleteMode.value.isEnabled) {
            stringResource(id = UIKitR.string.cancel_all)
        } else {
            stringResource(id = UIKitR.string.userlist_delete)
        }

        val toolbarButtonIcon =
            if (deleteMode.value.isEnabled) SoleaItem(SoleaTypedItem.close_16)
            else SoleaItem(SoleaTypedItem.delete_16)

        // Delete mode is read when the click happens, not when the lambda is composed, so the
        // action matches the current mode.
        val onExtraButtonClick: () -> Unit = {
            val isDeleteModeEnabled = deleteMode.value.isEnabled
            if (isDeleteModeEnabled) {
                fireEvent(ToolBarCancelClickEvent())
            } else {
                // The swiped row is collapsed first, then 50 ms pass, and only then is delete mode
                // requested. The collapse is awaited in this coroutine, so the toolbar delete
                // event always follows the end of the collapse.
                coroutineScope.launch {
                    swipedElement.animateCollapse()
                    delay(50L)
                    fireEvent(ToolBarDeleteClickEvent())
                }
            }
        }
        DsKitNavbar(
            data = ControlBlockData(
                style = DsNavbarControlBlock.Style.Bigral,
                composition = DsNavbarControlBlock.Composition.Madblast,
                useSystemPadding = true,
                startButtonSettings = NavBarControlBlockButtonSettings(
                    onClick = { fireEvent(BackEvent()) },
                ),
                endButtonSettings = if (!isEmptyList && !isScrollDisabled && !isShowStubText) {
                    NavBarControlBlockButtonSettings(
                        onClick = onExtraButtonClick,
                        iconData = toolbarButtonIcon,
                        text = toolbarButtonText,
                    )
                } else null,
                navbarHeader = NavbarHeaderBlock(
                    text = title,
                ),
            ),
            testTag = LocalScreen.current.format("Navbar"),
            style = DsNavbar.Style.Blut,
            contentList = ImmutableArray(
                arrayOf(
                    NavbarContent.Header(
                        size = DsHeader.Size.Igmut,
                        style = DsHeader.Style.Ernie,
                        maxLines = DsHeader.TextTruncateMode.Unlimited,
                        align = DsHeader.TextAlignMode.Left,
                        text = title,
                        rowData = RowData(
                            xSpace = DsNavbarRow.XSpace.Ariq.Narrow,
                            ySpace = DsNavbarRow.YSpace.Cobalt,
                        )
                    )
                )
            )
        ) { innerPadding ->
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                EmptyText(isShowStubText, paddingStartEnd)
                if (!isShowStubText) {
                    // The navbar's top inset is passed to the grid so the first row starts below
                    // the header.
                    val paddingTopList = innerPadding.calculateTopPadding()
                    // Integer division of the column count: 8 columns gives 4 cells per row, and 7
                    // gives 3.
                    WatchLaterGrid(
                        paddingStartEnd,
                        paddingTopList,
                        lazyGridState,
                        columnsCount / 2,
                        ImmutableArray(watchLaterScreenItems.value.itemStates),
                        deleteMode,
                        swipedElement,
                        !isScrollDisabled,
                        itemWidth,
                        { index, isChecked ->
                            UserlistDeleteCheckedEvent(index, isChecked).let(::fireEvent)
                        },
                        { position ->
                            coroutineScope.launch {
                                // The collapse is launched and not awaited, so the click event
                                // below is fired at once, while the row may still be animating.
                                swipedElement.animateCollapse()
                            }
                            UserlistItemClickEvent(position).let(::fireEvent)
                        },
                        { position ->
                            UserlistSwipeVisibleEvent(position).let(::fireEvent)
                        },
                        { index ->
                            UserlistSwipeDeleteButtonClickEvent(index).let(::fireEvent)
                        },
                        Modifier.weight(1f, true),
                        screenWidthDp.dp,
                    )

                    val countChecked = deleteMode.value.countChecked
                    DeleteButton(
                        paddingStartEnd,
                        countChecked,
                        deleteMode.value.isEnabled && countChecked > 0,
                        { fireEvent(DeleteSelectedButtonClickEvent()) }
                    )
                }
                // Paging runs only while the grid is shown. The item count is read lazily on each
                // check, so it follows newly loaded items.
                if (!isShowStubText) {
                    lazyGridState.ApplyLoadNewDataLogic(
                        gridItemsCount = { watchLaterScreenItems.value.itemStates.size },
                        loadNext = { fireEvent(LoadNewDataEvent(it)) }
                    )
                }
                // Visibility reporting is applied even when stub text replaces the grid.
                lazyGridState.ApplyItemsVisibleChangedLogic { fromIndex, toIndex ->
                    ItemsVisibleScreenEvent(
                        fromIndex = fromIndex,
                        toIndex = toIndex
                    ).let(::fireEvent)
                }
            }
        }
    }

    @Composable
    override fun ScreenContent(flowProvider: BaseComposeScreen.FlowProvider) {
        val screenStateFlow = flowProvider.ofType(WatchLaterScreenItemsState::class.java)
        val deleteModeStateFlow = flowProvider.ofType(DeleteModeState::class.java)

        // Default states stand in until each flow emits, so the first frame renders an empty,
        // non-stub list outside delete mode.
        val watchLaterScreenItemsState =
            screenStateFlow.collectAsState(initial = WatchLaterScreenItemsState())
        val deleteModeState =
            deleteModeStateFlow.collectAsState(initial = DeleteModeState())

        Screen(watchLaterScreenItemsState, deleteModeState)
    }
}
