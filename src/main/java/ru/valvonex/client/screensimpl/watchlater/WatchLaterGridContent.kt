/*
 * Wraps one call to WatchLaterGrid so that Compose can run the grid again with the same arguments
 * when its scope restarts. Every parameter is captured at construction and passed on unchanged at
 * each invoke, and only the change flags are adjusted. The p1 argument from the caller is ignored.
 */
package ru.valvonex.client.screensimpl.watchlater

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.DeleteModeState
import ru.valvonex.models.screen.state.WatchLaterItemState
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.custom.SwipedElement

internal class WatchLaterGridContent(
    private val paddingStartEnd: Float,
    private val paddingTop: Float,
    private val lazyGridState: LazyGridState,
    private val columnsCount: Int,
    private val watchLaterItems: ImmutableArray<WatchLaterItemState>,
    private val deleteMode: State<DeleteModeState>,
    private val swipedElement: SwipedElement,
    private val isScrollEnabled: Boolean,
    private val itemWidth: Float,
    private val onDeleteCheckClick: (Int, Boolean) -> Unit,
    private val onClick: (Int) -> Unit,
    private val onSwipeVisibleEvent: (Int) -> Unit,
    private val onSwipeButtonClick: (Int) -> Unit,
    private val modifier: Modifier,
    private val screenWidth: Float,
    private val changed: Int,
    private val changed1: Int,
    private val defaultBits: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The runtime supplies a fresh composer here. State holders such as lazyGridState and
     * deleteMode are passed as the same objects, so the grid reads their current values rather
     * than values frozen at capture.
     */
    override fun invoke(p0: Composer, p1: Int) {
        // Setting bit 0 of changed forces the grid to run its body instead of skipping when the
        // arguments are unchanged, and updateChangedFlags rewrites the stored stability bits so
        // they hold for this restart.
        WatchLaterGrid(
            paddingStartEnd = paddingStartEnd,
            paddingTop = paddingTop,
            lazyGridState = lazyGridState,
            columnsCount = columnsCount,
            watchLaterItems = watchLaterItems,
            deleteMode = deleteMode,
            swipedElement = swipedElement,
            isScrollEnabled = isScrollEnabled,
            itemWidth = itemWidth,
            onDeleteCheckClick = onDeleteCheckClick,
            onClick = onClick,
            onSwipeVisibleEvent = onSwipeVisibleEvent,
            onSwipeButtonClick = onSwipeButtonClick,
            modifier = modifier,
            screenWidth = screenWidth,
            composer = p0,
            changed = updateChangedFlags(changed or 1),
            changed1 = updateChangedFlags(changed1),
            defaultBits = defaultBits,
        )
    }
}
