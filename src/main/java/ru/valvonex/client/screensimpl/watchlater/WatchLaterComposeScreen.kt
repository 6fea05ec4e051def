/*
 * Shows the watch-later list as a grid of posters under a navbar, with an optional empty-screen
 * text and a bottom button for deleting checked items. ScreenContent collects the items state and
 * the delete-mode state as Compose State and passes both to Screen, so every part recomposes when
 * either flow emits. User actions never change state here; they are turned into screen events
 * through fireEvent. One remembered SwipedElement is shared by the toolbar button, the grid and
 * every item, so an open swipe can be collapsed or reset from any of them. Swipe delete buttons
 * reset it before their click handler runs.
 */
package ru.valvonex.client.screensimpl.watchlater

import ru.valvonex.client.R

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
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberSwipeableState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.layout.onSizeChanged
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.group.DsBlankBroadPosterBlock
import ru.valvonex.ext.mergeDescendants
import ru.valvonex.models.screen.state.WatchLaterItemState
import ru.valvonex.nonsdkutils.launchSafe
import ru.valvonex.tools.accessibility.DescribedInteractionHandler
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.dimenResource
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.uikit.compose.custom.SwipeableView
import ru.valvonex.uikit.compose.ds.DsKitBlankBroadPosterBlock
import ru.valvonex.uikit.compose.ds.DsKitTextView

/**
 * Binds the screen to WatchLaterScreenPresenter through the base class; ScreenContent is the entry
 * point and Screen holds the layout.
 */
class WatchLaterComposeScreen : BaseComposeScreen(WatchLaterScreenPresenter::class.java) {

    /**
     * Reads both State values directly, so a change in either the items or the delete mode
     * recomposes the whole screen, including the navbar.
     */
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
        // The empty text appears in two cases: the stub is shown and loading has finished, or
        // there is no stub and the item array is empty. For example, showStub=true with
        // isLoaded=false gives false, so the grid is still composed, but scrolling counts as
        // disabled.
        val isShowStubText = (isStubState && watchLaterScreenItems.value.isLoaded) ||
                (!isStubState && isEmptyList)
        // Also drives the grid's isScreenReady flag, so while the stub or an empty list is shown,
        // swiping is disabled and onItemVisible is not called.
        val isScrollDisabled = isEmptyList || isStubState
        // An id of -1 marks that no row is swiped; item code compares against -1. It is
        // remembered, so the same instance survives recompositions.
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

