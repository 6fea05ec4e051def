/*
 * Declares a composable button that takes an icon resource id, text, error and left-side flags
 * passed as observable State, D-pad focus wiring with an optional next focus target, a tonal flag,
 * and a click callback.
 */
package ru.valvonex.reusablecomponents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun ExtendedButton(
    isError: State<Boolean>,
    leftIcon: Int,
    focusController: DpadFocusController,
    nextFocus: SoleaItem?,
    buttonText: String,
    modifier: Modifier,
    left: State<Boolean>,
    tonal: Boolean,
    onClick: () -> Unit
) {
}
