/*
 * Returns a composable that draws the Footer text with the given typography, state-backed color
 * and single-line mode.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * A null footer becomes an empty text. This lambda takes no visibility flag, so Footer is always
 * called here.
 */
@Suppress("FunctionName")
@Composable
private fun DsKitBroadPosterBlockFooterLambda(
    typo: DsTypo,
    color: State<Color>,
    footer: String?,
    singleLine: Boolean,
): @Composable () -> Unit = {
    Footer(typo = typo, color = color, text = footer.orEmpty(), singleLine = singleLine)
}
