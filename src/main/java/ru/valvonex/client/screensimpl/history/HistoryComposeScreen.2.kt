package ru.valvonex.client.screensimpl.history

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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberSwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.group.DsBlankBroadPosterBlock
import ru.valvonex.ext.mergeDescendants
import ru.valvonex.models.screen.state.HistoryItemState
import ru.valvonex.nonsdkutils.launchSafe
import ru.valvonex.tools.accessibility.DescribedInteractionHandler
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.dimenResource
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.custom.SwipeableView
import ru.valvonex.uikit.compose.custom.SwipedElement
import ru.valvonex.uikit.compose.ds.DsKitBlankBroadPosterBlock
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Composable
private fun DeleteButton(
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
