/*
 * Holds a modifier and, when invoked as a composable lambda, draws AddEmailIcon with it.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class AddEmailIconContent(private val modifier: Modifier) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AddEmailIcon(modifier)
    }
}
