/*
 * Turns design-system typography and color tokens into Compose text. One DsKitTextView overload
 * reads an Android style resource and draws with BasicText. Another takes many alternate parameter
 * names, resolves each group to one value or a default, and forwards to the third. The third
 * builds a TextStyle from a DsTypo, blending size and line height toward a second token, and draws
 * with Text or ClickableText. TextViewLegacy wraps the resource path in RecomposableAndroidView,
 * Preview draws each color and typography pair through both paths, and getFontFamily fills a
 * shared name-keyed font cache.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import ru.valvonex.uikit.generated.UiKitColor
import ru.valvonex.uikit.generated.UiKitTypography
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsFontStyle
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.R
import ru.valvonex.uikit.compose.RecomposableAndroidView
import kotlin.text.repeat

@Composable
fun Preview() {

    // Each entry is used as a pair: first is the name put into the sample text, second is the
    // resource id passed as colorRes.
    val colorTokens = UiKitColor.ITEMS.toList()
    // As with colors, first is shown in the text and second is passed as the style attribute id.
    val typoTokens = UiKitTypography.ITEMS.toList()

    // There is one item per color and typography pair, keyed by its index.
    LazyColumn() {
        items(count = colorTokens.size * typoTokens.size, key = { it }) { it ->
            val itemColor = it / typoTokens.size
            // The flat index splits into a color row and a typography column, e.g. with 4
            // typographies, index 9 gives color 2 (9 / 4) and typography 1 (9 % 4).
            val itemTypo = it % typoTokens.size
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The first five rows go through the view-backed legacy path.
                for (i in 0 until 5) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        val typoId = typoTokens[itemTypo].second
                        val colorId = colorTokens[itemColor].second
                        val text = "abcdefgw ${colorTokens[itemColor].first} ${typoTokens[itemTypo].first}".repeat(10)
                        TextViewLegacy(typoId, colorId, Modifier, text, false)
                    }
                }
                // The next five rows use the same tokens and text through the resource-based
                // Compose overload, so both renderings sit in one item.
                for (i in 0 until 5) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        val typoId = typoTokens[itemTypo].second
                        val colorId = colorTokens[itemColor].second
                        val text = "abcdefgw ${colorTokens[itemColor].first} ${typoTokens[itemTypo].first}".repeat(10)
                        DsKitTextView(typoId, colorId, "", Modifier, text, false)
                    }

                }
            }
        }
    }
}

/**
 * Draws text styled from an Android style resource id and a color resource, and reports the
 * laid-out line count through onLineCount after each layout.
 */
@Composable
internal fun DsKitTextView(
    styleAttr: Int,
    colorRes: Int,

    testTag: String,

    modifier: Modifier = Modifier,
    text: String = "",
    singleLine: Boolean = false,
    onLineCount: (Int) -> Unit = {},
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val color = colorResource(colorRes)

    // Keyed on the style, resolved color, context and density, so the attributes are read again
    // only when one of these changes.
    val textStyle = remember(styleAttr, color, context, density) {
        val typedArray = context.obtainStyledAttributes(styleAttr, R.styleable.UiKitTextView)
        // Missing attributes fall back: text size 10 px, the sans_medium font, a normal style and
        // a line height of 0.
        val textSize = typedArray.getDimensionPixelSize(R.styleable.UiKitTextView_android_textSize, 10)
        val fontFamilyRes = typedArray.getResourceId(R.styleable.UiKitTextView_fontFamily, R.font.sans_medium)
        // The value is a bit set; only the italic bit (2) is checked when the style is built.
        val fontStyleType = typedArray.getInt(R.styleable.UiKitTextView_android_textStyle, 0 /* normal */)
        val lineHeight = typedArray.getDimensionPixelSize(R.styleable.UiKitTextView_lineHeight, 0)

        // ResourcesCompat.getFont returns a nullable Typeface; null leaves fontFamily null, so
        // TextStyle uses its default family.
        val fontFamily = ResourcesCompat.getFont(context, fontFamilyRes)?.let { FontFamily(it) }

        // Every attribute value is read before the TypedArray is recycled; reading after this
        // point is not allowed.
        typedArray.recycle()

        // Pixel sizes become sp through the current density, e.g. 42 px at density 3 and font
        // scale 1 is 14 sp.
        with(density) {
            TextStyle(
                color = color,
                fontSize = textSize.toSp(),
                fontStyle = if ((fontStyleType and 2) != 0) FontStyle.Italic else FontStyle.Normal,
                fontFamily = fontFamily,
                lineHeight = lineHeight.toSp(),
                platformStyle = PlatformTextStyle(includeFontPadding = false),
                lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.Both),
            )
        }
    }

    // Without singleLine there is no line limit, since Int.MAX_VALUE is used.
    BasicText(
        text = text,
        modifier = modifier.testTag(testTag),
        style = textStyle,
        maxLines = if (singleLine) 1 else Int.MAX_VALUE,
        onTextLayout = { onLineCount(it.lineCount) },
    )
}

