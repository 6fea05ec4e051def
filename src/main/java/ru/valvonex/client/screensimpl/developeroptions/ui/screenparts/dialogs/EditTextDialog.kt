/*
 * Connects the edit-text dialog state to the shared edit-text component. While the dialog is open,
 * its text, title, subtitle and button labels are passed through. When no confirm label is set,
 * the app's confirm string is used instead. The confirmOnDismiss flag decides whether the
 * component treats a dismiss as a confirm or as a plain dismiss.
 */
package ru.valvonex.client.screensimpl.developeroptions.ui.screenparts.dialogs

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.valvonex.client.screensimpl.developeroptions.EditTextDialogEvents
import ru.valvonex.client.screensimpl.developeroptions.dialogs.DismissDialogRequestAction
import ru.valvonex.models.screen.state.developer.EditTextDialogState

/**
 * Confirm reports the entered text under the dialog's option key; dismiss reports only the key.
 */
@Composable
fun EditTextDialog(
    state: State<EditTextDialogState>,
    onEvent: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Reading state.value subscribes the composable to state changes.
    state.value.run state@{
        // Because run is inline, this return exits the composable, so a closed dialog emits
        // nothing.
        if (!isOpened) return@EditTextDialog

        ru.valvonex.client.screensimpl.developeroptions.dialogs.edittext.EditTextDialog(
            initialText = text,
            title = title,
            subtitle = subtitle,
            onDismissRequest = remember(onEvent, this) {
                {
                    // Both callbacks are keyed on onEvent and the state, so they always carry the
                    // current state's option key.
                    onEvent(EditTextDialogEvents.DialogDismissedEvent(key = optionKey))
                }
            },
            onConfirmRequest = remember(onEvent, this) {
                { text: String ->
                    onEvent(EditTextDialogEvents.DialogConfirmedEvent(key = optionKey, text = text))
                }
            },
            modifier = modifier,
            confirmButtonText = confirmButtonText ?: stringResource(R.string.confirm),
            backgroundColor = DialogConfig.CONTAINER_COLOR,
            textColor = DialogConfig.TEXT_COLOR,
            dismissButtonText = dismissButtonText,
            borderStroke = DialogConfig.BORDER,
            dismissDialogRequestAction = if (confirmOnDismiss) DismissDialogRequestAction.CONFIRM else DismissDialogRequestAction.DISMISS,
        )
    }
}
