/*
 * Shows the toggles dialog only while the state marks it open. Drawing is passed to a same-named
 * dialog composable, and each user action becomes a ScreenEvent keyed by the state's optionKey.
 */
package ru.valvonex.client.screensimpl.developeroptions.ui.screenparts.dialogs

import ru.valvonex.client.arch.event.ScreenEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.client.screensimpl.developeroptions.TogglesDialogEvents
import ru.valvonex.client.screensimpl.developeroptions.TogglesDialogEvents.CheckAllForIsOnButtonClickedEvent
import ru.valvonex.client.screensimpl.developeroptions.TogglesDialogEvents.ClearAllButtonClickedEvent
import ru.valvonex.client.screensimpl.developeroptions.TogglesDialogEvents.DialogConfirmedEvent
import ru.valvonex.client.screensimpl.developeroptions.TogglesDialogEvents.CheckedItemChangedEvent
import ru.valvonex.models.screen.state.developer.TogglesDialogState
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * The caller owns the state and handles every emitted event; this function keeps no state of its
 * own.
 */
@Composable
fun TogglesDialog(
    dialogState: State<TogglesDialogState>,
    onEvent: (ScreenEvent) -> Unit,
    modifier: Modifier
) {
    // Reading value here subscribes this composable to the state, so replacing the state triggers
    // recomposition.
    val dialogStateValue = dialogState.value
    // When isOpened is false nothing is emitted, which removes the dialog from the composition.
    if (dialogStateValue.isOpened) {
        // run lets title, toggles and optionKey resolve against the state value.
        dialogStateValue.run {
            // Full qualification selects the composable from the other package, since this
            // function shares its simple name.
            ru.valvonex.client.screensimpl.developeroptions.dialogs.toggles.TogglesDialog(
                title = title,
                items = ImmutableArray(toggles),
                // Confirming and dismissing both close the dialog; the checked items were already
                // reported one by one.
                onConfirmRequest = {
                    onEvent(DialogConfirmedEvent(optionKey))
                },
                onDismissRequest = {
                    onEvent(DialogConfirmedEvent(optionKey))
                },
                onCheckedChange = { item, isChecked ->
                    onEvent(CheckedItemChangedEvent(optionKey, isChecked, item.value))
                },
                onClearClick = {
                    onEvent(ClearAllButtonClickedEvent(optionKey))
                },
                onCheckAllForIsOnClick = {
                    onEvent(CheckAllForIsOnButtonClickedEvent(optionKey))
                },
                modifier = modifier,
                containerColor = DialogConfig.CONTAINER_COLOR,
                borderStroke = DialogConfig.BORDER,
            )
        }
    }
}
