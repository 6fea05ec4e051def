/*
 * Shows the send-logs dialog while its state says it is open. The options list goes to the inner
 * dialog as an ImmutableArray.
 */
package ru.valvonex.client.screensimpl.developeroptions.ui.screenparts.dialogs

import ru.valvonex.client.arch.event.ScreenEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import ru.valvonex.client.screensimpl.developeroptions.SendLogsDialogEvents
import ru.valvonex.client.screensimpl.developeroptions.dialogs.sendlogs.SendLogsDialog
import ru.valvonex.models.screen.state.developer.SendLogsDialogState
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * The state holder alone decides visibility. Closing needs the dismiss event's handler to clear
 * isOpened.
 */
@Composable
internal fun SendLogsDialog(
    stateProvider: State<SendLogsDialogState>,
    onEvent: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only isOpened, optionKey and options are read from the state here.
    with(stateProvider.value) {
        if (isOpened) {
            // fireEvent receives onEvent directly, so the inner dialog builds its own selection
            // events. Only the dismiss event gets optionKey added here.
            SendLogsDialog(
                onDismiss = { onEvent(SendLogsDialogEvents.DialogDismissedEvent(optionKey)) },
                fireEvent = onEvent,
                options = ImmutableArray(options),
                modifier = modifier,
                color = DialogConfig.CONTAINER_COLOR,
                border = DialogConfig.BORDER,
            )
        }
    }
}
