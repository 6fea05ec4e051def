/*
 * Shows the developer-options single-choice dialog while its state is marked open, passing the
 * title, items and current selection to a shared dialog. Confirming reports the chosen position
 * and item with the option key, and dismissing reports only the key.
 */
package ru.valvonex.client.screensimpl.developeroptions.ui.screenparts.dialogs

import ru.valvonex.client.arch.event.ScreenEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import ru.valvonex.client.screensimpl.developeroptions.SingleSelectDialogEvents
import ru.valvonex.models.screen.state.developer.SingleSelectDialogState
import ru.valvonex.uikit.compose.ImmutableArray

@Composable
internal fun SingleSelectDialog(
    state: State<SingleSelectDialogState>,
    onEvent: (ScreenEvent) -> Unit,
    modifier: Modifier
) {
    val resolvedState = state.value
    // When the state is closed nothing is composed, so the shared dialog and anything it remembers
    // leave the composition until the next opening.
    if (resolvedState.isOpened) {
        // Events carry the option key of the state read in this composition, so the handler knows
        // which option's dialog was confirmed or dismissed.
        ru.valvonex.client.screensimpl.developeroptions.dialogs.singleselect.SingleSelectDialog(
            title = resolvedState.title,
            items = ImmutableArray(resolvedState.items),
            initialItem = resolvedState.selectedItem.orEmpty(),
            onConfirmRequest = { position, item ->
                onEvent(SingleSelectDialogEvents.DialogConfirmedEvent(resolvedState.optionKey, position, item))
            },
            onDismissRequest = { onEvent(SingleSelectDialogEvents.DialogDismissedEvent(resolvedState.optionKey)) },
            modifier = modifier,
            containerColor = DialogConfig.CONTAINER_COLOR,
            stroke = DialogConfig.BORDER,
        )
    }
}
