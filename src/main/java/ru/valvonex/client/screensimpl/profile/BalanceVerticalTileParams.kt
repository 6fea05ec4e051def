/*
 * Supplies one fixed integer resource, resolved with intResource each time the composable function
 * is invoked.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import ru.valvonex.uikit.compose.intResource

/** Целочисленный ресурс для вертикального тайла баланса */
internal object BalanceVerticalTileParams : @Composable () -> Int {
    @Composable
    override fun invoke() = intResource(2131427536)
}
