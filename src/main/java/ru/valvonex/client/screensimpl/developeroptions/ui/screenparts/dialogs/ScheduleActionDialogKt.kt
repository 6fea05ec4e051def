/*
 * Shows a developer-options dialog for scheduling a push action, built on SendPushSettingsDialog.
 * The State-taking overload reads the dialog state and composes the dialog only while isOpened is
 * true, passing control to the plain-state overload. That overload keeps the edited click
 * parameters in remembered local state and turns each nullable array of choices into an
 * ImmutableArray, empty when null. It reports edits and dismissal to the caller as ControlState
 * values tagged with the state's messageType.
 */
package ru.valvonex.client.screensimpl.developeroptions.ui.screenparts.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ru.valvonex.client.screensimpl.developeroptions.dialogs.sendpush.SendPushSettingsDialog
import ru.valvonex.models.Action
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.billing.UrlOpenMethod
import ru.valvonex.models.profit.OwnershipType
import ru.valvonex.models.screen.state.developer.sendpushdialog.ControlState
import ru.valvonex.models.screen.state.developer.sendpushdialog.ScheduleActionState
import ru.valvonex.uikit.compose.ImmutableArray

@Composable
fun ScheduleActionDialog(
    scheduleActionState: State<ScheduleActionState>,
    onAction: (action: ControlState) -> Unit,
    modifier: Modifier,
) {
    // Reading through the delegate subscribes this composable to the State, so it recomposes
    // whenever the dialog state changes.
    val dialogState by scheduleActionState
    // While closed nothing is composed, so the inner remembered click parameters are forgotten and
    // reseeded from the state the next time the dialog opens.
    if (dialogState.isOpened) {
        ScheduleActionDialog(dialogState, onAction, modifier)
    }
}

@Composable
fun ScheduleActionDialog(
    state: ScheduleActionState,
    onAction: (action: ControlState) -> Unit,
    modifier: Modifier,
) {
    // Seeded once from state.clickParams, because remember has no keys; later changes to
    // state.clickParams do not reset it while the dialog stays composed.
    val clickParams = remember { mutableStateOf(state.clickParams) }
    val params by clickParams
    // A null array becomes an empty one, so the dialog always gets a list, possibly with no
    // options.
    val actions = ImmutableArray(state.actionValues ?: emptyArray<Action>())
    val qualities = ImmutableArray(state.qualityValues ?: emptyArray<Quality>())
    val ownerShipTypes = ImmutableArray(state.ownershipTypeValues ?: emptyArray<OwnershipType>())
    val methods = ImmutableArray(state.urlOpenMethodValues ?: emptyArray<UrlOpenMethod>())
    SendPushSettingsDialog(
        settings = params,
        actions = actions,
        qualities = qualities,
        ownershipTypes = ownerShipTypes,
        methods = methods,
        onAction = remember(onAction, state) {
            { newParams: ControlState ->
                clickParams.value = newParams
                // Each edit is stored locally first, then forwarded as SendPushData with the
                // message type; reading clickParams.value here yields the newParams just stored.
                onAction(
                    ControlState.SendPushData(
                        type = state.messageType,
                        clickParams = clickParams.value,
                    )
                )
            }
        },
        onDismiss = remember(onAction, state) {
            {
                // Dismissal only reports CloseDialog for this message type; the dialog disappears
                // once the caller sets isOpened to false.
                onAction(ControlState.CloseDialog(type = state.messageType))
            }
        },
        modifier = modifier,
        containerColor = DialogConfig.CONTAINER_COLOR,
        border = DialogConfig.BORDER,
    )
}
