/*
 * Shows the quantitative-restrictions dialog and its nested add-restriction dialog from one state
 * holder. Each callback becomes a ScreenEvent that carries the option key. The function holds no
 * state of its own. The dialogs open and close only when whoever handles onEvent updates the State
 * that stateProvider exposes.
 */
package ru.valvonex.client.screensimpl.developeroptions.ui.screenparts.dialogs

import ru.valvonex.client.arch.event.ScreenEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import ru.valvonex.client.screensimpl.developeroptions.QuantitativeRestrictionsDialogEvents
import ru.valvonex.client.screensimpl.developeroptions.dialogs.quantitativerestrictions.AddRestrictionDialog
import ru.valvonex.client.screensimpl.developeroptions.dialogs.quantitativerestrictions.QuantitativeRestrictionsDialog
import ru.valvonex.models.screen.state.developer.quantitativerestrictions.QuantitativeRestrictionsDialogState
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Same name as the imported dialog. The call inside passes callbacks instead of a state holder, so
 * it goes to the imported overload and not back into this wrapper.
 */
@Composable
internal fun QuantitativeRestrictionsDialog(
    stateProvider: State<QuantitativeRestrictionsDialogState>,
    onEvent: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Reading value during composition makes this function recompose when the state changes. The
    // captured state also supplies optionKey to the add-restriction callbacks further down.
    val state = stateProvider.value
    with(state) {
        // While isOpened is false, the main dialog emits nothing and leaves composition.
        if (isOpened) {
            QuantitativeRestrictionsDialog(
                onConfirmRequest = { onEvent(QuantitativeRestrictionsDialogEvents.DialogConfirmedEvent(optionKey)) },
                onDismissRequest = { onEvent(QuantitativeRestrictionsDialogEvents.DialogDismissedEvent(optionKey)) },
                onEnabledQuantitativeRestrictionsClick = { onEvent(QuantitativeRestrictionsDialogEvents.EnabledQuantitativeRestrictionsClickedEvent(optionKey)) },
                onAddQuantitativeRestrictionsClick = { onEvent(QuantitativeRestrictionsDialogEvents.AddQuantitativeRestrictionsClickedEvent(optionKey)) },
                onClearQuantitativeRestrictionsClick = { onEvent(QuantitativeRestrictionsDialogEvents.ClearQuantitativeRestrictionsClickedEvent(optionKey)) },
                color = DialogConfig.CONTAINER_COLOR,
                border = DialogConfig.BORDER,
                modifier = modifier,
            )
        }
    }
    // This second check is separate from isOpened above. The add-restriction dialog can show while
    // the main dialog is open or closed, and both can be on screen at once.
    with(stateProvider.value.addRestrictionPartState) {
        if (isOpened) {
            // The confirm callback gives a block type and a count. The count goes into the event's
            // high field, with the option key from the outer state. For example, confirming a
            // count of 5 sends high = 5.
            AddRestrictionDialog(
                onConfirmRequest = { blockType, count ->
                    onEvent(
                        QuantitativeRestrictionsDialogEvents.AddRestrictionPart.DialogConfirmedEvent(
                            key = state.optionKey,
                            blockType = blockType,
                            high = count,
                        )
                    )
                },
                onDismiss = { onEvent(QuantitativeRestrictionsDialogEvents.AddRestrictionPart.DialogDismissedEvent(state.optionKey)) },
                items = ImmutableArray(blockTypes),
                modifier = modifier,
                backgroundColor = DialogConfig.CONTAINER_COLOR,
                borderStroke = DialogConfig.BORDER,
                textColor = DialogConfig.TEXT_COLOR,
            )
        }
    }
}
