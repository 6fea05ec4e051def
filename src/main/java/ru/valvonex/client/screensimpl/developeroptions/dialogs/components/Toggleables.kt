/*
 * Two composables draw a checkbox or a radio button beside a text label, inside a row that is
 * toggleable as a whole. In each, the row's toggleable modifier takes every tap and passes the new
 * value to the caller's callback. The inner control has a null click handler, so it only shows the
 * state the caller passes in.
 */
package ru.valvonex.client.screensimpl.developeroptions.dialogs.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import ru.valvonex.compose.debug.recomposeTrafficLight

/**
 * The caller owns the checked state; nothing here stores it, so the box changes only when the
 * caller passes a new value.
 */
@Composable
fun CheckBoxWithText(
    text: String,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier,
    enabled: Boolean = true,
    paddingValues: PaddingValues
) {
    // Read here so the start and end padding below follow the current layout direction.
    val layoutDirection = LocalLayoutDirection.current

    // Padding is chained after toggleable, so the padded area is part of the tap target.
    Row(
        modifier = modifier
            .toggleable(
                value = checked,
                role = Role.Checkbox,
                onValueChange = { isChecked ->
                    if (enabled) {
                        // The toggleable itself is not disabled, so taps on a disabled row still
                        // arrive here, but the callback is skipped. It receives the opposite of
                        // checked, for example false when checked is true.
                        onCheckedChange?.invoke(isChecked)
                    }
                }
            )
            .padding(
                start = paddingValues.calculateStartPadding(layoutDirection = layoutDirection),
                top = paddingValues.calculateTopPadding(),
                end = paddingValues.calculateEndPadding(layoutDirection = layoutDirection),
                bottom = paddingValues.calculateBottomPadding()
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null onCheckedChange leaves the row as the only click handler, so there is just one
        // toggle per tap.
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(end = 4.dp),
            enabled = enabled
        )
        Text(text = text)
    }
}

@Composable
fun RadioButtonWithText(
    text: String,
    selected: Boolean,
    onSelectedChange: ((Boolean) -> Unit)?,
    modifier: Modifier,
    focusable: Boolean = false,
    enabled: Boolean = true,
    paddingValues: PaddingValues
) {
    val layoutDirection = LocalLayoutDirection.current

    Row(
        modifier = modifier
            .toggleable(
                value = selected,
                role = Role.RadioButton,
                onValueChange = { isSelected ->
                    if (enabled) {
                        // Tapping an already selected row passes false, so the caller decides
                        // whether it may be deselected.
                        onSelectedChange?.invoke(isSelected)
                    }
                }
            )
            .then(
                if (focusable) Modifier.recomposeTrafficLight().focusTarget()
                else Modifier.recomposeTrafficLight()
            )
            .padding(
                start = paddingValues.calculateStartPadding(layoutDirection = layoutDirection),
                top = paddingValues.calculateTopPadding(),
                end = paddingValues.calculateEndPadding(layoutDirection = layoutDirection),
                bottom = paddingValues.calculateBottomPadding()
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // As with the checkbox, a null onClick leaves the row's toggleable as the only tap
        // handler.
        RadioButton(
            selected = selected,
            onClick = null,
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(end = 4.dp),
            enabled = enabled
        )
        Text(text = text)
    }
}
