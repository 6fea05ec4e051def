/*
 * Draws a storage usage block: a horizontal bar split into used, ivi and free segments, with a
 * legend of coloured dots and captions below it. DsKitStorageBlock is the entry point. It picks
 * one DsStorageBlock style set by screen width and passes that same set to Bar and Legend, so both
 * parts always share one size class. Bar lays out the segments as weights of one Row. Legend
 * overlays three caption rows in one Box and places each by its own horizontal gravity.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsStorageBlock
import ru.valvonex.uikit.compose.coloredShadow
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * Each segment's weight is its percent. Weights are relative, so the segments always split the
 * whole row even when the percents do not add up to 1: 0.25 and 0.25 give each segment half.
 */
@Composable
internal fun Bar(
    narrow: DsStorageBlock.Narrow,
    modifier: Modifier = Modifier,
    barFreePercent: Float = 0f,
    barIviPercent: Float = 0f,
    barUsedPercent: Float = 0f,
) {
    // Clipping the whole Row rounds only the outer ends of the bar, not the joins between
    // segments. Top alignment keeps segments of different heights level at their top edge.
    Row(
        modifier = modifier
        .height(narrow.barHeight)
        .clip(RoundedCornerShape(narrow.barRounding)),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
        verticalAlignment = androidx.compose.ui.Alignment.Top,
    ) {
    // The > 0 check skips empty segments. Compose's weight() also rejects zero, so the check is
    // needed for that too. If all three percents are zero, the row stays empty but keeps its
    // height.
    if (barUsedPercent > 0f) {
    Box(
        modifier = Modifier
        .height(narrow.barUsedHeight)
        .background(narrow.barUsedFillColor, RectangleShape)
        .weight(barUsedPercent, true),
        )
    }
    if (barIviPercent > 0f) {
    // Only the ivi segment gets a shadow. Its blur, colour and offsets all come from this one
    // style value.
    val barIviShadow = narrow.barIviShadow
    Box(
        modifier = Modifier
        .height(narrow.barIviHeight)
        .background(narrow.barIviFillColor, RectangleShape)
        .coloredShadow(
            blurRadius = barIviShadow.blurRadius,
            color = barIviShadow.color,
            offsetX = barIviShadow.offsetX,
            offsetY = barIviShadow.offsetY,
        )
        .weight(barIviPercent, true),
        )
    }
    if (barFreePercent > 0f) {
    Box(
        modifier = Modifier
        .height(narrow.barFreeHeight)
        .background(narrow.barFreeFillColor, RectangleShape)
        .weight(barFreePercent, true),
        )
    }
    }
}

@Composable
internal fun DsKitStorageBlock(
    testTag: String,
    modifier: Modifier = Modifier,
    barFreePercent: Float = 0f,
    barIviPercent: Float = 0f,
    barUsedPercent: Float = 0f,
    freeCaptionText: String = "",
    iviCaptionText: String = "",
    usedCaptionText: String = "",
    screenWidth: Dp = screenWidthDp(),
) {
    // Wide layout from 600dp of screen width
    val narrow = if (screenWidth >= 600.dp) DsStorageBlock.wide else DsStorageBlock.narrow

    // The Column stacks the bar above the legend and fills the parent's width. The test tag is
    // attached only here, not to the children.
    Column(
        modifier = modifier
        .wrapContentHeight()
        .fillMaxWidth(1f)
        .testTag(testTag),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = androidx.compose.ui.Alignment.Start,
        ) {
    Bar(
        narrow = narrow,
        barFreePercent = barFreePercent,
        barIviPercent = barIviPercent,
        barUsedPercent = barUsedPercent,
    )
    Legend(
        narrow = narrow,
        freeCaptionText = freeCaptionText,
        iviCaptionText = iviCaptionText,
        usedCaptionText = usedCaptionText,
    )
    }
}