/**
 * Each group of alias parameters collapses to one value by taking the first non-null in the listed
 * order, then the result goes to the AnnotatedString overload.
 */
@Composable
internal fun DsKitTextView(
    typo: DsTypo? = null,
    color: Color? = null,
    testTag: String? = null,

    modifier: Modifier = Modifier,
    fontWeight: DsTypo? = null,
    weightAlpha: Float = 0f, // 0: typo -> 1: fontWeight
    fontSize: TextUnit = 0.sp,
    lineHeight: TextUnit = 0.sp,
    text: String? = null,
    maxLines: Int? = null,
    minLines: Int = 1,
    letterSpacing: Dp? = null,
    singleLine: Boolean = false,
    lineThrough: Boolean = false,
    underline: Boolean = false,
    textAlign: TextAlign? = null,
    addEndEllipsis: Boolean = false,
    shadow: DsShadow = DsShadow.NO_SHADOW,
    onClick: ((offset: Int) -> Unit)? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    // The names below are the ones callers give the parameters above; each, when given, stands
    // for the parameter of its group (the first given wins).
    style: DsTypo? = null,
    textStyle: DsTypo? = null,
    textTypo: DsTypo? = null,
    dsTypo: DsTypo? = null,
    typography: DsTypo? = null,
    typographyStyle: DsTypo? = null,
    font: DsTypo? = null,
    typeface: DsTypo? = null,
    type: DsTypo? = null,
    typoToken: DsTypo? = null,
    ds_typo: DsTypo? = null,
    ds: DsTypo? = null,
    appearance: DsTypo? = null,
    token: DsTypo? = null,
    textColor: Color? = null,
    colorKey: Color? = null,
    colorType: Color? = null,
    colorValue: Color? = null,
    colorStyle: Color? = null,
    colorData: Color? = null,
    colorToken: Color? = null,
    dsColor: Color? = null,
    tag: String? = null,
    aTestTag: String? = null,
    id: String? = null,
    screenTag: String? = null,
    testingTag: String? = null,
    testId: String? = null,
    format: String? = null,
    automationId: String? = null,
    baseTag: String? = null,
    viewTestName: String? = null,
    partition: String? = null,
    atom: String? = null,
    typoTag: String? = null,
    autogenTag: String? = null,
    testTagName: String? = null,
    debugTag: String? = null,
    textStr: String? = null,
    content: String? = null,
    title: String? = null,
    value: String? = null,
    s: String? = null,
    stringValue: String? = null,
    lineCount: Int? = null,
    lines: Int? = null,
    lineCountMax: Int? = null,
    requestedLineCount: Int? = null,
    textMaxLines: Int? = null,
    textLines: Int? = null,
    alignment: TextAlign? = null,
    gravity: TextAlign? = null,
    textAlignment: TextAlign? = null,
    textGravity: TextAlign? = null,
    isSingleLine: Boolean? = null,
    maxSingleLine: Boolean? = null,
    softWrap: Boolean? = null,
    multiline: Boolean? = null,
    isMultiline: Boolean? = null,
    wrap: Boolean? = null,
    ellipsize: Boolean? = null,
    isEllipses: Boolean? = null,
    overflow: Boolean? = null,
    /** The kit's text never adds font padding; the flag is taken and left so. */
    includeFontPadding: Boolean? = null,
    contentDescription: String? = null,
    isHeading: Boolean = false,
) {
    // These locals shadow the parameters of the same name, so later code sees only the resolved
    // values; with no typography given at all, the first DsTypo entry is used.
    val typo = typo ?: style ?: textStyle ?: textTypo ?: dsTypo ?: typography ?: typographyStyle ?: font
        ?: typeface ?: type ?: typoToken ?: ds_typo ?: ds ?: appearance ?: token ?: DsTypo.entries.first()
    val color = color ?: textColor ?: colorKey ?: colorType ?: colorValue ?: colorStyle ?: colorData
        ?: colorToken ?: dsColor ?: Color.Unspecified
    val testTag = testTag ?: tag ?: aTestTag ?: id ?: screenTag ?: testingTag ?: testId ?: format
        ?: automationId ?: baseTag ?: viewTestName ?: partition ?: atom ?: typoTag ?: autogenTag
        ?: testTagName ?: debugTag ?: ""
    val text = text ?: textStr ?: content ?: title ?: value ?: s ?: stringValue ?: ""
    // Int.MAX_VALUE here means no limit; the core overload also treats 0 or less as no limit.
    val maxLines = maxLines ?: lineCount ?: lines ?: lineCountMax ?: requestedLineCount ?: textMaxLines
        ?: textLines ?: Int.MAX_VALUE
    val textAlign = textAlign ?: alignment ?: gravity ?: textAlignment ?: textGravity ?: TextAlign.Start
    // Text asked to be one line (or not to wrap) is one line, unless a multiline flag keeps it open.
    val singleLine = (singleLine || isSingleLine == true || maxSingleLine == true || softWrap == false) &&
        multiline != true && isMultiline != true && wrap != true
    // Any one of the four flags is enough to ask for an ellipsis at the end.
    val addEndEllipsis = addEndEllipsis || ellipsize == true || isEllipses == true || overflow == true
    // Semantics is added only when a description or the heading flag is given, so other callers
    // keep their modifier as passed.
    val modifier = if (contentDescription != null || isHeading) {
        modifier.semantics {
            if (contentDescription != null) this.contentDescription = contentDescription
            if (isHeading) heading()
        }
    } else modifier
    // The third argument is an AnnotatedString, which picks the core overload; a missing
    // fontWeight becomes the typography itself, so blending has no effect.
    DsKitTextView(
        typo,
        color,
        AnnotatedString(text),
        testTag,
        modifier,
        fontWeight ?: typo,
        weightAlpha,
        fontSize,
        lineHeight,
        maxLines,
        minLines,
        letterSpacing,
        singleLine,
        lineThrough,
        underline,
        textAlign,
        addEndEllipsis,
        shadow,
        onClick,
        onTextLayout
        )
}

