/*
 * Holds every argument of a package tile's main content and, when invoked inside a composition,
 * passes them to Main unchanged, converting only screenWidth from a plain Float to dp.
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
internal class DsKitPackageTileMainLambda(
    val termText: String,
    val badgeText: String?,
    val badgeCaptionText: String?,
    val priceInfo: AnnotatedString?,
    val priceInfoHighlight: String?,
    val price: String,
    val longPrice: String?,
    val priceNote: String,
    val accentedDetail: String?,
    val detail: AnnotatedString?,
    val detailHighlight: String?,
    val style: DsPackageTile.Style.BaseStyle,
    val size: DsPackageTile.Size.BaseSize,
    val touchState: MutableState<TouchState>,
    val isCurrent: Boolean,
    val withDetailBlock: Boolean,
    val modifier: Modifier,
    val screenWidth: Float,
) {
    /**
     * touchState is handed over as the same MutableState instance the caller supplied, not as a
     * snapshot of its current value.
     */
    @Composable
    operator fun invoke() {
        // Arguments go by position, so reordering fields or parameters of matching type, such as
        // the adjacent String? values, would swap them without a compile error.
        Main(
            termText,
            badgeText,
            badgeCaptionText,
            priceInfo,
            priceInfoHighlight,
            price,
            longPrice,
            priceNote,
            accentedDetail,
            detail,
            detailHighlight,
            style,
            size,
            touchState,
            isCurrent,
            withDetailBlock,
            modifier,
            screenWidth.dp,
        )
    }
}
