/*
 * Draws a rating value as one text inside a fixed-size row with a rounded background. The size
 * gives the dimensions, corner rounding, typography and value height, and the style gives the
 * colours. The screen width picks a layout object that sets the text's vertical gravity, vertical
 * offset, horizontal alignment and line count. The row is tagged with testId and the text with
 * testId plus "_value", so tests can find both.
 */
package ru.valvonex.uikit.compose.ds.ratingplate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsRatingPlate
import ru.valvonex.uikit.compose.gravityToTextAlignment
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.toOffsetWithGravity
import ru.valvonex.uikit.compose.testTag
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Composable
internal fun DsKitRatingPlate(
    style: DsRatingPlate.Style.BaseStyle,
    size: DsRatingPlate.Size.BaseSize,
    valueText: String,
    testId: String,
    modifier: Modifier,
) {
    // The 600 dp threshold is inclusive: a 600 dp screen gets DsRatingPlate.wide and a 599 dp
    // screen gets DsRatingPlate.narrow. Despite its name, narrowLayout holds whichever of the two
    // was picked.
    val narrowLayout = if (screenWidthDp() >= 600.dp) DsRatingPlate.wide else DsRatingPlate.narrow
    // The caller's modifier is applied first, then the fixed size, so the background and rounded
    // shape cover exactly size.width by size.height.
    Row(
        modifier = modifier
            .size(size.width, size.height)
            .background(
                color = style.backgroundColor,
                shape = RoundedCornerShape(size.rounding),
            )
            .testTag(testId),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Falls back to DsTypo.marynae when size has no typo. singleLine is set only when the
        // layout allows exactly one line.
        DsKitTextView(
            typo = size.typo ?: DsTypo.marynae,
            color = style.textColor,
            testId = "${testId}_value",
            modifier = Modifier
                .recomposeTrafficLight()
                .align(narrowLayout.valueGravityY.gravityYToAlignment())
                .offset(y = narrowLayout.valueOffsetY.toOffsetWithGravity(narrowLayout.valueGravityY))
                .height(size.valueHeight)
                .fillMaxWidth(),
            alignment = gravityToTextAlignment(gravityX = narrowLayout.valueTextGravityX),
            text = valueText,
            maxLines = narrowLayout.valueLineCount,
            singleLine = narrowLayout.valueLineCount == 1,
        )
    }
}
