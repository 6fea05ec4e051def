/*
 * Draws an amount badge in Compose as three stacked layers: a rounded filled root box, a
 * top-rounded back box inset inside it, and a text label on top. Every dimension, colour,
 * typography and rounding is looked up from VarAmountBadge by the size and status arguments, so
 * the composable holds no state of its own. Four preview functions render the milta and vosso
 * sizes with the default and purchased statuses.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.gravityToTextAlign
import ru.valvonex.uikit.compose.modifier.reversablePadding

@Composable
fun DreamAmountBadge(
            textStr: String,
            size: VarAmountBadge.Size,
            status: VarAmountBadge.Status,
            testTag: String,
                modifier: Modifier = Modifier
) {
    // The root fill is painted in drawBehind, so it sits beneath both children. The corner radius
    // is turned into pixels from rounding(size) at draw time. With TopStart alignment, the back
    // box and the text are both placed from the root's top-left corner.
    Box(
        modifier = modifier
                    .height(VarAmountBadge.ROOT.height(size))
                .drawBehind {
                                                        val fillColor = VarAmountBadge.ROOT.fillColor(status)
                            val corner = VarAmountBadge.ROOT.rounding(size).toPx()
                            drawRoundRect(
                                color = fillColor,
                                cornerRadius = CornerRadius(corner, corner),
                            )
                                                                                            }
        ,
        contentAlignment = Alignment.TopStart
    ) {
                
        // The start and end insets both come from offsetX(size), so the back box is centred and
        // narrower than the root by twice that value. Its bottom inset reuses the root's
        // padBottom, the same value the text uses below.
        val backboxWPadStart = VarAmountBadge.backbox.offsetX(size)
            val backboxWPadEnd = VarAmountBadge.backbox.offsetX(size)
            val backboxHPadBottom = VarAmountBadge.ROOT.padBottom(size)
            val backboxFillColor = VarAmountBadge.backbox.fillColor(status)

        // Only the top two corners are rounded, so the back box keeps square bottom corners.
        val backboxCornerTopLeft = VarAmountBadge.backbox.roundingTopLeft(size)
            val backboxCornerTopRight = VarAmountBadge.backbox.roundingTopRight(size)

        // Modifier order sets the geometry: offset moves the whole box down by shiftTop without
        // changing its size, then the padding insets it, and fillMax fills what is left. For
        // example, with a root height of 20, padBottom 2 and shiftTop 3, the painted area is 18
        // tall and runs from y 3 to y 21. The box has no content; it only paints its background.
        Box(
            modifier = Modifier
                            .offset(y = VarAmountBadge.backbox.shiftTop(size))
                .reversablePadding(
                    isRtl = false,
                    start = backboxWPadStart,
                    end = backboxWPadEnd,
                    bottom = backboxHPadBottom,
                ).fillMaxHeight()
                            .fillMaxWidth()
                            .background(
                                color = backboxFillColor,
                                shape = RoundedCornerShape(topStart = backboxCornerTopLeft, topEnd = backboxCornerTopRight)
                            )
                                    ) {
                                        
        }

        
        // Alignment and line count are the same for every variant. The text colour depends on
        // status and the typography on size.
        val textAlign = gravityToTextAlign(VarAmountBadge.text.gravityX)
        val textLineCount = VarAmountBadge.text.lineCount
        val textColor = VarAmountBadge.text.textColor(status)
        val textTypo = VarAmountBadge.text.typo(size)

        // The text insets use padX on both sides and padTop/padBottom on the root, independent of
        // the back box offsets.
        val textWPadStart = VarAmountBadge.ROOT.padX(size)
            val textHPadTop = VarAmountBadge.ROOT.padTop(size)
            val textHPadBottom = VarAmountBadge.ROOT.padBottom(size)
            val textWPadEnd = VarAmountBadge.ROOT.padX(size)

        // The text is composed last, so it draws over the back box. Its test tag is the caller's
        // tag with "-Text" appended, for example "testTag-Text".
        DsKitTextView(
            style = textTypo,
            textColor = textColor,
            text = textStr,
            modifier = Modifier
                .reversablePadding(
                    isRtl = false,
                    start = textWPadStart,
                    top = textHPadTop,
                    end = textWPadEnd,
                    bottom = textHPadBottom,
                ),
            textTestTag = "$testTag-Text",
            textAlign = textAlign,
            lineCount = textLineCount,
        )
    }
}

@Composable
public fun DreamAmountBadgePreview0() {
    // The previews pair the default status with the one-digit text "7" and the purchased status
    // with the two-digit text "42".
    val sizeSpec = VarAmountBadge.Size.milta
        val statusSpec = VarAmountBadge.Status.`default`

    DreamAmountBadge(
        textStr = "7",
        size = sizeSpec,
        status = statusSpec,
        testTag = "testTag",
    )
}

@Composable
public fun DreamAmountBadgePreview1() {
    val sizeSpec = VarAmountBadge.Size.milta
        val statusSpec = VarAmountBadge.Status.purchased

    DreamAmountBadge(
        textStr = "42",
        size = sizeSpec,
        status = statusSpec,
        testTag = "testTag",
    )
}

@Composable
public fun DreamAmountBadgePreview2() {
    val sizeSpec = VarAmountBadge.Size.vosso
        val statusSpec = VarAmountBadge.Status.`default`

    DreamAmountBadge(
        textStr = "7",
        size = sizeSpec,
        status = statusSpec,
        testTag = "testTag",
    )
}

@Composable
public fun DreamAmountBadgePreview3() {
    val sizeSpec = VarAmountBadge.Size.vosso
        val statusSpec = VarAmountBadge.Status.purchased

    DreamAmountBadge(
        textStr = "42",
        size = sizeSpec,
        status = statusSpec,
        testTag = "testTag",
    )
}
