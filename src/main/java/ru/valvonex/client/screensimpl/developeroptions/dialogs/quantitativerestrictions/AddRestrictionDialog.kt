/*
 * Shows a developer-options dialog in which the user picks a block type from a spinner and enters
 * a numeric count, then confirms. AddRestrictionDialog holds two pieces of state, the selected
 * index and the parsed count, and passes them to the two row composables, which write the user's
 * changes back into them. The confirm button reads both states and passes the matching BlockType
 * and the count to onConfirmRequest. Spinner labels come from each BlockType's toString.
 */
package ru.valvonex.client.screensimpl.developeroptions.dialogs.quantitativerestrictions

import ru.valvonex.client.R

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.valvonex.client.screensimpl.developeroptions.dialogs.base.BasicDeveloperModeDialog
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.ConfirmButton
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.LabeledNumericTextFieldRow
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.LabeledSpinnerRow
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.models.pages.BlockType
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * The dialog's own dismiss request goes to onDismiss. Confirming only calls onConfirmRequest, so
 * closing the dialog after confirming is left to the caller.
 */
@Composable
fun AddRestrictionDialog(
    onConfirmRequest: (itemType: BlockType, itemCount: Int) -> Unit,
    onDismiss: () -> Unit,
    items: ImmutableArray<BlockType>,
    modifier: Modifier,
    shape: Shape = RectangleShape,
    backgroundColor: Color,
    textColor: Color,
    borderStroke: BorderStroke
) {
    // Convert items to ImmutableArray<String>
    val textItems = remember(items) {
        // The mapping keeps the order of items, so spinner index i always labels items.array[i].
        // The list is rebuilt only when items changes.
        ImmutableArray(items.array.map { it.toString() }.toTypedArray())
    }

    BasicDeveloperModeDialog(
        onDismissRequest = { onDismiss() },
        modifier = modifier,
        shape = shape,
        containerColor = backgroundColor,
        border = borderStroke
    ) {
        // state depends on the items
        val selected = remember(items) { mutableIntStateOf(0) }
        // The count starts at 20. A null value means the field text is not a valid Int, for
        // example when it is empty or holds "abc". Because this state has no key, it survives a
        // change of items, while the selection above resets to index 0.
        val inputValue = remember { mutableStateOf<Int?>(20) }

        // main content of the dialog
        Column(
            modifier = Modifier.recomposeTrafficLight().fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LabeledBlockTypeSpinnerRow(
                textColor = textColor,
                selected = selected,
                items = textItems
            )
            Spacer(Modifier.recomposeTrafficLight().height(8.dp))
            HighTextFieldRow(
                textColor = textColor,
                inputValue = inputValue
            )
            Box(
                modifier = Modifier.recomposeTrafficLight().fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd
            ) {
                // For example, with selected = 2 and the text "15", the click sends
                // (items.array[2], 15). With an empty field it sends (items.array[2], 0).
                ConfirmButton(
                    stringResource(id = R.string.developer_mode_dialog_submit_title),
                    modifier = Modifier.recomposeTrafficLight().padding(top = 16.dp),
                    onClick = {
                        // call the callback with data
                        onConfirmRequest(
                            items.array[selected.intValue],
                            inputValue.value ?: 0,
                        )
                    }
                )
            }
        }
    }
}

/**
 * Writes the chosen index straight into the caller's MutableIntState, so the confirm click in
 * AddRestrictionDialog reads the latest choice.
 */
@Composable
fun LabeledBlockTypeSpinnerRow(
    textColor: Color,
    selected: MutableIntState,
    items: ImmutableArray<String>,
    modifier: Modifier = Modifier.recomposeTrafficLight()
) {
    LabeledSpinnerRow(
        label = stringResource(id = R.string.developer_option_select_block_type),
        selectedIndex = selected.intValue,
        items = items,
        onItemSelected = {
            selected.intValue = it
        },
        modifier = modifier,
        width = 0.33f,
        labelColor = textColor,
    )
}

@Composable
fun HighTextFieldRow(
    textColor: Color,
    inputValue: MutableState<Int?>,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    // The raw text is kept apart from the parsed Int so that empty or non-numeric input stays
    // visible in the field. It is seeded only once from inputValue, so later outside changes to
    // inputValue do not reach the text.
    val inputTextStr = remember { mutableStateOf(inputValue.value?.toString() ?: "") }
    // Every keystroke updates both states. inputValue becomes null whenever the text does not
    // parse as an Int.
    LabeledNumericTextFieldRow(
        label = stringResource(R.string.developer_mode_title_restriction_count),
        value = inputTextStr.value,
        onValueChange = { userInput ->
            inputTextStr.value = userInput
            // change the provided state
            inputValue.value = userInput.toIntOrNull()
        },
        width = 0.33f,
        fieldTextColor = textColor,
        modifier = modifier
    )
}
