/*
 * Draws an age rating as text inside a rounded, filled box: the chosen size sets the box
 * dimensions, corner radius, caption height and typography, while the screen width picks wide or
 * narrow tokens for the fill colour, text colour and horizontal text alignment.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsAgeTextBadge
import ru.valvonex.uikit.compose.gravityToTextAlign
import ru.valvonex.uikit.compose.screenWidthDp

@Composable
fun DsKitAgeTextBadge(
    text: String,
    testTag: String,
    modifier: Modifier = Modifier,
    sizeIn: DsAgeTextBadge.Size.BaseSize = DsAgeTextBadge.Size.Jambert,
    screenWidth: Dp = screenWidthDp(),
) {
    // The cutoff is inclusive, so a 600.dp screen uses the wide tokens and anything narrower uses
    // the narrow ones.
    val ageTextBadge = if (screenWidth >= 600.dp) DsAgeTextBadge.wide else DsAgeTextBadge.narrow

    // requiredSize imposes the size's exact width and height even when the parent's constraints
    // differ, so the badge keeps its dimensions regardless of the surrounding layout.
    Box(
        modifier = modifier
            .requiredSize(sizeIn.width, sizeIn.height)
            .background(
                color = ageTextBadge.fillColor,
                shape = RoundedCornerShape(sizeIn.rounding)
            )
            .testTag(testTag),
        contentAlignment = Alignment.Center
    ) {
        // The caption stays on one line and falls back to metioche typography when the size
        // defines none; wrapContentWidth centres it horizontally within the box.
        DsKitTextView(
            sizeIn.captionTypo ?: DsTypo.metioche,
            ageTextBadge.captionTextColor,
            "",
            Modifier
                .align(Alignment.Center)
                .height(sizeIn.captionHeight)
                .wrapContentWidth(),
            text = text,
            maxLines = 1,
            textAlign = gravityToTextAlign(ageTextBadge.captionGravityX)
        )
    }
}
