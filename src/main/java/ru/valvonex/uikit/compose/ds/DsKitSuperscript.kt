/*
 * Renders a superscript label through DsKitTextView, taking typography and a fixed height from the
 * size entry, text colour from the style (Default when null) and the maximum line count from the
 * wide or narrow DsSuperscript assets, switched at 600 dp screen width.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsSuperscript
import ru.valvonex.uikit.compose.screenWidthDp

@Composable
fun DsKitSuperscript(
    text: String,
    size: DsSuperscript.Size.BaseSize,
    style: DsSuperscript.Style.BaseStyle?,
    testTag: String,
    modifier: Modifier = Modifier,
) {
    val style = style ?: DsSuperscript.Style.Default
    val screenWidth = screenWidthDp()
    val widthAssets = if (screenWidth.value >= 600) { DsSuperscript.wide } else { DsSuperscript.narrow }
    DsKitTextView(
        typo = size.textTypo ?: DsTypo.kleodora,
        textColor = style.textColor,
        maxLines = widthAssets.textLineCount,
        testTag = testTag,
        modifier = modifier.height(size.height),
        text = text,
    )
}
