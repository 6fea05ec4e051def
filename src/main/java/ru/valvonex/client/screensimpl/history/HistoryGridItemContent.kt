/*
 * Renders one cell of the history grid: HistoryGridItemContent looks up the item state by index,
 * derives its checked, delete-mode and swiped flags, builds the click handler from them and passes
 * everything to HistoryItem. HistoryItem wraps the poster in a swipeable container with a delete
 * button sized to the poster's measured height, plus an animated checkbox shown in delete mode.
 */
package ru.valvonex.client.screensimpl.history

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberSwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.screensimpl.R
import ru.valvonex.client.screensimpl.watchlater.DeleteSwipeButton
import ru.valvonex.tools.accessibility.DescribedInteractionHandler
import ru.valvonex.tools.accessibility.interactionHandlerOrNull
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.custom.SwipeableView
import ru.valvonex.uikit.compose.dimenResource
import ru.valvonex.uikit.compose.ds.DsKitCheckBox
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.models.screen.state.DeleteModeState
import ru.valvonex.models.screen.state.HistoryItemState
import ru.valvonex.tools.accessibility.rememberListItemInteractionHandler
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.custom.SwipedElement
import ru.valvonex.utils.ArrayUtils

@Composable
internal fun LazyGridItemScope.HistoryGridItemContent(
    index: Int,
    itemStates: ImmutableArray<HistoryItemState>,
    deleteMode: State<DeleteModeState>,
    onClick: (Int) -> Unit,
    onDeleteCheckClick: (Int, Boolean) -> Unit,
    itemWidth: Dp,
    screenWidth: Dp,
    swipedElement: SwipedElement,
    onSwipeButtonClick: (Int) -> Unit,
    onSwipeVisibleEvent: (Int) -> Unit,
    coroutineScope: CoroutineScope,
) {
    // The index must be below itemStates.array's size; the grid's item count is taken from
    // itemStates.size.
    val historyItemState = itemStates.array[index]
    // Remembered values below are scoped to this state object, so when a different state lands at
    // this index they start over rather than keep the previous item's values.
    key(historyItemState) {
        // Starts from swipedElement.id as it is at first composition; remember does not re-read
        // that id later.
        val swipedElementState = remember { mutableIntStateOf(swipedElement.id) }
        // Checked marks are looked up by position, not by uniqueId, so they follow the index. The
        // parameter is read here before the next line shadows its name with a Boolean.
        val checked = ArrayUtils.containsValue(index, deleteMode.value.checkedPositions)
        val deleteMode = deleteMode.value.isEnabled
        val swiped = swipedElementState.intValue == historyItemState.uniqueId
        val interactionHandler = rememberGridInteractionHandler(
            coroutineScope = coroutineScope,
            swipedElement = swipedElement,
            swipeableItemId = swipedElementState,
        )
        val interactionSource = rememberListItemInteractionHandler(
            checked,
            deleteMode,
            swiped,
            index,
            onClick,
            onDeleteCheckClick,
            interactionHandler,
        )
        // Both wrappers are keyed on their callback and index, so HistoryItem receives the same
        // lambda instances across recompositions until one of those changes.
        val onSwipeButtonClick = remember(onSwipeButtonClick, index) {
            { onSwipeButtonClick(index) }
        }
        val onSwipeVisible = remember(onSwipeVisibleEvent, index) {
            { onSwipeVisibleEvent(index) }
        }
        HistoryItem(
            checked = checked,
            checkBoxEnabled = deleteMode,
            data = historyItemState,
            itemWidth = itemWidth,
            interactionSource = interactionSource,
            listPosition = index,
            screenWidth = screenWidth,
            swipedElement = swipedElement,
            onSwipeButtonClick = onSwipeButtonClick,
            onSwipeVisible = onSwipeVisible,
        )
    }
}

/**
 * One poster of the history grid: a checkbox before it while delete mode is on, and a delete
 * button that a swipe to the left reveals (no swiping in delete mode). The button takes the
 * poster's measured height; clicks go through the item's interaction handler.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun HistoryItem(
    checked: Boolean,
    checkBoxEnabled: Boolean,
    data: HistoryItemState,
    itemWidth: Dp,
    interactionSource: DescribedInteractionHandler,
    listPosition: Int,
    screenWidth: Dp,
    swipedElement: SwipedElement,
    onSwipeButtonClick: () -> Unit,
    onSwipeVisible: () -> Unit,
) {
    val density = LocalDensity.current
    // Zero until the poster is first laid out; the delete button takes this height, so it tracks
    // the poster after that.
    val swipeButtonHeight = remember { mutableStateOf(0.dp) }
    val onItemClick = interactionSource.interactionHandlerOrNull ?: {}
    // Gives the checkbox a State holding the checked value from the latest recomposition.
    val isChecked = rememberUpdatedState(checked)
    // The same width sets how far the item swipes and how wide the delete button is.
    val swipeWidth = dimenResource(R.dimen.swipe_delete_button_width).dp
    // Swipe state starts at anchor 0, the value historyItemSwipeReset snaps back to; swiping is
    // off while delete mode shows the checkbox.
    SwipeableView(
        state = rememberSwipeableState(0),
        swipeWidth = swipeWidth,
        id = data.uniqueId,
        swipedElement = swipedElement,
        isEnabled = !checkBoxEnabled,
        onSwipeVisibleEvent = onSwipeVisible,
        button = {
            DeleteSwipeButton(
                width = swipeWidth,
                element = swipedElement,
                modifier = Modifier
                    .testTag("DeleteSwipeButton_$listPosition")
                    .height(swipeButtonHeight.value),
                onClick = onSwipeButtonClick,
            )
        },
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Checkbox and poster share onItemClick, so a tap on either goes through the same
            // handler.
            AnimatedVisibilityIfSupported(visible = checkBoxEnabled) {
                DsKitCheckBox(
                    onClick = onItemClick,
                    aTestTag = "DeleteCheckBox_$listPosition",
                    isChecked = isChecked,
                )
            }
            HistoryItem(
                state = data,
                imageUrl = data.imageUrl.orEmpty(),
                testTag = "HistoryItem_$listPosition",
                onClick = onItemClick,
                modifier = Modifier
                    .width(itemWidth)
                    .onGloballyPositioned {
                        // Converts the measured pixel height to dp, e.g. 480 px at density 3 gives
                        // 160.dp; an equal value written again does not cause recomposition.
                        swipeButtonHeight.value = with(density) { it.size.height.toDp() }
                    },
                screenWidth = screenWidth,
            )
        }
    }
}