/**
 * Builds the TextStyle from the typography token and draws it. weightAlpha mixes size and line
 * height between typo and fontWeight, while font face and style switch to fontWeight only once
 * alpha passes 0.5.
 */
@Composable
internal fun DsKitTextView(
    typo: DsTypo,
    color: Color,
    text: AnnotatedString,
    testTag: String,

    modifier: Modifier = Modifier,
    fontWeight: DsTypo = typo,
    weightAlpha: Float = 0f, // 0: typo -> 1: fontWeight
    fontSize: TextUnit = 0.sp,
    lineHeight: TextUnit = 0.sp,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    letterSpacing: Dp? = null,
    singleLine: Boolean = false,
    lineThrough: Boolean = false,
    underline: Boolean = false,
    textAlign: TextAlign = TextAlign.Start,
    addEndEllipsis: Boolean =false,
    shadow: DsShadow = DsShadow.NO_SHADOW,
    onClick: ((offset: Int) -> Unit)? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    val density = LocalDensity.current
    // Exactly 0.5 still keeps the typo's font; the face never blends, it switches.
    val currentFontWeight = if (weightAlpha > 0.5f) fontWeight else typo
    val textSize = with(density) {
        // A positive fontSize wins; otherwise sizes blend linearly, e.g. typo 14, fontWeight 20
        // and alpha 0.25 give 14 × 0.75 + 20 × 0.25 = 15.5 dp, converted to sp.
        if (fontSize > 0.sp) fontSize else {
            val b = typo.size.dp
            val m = fontWeight.size.dp
            ((b * (1f - weightAlpha) + m * weightAlpha)).toSp()
        }
    }
    val lineHeightSize = with(density) {
        // Same rule as the text size: a positive lineHeight wins, otherwise the two token line
        // heights blend by weightAlpha.
        if (lineHeight > 0.sp) lineHeight else {
            val b = typo.lineHeight.dp
            val m = fontWeight.lineHeight.dp
            ((b * (1f - weightAlpha) + m * weightAlpha)).toSp()
        }
    }
    val fontStyle = getFontStyle(currentFontWeight)
    val fontFamily = getFontFamily(currentFontWeight)
    // lineThrough is checked first, so with both flags set only the line-through shows.
    val textDecoration = if (lineThrough) TextDecoration.LineThrough else if (underline) TextDecoration.Underline else TextDecoration.None
    val lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.Both
    )

    // Font padding is always off and lines are centered and trimmed at both ends, as in the
    // resource-based overload.
    val textStyle = TextStyle(
        color = color,
        fontSize = textSize,
        fontStyle = fontStyle,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing?.let { with(density) { it.toSp() } } ?: TextUnit.Unspecified,
        textDecoration = textDecoration,
        shadow = Shadow(
            color = shadow.color,
            offset = Offset(
                x = with(density) { shadow.offsetX.toPx() },
                y = with(density) { shadow.offsetY.toPx() }
            ),
            blurRadius = with(density) { shadow.blurRadius.toPx() }
        ),
        lineHeight = lineHeightSize,
        textAlign = textAlign,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        ),
        lineHeightStyle = lineHeightStyle
    )

    // pad the text with line breaks so that it takes at least minLines lines
    val finalText = if (!singleLine && minLines != 1) {
        // For example, minLines 3 appends two line separators, so the text spans at least three
        // lines; single-line text is never padded.
        val extraNewLines = System.lineSeparator().repeat(minLines - 1)
        text + AnnotatedString(extraNewLines)
    } else text

    // The test tag is exposed as the node's test tag.
    val modifierWithTestTag = modifier.testTag(testTag)

    // With onClick, ClickableText passes the tapped character offset to the callback; without it,
    // plain Text is used.
    if (onClick != null) {
        ClickableText(
            text = finalText,
            modifier = modifierWithTestTag,
            style = textStyle,
            maxLines = if (singleLine) 1 else if (maxLines > 0) maxLines else Int.MAX_VALUE,
            overflow = if (singleLine || addEndEllipsis) TextOverflow.Ellipsis else TextOverflow.Clip,
            onTextLayout = onTextLayout,
            onClick = onClick
        )
    } else {
        // Line limit and overflow follow the same rules in both branches: single line means 1 line
        // with an ellipsis, and maxLines of 0 or less means no limit.
        Text(
            text = finalText,
            modifier = modifierWithTestTag,
            style = textStyle,
            maxLines = if (singleLine) 1 else if (maxLines > 0) maxLines else Int.MAX_VALUE,
            overflow = if (singleLine || addEndEllipsis) TextOverflow.Ellipsis else TextOverflow.Clip,
            onTextLayout = onTextLayout,
            textAlign = textAlign,
        )
    }
}

