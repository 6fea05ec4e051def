/*
 * Draws a layered progress bar from design-system tokens: progress fractions become up to four
 * stacked bars, plus optional markers, inside one clipped Box. DsKitProgressBar resolves each
 * layer's colour, rounding, thickness and alignment into a BarSpec. The gravities come from the
 * direction and from a narrow or wide token set picked by screen width, and each spec goes with
 * its fraction to Bar. Points paints markers on a canvas through drawPoint and is composed only
 * for left-to-right Kuzig bars. Children are added in paint order, so the value bar always sits on
 * top.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsProgressBar
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.coloredShadow
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * Every progress value is a fraction of the bar's length, and hover and buffer appear only when
 * non-null. Only the cross-axis size is forced here, so the caller's modifier must supply the
 * length.
 */
@Composable
fun DsKitProgressBar(
    valueProgress: Float,
    testTag: String,
    modifier: Modifier = Modifier,
    hoverProgress: Float? = null,
    bufferProgress: Float? = null,
    isRoundingEnabled: Boolean = false,
    titrePoint: Float? = null,
    adPoints: ImmutableArray<Float>? = null,
    direction: DsProgressBar.Direction.BaseDirection = DsProgressBar.Direction.LeftToRight,
    sizeIn: DsProgressBar.Size.BaseSize = DsProgressBar.Size.Akag,
    styleIn: DsProgressBar.Style.BaseStyle = DsProgressBar.Style.Agu,
) {
    // Screens under 600dp take the narrow token set and others the wide one. Because narrow is a
    // remember key for the moving layers, their specs are rebuilt when the width crosses that
    // line.
    val isMobileWidth = screenWidthDp() < 600.dp
    val narrow: DsProgressBar.Narrow = if (isMobileWidth) DsProgressBar.narrow else DsProgressBar.wide
    // The back bar ignores direction and screen width, so it is keyed only on size, style and
    // rounding and is always centred.
    val backBarSpec = remember(sizeIn, styleIn, isRoundingEnabled) {
        BarSpec(
            styleIn.backBarFillColor,
            if (isRoundingEnabled) sizeIn.backBarRoundingWhenEnabled else 0.dp,
            sizeIn.backBarThickness,
            Alignment.Center
        )
    }
    // Hover, buffer and value specs share one pattern: the along gravity comes from the direction
    // and the across gravity from the narrow set. The two trade argument places for vertical
    // directions so the along gravity stays on the axis the bar fills.
    val hoverBarSpec = remember(sizeIn, styleIn, direction, isRoundingEnabled, narrow) {
        val isVertical = direction.isVertical
        val alongGravity = direction.hoverBarGravityAlong
        val acrossGravity = narrow.hoverBarGravityAcross
        BarSpec(
            styleIn.hoverBarFillColor,
            if (isRoundingEnabled) sizeIn.hoverBarRoundingWhenEnabled else 0.dp,
            sizeIn.backBarThickness,
            gravityToAlignment(
                if (isVertical) acrossGravity else alongGravity,
                if (isVertical) alongGravity else acrossGravity,
            )
        )
    }
    val bufferBarSpec = remember(sizeIn, styleIn, direction, isRoundingEnabled, narrow) {
        val isVertical = direction.isVertical
        val alongGravity = direction.bufferBarGravityAlong
        val acrossGravity = narrow.bufferBarGravityAcross
        BarSpec(
            styleIn.bufferBarFillColor,
            if (isRoundingEnabled) sizeIn.bufferBarRoundingWhenEnabled else 0.dp,
            sizeIn.bufferBarThickness,
            gravityToAlignment(
                if (isVertical) acrossGravity else alongGravity,
                if (isVertical) alongGravity else acrossGravity,
            )
        )
    }

    // The value layer is the only one given the style's shadow.
    val valueBarSpec = remember(sizeIn, styleIn, direction, isRoundingEnabled, narrow) {
        val isVertical = direction.isVertical
        val alongGravity = direction.valueBarGravityAlong
        val acrossGravity = narrow.valueBarGravityAcross
        BarSpec(
            styleIn.valueBarFillColor,
            if (isRoundingEnabled) sizeIn.valueBarRoundingWhenEnabled else 0.dp,
            sizeIn.valueBarThickness,
            gravityToAlignment(
                if (isVertical) acrossGravity else alongGravity,
                if (isVertical) alongGravity else acrossGravity,
            ),
            styleIn.valueBarShadow
        )
    }

    // Only the cross axis is forced to the size's thickness, overriding the caller's constraints
    // on that axis. The clip to the back bar's rounding trims every child, including marker rects
    // that run past the end.
    val fullModifier = (
        if (direction.isVertical) modifier.requiredWidth(sizeIn.thickness)
        else modifier.requiredHeight(sizeIn.thickness)
    ).clip(RoundedCornerShape(backBarSpec.rounding))
        .testTag(testTag)

    Box(
        modifier = fullModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Later children paint over earlier ones, so the stacking order is back, hover, buffer,
        // markers, value; the back bar uses 1f to span the whole length.
        Bar(backBarSpec, 1f, direction)
        if (hoverProgress != null) {
            Bar(hoverBarSpec, hoverProgress, direction)
        }
        if (bufferProgress != null) {
            Bar(bufferBarSpec, bufferProgress, direction)
        }
        // drawPoint positions markers along the width only, which matches this left-to-right
        // guard.
        if (direction is DsProgressBar.Direction.LeftToRight && sizeIn is DsProgressBar.Size.Kuzig) {
            Points(
                titrePoint = titrePoint,
                adPoints = adPoints,
                dsProgressBar = narrow,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(backBarSpec.rounding))
            )
        }
        Bar(valueBarSpec, valueProgress, direction)
    }
}

