/*
 * Packages a click handler and modifier as a composable function object whose invocation renders
 * AddPhoneButton with both.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class AddPhoneButtonContent(
    private val onClick: () -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AddPhoneButton(onClick, modifier)
    }
}
