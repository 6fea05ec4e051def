/*
 * Draws a loaded bitmap at the end edge of the footer box, vertically centred, at its own size,
 * and runs onMoreClick when it is tapped. It takes the painter as a composable argument. It has no
 * content description.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.valvonex.uikit.compose.LoadableBmpPainter
import ru.valvonex.uikit.compose.combinedClickable

internal class BlockFooterImageContent(
    val boxScope: BoxScope,
    val onMoreClick: () -> Unit
) : @Composable (LoadableBmpPainter) -> Unit {
    @Composable
    override fun invoke(painter: LoadableBmpPainter) {
        Image(
            painter = painter,
            "",
            modifier = boxScope.run { Modifier
                .wrapContentSize()
                .align(Alignment.CenterEnd)
                .combinedClickable(
                    onClick = onMoreClick
                )
            }
        )
    }

}
