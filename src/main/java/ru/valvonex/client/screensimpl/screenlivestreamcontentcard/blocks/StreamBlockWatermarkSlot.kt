/*
 * Forwards every argument unchanged to the Watermark composable, adding no logic or state of its
 * own.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.valvonex.models.content.Watermark

@Composable
internal fun StreamBlockWatermarkSlot(
    watermark: Watermark?,
    remainedSecondsToShow: Int?,
    parentConstraints: Long,
    canShowWatermark: Boolean,
    isWatermarkShown: Boolean,
    onWatermarkShown: (Int?) -> Unit,
    modifier: Modifier,
    paddingValues: PaddingValues
) {
    // Named arguments keep the mapping correct even though onWatermarkShown sits in a different
    // position here than in this function's own signature.
    Watermark(
        watermark = watermark,
        remainedSecondsToShow = remainedSecondsToShow,
        parentConstraints = parentConstraints,
        canShowWatermark = canShowWatermark,
        isWatermarkShown = isWatermarkShown,
        modifier = modifier,
        paddingValues = paddingValues,
        onWatermarkShown = onWatermarkShown
    )
}
