/*
 * Draws a title and a subtitle from VarHeader token lookups. The screen width picks a Grid, which
 * drives the title typography and the subtitle spacing. Size, style and truncate mode drive the
 * rest, and both texts share one top-start Box.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.Grid

@Composable
fun DreamHeader(
    titleStr: String,
    subtitleStr: String,
    size: VarHeader.Size,
    style: VarHeader.Style,
    textAlignMode: VarHeader.TextAlignMode,
    textTruncateMode: VarHeader.TextTruncateMode,
    testTag: String,
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp(),
) {
    // wide grid starts at 600dp
    val grid = if (screenWidth >= 600.dp) Grid.Wide else Grid.Narrow
    // A null cap from lineCountMax means no limit, so it becomes Int.MAX_VALUE for maxLines.
    val titleLineCountMax = VarHeader.title
        .lineCountMax(textTruncateMode)
        ?: Int.MAX_VALUE
    val titleColor = VarHeader.title.textColor(style)
    val titleTypo = VarHeader.title.typo(grid, size)
    // Tags derive from the caller's tag, e.g. "testTag" gives "testTag-TitleText" and
    // "testTag-SubtitleText".
    val titleTag = "$testTag-TitleText"
    val subtitleLineCountMax = VarHeader.subtitle
        .lineCountMax(textTruncateMode)
        ?: Int.MAX_VALUE
    val subtitleColor = VarHeader.subtitle.textColor(style)
    // Unlike the title, the subtitle typography depends only on size, not on the grid.
    val subtitleTypo = VarHeader.subtitle.typo(size)
    val subtitleTag = "$testTag-SubtitleText"
    // Box places its children at the same origin, so this top padding is the only thing pushing
    // the subtitle below the title.
    val subtitleModifier = Modifier
        .reversablePadding(
            false,
            top = VarHeader.subtitle.offsetTop(grid, size)
        )

    // TopStart anchors both texts to the top-left corner in left-to-right layouts, so the title
    // always starts at the Box origin.
    Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
    ) {
        DsKitTextView(
            text = titleStr,
            textStyle = titleTypo,
            textColor = titleColor,
            maxLines = titleLineCountMax,
            modifier = Modifier,
            testTag = titleTag,
        )
        DsKitTextView(
            text = subtitleStr,
            textStyle = subtitleTypo,
            textColor = subtitleColor,
            maxLines = subtitleLineCountMax,
            modifier = subtitleModifier,
            testTag = subtitleTag,
        )
    }
}
