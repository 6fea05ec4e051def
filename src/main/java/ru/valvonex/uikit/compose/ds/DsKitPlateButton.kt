/*
 * Renders a design-system plate button in Compose: a rounded, bordered, clickable box whose row
 * holds an optional leading visual followed by a title and subtitle column. DsKitPlateButton
 * chooses a width variant from the screen width and creates one touch-and-focus state. It passes
 * that state, the size, the style and the variant to IconBadge, PosterBlock and TextBlock, and
 * each piece colors itself from the current touch state. The size object supplies dimensions,
 * while the style and the variant supply colors, strokes and offsets.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsPlateButton
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.withGradient
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Builds the outer box and routes every parameter to the sub-blocks; `enabled` only gates clicks
 * through combinedClickable and does not change any color.
 */
@Composable
fun DsKitPlateButton(
    onClick: () -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
    titleText: AnnotatedString? = null,
    subtitleText: AnnotatedString? = null,
    soleaItem: SoleaItem? = null,
    posterUrl: String? = null,
    enabled: Boolean = true,
    sizeIn: DsPlateButton.Size.BaseSize = DsPlateButton.Size.Bubba,
    styleIn: DsPlateButton.Style.BaseStyle = DsPlateButton.Style.Capie,
    focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onLongClick: ((ComposeViewProperties) -> Unit)? = null,
    onFocusChanged: ((Boolean) -> Unit)? = null,
) {
    // The value named narrow holds DsPlateButton.wide when the screen is at least 600 dp and
    // DsPlateButton.narrow below that, so 600 dp gives wide and 599 dp gives narrow.
    val narrow = screenWidthDp().let {
        if (it >= 600.dp) {
            DsPlateButton.wide
        } else {
            DsPlateButton.narrow
        }
    }
    // The same MutableState goes to combinedClickable and to every child, which read `.value`, so
    // the fill, badge, poster and text colors all follow one touch and focus state.
    val touchAndFocusState = rememberTouchAndFocusState(focusRequester)
    // The lambda runs on every composition of this function, and the test tag is set on the
    // requester it returns before that requester reaches combinedClickable.
    val requester = focusRequester().apply {
        aTestTag = testTag
    }
    // Padding comes last in the chain, so it insets only the content, while the background and
    // border span the full `sizeIn.height` with the same corner radius.
    Box(
        modifier = modifier
            .combinedClickable(
                onClick = onClick,
                requester = requester,
                clickEnabled = enabled,
                onLongClick = onLongClick,
                onFocusChanged = onFocusChanged,
                touchAndFocusState = touchAndFocusState,
            )
            .height(sizeIn.height)
            .background(
                color = narrow.fillColorByState(touchAndFocusState.value),
                shape = RoundedCornerShape(sizeIn.rounding),
            )
            .border(
                width = narrow.strokeThickness,
                color = narrow.strokeColor,
                shape = RoundedCornerShape(sizeIn.rounding),
            )
            .padding(sizeIn.padLeft, sizeIn.padTop, sizeIn.padRight, sizeIn.padBottom),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier.align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The Solea item is checked first, so a poster URL is ignored whenever an icon is also
            // given; with neither, the row holds only text.
            if (soleaItem != null) {
                IconBadge(
                    touchAndFocusState,
                    styleIn,
                    sizeIn,
                    narrow,
                    soleaItem,
                )
            } else if (posterUrl != null) {
                PosterBlock(
                    touchAndFocusState,
                    styleIn,
                    sizeIn,
                    narrow,
                    posterUrl,
                )
            }
            // TextBlock is always composed, even with a null title, so the row never ends up
            // empty.
            TextBlock(
                titleText,
                subtitleText,
                touchAndFocusState,
                sizeIn,
                narrow,
            )
        }
    }
}

/**
 * Fills the badge from the style by state without animation; when the style returns a gradient
 * other than NO_GRADIENT, the box is clipped to the rounded shape first so the gradient overlay
 * stays inside the corners.
 */
@Composable
fun IconBadge(
    state: MutableState<TouchState>,
    style: DsPlateButton.Style.BaseStyle,
    size: DsPlateButton.Size.BaseSize,
    narrow: DsPlateButton.Narrow,
    soleaItem: SoleaItem,
    modifier: Modifier = Modifier,
) {
    val badgeFillGradient = style.badgeFillGradientByState(state.value)
    val badgeFillColor: Color = style.badgeFillColorByState(state.value)
    // Height, width and inner padding are appended after either branch, so both paths get the same
    // badge geometry.
    Box(
        modifier = (
            if (badgeFillGradient != DsGradient.NO_GRADIENT) {
                modifier
                    .clip(RoundedCornerShape(size.rounding))
                    .background(
                        color = badgeFillColor,
                        shape = RoundedCornerShape(size.rounding),
                    )
                    .withGradient(badgeFillGradient)
            } else {
                modifier
                    .background(
                        color = badgeFillColor,
                        shape = RoundedCornerShape(size.rounding),
                    )
            }
            )
            .height(size.badgeHeight)
            .width(size.badgeWidth)
            .padding(size.badgePad)
    ) {
        Image(
            painter = rememberSoleaPainter(soleaItem, 1f),
            contentDescription = null,
            modifier = Modifier.width(narrow.badgeIconWidth).height(narrow.badgeIconHeight)
        )
    }
}

