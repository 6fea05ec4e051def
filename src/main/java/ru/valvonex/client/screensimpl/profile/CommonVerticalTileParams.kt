/*
 * Supplies one fixed integer resource, resolved with intResource whenever the composable function
 * is called.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import ru.valvonex.uikit.compose.intResource

/** Целочисленный ресурс для вертикальных тайлов */
internal object CommonVerticalTileParams : @Composable () -> Int {
    @Composable
    override fun invoke() = intResource(2131427536)
}
