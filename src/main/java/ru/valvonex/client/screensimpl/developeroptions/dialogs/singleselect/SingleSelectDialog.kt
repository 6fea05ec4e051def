/*
 * Shows a dialog with a title, a scrollable list of radio-button options and a cancel button,
 * where tapping an option reports it at once. SingleSelectDialog keeps the selected string in
 * remembered state and hands it to RadioButtonColumn. That column draws one row per item, marks
 * the row whose text equals the state, writes the tapped item back into it and then calls the
 * select callback. Cancelling goes to onDismissRequest, and nothing here hides the dialog, so the
 * caller controls visibility.
 */
package ru.valvonex.client.screensimpl.developeroptions.dialogs.singleselect

import ru.valvonex.client.R

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import ru.valvonex.client.screensimpl.developeroptions.dialogs.base.BasicDeveloperModeDialog
import ru.valvonex.client.screensimpl.developeroptions.dialogs.base.verticalScrollbar
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.DialogTitle
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.DismissButton
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.RadioButtonWithText
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Selection is matched by string equality, not by index, so repeated strings all show as selected
 * together, while onSelect still gets the tapped row's index.
 */
@Composable
fun ColumnScope.RadioButtonColumn(
    array: ImmutableArray<String>,
    state: MutableState<String>,
    onSelect: (index: Int, item: String) -> Unit,
    modifier: Modifier = Modifier.recomposeTrafficLight()
) {
    // weight(1f, fill = false) caps the list at the space left in the parent column and lets it
    // shrink to its content when shorter, so siblings placed after it stay in view while it
    // scrolls.
    Box(
        modifier = modifier.weight(1f, fill = false),
        contentAlignment = Alignment.TopStart
    ) {
        // One scroll state feeds both verticalScrollbar and verticalScroll, keeping the two in
        // step.
        val scrollState = rememberScrollState()

        Column(
            modifier = Modifier
                .recomposeTrafficLight()
                .verticalScrollbar(scrollState)
                .verticalScroll(scrollState)
        ) {
            array.array.forEachIndexed { index, item ->
                Row(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .padding(top = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The state is written before onSelect runs, so the tapped row is already
                    // marked if the caller keeps the dialog open.
                    RadioButtonWithText(
                        text = item,
                        selected = (state.value == item),
                        onSelectedChange = {
                            state.value = item
                            onSelect(index, item)
                        },
                        paddingValues = PaddingValues(start = 2.dp, top = 3.dp, bottom = 3.dp),
                        modifier = Modifier.Companion.recomposeTrafficLight().fillMaxWidth()
                    )
                }
            }
        }
    }
}

@Composable
fun SingleSelectDialog(
    title: String,
    items: ImmutableArray<String>,
    initialItem: String,
    onConfirmRequest: (index: Int, item: String) -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier,
    shape: Shape = RectangleShape,
    containerColor: Color,
    properties: DialogProperties = DialogProperties(),
    stroke: BorderStroke
) {
    // remember has no key, so a different initialItem on a later recomposition is ignored; if
    // initialItem is not among items, no row starts selected.
    val state = remember { mutableStateOf(initialItem) }

    BasicDeveloperModeDialog(
        onDismissRequest = { onDismissRequest() },
        modifier = modifier,
        shape = shape,
        containerColor = containerColor,
        properties = properties,
        border = stroke,
    ) {
        Column {
            DialogTitle(title)
            RadioButtonColumn(
                array = items,
                state = state,
                onSelect = { index, item -> onConfirmRequest(index, item) },
            )
            DismissButton(
                text = stringResource(R.string.dialog_cancel_button),
                onClick = { onDismissRequest() },
                modifier = Modifier.recomposeTrafficLight()
                    .align(Alignment.Companion.End)
                    .padding(top = 6.dp)
            )
        }
    }
}
