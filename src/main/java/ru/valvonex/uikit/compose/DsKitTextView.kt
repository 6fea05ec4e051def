/*
 * Turns DsTypo data into a Compose TextStyle and draws it with BasicText. Font families are
 * resolved by resource name and kept in a shared map, so each font is loaded only on its first
 * use. Blending two typos is linear for size and line height, while the font and its style switch
 * to the second typo once the percent passes 0.5.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * Keyed by the font resource name and filled lazily by DsKitTextView.
 */
@JvmField
val FONTS_CACHE = LinkedHashMap<String, FontFamily>()

/**
 * Renders text using [DsTypo] data.
 *
 * The view loads font resources, applies line heights and caches [FontFamily]
 * instances. It can interpolate between two [DsTypo] declarations by [typoToTypo2Percent]
 * and uses [overrideSizeSp] as the font size when it is greater than zero.
 */
@Composable
fun DsKitTextView(
    modifier: Modifier = Modifier,
    typo: DsTypo,
    typo2: DsTypo = typo,
    typoToTypo2Percent: Float = 0f,
    overrideSizeSp: TextUnit = 0.sp,
    color: Color,
    text: String = "",
    singleLine: Boolean = false,
    strikeOut: Boolean = false,
    underline: Boolean = false,
) {
    val context = LocalContext.current
    // Exactly 0.5 still keeps the first typo.
    val effectiveTypo: DsTypo = if (typoToTypo2Percent > 0.5f) typo2 else typo
    // For example, sizes 14 and 20 at 0.25 give 14 × 0.75 + 20 × 0.25 = 15.5.
    val effectiveSize: Float = typo.size * (1 - typoToTypo2Percent) + typo2.size * typoToTypo2Percent
    val effectiveLineHeight: Float = typo.lineHeight * (1 - typoToTypo2Percent) +
        typo2.lineHeight * typoToTypo2Percent
    // The resource lookup only runs on a cache miss. If getFont returns null, the !! throws a
    // NullPointerException.
    val fontFamily = FONTS_CACHE.getOrPut(effectiveTypo.font.resIdName) {
        val resId = context.resources.getIdentifier(effectiveTypo.font.resIdName, "font", context.packageName)
        val typeface = ResourcesCompat.getFont(context, resId)!!
        FontFamily(typeface)
    }
    // Only a positive override replaces the blended size, and the default 0.sp keeps it. The line
    // height is always the blended value.
    val spFontSize = if (overrideSizeSp > 0.sp) overrideSizeSp else effectiveSize.sp
    val spLineHeight = effectiveLineHeight.sp
    // If both flags are set, only the strike-through is drawn.
    val textDecoration = when {
        strikeOut -> TextDecoration.LineThrough
        underline -> TextDecoration.Underline
        else -> TextDecoration.None
    }
    // The font is italic only when its style equals 1. The line height style centers each line and
    // trims the extra space above the first line and below the last.
    val textStyle = TextStyle(
        color = color,
        fontSize = spFontSize,
        fontStyle = if (effectiveTypo.font.style == 1) FontStyle.Italic else FontStyle.Normal,
        fontFamily = fontFamily,
        textDecoration = textDecoration,
        lineHeight = spLineHeight,
        platformStyle = PlatformTextStyle(),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.Both,
        ),
    )
    // Single-line text is limited to one line and ends in an ellipsis. Otherwise the number of
    // lines is unlimited and any overflow is clipped.
    BasicText(
        modifier = modifier,
        text = text,
        style = textStyle,
        overflow = if (singleLine) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (singleLine) 1 else Int.MAX_VALUE,
    )
}