@Composable
internal fun Legend(
    narrow: DsStorageBlock.Narrow,
    modifier: Modifier = Modifier,
    freeCaptionText: String = "",
    iviCaptionText: String = "",
    usedCaptionText: String = "",
) {
    Box(
        modifier = modifier
        .fillMaxWidth(1f)
        .padding(top = narrow.legendOffsetTop)
        .height(narrow.legendHeight),
        contentAlignment = androidx.compose.ui.Alignment.TopStart,
    ) {
    Row(
        modifier = Modifier
        .height(narrow.legendUsedHeight)
        .align(gravityToAlignment(narrow.legendUsedGravityX, "center")),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
        verticalAlignment = androidx.compose.ui.Alignment.Top,
    ) {
        // The marker dot is drawn with CircleShape. Its end padding sets the gap between the dot
        // and the caption.
        Box(
            modifier = Modifier
            .padding(top = narrow.legendUsedMarkOffsetTop, end = narrow.legendUsedMarkOffsetRight)
            .width(narrow.legendUsedMarkWidth)
            .height(narrow.legendUsedMarkHeight)
            .background(narrow.legendUsedMarkFillColor, CircleShape),
        )
        // Captions get an empty test tag. singleLine is true only when the style's line count is
        // exactly 1, so any other count, including 0, allows wrapping.
        DsKitTextView(
            typo = narrow.legendUsedCaptionTypo,
            textColor = narrow.legendUsedCaptionTextColor,
            testTag = "",
            modifier = Modifier
            .padding(top = narrow.legendUsedCaptionOffsetTop)
            .height(narrow.legendUsedHeight),
            text = usedCaptionText,
            singleLine = narrow.legendUsedCaptionLineCount == 1,
        )
    }
    Row(
        modifier = Modifier
        .height(narrow.legendIviHeight)
        .align(gravityToAlignment(narrow.legendIviGravityX, "center")),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
        verticalAlignment = androidx.compose.ui.Alignment.Top,
    ) {
    Box(
        modifier = Modifier
        .padding(top = narrow.legendIviMarkOffsetTop, end = narrow.legendIviMarkOffsetRight)
        .width(narrow.legendIviMarkWidth)
        .height(narrow.legendIviMarkHeight)
        .background(narrow.legendIviMarkFillColor, CircleShape),
        )
    DsKitTextView(
        typo = narrow.legendIviCaptionTypo,
        textColor = narrow.legendIviCaptionTextColor,
        testTag = "",
        modifier = Modifier
        .padding(top = narrow.legendIviCaptionOffsetTop)
        .height(narrow.legendIviHeight),
        text = iviCaptionText,
        singleLine = narrow.legendIviCaptionLineCount == 1,
    )
    }
    Row(
        modifier = Modifier
        .height(narrow.legendFreeHeight)
        .align(gravityToAlignment(narrow.legendFreeGravityX, "center")),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
        verticalAlignment = androidx.compose.ui.Alignment.Top,
    ) {
        Box(
            modifier = Modifier
            .padding(top = narrow.legendFreeMarkOffsetTop, end = narrow.legendFreeMarkOffsetRight)
            .width(narrow.legendFreeMarkWidth)
            .height(narrow.legendFreeMarkHeight)
            .background(narrow.legendFreeMarkFillColor, CircleShape),
        )
        DsKitTextView(
            typo = narrow.legendFreeCaptionTypo,
            textColor = narrow.legendFreeCaptionTextColor,
            testTag = "",
            modifier = Modifier
            .padding(top = narrow.legendFreeCaptionOffsetTop)
            .height(narrow.legendFreeHeight),
            text = freeCaptionText,
            singleLine = narrow.legendFreeCaptionLineCount == 1,
        )
    }
    }
}

@Preview
@Composable
internal fun DsKitStorageBlockPreview() {
    // With weights of 0.5, 0.3 and 0.2 in a 300dp box, the segments come out at 150, 90 and 60dp.
    // The 300dp width does not affect the wide or narrow choice, which still follows the default
    // screenWidthDp().
    DsKitStorageBlock(
        testTag = "",
        modifier = Modifier
        .width(300.dp),
        barFreePercent = 0.2f,
        barIviPercent = 0.3f,
        barUsedPercent = 0.5f,
        freeCaptionText = "Свободно",
        iviCaptionText = "Занято Лумо",
        usedCaptionText = "Занято",
    )
}
