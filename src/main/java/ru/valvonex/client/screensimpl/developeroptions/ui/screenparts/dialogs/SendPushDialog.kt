/*
 * Shows the developer-options push-notification dialog and, on top of it, a settings dialog for
 * whichever of three controls is being edited. The text fields, the two control toggles and the
 * three control parameter sets live in local remembered state seeded from the screen state.
 * Confirming sends all of it, with only the enabled controls, as one event. Saving a control's
 * settings writes the new value into its matching slot and sends a save event straight away.
 * Dismissing sends only the option key.
 */
package ru.valvonex.client.screensimpl.developeroptions.ui.screenparts.dialogs

import ru.valvonex.client.arch.event.ScreenEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import kotlin.math.max
import kotlin.text.toIntOrNull

import ru.valvonex.client.screensimpl.developeroptions.SendPushDialogEvents
import ru.valvonex.client.screensimpl.developeroptions.dialogs.sendpush.SendPushSettingsDialog
import ru.valvonex.models.screen.state.developer.sendpushdialog.ControlState
import ru.valvonex.models.screen.state.developer.sendpushdialog.SendPushDialogState
import ru.valvonex.uikit.compose.ImmutableArray

@Composable
fun SendPushDialog(
    state: State<SendPushDialogState>,
    onEvent: (ScreenEvent) -> Unit,
    modifier: Modifier
) {
    val resolvedState = state.value
    // Because every remember call comes after this return, closing the dialog drops all local
    // edits, so the next opening seeds them afresh from the current state.
    if (!resolvedState.isOpened) return

    // Control whose settings dialog is currently open, or null when none is
    val editedControl = remember { mutableStateOf<ControlState?>(null) }
    // Remembered once per opening, so later changes to the incoming state's parameters are not
    // picked up while the dialog stays open.
    val clickParams = remember { mutableStateOf(resolvedState.clickParams) }
    val control1Params = remember { mutableStateOf(resolvedState.control1Params) }
    val control2Params = remember { mutableStateOf(resolvedState.control2Params) }

    // Both optional controls start unchecked on every opening, whatever the incoming state holds.
    val isControl1Enabled = remember { mutableStateOf(false) }
    val isControl2Enabled = remember { mutableStateOf(false) }
    val title = remember { mutableStateOf(resolvedState.contentTitle) }
    val message = remember { mutableStateOf(resolvedState.message) }
    val subText = remember { mutableStateOf(resolvedState.subtext) }
    val imageUrl = remember { mutableStateOf(resolvedState.imageUrl) }
    // Kept as text so the field can hold any typed input; the seed is clamped to at least one,
    // e.g. a state count of 0 shows "1" and 5 shows "5".
    val count = remember { mutableStateOf(max(1, resolvedState.count).toString()) }

    ru.valvonex.client.screensimpl.developeroptions.dialogs.sendpush.SendPushDialog(
        title.value,
        message.value,
        subText.value,
        imageUrl.value,
        count.value,
        isControl1Enabled.value,
        isControl2Enabled.value,
        {
            // Only checked controls are sent, control 1 before control 2, so the list holds zero,
            // one or two entries.
            val controls = ArrayList<ControlState>()
            if (isControl1Enabled.value) {
                controls.add(control1Params.value)
            }
            if (isControl2Enabled.value) {
                controls.add(control2Params.value)
            }
            // Count text that does not parse as an integer, such as "abc", is sent as 1; any text
            // that parses is sent as its value.
            onEvent(
                SendPushDialogEvents.DialogConfirmedEvent(
                    resolvedState.optionKey,
                    clickParams.value,
                    controls,
                    title.value,
                    message.value,
                    subText.value,
                    imageUrl.value,
                    count.value.toIntOrNull() ?: 1,
                )
            )
        },
        { onEvent(SendPushDialogEvents.DialogDismissedEvent(resolvedState.optionKey)) },
        { title.value = it },
        { message.value = it },
        { subText.value = it },
        { imageUrl.value = it },
        { count.value = it },
        { editedControl.value = clickParams.value },
        { checked -> isControl1Enabled.value = checked },
        { editedControl.value = control1Params.value },
        { checked -> isControl2Enabled.value = checked },
        { editedControl.value = control2Params.value },
        modifier = modifier,
        backgroundColor = DialogConfig.CONTAINER_COLOR,
        stroke = DialogConfig.BORDER,
    )

    // The settings dialog is drawn after the main dialog only while a control is being edited, and
    // is removed again by setting this back to null.
    editedControl.value?.let { control ->
        SendPushSettingsDialog(
            control,
            ImmutableArray(resolvedState.actionValues ?: arrayOf()),
            ImmutableArray(resolvedState.qualityValues ?: arrayOf()),
            ImmutableArray(resolvedState.ownershipTypeValues ?: arrayOf()),
            ImmutableArray(resolvedState.urlOpenMethodValues ?: arrayOf()),
            { newControl ->
                when (editedControl.value) {
                    // The slot is found by comparing values with equals, so if two slots hold
                    // equal controls the first branch here wins; if none matches, no slot changes
                    // but the save event is still sent.
                    clickParams.value -> clickParams.value = newControl
                    control1Params.value -> control1Params.value = newControl
                    control2Params.value -> control2Params.value = newControl
                }
                // The edited control's settings are saved at once, without confirming the dialog.
                onEvent(
                    SendPushDialogEvents.SaveSettingsRequestedEvent(
                        resolvedState.optionKey,
                        newControl,
                    )
                )
                // Clearing this after saving closes the settings dialog and leaves the main dialog
                // open.
                editedControl.value = null
            },
            { editedControl.value = null },
            backgroundColor = DialogConfig.CONTAINER_COLOR,
            borderStrokeColor = DialogConfig.BORDER,
        )
    }
}
