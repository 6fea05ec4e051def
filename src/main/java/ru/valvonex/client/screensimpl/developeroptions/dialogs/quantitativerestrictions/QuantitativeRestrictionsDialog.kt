/*
 * Builds a developer-mode dialog with three full-width action buttons and a confirm button, all
 * inside BasicDeveloperModeDialog. The composable holds no state of its own: each button only
 * invokes the lambda the caller passed in. Whether the dialog shows or closes therefore depends on
 * how the caller reacts to onConfirmRequest and onDismissRequest.
 */
package ru.valvonex.client.screensimpl.developeroptions.dialogs.quantitativerestrictions

import ru.valvonex.client.R

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.valvonex.client.screensimpl.developeroptions.dialogs.base.BasicDeveloperModeDialog
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.ConfirmButton
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.FilledActionButton
import ru.valvonex.compose.debug.recomposeTrafficLight

@Composable
internal fun QuantitativeRestrictionsDialog(
    onConfirmRequest: () -> Unit,
    onDismissRequest: () -> Unit,
    onEnabledQuantitativeRestrictionsClick: () -> Unit,
    onAddQuantitativeRestrictionsClick: () -> Unit,
    onClearQuantitativeRestrictionsClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color,
    border: BorderStroke
) {
    // The caller's modifier, shape, color and border style the dialog container, not the inner
    // Column; color is handed over as containerColor. Shape falls back to RectangleShape, while
    // color and border must always be supplied.
    BasicDeveloperModeDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        shape = shape,
        containerColor = color,
        border = border
    ) {
        // Children stack from the top and align to the start edge; recomposeTrafficLight is
        // chained on the column and on each button separately.
        Column(
            modifier = Modifier.recomposeTrafficLight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The first button has no top padding, so it sits flush with the top of the column.
            FilledActionButton(
                text = stringResource(R.string.quantitative_restrictions_enabled),
                fontSize = 16.sp,
                onClick = onEnabledQuantitativeRestrictionsClick,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxWidth()
            )

            // Padding comes after fillMaxWidth, which gives an 8 dp gap above this button while it
            // still spans the full width.
            FilledActionButton(
                text = stringResource(id = R.string.add_dialog),
                fontSize = 16.sp,
                onClick = onAddQuantitativeRestrictionsClick,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            )

            FilledActionButton(
                text = stringResource(id = R.string.clear_dialog),
                fontSize = 16.sp,
                onClick = onClearQuantitativeRestrictionsClick,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            )

            // ColumnScope.align(Alignment.End) overrides the column's Start alignment for this
            // button only. Its 16 dp top padding sets it further apart than the 8 dp between the
            // action buttons.
            ConfirmButton(
                text = stringResource(id = R.string.ok_button),
                onClick = onConfirmRequest,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .align(Alignment.End)
                    .padding(top = 16.dp)
            )
        }
    }
}
