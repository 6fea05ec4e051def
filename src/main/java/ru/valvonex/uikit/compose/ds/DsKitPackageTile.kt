/*
 * Renders a rounded, shadowed, clickable package tile whose background, text colours, shadow and
 * click animation all follow one shared MutableState<TouchState>. DsKitPackageTile builds the
 * outer modifier chain and passes that state to Main and Caption. Main stacks Term, BadgeBlock,
 * PriceBlock and DetailBlock inside one Box. Heights and offsets come from the size argument, with
 * DEFAULT_SIZE filling any null typography or badge data, while transition durations, line counts
 * and some colours come from DsPackageTile.byWidth(screenWidthDp). isFocusAnimationEnabled
 * switches between showing the badges and the inner price text and showing the bottom caption
 * instead.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.input.pointer.pointerInteropFilter
import ru.valvonex.dskt.TouchState
import android.view.MotionEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsPackageTile
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.coloredShadow
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * Fallback size whose typography and badge data replace any null field of the size passed to a
 * block, so a size that leaves these out still renders.
 */
private val DEFAULT_SIZE = DsPackageTile.Size.Timon

/**
 * The opt-in is required because pointerInteropFilter is an experimental Compose UI API. The
 * default isFocused state is built from a remembered lambda keyed on focusRequester, so the state
 * is tied to the same requester the tile registers below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DsKitPackageTile(
    size: DsPackageTile.Size.BaseSize,
    style: DsPackageTile.Style.BaseStyle,
    aTestTag: String,
    modifier: Modifier = Modifier,
    term: String = "",
    badgePercent: String = "",
    badgeCaptionText: String = "",
    priceInner: AnnotatedString = AnnotatedString(""),
    priceInnerHighlight: String = "",
    priceInfo: String = "",
    priceText: String = "",
    priceInfoNote: String = "",
    detailInfoToHighlight: String = "",
    detailInfo: AnnotatedString = AnnotatedString(""),
    detailInfoHighlight: String = "",
    caption: String = "",
    isFocusAnimationEnabled: Boolean = false,
    isLongPrice: Boolean = true,
    focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    isFocused: MutableState<TouchState> = rememberTouchAndFocusState(remember(focusRequester) { { focusRequester() } }),
    isBorderNeeded: Boolean = true,
    onClick: () -> Unit = {},
    onTouchEvent: ((MotionEvent) -> Unit)? = null,
    screenWidthDp: Dp = screenWidthDp(),
) {
    // The lambda is called on every composition and tags the requester it returns with aTestTag,
    // so D-pad focus handling can identify this tile.
    val dpadFocusRequester = focusRequester()
    dpadFocusRequester.aTestTag = aTestTag

    // Screen-width variant that supplies transition durations for every animated colour and for
    // the click animation.
    val adaptedSize = DsPackageTile.byWidth(screenWidthDp)

    val clip = RoundedCornerShape(size.rounding)
    // Background colour animates between the style's per-state fills, while the shadow below is
    // read directly from the current state value, so it changes in a single step on recomposition.
    val mainBgColor: State<Color> =
        animateTouchFocusColor(isFocused, "mainBgColor", adaptedSize.transitionDurationByState, style.mainFillColorByState)
    val shadowData: DsShadow =
        style.shadowByState(isFocused.value)
    // Modifier order matters here: the interop filter sits outside combinedClickable so it sees
    // events before the click handling, and height and the coloured shadow are applied to the
    // whole clickable area.
    val modif =
        modifier
            // Touch events reach onTouchEvent first and go on to the clickable below.
            .then(
                if (onTouchEvent != null) {
                    Modifier.pointerInteropFilter { event ->
                        onTouchEvent(event)
                        // Returning false leaves the event unconsumed, so combinedClickable still
                        // receives the press and the click.
                        false
                    }
                } else {
                    Modifier
                }
            )
            .combinedClickable(
                onClick = onClick,
                focusRequester = dpadFocusRequester,
                touchState = isFocused,
                clickAnimation = ClickAnimation.scaleByTouchState(
                    touchState = isFocused,
                    transitionDurationByState = adaptedSize.transitionDurationByState,
                ),
            )
            .height(size.height)
            .coloredShadow(
                color = shadowData.color,
                borderRadius = size.rounding,
                blurRadius = shadowData.blurRadius,
                offsetY = shadowData.offsetY,
                offsetX = shadowData.offsetX,
                spread = isBorderNeeded,
            )

    // The Surface only clips to the rounded shape and draws nothing itself (its colour is
    // transparent), so the visible fill is the animated background on the Column inside it.
    Surface(
        modifier =
            modif,
        shape = clip,
        color = Color.Transparent
    ) {
        // The main area and the caption are stacked vertically; the caption adds content only when
        // isFocusAnimationEnabled is true and caption has text.
        Column(modifier = Modifier.background(mainBgColor.value)) {
            Main(
                term = term,
                badgePercent = badgePercent,
                badgeCaptionText = badgeCaptionText,
                priceInner = priceInner,
                priceInnerHighlight = priceInnerHighlight,
                priceInfo = priceInfo,
                priceText = priceText,
                priceInfoNote = priceInfoNote,
                detailInfoToHighlight = detailInfoToHighlight,
                detailInfo = detailInfo,
                detailInfoHighlight = detailInfoHighlight,
                style = style,
                size = size,
                isFocused = isFocused,
                isFocusAnimationEnabled = isFocusAnimationEnabled,
                isLongPrice = isLongPrice,
                screenWidthDp = screenWidthDp
            )
            Caption(
                caption = caption,
                size = size,
                isFocused = isFocused,
                isFocusAnimationEnabled = isFocusAnimationEnabled,
                screenWidthDp = screenWidthDp
            )
        }
    }
}

/**
 * Lays out the upper part of the tile in a Box of size.mainHeight. Term is pinned to the top-end
 * corner and DetailBlock to the bottom-start corner. BadgeBlock and PriceBlock take the Box
 * default top-start position and are kept apart only by the offsets each takes from size.
 */