        // Delete mode is read when the click happens, not when the lambda is built. Leaving delete
        // mode fires the cancel event at once. Entering it first collapses any swiped row, waits
        // 50 ms and then fires the delete event, so the collapse has started before the mode
        // changes.
        val onExtraButtonClick: () -> Unit = {
            val isDeleteModeEnabled = deleteMode.value.isEnabled
            if (isDeleteModeEnabled) {
                fireEvent(ToolBarCancelClickEvent())
            } else {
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
                startButtonSettings = NavBarControlBlockButtonSettings(
                    onClick = { fireEvent(BackEvent()) },
                ),
                endButtonSettings = if (!isEmptyList && !isScrollDisabled && !isShowStubText) {
                    NavBarControlBlockButtonSettings(
                        onClick = onExtraButtonClick,
                        icon = toolbarButtonIcon,
                        caption = toolbarButtonText,
                    )
                } else null,
                navbarHeader = NavbarHeaderBlock(
                    title = title,
                ),
            ),
            testTag = LocalScreen.current.format("Navbar"),
            style = DsNavbar.Style.Blut,
            topInsetsEnabled = true,
            contentList = ImmutableArray(
                arrayOf(
                    NavbarContent.Header(
                        size = DsHeader.Size.Igmut,
                        style = DsHeader.Style.Ernie,
                        textTruncateMode = DsHeader.TextTruncateMode.Unlimited,
                        textAlignMode = DsHeader.TextAlignMode.Left,
                        title = title,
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
                // Composed before the grid; when visible it fills the column, and the grid branch
                // below is skipped.
                EmptyText(isShowStubText, paddingStartEnd)
                if (!isShowStubText) {
                    // Pushes the grid below the navbar content by the top padding the navbar
                    // reports.
                    val paddingTopList = innerPadding.calculateTopPadding()
                    // The grid uses half of the layout's column count, never fewer than one. For
                    // example, 4 layout columns give 2 grid columns, and 1 gives 0, which is
                    // raised to 1.
                    val gridColumns = (columnsCount / 2).coerceAtLeast(1)
                    val itemStates = watchLaterScreenItems.value.itemStates
                    // Arguments are positional: column width, unspecified item height, grid state,
                    // columns, items, delete mode passed as the swipe-state parameter, shared
                    // swiped element, ready flag, zero radius, then the click, visible, swiped and
                    // delete callbacks. The items are spread into a new ImmutableArray<Any> on
                    // each recomposition.
                    WatchLaterGrid(
                        screenWidthDp / gridColumns,
                        Dp.Unspecified,
                        lazyGridState,
                        gridColumns,
                        ImmutableArray(arrayOf<Any>(*itemStates)),
                        deleteMode,
                        swipedElement,
                        !isScrollDisabled,
                        0.dp,
                        { _, index ->
                            val position = index as Int
                            // In delete mode a click toggles the item's check mark; otherwise it
                            // collapses a swiped row and opens the item.
                            if (deleteMode.value.isEnabled) {
                                // This holds the new checked value, so it is the opposite of the
                                // current one; a null set counts as nothing checked. With
                                // checkedPositions={2}, clicking 2 sends false and clicking 3
                                // sends true.
                                val isChecked = deleteMode.value.checkedPositions?.contains(position) != true
                                UserlistDeleteCheckedEvent(position, isChecked).let(::fireEvent)
                            } else {
                                // The collapse runs in its own coroutine, and the click event is
                                // fired without waiting for it.
                                coroutineScope.launch {
                                    swipedElement.animateCollapse()
                                }
                                UserlistItemClickEvent(position).let(::fireEvent)
                            }
                        },
                        { },
                        { item ->
                            UserlistSwipeVisibleEvent(itemStates.indexOf(item)).let(::fireEvent)
                        },
                        { item ->
                            UserlistSwipeDeleteButtonClickEvent(itemStates.indexOf(item)).let(::fireEvent)
                        },
                        Modifier.weight(1f, true).padding(top = paddingTopList),
                        screenWidthDp,
                    )

                    // The delete button receives the checked count as its id and is shown only in
                    // delete mode with at least one item checked.
                    val countChecked = deleteMode.value.countChecked
                    DeleteButton(
                        paddingStartEnd,
                        countChecked,
                        deleteMode.value.isEnabled && countChecked > 0,
                        { fireEvent(DeleteSelectedButtonClickEvent()) }
                    )
                }
                if (!isShowStubText) {
                    // Paging is attached only while the grid is shown. The size lambda reads the
                    // latest array length each time it is called.
                    lazyGridState.ApplyLoadNewDataLogic(
                        size = { watchLaterScreenItems.value.itemStates.size },
                        eventDelegate = { fireEvent(LoadNewDataEvent(it)) }
                    )
                }
                // Visible range changes are reported as ItemsVisibleScreenEvent whether or not the
                // grid is composed.
                lazyGridState.ApplyItemsVisibleChangedLogic { fromIndex, toIndex ->
                    ItemsVisibleScreenEvent(
                        fromPosition = fromIndex,
                        toPosition = toIndex
                    ).let(::fireEvent)
                }
            }
        }
    }

    @Composable
    override fun ScreenContent(flowProvider: BaseComposeScreen.FlowProvider) {
        // Each flow carries only states of the requested class, so the two kinds of state update
        // on their own.
        val screenStateFlow = flowProvider.ofType(WatchLaterScreenItemsState::class.java)
        val deleteModeStateFlow = flowProvider.ofType(DeleteModeState::class.java)

        // The default instances give Screen a value before the first emission, and the grid starts
        // as an empty array.
        val watchLaterScreenItemsState =
            screenStateFlow.collectAsState(initial = WatchLaterScreenItemsState())
        val deleteModeState =
            deleteModeStateFlow.collectAsState(initial = DeleteModeState())

        Screen(watchLaterScreenItemsState, deleteModeState)
    }
}

/**
 * Slides and expands in from the bottom edge with a fade from 30% opacity, and reverses this on
 * exit. Each composition wraps the id in a new SwipedElement that has no second value, and the
 * button resets that element when clicked.
 */
@Composable
private fun DeleteButton(deleteBtnWidth: Dp, id: Int, visible: Boolean, onDeleteClick: () -> Unit) {
    val enter = slideInVertically() +
            expandVertically(expandFrom = Alignment.Bottom) +
            fadeIn(
                initialAlpha = 0.3f,
            )

    val exit = slideOutVertically() +
            shrinkVertically(shrinkTowards = Alignment.Bottom) +
            fadeOut(
                targetAlpha = 0.3f,
            )

    AnimatedVisibilityIfSupported(visible = visible, enter = enter, exit = exit) {
        DeleteSwipeButton(deleteBtnWidth, SwipedElement(id, null)) {
            onDeleteClick()
        }
    }
}

/**
 * A full-height rectangle of the given width with button semantics. The icon and label are stacked
 * and centred, and clicks use the scale click indication.
 */
@Composable
internal fun DeleteSwipeButton(
    width: Dp,
    element: SwipedElement,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // Scale for the icon and label, starting at full size; it is remembered so it keeps its value
    // across recompositions.
    val animatedScale = remember { Animatable(1f) }
    Box(
        modifier
            .semantics {
                role = Role.Button
            }
            .width(width)
            .fillMaxHeight(1f)
            .background(DsColor.madrid.color, RectangleShape)
            .combinedClickable(
                onClick = {
                    coroutineScope.launch {
                        // The swiped row is reset before onClick runs; both run in the coroutine
                        // because resetSwipe is a suspend call.
                        resetSwipe(element)
                        onClick()
                    }
                },
                focusRequester = rememberFocusRequester(),
                indication = ClickAnimation.scale()
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painter = painterResource(R.drawable.ic_trash), contentDescription = null, modifier = Modifier.scale(animatedScale.value))
            DsKitTextView(
                DsTypo.marynae,
                DsColor.sofia.color,
                "",
                Modifier.scale(animatedScale.value),
                text = (stringResource(R.string.fbs_delete_swipe_button))
            )
        }
    }
}

