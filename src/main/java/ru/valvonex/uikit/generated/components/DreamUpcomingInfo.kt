/*
 * Lays out a fixed-height row with two children: a filled, rounded plate holding one icon, and a
 * text block with a title above a description. Every size, offset, color and text style comes from
 * VarUpcomingInfo, and status is used only to pick the description's text color. The rtl flag
 * feeds both ReversableRow and the two outer paddings, so they would flip together, while the icon
 * and description paddings pass false directly. Test tags for both texts are built from the
 * caller's testTag.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import ru.valvonex.uikit.compose.ReversableRow
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The caller's modifier comes before the root height, so any height the caller sets bounds this
 * one.
 */
@Composable
fun DreamUpcomingInfo(
    titleStr: String,
    descriptionStr: String,
    status: VarUpcomingInfo.Status,
    testTag: String,
    modifier: Modifier = Modifier,
) {
    // this component is never laid out reversed
    val rtl = remember { false }
    ReversableRow(
        isReversed = rtl,
        modifier = modifier
            .height(VarUpcomingInfo.ROOT.height),
    ) {
        Box(
            modifier = Modifier
                .reversablePadding(rtl, top = VarUpcomingInfo.plate.offsetTop, right = VarUpcomingInfo.plate.offsetRight)
                .height(VarUpcomingInfo.plate.height)
                .width(VarUpcomingInfo.plate.width)
                .drawBehind {
                    // toPx needs the draw scope's density, so the radius is converted here; equal
                    // x and y radii give round corners.
                    val rounding = VarUpcomingInfo.plate.rounding.toPx()
                    drawRoundRect(VarUpcomingInfo.plate.fillColor, cornerRadius = CornerRadius(rounding, rounding))
                },
        ) {
            // The painter pairs the icon reference with its colorset, and the icon's offsets
            // always apply from the left.
            Image(
                painter = rememberSoleaPainter(
                    SoleaItem(
                        VarUpcomingInfo.plateIcon.iconRef,
                        VarUpcomingInfo.plateIcon.colorset,
                    ),
                    1f,
                ),
                contentDescription = "content description: UpcomingInfo-plateIcon",
                modifier =
                    Modifier
                        .reversablePadding(false, left = VarUpcomingInfo.plateIcon.offsetLeft, top = VarUpcomingInfo.plateIcon.offsetTop)
                        .height(VarUpcomingInfo.plateIcon.height)
                        .width(VarUpcomingInfo.plateIcon.width),
            )
        }
        Box(
            modifier = Modifier
                .reversablePadding(rtl, top = VarUpcomingInfo.textBlock.offsetTop)
                .height(VarUpcomingInfo.textBlock.height)
                .fillMaxWidth(),
        ) {
            // Both texts sit at the Box's top start, so only the description's own offsetTop
            // pushes it below the title; a testTag of "card" gives "card-TitleText".
            DsKitTextView(
                data = titleStr,
                modifier = Modifier,
                lines = VarUpcomingInfo.title.lineCount,
                textColor = VarUpcomingInfo.title.textColor,
                typo = VarUpcomingInfo.title.typo,
                testTag = "$testTag-TitleText",
            )
            DsKitTextView(
                data = descriptionStr,
                lines = VarUpcomingInfo.description.lineCount,
                textColor = VarUpcomingInfo.description.textColor(status),
                typo = VarUpcomingInfo.description.typo,
                testTag = "$testTag-DescriptionText",
                modifier = Modifier
                    .reversablePadding(false, top = VarUpcomingInfo.description.offsetTop),
            )
        }
    }
}