@Composable
fun Main(
    term: String,
    badgePercent: String,
    badgeCaptionText: String,
    priceInner: AnnotatedString,
    priceInnerHighlight: String,
    priceInfo: String,
    priceText: String,
    priceInfoNote: String,
    detailInfoToHighlight: String,
    detailInfo: AnnotatedString,
    detailInfoHighlight: String,
    style: DsPackageTile.Style.BaseStyle,
    size: DsPackageTile.Size.BaseSize,
    isFocused: MutableState<TouchState>,
    isFocusAnimationEnabled: Boolean,
    isLongPrice: Boolean,
    modifier: Modifier = Modifier,
    screenWidthDp: Dp = screenWidthDp(),
) {
    Box(
        modifier = modifier.height(size.mainHeight)
    ) {
        Term(
            term = term,
            style = style,
            size = size,
            isFocused = isFocused,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .height(size.termHeight),
            screenWidthDp = screenWidthDp
        )
        BadgeBlock(
            badgePercent = badgePercent,
            badgeCaptionText = badgeCaptionText,
            style = style,
            size = size,
            isFocused = isFocused,
            isFocusAnimationEnabled = isFocusAnimationEnabled,
            screenWidthDp = screenWidthDp
        )
        PriceBlock(
            priceInner = priceInner,
            priceInnerHighlight = priceInnerHighlight,
            priceInfo = priceInfo,
            priceText = priceText,
            priceInfoNote = priceInfoNote,
            style = style,
            size = size,
            isFocused = isFocused,
            isFocusAnimationEnabled = isFocusAnimationEnabled,
            screenWidthDp = screenWidthDp
        )
        // Detail rows are composed only for long-price tiles; isLongPrice defaults to true in
        // DsKitPackageTile.
        if (isLongPrice) {
            DetailBlock(
                detailInfoToHighlight = detailInfoToHighlight,
                detailInfo = detailInfo,
                detailInfoHighlight = detailInfoHighlight,
                style = style,
                size = size,
                isFocused = isFocused,
                modifier = Modifier.align(Alignment.BottomStart),
                screenWidthDp = screenWidthDp
            )
        }
    }
}

