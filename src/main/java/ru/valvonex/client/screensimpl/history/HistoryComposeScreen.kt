/*
 * Renders history entries as a grid of cards under a navbar, with a delete mode for checking
 * entries and removing them. ScreenContent collects two state flows, the history list and the
 * delete-mode state, and hands them to Screen. Screen works out sizes from the even grid config
 * and shows either the empty-history text or the grid with a delete button. The screen never
 * writes those states itself: each user action becomes an event through fireEvent, and updated
 * states come back through the flows. One remembered SwipedElement is shared by the grid and the
 * click handlers, so a click or entering delete mode can first collapse a swiped-open card.
 */
package ru.valvonex.client.screensimpl.history

import androidx.compose.material3.ExperimentalMaterial3Api
import ru.valvonex.client.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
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
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.custom.SwipedElement
import ru.valvonex.uikit.compose.ds.ControlBlockData
import ru.valvonex.uikit.compose.ds.DsKitNavbar
import ru.valvonex.uikit.compose.ds.NavBarControlBlockButtonSettings
import ru.valvonex.uikit.compose.ds.NavbarContent
import ru.valvonex.uikit.compose.ds.NavbarHeaderBlock
import ru.valvonex.uikit.compose.ds.RowData
import ru.valvonex.uikit.utils.SoleaItem
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.compose.ds.DsKitTextView

