package ru.valvonex.client.screensimpl.watchlater

import androidx.compose.runtime.Composable
import ru.valvonex.models.screen.state.WatchLaterItemState
import ru.valvonex.tools.accessibility.DescribedInteractionHandler
import ru.valvonex.uikit.compose.custom.SwipedElement

/**
 * Re-runs [WatchLaterItem] with the captured arguments when its composition is restarted.
 */
internal class WatchLaterItemContent(
    private val interactionHandler: DescribedInteractionHandler,
    private val isChecked: Boolean,
    private val isDeleteModeEnabled: Boolean,
    private val item: WatchLaterItemState,
    private val itemWidth: Float,
    private val pos: Int,
    private val screenWidth: Float,
    private val swipedElement: SwipedElement?,
    private val onSwipeButtonClick: () -> Unit,
    private val onSwipeVisible: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Every argument is fixed at construction, so new item state shows only through a new
        // instance; a null swipedElement is forwarded as is.
        WatchLaterItem(
            interactionHandler = interactionHandler,
            isChecked = isChecked,
            isDeleteModeEnabled = isDeleteModeEnabled,
            item = item,
            itemWidth = itemWidth,
            pos = pos,
            screenWidth = screenWidth,
            swipedElement = swipedElement,
            onSwipeButtonClick = onSwipeButtonClick,
            onSwipeVisible = onSwipeVisible,
        )
    }
}