/**
 * Row of an optional percent badge followed by an optional caption text, both hidden while
 * isFocusAnimationEnabled is true. Badge colours come from the width variant for the current touch
 * state, while its dimensions come from size or DEFAULT_SIZE.
 */
@Composable
internal fun BadgeBlock(
    badgePercent: String,
    badgeCaptionText: String,
    style: DsPackageTile.Style.BaseStyle,
    size: DsPackageTile.Size.BaseSize,
    isFocused: MutableState<TouchState>,
    isFocusAnimationEnabled: Boolean,
    modifier: Modifier = Modifier,
    screenWidthDp: Dp = screenWidthDp(),
) {
    val adaptedSize = DsPackageTile.byWidth(screenWidthDp)
    // Read from the current state value rather than animated, so the badge switches style at once
    // when the state changes.
    val badgeStyleData = adaptedSize.badgeStyleDataByState(isFocused.value)
    val badgeSizeData = size.badgeSizeData ?: DEFAULT_SIZE.badgeSizeData
    val badgeCaptionTypo = size.badgeCaptionTypo ?: DEFAULT_SIZE.badgeCaptionTypo

    val badgeCaptionTextColor: State<Color> =
        animateTouchFocusColor(
            isFocused, "badgeCaptionTextColor",
            adaptedSize.transitionDurationByState,
            style.badgeCaptionTextColorByState
        )

    // A zero caption width means no fixed width was given. For example, badgeCaptionWidth of 0.dp
    // sizes the caption to its intrinsic maximum width, while 80.dp fixes it at 80 dp.
    val isWidthBadgeCaptionUnknown: Boolean = size.badgeCaptionWidth == 0.dp

    Row(
        modifier = modifier
            .height(size.badgeBlockHeight)
            .padding(
                start = size.badgeBlockOffsetLeft,
                top = size.badgeBlockOffsetTop,
                end = size.badgeBlockOffsetRight,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Each child is skipped when its text is blank, so an empty badgePercent with a non-empty
        // caption leaves only the caption in the Row.
        if (badgePercent.hasValue() && !isFocusAnimationEnabled) {
            DsKitTextBadge(
                text = badgePercent,
                badgeSizeData = badgeSizeData,
                badgeStyleData = badgeStyleData,
                testTag = "Badge-Percent",
                modifier = Modifier
                    .height(size.badgeHeight)
                    .align(gravityYToAlignment(adaptedSize.badgeGravityY)),
                isShadowEnabled = adaptedSize.badgeIsShadowEnabled
            )
        }

        if (badgeCaptionText.hasValue() && !isFocusAnimationEnabled) {
            DsKitTextView(
                typo = badgeCaptionTypo,
                color = badgeCaptionTextColor.value,
                modifier = Modifier
                    .then(
                        if (isWidthBadgeCaptionUnknown) Modifier.width(IntrinsicSize.Max) else Modifier.width(
                            size.badgeCaptionWidth
                        )
                    )
                    .heightIn(max = size.badgeCaptionHeightMax)
                    .padding(start = size.badgeCaptionOffsetLeft)
                    .align(gravityYToAlignment(adaptedSize.badgeCaptionGravityY)),
                testTag = "Badge-Text",
                text = badgeCaptionText,
                maxLines = adaptedSize.badgeCaptionLineCountMax
            )
        }
    }
}

/**
 * Shows the term text in the slot Main aligns to the top-end corner, and composes nothing at all
 * when term is blank.
 */
@Composable
fun Term(
    term: String,
    style: DsPackageTile.Style.BaseStyle,
    size: DsPackageTile.Size.BaseSize,
    isFocused: MutableState<TouchState>,
    modifier: Modifier = Modifier.Companion,
    screenWidthDp: Dp = screenWidthDp(),
) {
    if (term.hasValue()) {
        val adaptedSize = DsPackageTile.byWidth(screenWidthDp)
        // The fallback is remembered per size.termTypo, so it is recomputed only when that
        // typography reference changes.
        val termTypo = remember(size.termTypo) {
            size.termTypo ?: DEFAULT_SIZE.termTypo
        }

        val termColor: State<Color> =
            animateTouchFocusColor(
                isFocused, "termColor",
                adaptedSize.transitionDurationByState,
                style.termTextColorByState
            )
        Box(modifier = modifier) {
            DsKitTextView(
                typo = termTypo,
                color = termColor.value,
                modifier = Modifier
                    .offset(x = -size.termOffsetRight, y = size.termOffsetTop),
                testTag = "Term-Text",
                text = term,
                maxLines = adaptedSize.termLineCount
            )
        }
    }
}

/**
 * Bottom caption shown only when caption has text and isFocusAnimationEnabled is true, the reverse
 * of the badge and inner-price condition. Its typography, height, line count and colour all come
 * from the width variant, while its padding comes from size.
 */
@Composable
internal fun Caption(
    caption: String,
    size: DsPackageTile.Size.BaseSize,
    isFocused: MutableState<TouchState>,
    isFocusAnimationEnabled: Boolean,
    modifier: Modifier = Modifier,
    screenWidthDp: Dp = screenWidthDp(),
) {
    if (caption.hasValue() && isFocusAnimationEnabled) {
        val adaptedSize = DsPackageTile.byWidth(screenWidthDp)
        val captionTextColor: State<Color> =
            animateTouchFocusColor(
                isFocused, "captionTextColor",
                adaptedSize.transitionDurationByState,
                adaptedSize.captionTextColorByState
            )
        DsKitTextView(
            typo = adaptedSize.captionTypo,
            color = captionTextColor.value,
            modifier = modifier
                .height(adaptedSize.captionHeight)
                .padding(
                    start = size.captionOffsetLeft,
                    top = size.captionOffsetTop,
                    end = size.captionOffsetRight,
                ),
            testTag = "",
            text = caption,
            maxLines = adaptedSize.captionLineCount
        )
    }
}

/**
 * Блок с ценой:
 * - PriceInfo - текст с выделенной подстрокой priceInnerHighlight
 * - Price - цена; если задана priceText, выводится она со стилем и размерами длинной цены, иначе priceInfo
 * - PriceNote - примечание к цене
 */
@Composable
fun PriceBlock(
    priceInner: AnnotatedString,
    priceInnerHighlight: String,
    priceInfo: String,
    priceText: String,
    priceInfoNote: String,
    style: DsPackageTile.Style.BaseStyle,
    size: DsPackageTile.Size.BaseSize,
    isFocused: MutableState<TouchState>,
    isFocusAnimationEnabled: Boolean,
    modifier: Modifier = Modifier,
    screenWidthDp: Dp = screenWidthDp(),
) {
    // Each local declared here without a value must be assigned in both branches of the if below,
    // so a new field added to one branch has to be set in the other as well.
    val adaptedSize = DsPackageTile.byWidth(screenWidthDp)
    val priceTextTypo: DsTypo
    val priceInfoTypo: DsTypo = size.priceInfoTypo ?: DEFAULT_SIZE.priceInfoTypo
    val priceInfoHighlightTypo: DsTypo = size.priceInfoHighlightTypo ?: DEFAULT_SIZE.priceInfoHighlightTypo
    val priceTextHeight: Dp
    val priceTextMaxLines: Int
    val priceTextColorByState: (TouchState) -> Color
    val priceTextToShow: String
    // Animates only the highlighted part of the inner price text. The plain part uses the style's
    // static priceInfoTextColor and does not change with touch state.
    val priceInfoTextColor: State<Color> =
        animateTouchFocusColor(
            isFocused, "priceInfoColor", adaptedSize.transitionDurationByState,
            adaptedSize.priceInfoHighlightTextColorByState
        )

    // Choosing the branch: with priceText set to a non-blank value, the long-price typography,
    // height, line count and colour are used and priceText is shown. A blank priceText falls back
    // to the regular price settings and shows priceInfo.
    if (priceText.hasValue()) {
        priceTextTypo = size.longPriceTypo ?: DEFAULT_SIZE.longPriceTypo
        priceTextHeight = size.longPriceHeight
        priceTextMaxLines = adaptedSize.longPriceLineCount
        priceTextColorByState = style.longPriceTextColorByState
        priceTextToShow = priceText
    } else {
        priceTextTypo = size.priceTypo ?: DEFAULT_SIZE.priceTypo
        priceTextHeight = size.priceHeight
        priceTextMaxLines = adaptedSize.priceLineCount
        priceTextColorByState = style.priceTextColorByState
        priceTextToShow = priceInfo
    }
    val priceTextColor: State<Color> =
        animateTouchFocusColor(
            isFocused, "priceColor", adaptedSize.transitionDurationByState,
            priceTextColorByState
        )

    val priceInfoNoteTypo = size.priceNoteTypo ?: DEFAULT_SIZE.priceNoteTypo
    val priceInfoNoteTextColor: State<Color> =
        animateTouchFocusColor(
            isFocused, "priceColor",
            adaptedSize.transitionDurationByState,
            style.priceNoteTextColorByState
        )

    Column(
        modifier = modifier
            .wrapContentSize()
            .padding(
                start = size.priceBlockOffsetLeft,
                top = size.priceBlockOffsetTop,
                end = size.priceBlockOffsetRight,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The inner price line is dropped while the focus animation is enabled, leaving the price
        // and the note.
        if (!isFocusAnimationEnabled) {
            DsKitInnerTextView(
                ansiString = priceInner,
                stub = priceInnerHighlight,
                typo = priceInfoTypo,
                typoHighlight = priceInfoHighlightTypo,
                color = style.priceInfoTextColor,
                colorHighlight = priceInfoTextColor.value,
                itemDesc = "Price-InnerText"
            )
        }

        // The price and the note below it are always passed on, whatever their text; any handling
        // of empty text is left to DsKitTextView.
        DsKitTextView(
            typo = priceTextTypo,
            color = priceTextColor.value,
            modifier = Modifier
                .then(
                    Modifier.height(priceTextHeight)
                ),
            text = priceTextToShow,
            maxLines = priceTextMaxLines,
            testTag = "Price-Price"
        )
        DsKitTextView(
            typo = priceInfoNoteTypo,
            color = priceInfoNoteTextColor.value,
            modifier = Modifier
                .height(size.priceNoteHeight)
                .padding(top = adaptedSize.priceNoteOffsetTop),
            text = priceInfoNote,
            maxLines = adaptedSize.priceNoteLineCount,
            testTag = "Price-Period",
        )
    }
}

/**
 * Pinned to the bottom-start corner by Main. Shows an accented headline line above an inner text
 * whose %s is filled with detailInfoHighlight. Each of the three text colours animates
 * independently from the same touch state.
 */
@Composable
fun DetailBlock(
    detailInfoToHighlight: String,
    detailInfo: AnnotatedString,
    detailInfoHighlight: String,
    style: DsPackageTile.Style.BaseStyle,
    size: DsPackageTile.Size.BaseSize,
    isFocused: MutableState<TouchState>,
    modifier: Modifier = Modifier.Companion,
    screenWidthDp: Dp = screenWidthDp(),
) {
    val adaptedSize = DsPackageTile.byWidth(screenWidthDp)
    val detailHeadlineColor = animateTouchFocusColor(
        isFocused,
        "priceInfoColor",
        adaptedSize.transitionDurationByState,
        adaptedSize.accentedDetailTextColorByState
    )

    val detailTypo = size.detailTypo ?: DEFAULT_SIZE.detailTypo
    val detailTextColor = animateTouchFocusColor(
        isFocused,
        "priceInfoColor",
        adaptedSize.transitionDurationByState,
        style.detailTextColorByState
    )
    val detailHighlightedTypo: DsTypo = size.detailHighlightTypo ?: DEFAULT_SIZE.detailHighlightTypo
    val detailHighlightColor = animateTouchFocusColor(
        isFocused,
        "priceInfoColor",
        adaptedSize.transitionDurationByState,
        style.detailHighlightTextColorByState
    )

    Column(
        modifier = modifier
            .wrapContentSize()
            .padding(
                start = size.detailBlockOffsetLeft,
                end = size.detailBlockOffsetRight,
                bottom = size.detailBlockOffsetBottom,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Headline styling, maximum height and line limit come from the width variant, while its
        // bottom spacing comes from size.
        DsKitTextView(
            typo = adaptedSize.accentedDetailTypo,
            color = detailHeadlineColor.value,
            modifier = Modifier.heightIn(
                max = adaptedSize.accentedDetailHeightMax,
            )
                .padding(bottom = size.accentedDetailOffsetBottom),
            testTag = "Detail-Text",
            text = detailInfoToHighlight,
            maxLines = adaptedSize.accentedDetailLineCountMax,
        )

        // Height cap comes from size, while the line limit comes from the width variant.
        DsKitInnerTextView(
            typo = detailTypo,
            typoHighlight = detailHighlightedTypo,
            color = detailTextColor.value,
            colorHighlight = detailHighlightColor.value,
            modifier = Modifier.heightIn(
                max = size.detailHeightMax,
            ),
            itemDesc = "Detail-InnerText",
            ansiString = detailInfo,
            stub = detailInfoHighlight,
            maxLines = adaptedSize.detailLineCountMax
        )
    }
}

/**
 * Текст, в котором %s заменяется на stub; stub выводится стилем typoHighlight,
 * остальной текст - стилем typo. Без %s выводится обычный текст, пустой не выводится.
 */
@Composable
fun DsKitInnerTextView(
    ansiString: AnnotatedString,
    stub: String,
    typo: DsTypo,
    typoHighlight: DsTypo,
    color: Color,
    colorHighlight: Color,
    itemDesc: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    isEllipsized: Boolean = false,
    textAlign: TextAlign = TextAlign.Start,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // Only the first place where stub occurs after substitution is styled as highlight. For "Save
    // %s now" with stub "20%", the text becomes "Save 20% now" and is split into "Save ", "20%"
    // and " now". With two %s markers, the second copy of stub stays inside the trailing plain
    // segment.
    if (ansiString.contains("%s")) {
        // Regex.replace returns a plain String, so any spans carried by ansiString are dropped and
        // all styling comes from typo and typoHighlight.
        val formattedText = Regex("%s").replace(ansiString) { stub }
        val text = buildAnnotatedString {
            withStyle(typo.toSpanStyle(color)) {
                append(formattedText.substringBefore(stub))
            }
            withStyle(typoHighlight.toSpanStyle(colorHighlight)) {
                append(stub)
            }
            withStyle(typo.toSpanStyle(color)) {
                append(formattedText.substringAfter(stub))
            }
        }
        Text(
            text = text,
            modifier = modifier.testTag(itemDesc),
            textAlign = textAlign,
            overflow = if (maxLines != 1 && !isEllipsized) TextOverflow.Clip else TextOverflow.Ellipsis,
            maxLines = maxLines,
            onTextLayout = onTextLayout,
        )
    } else if (!ansiString.isBlank()) {
        // Text without a %s marker is shown as a whole in the plain typo and colour; blank text
        // composes nothing.
        DsKitTextView(
            typo = typo,
            color = color,
            text = ansiString,
            testTag = itemDesc,
            modifier = modifier,
            maxLines = maxLines,
        )
    }
}

/**
 * True only for strings containing at least one non-whitespace character, so both empty and
 * whitespace-only strings hide the blocks that check it.
 */
fun String.hasValue(): Boolean = !this.isBlank() && this.isNotEmpty()
