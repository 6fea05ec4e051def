/*
 * Declares a composable extension on BoxScope, so it can only be called inside a Box. It takes an
 * icon id, button text, tooltip text, an observable error flag, and a visibility flag.
 */
package ru.valvonex.reusablecomponents

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

@Composable
fun BoxScope.ExtendedButtonTooltip(
    isError: State<Boolean>,
    leftIcon: Int,
    buttonText: String,
    tooltipText: String,
    modifier: Modifier,
    isShow: Boolean
) {

}
