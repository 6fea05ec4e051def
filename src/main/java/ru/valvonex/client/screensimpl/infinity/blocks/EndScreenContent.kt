/*
 * Fills its parent with the end screen for one flow item. It passes the item's homer button state,
 * the list position and the visibility flag through to EndScreen.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.flow.EndScreen
import ru.valvonex.models.screen.state.FlowItemState
import ru.valvonex.uikit.compose.combinedClickable

internal class EndScreenContent(
    val item: FlowItemState,
    val fireEvent: (ScreenEvent) -> Unit,
    val itemIndex: Int,
    val isEndScreenVisible: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        EndScreen(
            fireEvent,
            itemIndex,
            isEndScreenVisible,
            item.hasHomerButton,
            item.homerButtonTitle,
            modifier = Modifier
                .fillMaxSize()
                .combinedClickable(
                    onClick = NoOpAction
                ),
            shouldLoadPreviewImage = true
        )
    }
}
