package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class ConfirmButtonContent(
    private val onClick: (Int) -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The handler takes an Int; ConfirmButton takes it before the modifier.
        ConfirmButton(onClick, modifier)
    }
}
