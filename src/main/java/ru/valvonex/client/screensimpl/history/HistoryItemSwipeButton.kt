/*
 * Composable content for the delete button that a swiped history item reveals, tagged by position
 * for tests. Its height comes from swipeButtonHeight, which SwipeButtonHeightUpdate fills with the
 * poster block's measured height, so the button matches the row. Clicks call onSwipeButtonClick.
 * swipeWidth and swipedElement pass straight through to DeleteSwipeButton.
 */
package ru.valvonex.client.screensimpl.history

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import ru.valvonex.uikit.compose.custom.SwipedElement

internal class HistoryItemSwipeButton(
    private val position: Int,
    private val swipeButtonHeight: MutableState<Dp>,
    private val swipeWidth: Float,
    private val swipedElement: SwipedElement,
    private val onSwipeButtonClick: () -> Unit,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, `$changed`: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (`$changed` and 0x0000000B != 0x00000002 || !composer.skipping) {
            // Reading swipeButtonHeight.value during composition subscribes this content to that
            // state, so a new measured height recomposes it.
            DeleteSwipeButton(
                swipeWidth = swipeWidth,
                swipedElement = swipedElement,
                modifier = Modifier
                    .testTag("DeleteSwipeButton_${position}")
                    .height(swipeButtonHeight.value),
                onClick = onSwipeButtonClick,
                composer = composer,
                `$changed` = 0,
                `$default` = 0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
