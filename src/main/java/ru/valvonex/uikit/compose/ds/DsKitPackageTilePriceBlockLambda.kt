/*
 * Holds the price-related arguments of a package tile and, when invoked in a composition, forwards
 * them to PriceBlock, converting screenWidth from Float to dp.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsPackageTile

@Suppress("FunctionName")
internal class DsKitPackageTilePriceBlockLambda(
    val priceInfo: AnnotatedString?,
    val priceInfoHighlight: String?,
    val price: String,
    val longPrice: String?,
    val priceNote: String,
    val style: DsPackageTile.Style.BaseStyle,
    val size: DsPackageTile.Size.BaseSize,
    val touchState: MutableState<TouchState>,
    val isCurrent: Boolean,
    val modifier: Modifier,
    val screenWidth: Float,
) {
    @Composable
    operator fun invoke() {
        // Several String and String? parameters sit side by side, so a reordering that keeps their
        // types compatible would swap values without a compile error.
        PriceBlock(
            priceInfo,
            priceInfoHighlight,
            price,
            longPrice,
            priceNote,
            style,
            size,
            touchState,
            isCurrent,
            modifier,
            screenWidth.dp,
        )
    }
}
