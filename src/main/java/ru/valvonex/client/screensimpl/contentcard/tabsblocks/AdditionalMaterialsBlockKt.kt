/*
 * Declares the internal AdditionalMaterialsBlock composable, which takes a parameterized tab
 * state, a grid type and a screen width.
 */
package ru.valvonex.client.screensimpl.contentcard.tabsblocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

import ru.valvonex.uikit.grid.GridType

@Composable
internal fun AdditionalMaterialsBlock(
    state: ParameterizedTabState, gridType: GridType, screenWidth: Dp
) {
}
