/*
 * Shows a dialog that lists toggle items as checkboxes in a scrollable area, with a button row
 * underneath. TogglesDialog wraps its content in BasicDeveloperModeDialog and stacks the title,
 * then CheckBoxColumn, then the buttons. Checked state is not kept here: each checkbox reads
 * item.isChecked, and every change or button press is passed to the caller's callbacks. A checkbox
 * therefore changes only after the caller supplies updated items.
 */
package ru.valvonex.client.screensimpl.developeroptions.dialogs.toggles

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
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
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.CheckBoxWithText
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.ConfirmButton
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.DialogTitle
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.OutlinedActionButton
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.models.screen.state.developer.ToggleItem
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Declared on ColumnScope because it calls weight, so it can only be placed inside a Column, as
 * TogglesDialog does.
 */
@Composable
fun ColumnScope.CheckBoxColumn(
    array: ImmutableArray<ToggleItem>,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
    onCheckedChange: (ToggleItem, Boolean) -> Unit,
) {
    // weight is applied to the caller's modifier, so passing any modifier replaces the default
    // recomposeTrafficLight one. With fill = false, a short list takes only the height it needs,
    // while a long list is capped at the leftover space and scrolls, keeping the buttons below it
    // on screen.
    Box(modifier = modifier.weight(1f, fill = false), contentAlignment = Alignment.TopStart) {
        // The scrollbar and verticalScroll share this one state, so the scrollbar follows the
        // scroll position. It is remembered per Box, so the offset survives recomposition.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .recomposeTrafficLight()
                .verticalScrollbar(scrollState)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Adds one row per item, in array order. An empty array gives an empty column that
            // takes no height.
            array.array.forEach { item ->
                Row(
                    modifier = Modifier.recomposeTrafficLight().padding(top = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The checkbox never changes its own value. It forwards the requested value
                    // together with its item, so the caller knows which toggle changed.
                    CheckBoxWithText(
                        text = item.title,
                        checked = item.isChecked,
                        onCheckedChange = { resultValue ->
                            onCheckedChange(item, resultValue)
                        },
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .padding(vertical = 2.dp)
                            .fillMaxWidth(),
                        false,
                        paddingValues = PaddingValues(
                            start = 2.dp,
                            top = 3.dp,
                            bottom = 3.dp
                        )
                    )
                }
            }
        }
    }
}

/**
 * Holds no state of its own. Every button press and checkbox change is passed to a callback, and
 * confirm and dismiss are separate callbacks.
 */
@Composable
fun TogglesDialog(
    title: String,
    items: ImmutableArray<ToggleItem>,
    onConfirmRequest: () -> Unit,
    onDismissRequest: () -> Unit,
    onCheckedChange: (ToggleItem, Boolean) -> Unit,
    onClearClick: () -> Unit,
    onCheckAllForIsOnClick: () -> Unit,
    modifier: Modifier,
    shape: Shape = RectangleShape,
    containerColor: Color,
    properties: DialogProperties = DialogProperties(),
    borderStroke: BorderStroke,
) {
    // Dismissing the dialog calls onDismissRequest, not onConfirmRequest.
    BasicDeveloperModeDialog(
        modifier = modifier,
        onDismissRequest = onDismissRequest,
        shape = shape,
        containerColor = containerColor,
        properties = properties,
        border = borderStroke,
    ) {
        // This inner Column is the ColumnScope that CheckBoxColumn needs for its weight.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title comes first, so it stays fixed above the scrolling list.
            DialogTitle(title)
            CheckBoxColumn(
                array = items,
                onCheckedChange = onCheckedChange
            )
            // The 16dp top padding keeps the buttons apart from the end of the list, even when the
            // list fills the space it can take.
            Column(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Buttons
                Row(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .align(alignment = Alignment.End),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // This button is always shown and calls onClearClick without changing the
                    // items itself.
                    OutlinedActionButton(
                        text = stringResource(2131951978),
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .padding(end = 8.dp),
                        onClick = onClearClick
                    )
                    // The extra button appears only when at least one item has isFromVersionOn
                    // set. For an empty array, any returns false, so the button is hidden.
                    if (items.array.any { it.isFromVersionOn }) {
                        OutlinedActionButton(
                            text = stringResource(2131951985),
                            modifier = Modifier
                                .recomposeTrafficLight()
                                .padding(end = 8.dp),
                            onClick = onCheckAllForIsOnClick
                        )
                    }
                    // The confirm button is always placed last. It has no end padding because it
                    // sits at the right edge of the row.
                    ConfirmButton(
                        modifier = Modifier.recomposeTrafficLight(),
                        text = stringResource(2131951981),
                        onClick = onConfirmRequest
                    )
                }
            }
        }
    }
}