/**
 * Draws the titre point first and then each ad point in array order, all with tokens from the
 * given narrow set; with both inputs null nothing is drawn.
 */
@Composable
fun Points(
    titrePoint: Float?,
    adPoints: ImmutableArray<Float>?,
    dsProgressBar: DsProgressBar.Narrow,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.drawWithContent {
            if (titrePoint != null) {
                drawPoint(
                    fraction = titrePoint,
                    color = dsProgressBar.titrePointFillColor,
                    thickness = dsProgressBar.titrePointThickness,
                    length = dsProgressBar.titrePointLength,
                    rounding = dsProgressBar.titrePointRounding,
                )
            }
            adPoints?.array?.forEach {
                drawPoint(
                    fraction = it,
                    color = dsProgressBar.adPointFillColor,
                    thickness = dsProgressBar.adPointThickness,
                    length = dsProgressBar.adPointLength,
                    rounding = dsProgressBar.adPointRounding,
                )
            }
        }
    )
}

/**
 * The rect's left edge sits at that fraction of the width and the rect is centred across the
 * height. For example, a 300px by 8px area with fraction 0.5 and 4px thickness gives a top-left of
 * (150, 2). The length extends rightwards, so a fraction near 1 spills past the end and is clipped
 * by the caller.
 */
private fun ContentDrawScope.drawPoint(
    fraction: Float,
    color: Color,
    thickness: Dp,
    length: Dp,
    rounding: Dp,
) {
    val actualThickness = thickness.toPx()
    val left = size.width * fraction
    val top = (size.height - actualThickness) / 2
    drawRoundRect(
        color = color,
        topLeft = Offset(left, top),
        size = Size(
            width = length.toPx(),
            height = actualThickness,
        ),
        cornerRadius = CornerRadius(rounding.toPx(), rounding.toPx())
    )
}

/**
 * Sizes one layer as a fixed thickness across and progress times the parent's length along, so 0.6
 * of a 300dp bar gives 180dp. It then aligns itself within the parent Box and fills with the
 * spec's colour and rounded shape.
 */
@Composable
fun BoxScope.Bar(
    spec: BarSpec,
    progress: Float,
    direction: DsProgressBar.Direction.BaseDirection,
) {
    var modifier = with(this) {
        if (direction.isVertical) Modifier
            .width(spec.thickness)
            .fillMaxHeight(progress)
        else Modifier
            .height(spec.thickness)
            .fillMaxWidth(progress)
    }.align(spec.alignment).background(
        color = spec.fillColor,
        shape = RoundedCornerShape(spec.rounding),
    )
    // The shadow is appended after the background only when the spec carries one.
    val shadow = spec.shadow
    if (shadow != null) {
        modifier = modifier.coloredShadow(
            color = shadow.color,
            blurRadius = shadow.blurRadius,
            offsetX = shadow.offsetX,
            offsetY = shadow.offsetY,
        )
    }
    Box(modifier = modifier)
}
