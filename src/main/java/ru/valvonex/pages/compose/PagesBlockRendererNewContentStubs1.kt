/*
 * Draws one new-content placeholder: an image stub above a text-line stub, stacked in a
 * top-aligned, start-aligned column, with all sizes fixed at construction so the instance can
 * stand in for any no-argument composable lambda.
 */
package ru.valvonex.pages.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.uikit.compose.ds.DsKitStub

/**
 * Only the widths are set directly here; each stub's height is left to DsKitStub through its
 * aspect ratio.
 */
private class PagesBlockRendererNewContentStubs1(
    private val itemWidth: Dp,
    private val itemAspectRatio: Float,
    private val textWidth: Dp,
    private val textAspectRatio: Float,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The bottom padding follows the width in the modifier chain, so it adds an 8 dp gap
            // below the image stub inside its fixed width.
            DsKitStub(
                text = "NewContentStub",
                modifier = Modifier
                    .width(itemWidth)
                    .padding(bottom = 8.dp),
                aspectRatio = itemAspectRatio,
                roundingMode = DsStub.RoundingMode.Vila
            )
            
            // Blank text and a different rounding mode mark this as the text-line stub under the
            // image.
            DsKitStub(
                text = "",
                modifier = Modifier.width(textWidth),
                aspectRatio = textAspectRatio,
                roundingMode = DsStub.RoundingMode.Bar
            )
        }
    }
}
