/*
 * Replays a call to HistoryItem with the arguments captured at construction, so that the call can
 * be repeated later given only a composer.
 */
package ru.valvonex.client.screensimpl.history

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.valvonex.models.screen.state.HistoryItemState
import ru.valvonex.tools.accessibility.DescribedInteractionHandler
import ru.valvonex.uikit.compose.custom.SwipedElement

internal class HistoryItemWithArgs(
    private val isChecked: Boolean,
    private val isDeleteModeEnabled: Boolean,
    private val item: HistoryItemState,
    private val itemWidth: Float,
    private val onClick: DescribedInteractionHandler,
    private val position: Int,
    private val screenWidth: Float,
    private val swipedElement: SwipedElement,
    private val onSwipeButtonClick: () -> Unit,
    private val onSwipeVisible: () -> Unit,
    private val `$changed`: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The `$changed` passed in is not used; the flags stored at construction are used instead.
     */
    override fun invoke(composer: Composer, `$changed`: Int) {
        // The lowest bit is set on the stored flags before updateChangedFlags adjusts them, so the
        // replayed call never receives them with that bit clear.
        val `$changed` = updateChangedFlags(this.`$changed` or 1)
        HistoryItem(
            isChecked,
            isDeleteModeEnabled,
            item,
            itemWidth,
            onClick,
            position,
            screenWidth,
            swipedElement,
            onSwipeButtonClick,
            onSwipeVisible,
            composer,
            `$changed`
        )
    }
}
