/*
 * Renders subtitle text through DsKitTextView, drawing typography, colour, alignment, shadow,
 * fill, rounding and padding from the generated DsSubtitles assets plus the chosen style and size
 * enums. Screen width picks the wide or narrow asset set, and can also resolve the style and size
 * entries through byWidth. Each missing style or size value falls back to a neutral default. The
 * preview stacks style, size and width-mode combinations.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsSubtitles
import ru.valvonex.uikit.compose.gravityToTextAlignment
import ru.valvonex.uikit.compose.screenWidthDp

@Composable
fun DsKitSubtitles(
    text: String?,
    testTag: String,
    modifier: Modifier = Modifier,
    subtitlesStyle: DsKitSubtitlesStyle = DsKitSubtitlesStyle.WITH_BG,
    subtitlesSize: DsKitSubtitlesSize = DsKitSubtitlesSize.MEDIUM,
    pickInAssetsByScreenWidth: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    screenWidth: Dp = screenWidthDp(),
) {
    // The 600 dp threshold is inclusive: 600 dp selects the wide set and 599 dp the narrow one;
    // this set supplies only text colour and horizontal alignment.
    val widthAssets = if (screenWidth.value >= 600) { DsSubtitles.wide } else { DsSubtitles.narrow }
    // inStyle may be null; with pickInAssetsByScreenWidth false the entry is used unchanged,
    // otherwise byWidth is called with the current width.
    val style = subtitlesStyle.inStyle.let {
        if (pickInAssetsByScreenWidth) { it?.byWidth(screenWidth) } else { it }
    }
    val size = subtitlesSize.inSize.let {
        if (pickInAssetsByScreenWidth) { it?.byWidth(screenWidth) } else { it }
    }
    // The asset lookups above still run on every composition, but null, empty or whitespace-only
    // text emits nothing.
    if (text.isNullOrBlank()) { return }
    // Background comes before padding, so the fill and rounded shape cover the padded area; with
    // no style, the fallbacks give transparent, uninset text.
    DsKitTextView(
        typo = size?.typo ?: DsTypo.melia,
        textColor = widthAssets.textColor,
        textAlignment = widthAssets.textGravityX.gravityToTextAlignment(),
        shadow = style?.textShadow ?: DsShadow.NO_SHADOW,
        testTag = testTag,
        modifier = modifier
            .background(
                color = style?.fillColor ?: Color.Transparent,
                shape = RoundedCornerShape(style?.rounding ?: 0.dp)
            )
            .padding(
                start = style?.padLeft ?: 0.dp,
                top = style?.padTop ?: 0.dp,
                end = style?.padRight ?: 0.dp,
                bottom = style?.padBottom ?: 0.dp,
            ),
        text = text,
        maxLines = maxLines,
    )
}

@Composable
fun PreviewDsKitSubtitles() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Null text exercises the blank branch and renders nothing.
        DsKitSubtitles(
            text = null,
            testTag = "",
            subtitlesStyle = DsKitSubtitlesStyle.WITHOUT_BG,
            subtitlesSize = DsKitSubtitlesSize.SMALL,
            pickInAssetsByScreenWidth = false,
        )

        DsKitSubtitles(
            text = "Neque porro quisquam est qui dolorem ipsum quia dolor sit amet, consectetur, adipisci velit",
            testTag = "",
            subtitlesStyle = DsKitSubtitlesStyle.WITHOUT_BG,
            subtitlesSize = DsKitSubtitlesSize.SMALL,
        )

        DsKitSubtitles(
            text = "Neque porro quisquam est qui dolorem ipsum quia dolor sit amet, consectetur, adipisci velit",
            testTag = "",
            subtitlesStyle = DsKitSubtitlesStyle.WITH_BG,
            subtitlesSize = DsKitSubtitlesSize.SMALL,
        )
        // Same as the previous entry with width-based picking off, to compare the raw style with
        // the width-resolved one.
        DsKitSubtitles(
            text = "Neque porro quisquam est qui dolorem ipsum quia dolor sit amet, consectetur, adipisci velit",
            testTag = "",
            subtitlesStyle = DsKitSubtitlesStyle.WITH_BG,
            subtitlesSize = DsKitSubtitlesSize.SMALL,
            pickInAssetsByScreenWidth = false,
        )
        DsKitSubtitles(
            text = "Neque porro quisquam est qui dolorem ipsum quia dolor sit amet, consectetur, adipisci velit",
            testTag = "",
            subtitlesStyle = DsKitSubtitlesStyle.WITH_BG,
            subtitlesSize = DsKitSubtitlesSize.MEDIUM,
        )
        DsKitSubtitles(
            text = "Neque porro quisquam est qui dolorem ipsum quia dolor sit amet, consectetur, adipisci velit",
            testTag = "",
            subtitlesStyle = DsKitSubtitlesStyle.WITH_BG,
            subtitlesSize = DsKitSubtitlesSize.LARGE,
        )
    }
}
