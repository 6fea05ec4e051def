/*
 * Renders a text block on a rounded, filled background whose colour, corner radius, padding and
 * typography all come from VarSubtitles lookups. The composable first picks a Grid from the screen
 * width. It then passes that grid, with the size and style arguments, into each lookup, so one
 * style can give different rounding and side padding on narrow and wide screens. The background is
 * painted behind the Box, and the text view sits inside it with the padding, so the fill also
 * covers the padded area. The previews render fixed pairs of size and style with sample text.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.Grid

/**
 * screenWidth defaults to the current screen width but can be passed in to force a grid: for
 * example, 599.dp selects Grid.Narrow and 600.dp selects Grid.Wide.
 */
@Composable
fun DreamSubtitles(
    textStr: String,
    size: VarSubtitles.Size,
    style: VarSubtitles.Style,
    testTag: String,

    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp()
) {
    // Wide grid starts at 600dp of screen width
    val grid = if (screenWidth >= 600.dp) Grid.Wide else Grid.Narrow
    Box(
        modifier = modifier.drawBehind {
            // These lookups run inside the draw lambda, so they are evaluated on each draw pass
            // rather than during composition. toPx converts the dp rounding using the draw scope's
            // density.
            val bgColor = VarSubtitles.ROOT.fillColor(style)
            val bgRound = VarSubtitles.ROOT.rounding(grid, style).toPx()
            // With no size given, the rectangle covers the whole Box, whose size comes from the
            // padded text and any constraints in the caller's modifier. Equal x and y radii give
            // circular corners.
            drawRoundRect(
                color = bgColor,
                cornerRadius = CornerRadius(bgRound, bgRound)
            )
        },
        contentAlignment = Alignment.TopStart
    ) {
        // Typography depends on grid and size, while top and bottom padding depend on style only,
        // and start and end depend on both grid and style. Each padding value is passed as a raw
        // dp number through .value. The child tag is built from the caller's tag, so "testTag"
        // becomes "testTag-Text".
        DsKitTextView(
            typo = VarSubtitles.text.typo(grid, size),
            color = VarSubtitles.text.textColor,
            testTag = testTag + "-Text",
            modifier = Modifier.reversablePadding(
                ltr = false,
                top = VarSubtitles.ROOT.padTop(style).value,
                bottom = VarSubtitles.ROOT.padBottom(style).value,
                start = VarSubtitles.ROOT.padLeft(grid, style).value,
                end = VarSubtitles.ROOT.padRight(grid, style).value,
            ),
            text = textStr,
        )
    }
}

/**
 * The first four previews keep style hakon and a five-line sample, changing only size so the
 * typographies can be compared side by side.
 */
@Preview("0")
@Composable
private fun DreamSubtitlesPreview0() {
    DreamSubtitles(
        textStr = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut\nlabore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco\nlaboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in\nvoluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat\ncupidatat non proident, sunt in culpa qui officia deserunt mollit anim id est laborum.",
        size = VarSubtitles.Size.vul,
        style = VarSubtitles.Style.hakon,
        testTag = "testTag",
    )
}

@Preview("1")
@Composable
private fun DreamSubtitlesPreview1() {
    DreamSubtitles(
        textStr = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut\nlabore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco\nlaboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in\nvoluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat\ncupidatat non proident, sunt in culpa qui officia deserunt mollit anim id est laborum.",
        size = VarSubtitles.Size.chun,
        style = VarSubtitles.Style.hakon,
        testTag = "testTag",
    )
}

@Preview("2")
@Composable
private fun DreamSubtitlesPreview2() {
    DreamSubtitles(
        textStr = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut\nlabore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco\nlaboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in\nvoluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat\ncupidatat non proident, sunt in culpa qui officia deserunt mollit anim id est laborum.",
        size = VarSubtitles.Size.dorg,
        style = VarSubtitles.Style.hakon,
        testTag = "testTag",
    )
}

@Preview("3")
@Composable
private fun DreamSubtitlesPreview3() {
    DreamSubtitles(
        textStr = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut\nlabore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco\nlaboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in\nvoluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat\ncupidatat non proident, sunt in culpa qui officia deserunt mollit anim id est laborum.",
        size = VarSubtitles.Size.jan,
        style = VarSubtitles.Style.hakon,
        testTag = "testTag",
    )
}

/**
 * The last three previews switch to style rasava with a shorter two-line sample, each with a
 * different size.
 */
@Preview("4")
@Composable
private fun DreamSubtitlesPreview4() {
    DreamSubtitles(
        textStr = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut\nlabore et dolore magna aliqua.",
        size = VarSubtitles.Size.srac,
        style = VarSubtitles.Style.rasava,
        testTag = "testTag",
    )
}

@Preview("5")
@Composable
private fun DreamSubtitlesPreview5() {
    DreamSubtitles(
        textStr = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut\nlabore et dolore magna aliqua.",
        size = VarSubtitles.Size.chak,
        style = VarSubtitles.Style.rasava,
        testTag = "testTag",
    )
}

@Preview("6")
@Composable
private fun DreamSubtitlesPreview6() {
    DreamSubtitles(
        textStr = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut\nlabore et dolore magna aliqua.",
        size = VarSubtitles.Size.dartuk,
        style = VarSubtitles.Style.rasava,
        testTag = "testTag",
    )
}