/**
 * The screen passes HistoryScreenPresenter's class to BaseComposeScreen. The opt-ins cover the
 * experimental Material and Material3 APIs used by the composables called below.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
class HistoryComposeScreen : BaseComposeScreen(HistoryScreenPresenter::class.java) {

    /**
     * Reads both states through .value during composition, so any new emission from either flow
     * recomposes the whole screen and re-derives every flag below.
     */
    @Composable
    fun Screen(
        historyState: State<HistoryRecyclerState>,
        deleteMode: State<DeleteModeState>
    ) {

        val screenWidthDp = screenWidthDp()
        val coroutineScope = rememberCoroutineScope()
        val lazyGridState: LazyGridState = rememberLazyGridState()

        // isEmpty, showStub and isLoaded together decide between the empty text, the grid and the
        // navbar delete button.
        val isEmpty = historyState.value.itemStates.isEmpty()
        val showStub = historyState.value.showStub
        // Since && binds tighter than ||, the text shows when stub mode is on and loading has
        // finished, or when stub mode is off and the list is empty. For example, showStub=true
        // with isLoaded=false gives false, so the grid is still composed; showStub=false with no
        // items gives true.
        val isShowStubText = showStub && historyState.value.isLoaded ||
                !showStub && isEmpty
        // Scrolling is off while the grid holds no real items (empty list or stub rows).
        val isScrollDisabled = isEmpty || showStub
        // Remembered so the same instance survives recompositions and is shared by the grid, the
        // item click handler and the navbar button handler.
        val swipedElement = remember { SwipedElement(-1, null) }
        val cfg = GridConfig.LocalEven.current
        // Each history card spans two columns of the even grid.
        val columnsCount = cfg.columnsCount / 2
        // The card width matches the two-column span. The column count uses integer division, so a
        // 5-column config gives 2 cards per row, not 2.5.
        val itemWidth = cfg.spanWidthDp(2)
        val space = cfg.marginBetweenColumnsDp
        val paddingStartEnd = cfg.startEndColumnMarginDp

        // The same title string feeds both the navbar info block and the large header below it.
        val title = stringResource(R.string.header_history)

        // The label describes the button's current action and is read out for it.
        val deleteText =
            if (!deleteMode.value.isEnabled) {
                stringResource(ru.valvonex.client.screens.R.string.userlist_delete_all)
            } else {
                stringResource(ru.valvonex.client.screens.R.string.userlist_delete)
            }

        // The icon follows the same flag as the click handler: close while delete mode is on,
        // delete otherwise.
        val buttonContent: SoleaItem =
            if (deleteMode.value.isEnabled) {
                SoleaItem(SoleaTypedItem.close_16)
            } else {
                SoleaItem(SoleaTypedItem.delete_16)
            }

        // In delete mode the button cancels. Otherwise it collapses any swiped card first, then
        // pauses 50 ms before firing the delete click, all inside one coroutine so the steps run
        // in order.
        val onExtraButtonClick: () -> Unit = {
            if (deleteMode.value.isEnabled) {
                fireEvent(ToolBarCancelClickEvent())
            } else {
                coroutineScope.launch {
                    swipedElement.animateCollapse(true)
                    delay(50)
                    fireEvent(ToolBarDeleteClickEvent())
                }
            }
        }

        // The button is offered only when there are real items and no stub. Otherwise null is
        // passed as the extra button settings.
        val buttonSettings =
            if (!isEmpty && !showStub && !isShowStubText) {
                NavBarControlBlockButtonSettings(
                    onClick = onExtraButtonClick,
                    icon = buttonContent,
                    caption = deleteText,
                    isCaptionVisible = false,
                )
            } else {
                null
            }

        // The navbar hosts the screen body as its trailing lambda. The paddingValues it supplies
        // give the grid its top padding.
        DsKitNavbar(
            data = ControlBlockData(
                style = DsNavbarControlBlock.Style.Bigral,
                composition = DsNavbarControlBlock.Composition.Madblast,
                hasBackButton = true,
                backButtonSettings = NavBarControlBlockButtonSettings(
                    onClick = remember(this) { { fireEvent(BackEvent()) } }
                ),
                extraButtonSettings = buttonSettings,
                infoBlock = NavbarHeaderBlock(title),
            ),
            blockName = LocalScreen.current.format("Navbar"),
            style = DsNavbar.Style.Blut,
            navbarContent = ImmutableArray(
                arrayOf<NavbarContent>(
                    NavbarContent.Header(
                        size = DsHeader.Size.Igmut,
                        style = DsHeader.Style.Ernie,
                        textTruncateMode = DsHeader.TextTruncateMode.Unlimited,
                        textAlignMode = DsHeader.TextAlignMode.Left,
                        title = title,
                        rowData = RowData(
                            rowSpaceX = DsNavbarRow.XSpace.Ariq.Narrow,
                            rowSpaceY = DsNavbarRow.YSpace.Cobalt
                        ),
                    )
                )
            ),
        ) { paddingValues ->
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // EmptyText renders nothing when show is false, so it is called without a guard.
                EmptyText(
                    show = isShowStubText,
                    emptyTextOffset = paddingStartEnd
                )

                // The grid and the delete button are left out entirely while the empty text is
                // shown.
                if (!isShowStubText) {
                    // weight(1f) gives the grid the Column's remaining height after the delete
                    // button below it is measured.
                    HistoryGridContent(
                        modifier = Modifier.weight(1f),
                        columnsCount = columnsCount,
                        paddingTop = paddingValues.calculateTopPadding(),
                        paddingStartEnd = paddingStartEnd,
                        space = space,
                        isScrollEnabled = !isScrollDisabled,
                        // The grid scrolls only when its content does not fit.
                        canScroll = lazyGridState.canScrollForward || lazyGridState.canScrollBackward,
                        lazyGridState = lazyGridState,
                        itemStates = ImmutableArray(historyState.value.itemStates),
                        deleteMode = deleteMode,
                        onClick = { index ->
                            coroutineScope.launch {
                                // Unlike the navbar delete button, an item click does not wait for
                                // the collapse: the collapse runs in a coroutine while the click
                                // event fires at once.
                                swipedElement.animateCollapse(true)
                            }
                            fireEvent(UserlistItemClickEvent(index))
                        },
                        onDeleteCheckClick = remember(this@HistoryComposeScreen) { { index: Int, isChecked: Boolean -> fireEvent(UserlistDeleteCheckedEvent(index, isChecked)) } },
                        itemWidth = itemWidth,
                        screenWidth = screenWidthDp,
                        swipedElement = swipedElement,
                        onSwipeButtonClick = remember(this@HistoryComposeScreen) { { index: Int -> fireEvent(UserlistSwipeDeleteButtonClickEvent(index)) } },
                        onSwipeVisibleEvent = remember(this@HistoryComposeScreen) { { index: Int -> fireEvent(UserlistSwipeVisibleEvent(index)) } },
                        topBottomSpacerHeight = paddingStartEnd,
                    )
                    // The button appears only in delete mode with at least one checked entry. For
                    // example, enabled with countChecked=3 shows it with length 3; enabled with 0
                    // checked hides it.
                    DeleteButton(
                        paddingStartEnd = paddingStartEnd,
                        length = deleteMode.value.countChecked,
                        isVisible = deleteMode.value.isEnabled && (deleteMode.value.countChecked > 0),
                        onClick = remember(this@HistoryComposeScreen) { { fireEvent(DeleteSelectedButtonClickEvent()) } }
                    )
                }

                // This uses the same guard as the grid above, so paging is only wired up while the
                // grid is composed.
                if (!isShowStubText) {
                    // Reaching the end of the grid asks for the next page from the current count.
                    ApplyLoadNewDataLogic(
                        lazyGridState,
                        onPreScrolledToEnd = {},
                        onScrolledToEnd = remember(this@HistoryComposeScreen) { { index: Int -> fireEvent(LoadNewDataEvent(index)) } }
                    )
                }

                // This sits outside the isShowStubText checks, so the first and last visible
                // indexes it reports are sent as ItemsVisibleScreenEvent whether or not the grid
                // is shown.
                lazyGridState.ApplyItemsVisibleChangedLogic(
                    eventDelegate = remember(this@HistoryComposeScreen) { { first: Int, last: Int ->
                        fireEvent(ItemsVisibleScreenEvent(first, last))
                    } },
                )
            }
        }

    }

    /**
     * Each flow is filtered to its state type. The default-constructed states are the initial
     * values, so Screen renders before either flow has emitted.
     */
    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        return Screen(
            historyState = flowProvider.ofType(HistoryRecyclerState::class.java)
                .collectAsState(initial = HistoryRecyclerState()),
            deleteMode = flowProvider.ofType(DeleteModeState::class.java)
                .collectAsState(initial = DeleteModeState())
        )
    }
}

/**
 * Fills the available space and centres a multi-line message in it. The start and end padding
 * equals the grid's outer column margin, so the text lines up with the cards.
 */
@Composable
private fun EmptyText(show: Boolean, emptyTextOffset: Dp) {
    if (show)
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = emptyTextOffset, end = emptyTextOffset),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            DsKitTextView(
                typo = DsTypo.clonia,
                color = DsColor.axum.color,
                testTag = "",
                modifier = Modifier,
                text = stringResource(R.string.history_empty),
                singleLine = false,
                textAlign = TextAlign.Center,
            )
        }
}
