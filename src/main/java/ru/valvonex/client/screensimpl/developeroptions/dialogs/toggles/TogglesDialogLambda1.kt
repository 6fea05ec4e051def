/*
 * Holds a reusable composable lambda that renders a fixed Russian label for searching toggles.
 */
package ru.valvonex.client.screensimpl.developeroptions.dialogs.toggles

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val TogglesDialogLambda1: @Composable () -> Unit = {
    Text("Поиск по тоглам")
}
