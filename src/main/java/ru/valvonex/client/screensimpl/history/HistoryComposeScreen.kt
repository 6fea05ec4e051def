package ru.valvonex.client.screensimpl.history

import androidx.compose.material3.ExperimentalMaterial3Api
import ru.valvonex.client.R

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
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberSwipeableState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.group.DsBlankBroadPosterBlock
import ru.valvonex.ext.mergeDescendants
import ru.valvonex.models.screen.state.HistoryItemState
import ru.valvonex.nonsdkutils.launchSafe
import ru.valvonex.tools.accessibility.DescribedInteractionHandler
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.dimenResource
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.uikit.compose.custom.SwipeableView
import ru.valvonex.uikit.compose.ds.DsKitBlankBroadPosterBlock
import ru.valvonex.uikit.compose.ds.DsKitTextView

/**
 * Compose screen for viewing history, with a navbar, a paged grid and a delete mode.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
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
                        paddingStartEnd = paddingStartEnd,
                        length = deleteMode.value.countChecked,
                        isVisible = deleteMode.value.isEnabled && (deleteMode.value.countChecked > 0),
                        onClick = remember(this@HistoryComposeScreen) { { fireEvent(DeleteSelectedButtonClickEvent()) } }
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

@Composable
private fun DeleteButton1(
    heightButton: Dp,
    typoTextSizeCustom: Int,
    showDeleteButton: Boolean,
    onDeleteButtonClick: () -> Unit
) {
    // Enter and exit mirror each other: a vertical slide plus a size change anchored at the
    // bottom. The fade runs from or to 0.3 alpha, so the button never fully disappears during the
    // animation.
    AnimatedVisibilityIfSupported(
        visible = showDeleteButton,
        enter = slideInVertically()
                .plus(expandVertically(expandFrom = Alignment.Bottom))
                .plus(fadeIn(initialAlpha = 0.3f)),
        exit = slideOutVertically()
                .plus(shrinkVertically(shrinkTowards = Alignment.Bottom))
                .plus(fadeOut(targetAlpha = 0.3f))
    ) {
        DeleteButtonContent(heightButton, typoTextSizeCustom, onDeleteButtonClick)
    }
}

@Composable
private fun DeleteSwipeButton(
    widthDp: Dp,
    swipedElement: SwipedElement,
    modifier: Modifier = Modifier,
    onSwipeElementClick: () -> Unit = {},
) {
    val scope = rememberCoroutineScope()

    // The icon and the label both read this one value, so they always scale together. It starts at
    // 1, which is normal size.
    val scaleBottom = remember { Animatable(1f) }
    val scale = scaleBottom.value

    // The background fills the full height but only widthDp across, the area uncovered when the
    // foreground is swiped aside.
    Box(
        modifier = modifier
            .width(widthDp)
            .fillMaxHeight()
            .background(color = DsColor.madrid.getColor(), shape = RectangleShape)
            .combinedClickable(
                onClick = {
                    scope.launch {
                        // An id of -1 is the same "nothing swiped" value HistoryItem checks, so a
                        // click with no swiped element does nothing and onSwipeElementClick is not
                        // called.
                        if (swipedElement.id == -1)
                            return@launch

                        onSwipeElementClick.invoke()
                    }
                },
                focusRequester = rememberFocusRequester(),
                clickAnimation = ClickAnimation.scale()
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                modifier = Modifier.scale(scale),
                painter = painterResource(R.drawable.ds_icon_btn_delete),
                contentDescription = null,

                )
            DsKitTextView(
                appearance = DsTypo.marynae,
                textColor = DsColor.sofia.getColor(),
                testTag = "",
                modifier = Modifier.scale(scale),
                text = stringResource(R.string.history_delete)
            )
        }
    }
}

@Composable
private fun EmptyText(show: Boolean, emptyTextOffset: Dp) {
    // When show is false nothing is composed, so the empty message takes no space.
    if (show)
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = emptyTextOffset, end = emptyTextOffset),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            DsKitTextView(
                appearance = DsTypo.clonia,
                textColor = DsColor.axum.getColor(),
                testTag = "",
                modifier = Modifier,
                text = stringResource(R.string.history_empty),
                singleLine = false,
                textAlign = TextAlign.Center,
            )
        }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun HistoryGrid(
    typoTextSizeCustom: Dp,
    heightButton: Dp,
    gridState: LazyGridState,
    mcPadding: Int,
    historyContentHolder: ImmutableArray,
    orientationState: State<Int>,
    swipedElement: SwipedElement,
    showDeleteButton: Boolean,
    heightButtonCustomDp: Float,
    onHistoryItemShow: (Int, Int) -> Unit,
    onHistoryItemClick: (Int) -> Unit,
    onDeleteButtonClick: (Int) -> Unit,
    onImageBind: (Int) -> Unit,
    modifier: Modifier = Modifier,
    screenWidthDp: Dp = screenWidthDp(),
) {
    // Wider screens get a larger gap between items
    val spaceDp = if (screenWidthDp >= 600.dp) 24f else 16f
    // The item is the given width minus one gap. For example, 200dp on a narrow screen gives 200 -
    // 16 = 184dp, and on a screen 600dp or wider it gives 200 - 24 = 176dp.
    val itemWidth = typoTextSizeCustom - spaceDp.dp

    // True whenever the grid can scroll in either direction, meaning the content is larger than
    // the viewport. It is false when everything fits.
    val hasMoreItems = gridState.canScrollForward || gridState.canScrollBackward
    // Providing null removes the overscroll effect for everything inside the grid.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        HistoryGridContent(
            oldHiltColumn = mcPadding,
            screenWidthDp = screenWidthDp,
            modifier = modifier,
            historyContentHolder = historyContentHolder,
            isMoreThanOneCollections = hasMoreItems,
            spaceDp = spaceDp.dp,
            gridState = gridState,
            typoTextSizeCustom = typoTextSizeCustom,
            heightButton = heightButton,
            itemWidth = itemWidth,
            orientationState = orientationState,
            showDeleteButton = showDeleteButton,
            heightButtonCustom = heightButtonCustomDp,
            onItemClick = onHistoryItemClick,
            onGridFocus = onHistoryItemShow,
            onImageBind = onImageBind,
            swipedElement = swipedElement,
            onDeleteButtonClick = onDeleteButtonClick
        )
    }
}

@OptIn(
    ExperimentalMaterialApi::class, ExperimentalFoundationApi::class,
    ExperimentalComposeUiApi::class, InternalComposeUiApi::class
)
@Composable
private fun HistoryItem(
    isInMenu: Boolean,
    isTablet: Boolean,
    historyItem: HistoryItemState,
    heightDp: Dp,
    a11yHandler: DescribedInteractionHandler,
    index: Int,
    imageWidth: Dp,
    swipedElement: SwipedElement,
    onDelete: () -> Unit,
    onSwipe: () -> Unit
) {
    val scope = rememberCoroutineScope()
    // Each item keeps its own swipe state across recompositions. All items share the single
    // swipedElement.
    val swipeableState = rememberSwipeableState()
    val imageUrl = historyItem.imageUrl

    // Launched on every composition while a swiped element is present on a tablet
    if (isTablet && swipedElement.id != -1) {
        // Keyed on swipedElement, so the same lambda is reused until a different SwipedElement is
        // passed in. It is still launched again on each of those compositions.
        val resetSwipe: suspend CoroutineScope.() -> Unit = remember(swipedElement) {
            { swipedElement.reset() }
        }
        scope.launchSafe(resetSwipe)
    }

    // A null or empty URL shows a blank shimmering poster at heightDp instead of the
    // SwipeableView. Such an item has no delete background and cannot be swiped.
    if (imageUrl == null || imageUrl.isEmpty()) {
        DsKitBlankBroadPosterBlock(
            type = DsBlankBroadPosterBlock.Type.Poster(),
            variant = DsBlankBroadPosterBlock.Variant.Grax,
            isFixedHeight = true,
            showShimmer = true,
            rounded = false,
            height = heightDp,
            title = "",
        )
    } else {
        val density = LocalDensity.current
        // This one state object is passed to both background and foreground, so both read the same
        // width value. It starts at 0.
        val width = remember { mutableStateOf(0) }
        // The SwipeableView and the background both get this dimension as their width, which keeps
        // the revealed area and the button the same size.
        val widthDp = dimenResource(R.dimen.ds_x3_30)

        Box(
            modifier = Modifier
                .mergeDescendants()
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Dragging is prevented unless isTablet is true, so on phones the delete background is
            // not reachable by dragging.
            SwipeableView(
                state = swipeableState,
                widthDp = widthDp,
                kpId = historyItem.uniqueId,
                swipedElement = swipedElement,
                preventDragging = !isTablet,
                onSwipedInvoke = onSwipe,
                backgroundContent = {
                    HistoryItemBackground(
                        index = index,
                        currentWidthPx = width,
                        currentWidthDp = widthDp,
                        swipedElement = swipedElement,
                        onDelete = onDelete
                    )
                },
                foregroundContent = {
                    HistoryItemForeground(
                        isInMenu = isInMenu,
                        density = density,
                        historyItem = historyItem,
                        index = index,
                        imageUrl = imageUrl,
                        imageWidth = imageWidth,
                        a11yHandler = a11yHandler,
                        isTablet = isTablet,
                        currentWidthPx = width,
                    )
                }
            )
        }
    }
}
