/*
 * Holds a package tile's term text with its style, size, touch state and modifier, and forwards
 * them to Term when invoked, turning screenWidth from Float into dp.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsPackageTile

@Suppress("FunctionName")
internal class DsKitPackageTileTermLambda(
    val text: String,
    val style: DsPackageTile.Style.BaseStyle,
    val size: DsPackageTile.Size.BaseSize,
    val touchState: MutableState<TouchState>,
    val modifier: Modifier,
    val screenWidth: Float,
) {
    @Composable
    operator fun invoke() {
        // The same MutableState object is passed on, not a copy of its value.
        Term(
            text,
            style,
            size,
            touchState,
            modifier,
            screenWidth.dp,
        )
    }
}
