/*
 * Builds a full-size overlay with a column holding an optional text badge above an optional title
 * of up to three lines. Screen width is checked against two thresholds: 600.dp picks the wide or
 * narrow DsCollectionOverlay style, and 880.dp picks the bottom padding and the largest
 * typography. Horizontal padding and badge spacing come from the size constants for the current
 * width. Colors and badge opacity come from the colors argument.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsCollectionOverlay
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.gravityXToAlignment
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.testTag
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The tag names the outer Box and is the prefix for the badge and title tags. If badgeData is null
 * or empty and titleText is empty, the Box holds an empty column.
 */
@Composable
fun DsKitCollectionOverlay(
    sizing: DsCollectionOverlay.Size.BaseSize,
    colors: DsCollectionOverlay.Style.BaseStyle,
    tag: String,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
    badgeData: TextBadgeData?,
    titleText: String
) {
    val screenWidth = screenWidthDp()
    val isWide = screenWidth >= 600.dp
    // 880.dp is above the 600.dp threshold, so a large screen is always wide too. For example,
    // 700.dp is wide but not large.
    val isLarge = screenWidth >= 880.dp
    val style = if (isWide) DsCollectionOverlay.wide else DsCollectionOverlay.narrow
    // The constants are looked up from sizing for the exact width. They are not taken from the
    // wide/narrow style object.
    val constants = sizing.byWidth(screenWidth)


    Box(
        modifier = modifier.fillMaxSize().testTag(tag),
        contentAlignment = Alignment.TopStart
    ) {
        // Large screens get 32.dp of bottom padding; every narrower screen gets 16.dp.
        val framePaddingBottom = if (isLarge) 32.dp else 16.dp
        // The horizontal gravity is fixed to "center", while the vertical one comes from the
        // chosen style. Together they place the column inside the full-size Box.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.recomposeTrafficLight()
                .padding(
                    start = constants.contentSectionPadX,
                    end = constants.contentSectionPadX,
                    bottom = framePaddingBottom)
                .align(gravityToAlignment("center", style.contentSectionGravityY)),
        ) {
            // The badge is skipped both when there is no badge data and when the data reports
            // itself empty.
            if (badgeData != null && !badgeData.isEmpty()) {
                // Missing fields fall back to empty text, the Klemud size and the Dor style. An
                // icon is mapped through SoleaItem.iconOf only when one is present.
                DsKitTextBadge(
                    text = badgeData.text ?: "",
                    size = badgeData.size ?: DsTextBadge.Size.Klemud,
                    style = badgeData.style ?: DsTextBadge.Style.Dor,
                    registrationCode = tag + "_badge",
                    modifier = Modifier.recomposeTrafficLight()
                        .padding(bottom = constants.textBadgeOffsetBottom)
                        .align(style.textBadgeGravityX.gravityXToAlignment())
                        .alpha(alpha = colors.textBadgeOpacity),
                    solea = badgeData.icon?.let { SoleaItem.iconOf(it) }
                )
            }
            if (titleText.isNotEmpty()) {
                // This Box reserves at least 88.dp on wide screens and 68.dp otherwise, so short
                // titles still take that minimum height.
                Box(
                    modifier = Modifier.recomposeTrafficLight()
                        .heightIn(min = if (isWide) 88.dp else 68.dp)
                        .fillMaxWidth(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Typography steps down with width: thebe from 880.dp, crephusa from 600.dp,
                    // and ida below that. For example, 700.dp gets crephusa. The text is centered
                    // and cut off after three lines.
                    DsKitTextView(
                        typo = if (isLarge) {
                            DsTypo.thebe
                        } else if (isWide) {
                            DsTypo.crephusa
                        } else {
                            DsTypo.ida
                        },
                        colors = colors.titleColor,
                        tag = "${tag}_titleText",
                        modifier = Modifier.recomposeTrafficLight()
                            .align(Alignment.Center),
                        text = titleText,
                        maxLines = 3,
                        textAlign = TextAlign.Center,
                        softWrap = true
                    )
                }
            }
        }
    }
}