/**
 * Emits nothing when not visible. When visible, it centres the text in all remaining space, with
 * the given start and end padding.
 */
@Composable
private fun EmptyText(visible: Boolean, padding: Dp) {
    if (visible) {
        Row(
            modifier = Modifier
                .semantics {
                    // A fixed semantics description, so the empty state can be found by tests or
                    // accessibility tools.
                    contentDescription = "empty_text"
                }
                .fillMaxSize()
                .padding(start = padding, end = padding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            DsKitTextView(
                DsTypo.clonia,
                DsColor.axum.color,
                "",
                Modifier,
                text = stringResource(id = R.string.wls_empty_screen_text),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Spacing depends on width: 24 dp at 600 dp or wider, otherwise 16 dp. It is used both between
 * columns and as horizontal content padding. Each item is the column width minus that spacing; for
 * example, a 400 dp screen with 2 columns gives 200 - 16 = 184 dp. Overscroll effects are turned
 * off by providing a null configuration.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun WatchLaterGrid(
    columnWidth: Dp,
    itemHeight: Dp,
    gridState: LazyGridState,
    columnCount: Int,
    items: ImmutableArray<Any>,
    swipeableState: State<*>,
    swipedElement: SwipedElement,
    isScreenReady: Boolean,
    radius: Dp,
    onItemClick: (item: Any, wl_id: Any) -> Unit,
    onItemVisible: (item: Any) -> Unit,
    onItemSwiped: (item: Any) -> Unit,
    onDeleteClick: (item: Any) -> Unit,
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp(),
) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val horPadding = if (screenWidth >= 600.dp) 24.dp else 16.dp
    val itemWidth = columnWidth - horPadding
    // Sampled at composition time. The delete handler below uses this captured value, not the
    // grid's state at the moment of the click.
    val scrollable = gridState.canScrollForward || gridState.canScrollBackward
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        LazyVerticalGrid(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(horPadding),
            columns = GridCells.Fixed(columnCount),
            state = gridState,
            contentPadding = PaddingValues(horizontal = horPadding),
        ) {
            // Entries that are not WatchLaterItemState emit nothing, but they still take up an
            // index, so indexes match positions in the array.
            items(items.size) { index ->
                val item = items.array[index] as? WatchLaterItemState ?: return@items
                // Called on every composition of a visible cell, not once per item; Screen passes
                // an empty lambda here.
                if (isScreenReady) {
                    onItemVisible(item)
                }
                WatchLaterItem(
                    handler = remember(item) { describedInteractionHandler(action = { onItemClick(item, index) }) },
                    isScreenReady = isScreenReady,
                    swipeDisabled = !isScreenReady,
                    item = item,
                    itemWidth = itemWidth,
                    index = index,
                    itemHeight = itemHeight,
                    swipedElement = swipedElement,
                    onDeleteClick = {
                        onDeleteClick(item)

                        if (!scrollable) {
                            // Runs only when the grid could not scroll. It uses the size from
                            // before the removal: deleting the last of 5 items (index 4) scrolls
                            // to 3, deleting index 1 scrolls to 0, and with 2 items it always goes
                            // to 0.
                            coroutineScope.launchSafe {
                                val lastIndex = items.size - 1
                                gridState.scrollToItem(
                                    if (index == lastIndex && lastIndex > 1) lastIndex - 1 else 0
                                )
                            }
                        }
                    },
                    onItemSwiped = { onItemSwiped(item) },
                )
            }
        }
    }
}

/**
 * Uses a swipeable state starting at anchor 0. Items with an image get a swipe-to-delete row;
 * items without one get a blinking blank poster block.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun WatchLaterItem(
    handler: DescribedInteractionHandler,
    isScreenReady: Boolean,
    swipeDisabled: Boolean,
    item: WatchLaterItemState,
    itemWidth: Dp,
    index: Int,
    itemHeight: Dp,
    swipedElement: SwipedElement,
    onDeleteClick: () -> Unit,
    onItemSwiped: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val swipedStateResult = rememberSwipeableState(0)
    // While swiping is disabled, an already swiped element is put back
    if (swipeDisabled && swipedElement.id != -1) {
        val resetSwipe: suspend CoroutineScope.() -> Unit = remember(swipedElement) {
            { resetSwipe(swipedElement) }
        }
        coroutineScope.launchSafe(resetSwipe)
    }
    val imageUrl = item.imageUrl
    if (!imageUrl.isNullOrEmpty()) {
        // Measured height of the item content in pixels; it stays 0 until the first layout.
        val contentHeight = remember { mutableStateOf(0) }
        // The dimension resource is converted to dp and used both as the reveal width and as the
        // delete button width.
        val deleteBtnWidth = dimenResource(R.dimen.swipe_delete_button_width).dp
        Box(
            modifier = Modifier
                .mergeDescendants()
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Given the swipe state, the reveal width, the item id, the shared swiped element,
            // whether swiping is enabled, the swiped callback, the background delete button and
            // the foreground item.
            SwipeableView(
                swipedStateResult,
                deleteBtnWidth,
                item.id,
                swipedElement,
                !swipeDisabled,
                onItemSwiped,
                {
                    // Uses the grid index as the element id, and shows only while some row is
                    // swiped and the content has been laid out with a non-zero height.
                    DeleteButton(
                        deleteBtnWidth,
                        index,
                        swipedElement.id != -1 && contentHeight.value > 0,
                        onDeleteClick
                    )
                },
            ) {
                // The height callback feeds contentHeight above. A click goes through the
                // described handler, which calls onItemClick with this item and its index.
                WatchLaterItem(
                    item = item,
                    imageUrl = imageUrl,
                    testTag = LocalScreen.current.format("Item$index"),
                    modifier = Modifier.width(itemWidth).onSizeChanged { contentHeight.value = it.height },
                    onClick = { handler.onInteraction() },
                )
            }
        }
    } else {
        // Placeholder with an empty test tag, sized to the same item width so the grid layout
        // stays even.
        DsKitBlankBroadPosterBlock(
            type = DsBlankBroadPosterBlock.Type.Poster(),
            variant = DsBlankBroadPosterBlock.Variant.Grax,
            hasExtra = true,
            hasDetails = true,
            hasFooter = true,
            itemWidth = itemWidth,
            testTag = "",
            stubHasBlinkAnimation = true,
        )
    }
}
