/*
 * Returns a composable that draws the poster block's Extra text with the given typography,
 * state-backed color, line mode and modifier.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * A null extra becomes an empty text, so Extra always gets a string. hasExtra alone sets
 * visibility, separate from whether text is present.
 */
@Suppress("FunctionName")
@Composable
private fun DsKitBroadPosterBlockExtraLambda(
    typo: DsTypo,
    color: State<Color>,
    extra: String?,
    hasExtra: Boolean,
    singleLine: Boolean,
    modifier: Modifier,
): @Composable () -> Unit = {
    Extra(
        typo = typo,
        color = color,
        text = extra.orEmpty(),
        visible = hasExtra,
        singleLine = singleLine,
        modifier = modifier,
    )
}
