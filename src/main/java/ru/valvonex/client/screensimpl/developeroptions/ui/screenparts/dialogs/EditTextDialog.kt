package ru.valvonex.client.screensimpl.developeroptions.ui.screenparts.dialogs

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.valvonex.client.screensimpl.developeroptions.AbtestDialogEvents
import ru.valvonex.client.screensimpl.developeroptions.dialogs.DismissDialogRequestAction
import ru.valvonex.models.screen.state.developer.EditTextDialogState

/**
 * Confirm reports the entered text as bucketName with an empty set of checked tests.
 */
@Composable
fun EditTextDialog(
    state: State<EditTextDialogState>,
    onEvent: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null confirmButtonText falls back to the R.string.confirm resource.
    state.value.run state@{
        // Leaves the whole composable, so a closed state emits no dialog.
        if (!isOpened) return@EditTextDialog

        // The qualified name selects the edittext dialog, not this same-named wrapper.
        ru.valvonex.client.screensimpl.developeroptions.dialogs.edittext.EditTextDialog(
            text = text,
            title = title,
            subtitle = subtitle,
            onDismiss = remember(onEvent, this) {
                {
                    // Sends only the key; the entered text is not reported on dismiss.
                    onEvent(
                        AbtestDialogEvents.DialogDismissedEvent(
                            bucketIdentifier = optionKey
                        )
                    )
                }
            },
            onConfirm = remember(onEvent, this) {
                { text ->
                    onEvent(
                        AbtestDialogEvents.DialogConfirmedEvent(
                            bucketIdentifier = optionKey,
                            bucketName = text,
                            checkedTests = emptySet()
                        )
                    )
                }
            },
            modifier = modifier,
            buttonText = confirmButtonText ?: stringResource(R.string.confirm),
            containerColor = DialogConfig.CONTAINER_COLOR,
            textColor = DialogConfig.TEXT_COLOR,
            dismissButtonText = dismissButtonText,
            border = DialogConfig.BORDER,
            dismissRequestAction = if (confirmOnDismiss) DismissDialogRequestAction.CONFIRM else DismissDialogRequestAction.DISMISS,
        )
    }
}
