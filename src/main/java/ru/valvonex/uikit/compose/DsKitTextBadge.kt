/*
 * Draws a single line of text on a badge. A Box takes its height, padding and four corner radii
 * from the size tokens and its fill color, shadow and text color from the style tokens. It wraps
 * one DsKitTextView, and the Box's width follows that text's intrinsic width.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsTextBadge

/**
 * Badge with a rounded background and a colored shadow displaying a single line of text.
 */
@Composable
fun DsKitTextBadge(
    modifier: Modifier = Modifier,
    badgeSizeIn: DsTextBadge.Size.BaseSize,
    badgeStyleIn: DsTextBadge.Style.BaseStyle,
    badgeText: String,
    screenWidth: Dp = screenWidthDp(),
) {
    // Each corner takes its own radius from the size, so a badge can have uneven corners.
    val cornersShape = RoundedCornerShape(
        topStart = badgeSizeIn.roundingTopLeft,
        topEnd = badgeSizeIn.roundingTopRight,
        bottomEnd = badgeSizeIn.roundingBottomRight,
        bottomStart = badgeSizeIn.roundingBottomLeft,
    )
    val shadowStyle = badgeStyleIn.shadow
    // The padding modifier comes after background and coloredShadow, so the fill covers the padded
    // area. IntrinsicSize.Max makes the width the text's widest single-line width plus the
    // horizontal padding.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .height(badgeSizeIn.height)
            .width(IntrinsicSize.Max)
            .background(badgeStyleIn.fillColor, cornersShape)
            .coloredShadow(
                color = shadowStyle.color,
                blurRadius = shadowStyle.blurRadius,
                offsetX = shadowStyle.offsetX,
                offsetY = shadowStyle.offsetY,
            )
            .padding(horizontal = badgeSizeIn.padX, vertical = badgeSizeIn.padY),
    ) {
        // If the size has no text typo, the Klemud size's typo is used, then the first DsTypo
        // entry. entries.first() throws if DsTypo has no entries.
        DsKitTextView(
            modifier = Modifier,
            typo = badgeSizeIn.textTypo ?: DsTextBadge.Size.Klemud.textTypo ?: DsTypo.entries.first(),
            color = badgeStyleIn.textColor,
            text = badgeText,
            singleLine = true,
        )
    }
}