@Composable
internal fun TextViewLegacy(
    styleAttr: Int,
    colorRes: Int,
    modifier: Modifier = Modifier,
    text: String? = null,
    singleLine: Boolean = false,
    onTextLayout: (Int) -> Unit = {},
) {
    // The resource-based overload is wrapped with an empty test tag, and a null text becomes an
    // empty string.
    RecomposableAndroidView {
        // The line count is reported to the caller after each layout of the text.
        DsKitTextView(styleAttr, colorRes, "", modifier, text.orEmpty(), singleLine, onTextLayout)
    }
}

/**
 * Shared for the whole process and keyed by font resource name; entries are added on first lookup
 * and never removed here.
 */
private val FONTS_CACHE = mutableMapOf<String, FontFamily>()

@Composable
internal fun getFontFamily(typo: DsTypo): FontFamily {
    val context = LocalContext.current
    // The Context is read only when a name is not yet cached; a later call with the same name
    // reuses the stored family.
    return FONTS_CACHE.getOrPut(typo.font.resIdName) {
        // The name is resolved as a font resource in the app package, and the result is forced
        // non-null, so a font that cannot be loaded ends with an exception, not a default family.
        val font = ResourcesCompat.getFont(context, context.resources.getIdentifier(typo.font.resIdName, "font", context.packageName))!!
        FontFamily(font)
    }
}

/**
 * Italic only when the font's style number equals the ordinal of DsFontStyle.italic; any other
 * value is normal.
 */
@Composable
internal fun getFontStyle(fontWeight: DsTypo) =
    if (fontWeight.font.style == DsFontStyle.italic.ordinal) FontStyle.Italic else FontStyle.Normal

/**
 * Builds an inline span from a typography token. Size comes from typo.size in dp converted to sp,
 * and font and style come from the same helpers as the core overload. Line height is not part of a
 * SpanStyle, so it is not set.
 */
@Composable
internal fun toSpanStyle(
    typo: DsTypo,
    color: Color,
    textDecoration: TextDecoration? = null
): SpanStyle {
    val density = LocalDensity.current
    return SpanStyle(
        color = color,
        fontSize = with(density) { typo.size.dp.toSp() },
        fontStyle = getFontStyle(typo),
        fontFamily = getFontFamily(typo),
        textDecoration = textDecoration
    )
}

/** [toSpanStyle] called on the typography, as some holders call it. */
@Composable
@JvmName("spanStyleOf")
fun DsTypo.toSpanStyle(color: Color, textDecoration: TextDecoration? = null): SpanStyle =
    toSpanStyle(this, color, textDecoration)