/**
 * Stacks two colored backing figures and the poster image in one Box with the default top-start
 * alignment, drawn in order: the second figure at the back, the first figure over it, and the
 * poster on top. Both figure colors animate between touch states through animateTouchFocusColor,
 * keyed by their labels.
 */
@Composable
fun PosterBlock(
    state: MutableState<TouchState>,
    style: DsPlateButton.Style.BaseStyle,
    size: DsPlateButton.Size.BaseSize,
    narrow: DsPlateButton.Narrow,
    posterUrl: String,
    modifier: Modifier = Modifier,
) {
    val firstFigureFillColor: Color by animateTouchFocusColor(
        state,
        "firstFigureFillColor",
        { 0 },
        { touchState -> style.firstFigureFillColorByState(touchState) },
    )
    val secondFigureFillColor: Color by animateTouchFocusColor(
        state,
        "secondFigureFillColor",
        { 0 },
        { touchState -> style.secondFigureFillColorByState(touchState) },
    )
    Box(
        modifier = modifier
            .height(size.posterBlockHeight)
            .width(size.posterBlockWidth)
    ) {
        // The end padding comes before the background, so the fill shrinks by the right offset; a
        // 40 dp figure width with a 6 dp offset draws a 34 dp shape flush left.
        Box(
            modifier = Modifier
                .width(size.secondFigureWidth)
                .height(size.secondFigureHeight)
                .padding(
                    end = size.secondFigureOffsetRight,
                )
                .background(
                    color = secondFigureFillColor,
                    shape = RoundedCornerShape(size.secondFigureRounding),
                )
        )
        // Drawn over the second figure, so its color and offset decide how much of the second
        // figure stays visible on the right.
        Box(
            modifier = Modifier
                .width(size.firstFigureWidth)
                .height(size.firstFigureHeight)
                .padding(
                    end = size.firstFigureOffsetRight
                )
                .background(
                    color = firstFigureFillColor,
                    shape = RoundedCornerShape(size.firstFigureRounding),
                )
        )
        // The poster size comes from the size object, while the fetch aspect ratio and stroke come
        // from the width variant; the border uses the poster rounding.
        Image(
            painter = rememberImageFetcherPainter(posterUrl, narrow.posterAspectRatio),
            contentDescription = "",
            modifier = Modifier
                .width(size.posterWidth)
                .height(size.posterHeight)
                .border(
                    width = narrow.posterStrokeThickness,
                    color = narrow.posterStrokeColor,
                    shape = RoundedCornerShape(size.posterRounding),
                )
        )
    }
}

/**
 * The column is pushed right of the leading visual by the variant's textBlockOffsetLeft, and each
 * line falls back to DsTypo.amphiris when the size defines no typography.
 */
@Composable
fun TextBlock(
    titleText: AnnotatedString?,
    subtitleText: AnnotatedString?,
    state: MutableState<TouchState>,
    size: DsPlateButton.Size.BaseSize,
    narrow: DsPlateButton.Narrow,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(
                start = narrow.textBlockOffsetLeft,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title line is always emitted; a null title becomes an empty AnnotatedString, so the
        // column keeps its first line either way.
        DsKitTextView(
            size.titleTypo ?: DsTypo.amphiris,
            narrow.titleTextColorByState(state.value),
            titleText ?: AnnotatedString(""),
            "",
        )
        // The subtitle is skipped when it is null or has empty text, which leaves a single-line
        // column.
        if (subtitleText != null && subtitleText.text.isNotEmpty()) {
            DsKitTextView(
                size.subtitleTypo ?: DsTypo.amphiris,
                narrow.subtitleTextColorByState(state.value),
                subtitleText,
                "",
            )
        }
    }
}

/**
 * Renders six buttons: for each size, Ming first and then Bubba, it shows all three styles. Every
 * button gets a Solea icon, so the badge path is shown and the poster path is not.
 */
@Preview
@Composable
fun DsKitPlateButtonPreview() {
    val sizes = listOf(DsPlateButton.Size.Ming, DsPlateButton.Size.Bubba)
    val styles = listOf(DsPlateButton.Style.Capie, DsPlateButton.Style.Ichet, DsPlateButton.Style.Qull)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        sizes.forEach { size ->
            styles.forEach { style ->
                DsKitPlateButton(
                    onClick = {},
                    testTag = "",
                    titleText = AnnotatedString("Title text"),
                    subtitleText = AnnotatedString("subtitle text"),
                    soleaItem = SoleaItem(SoleaTypedItem.favoriteRemove_16),
                    sizeIn = size,
                    styleIn = style,
                )
            }
        }
    }
}
