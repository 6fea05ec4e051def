/*
 * Captures the arguments of DetailBlock in fields and renders it when invoked, so the block can be
 * handed over as a @Composable () -> Unit.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsPackageTile

internal class DetailBlockContent(
    private val accentedDetail: String,
    private val detail: AnnotatedString,
    private val detailHighlight: String,
    private val style: DsPackageTile.Style.BaseStyle,
    private val size: DsPackageTile.Size.BaseSize,
    private val touchState: MutableState<TouchState>,
    private val modifier: Modifier,
    private val screenWidth: Float,
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Unlike the badge and caption wrappers, screenWidth is passed as a raw Float with no Dp
        // conversion, and named arguments keep the three detail strings from being swapped.
        DetailBlock(
            accentedDetail = accentedDetail,
            detail = detail,
            detailHighlight = detailHighlight,
            style = style,
            size = size,
            touchState = touchState,
            modifier = modifier,
            screenWidth = screenWidth,
        )
    }
}
