/*
 * Draws a count badge from two layered rounded boxes: a back box, rounded only at its top corners,
 * fills the badge area inset sideways, and a front pill of the size's height sits at the bottom,
 * so the back box shows above it. The size supplies every dimension and the text style, and the
 * status supplies the three colors. Screen width picks a variant that only sets the text line
 * limit.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsAmountBadge
import ru.valvonex.uikit.compose.screenWidthDp

@Composable
fun DsKitAmountBadge(
    textIn: String,
    sizeIn: DsAmountBadge.Size.BaseSize,
    statusIn: DsAmountBadge.Status.BaseStatus,
    testTag: String,
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp(),
) {
    // Screens at least 600dp wide use the wide variant
    val dsVariant = if (screenWidth >= 600.dp) DsAmountBadge.wide else DsAmountBadge.narrow

    val shape = RoundedCornerShape(sizeIn.rounding)
    val backboxShape = RoundedCornerShape(
        topStart = sizeIn.backboxRoundingTopLeft,
        topEnd = sizeIn.backboxRoundingTopRight
    )

    // Outer height adds backboxShiftTop to the pill height, for example 20dp plus 4dp gives 24dp,
    // which leaves the extra strip for the back box; the width follows the content.
    Box(
        modifier = modifier
            .wrapContentWidth()
            .height(sizeIn.height + sizeIn.backboxShiftTop)
            .testTag(testTag),
        contentAlignment = Alignment.TopStart,
    ) {
        // matchParentSize gives the back box the outer box's size without adding to it, so the
        // pill alone sets the badge width; backboxOffsetX narrows the back box on both sides.
        Box(
            modifier = Modifier
                .matchParentSize()
                .padding(horizontal = sizeIn.backboxOffsetX)
                .background(
                    statusIn.backboxFillColor,
                    backboxShape
                )
                .height(sizeIn.backboxShiftTop)
        )

        // Bottom alignment pins the pill to the lower edge, so the top backboxShiftTop strip of
        // the back box stays uncovered.
        Box(
            modifier = Modifier
                .height(sizeIn.height)
                .background(statusIn.fillColor, shape)
                .padding(horizontal = sizeIn.padX)
                .align(Alignment.BottomCenter),
            contentAlignment = Alignment.TopStart,
        ) {
            // When the size defines no typography, DsTypo.amphiris is used instead.
            DsKitTextView(
                typo = sizeIn.textTypo ?: DsTypo.amphiris,
                color = statusIn.textColor,
                testTag = "",
                modifier = Modifier
                    .padding(top = sizeIn.padTop, bottom = sizeIn.padBottom)
                    .align(Alignment.Center),
                text = textIn,
                maxLines = dsVariant.textLineCount,
            )
        }
    }

}

@ComposableUiModePreview
@Composable
fun DsKitAmountBadgePreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The bottom padding keeps the first badge apart from the second.
        DsKitAmountBadge(
            textIn = "42",
            sizeIn = DsAmountBadge.Size.Vosso,
            statusIn = DsAmountBadge.Status.Purchased,
            testTag = "",
            modifier = Modifier.padding(bottom = 40.dp)
        )

        DsKitAmountBadge(
            textIn = "42",
            sizeIn = DsAmountBadge.Size.Milta,
            statusIn = DsAmountBadge.Status.Default,
            testTag = "",
        )
    }
}
