/*
 * Draws one design-system tab item: a tappable box with an optional bottom stripe, and a padded
 * row holding a text block and a text badge. DsKitTabsItem picks one metrics object (narrow or
 * wide) from the screen width and creates a single touch-and-focus state. It passes both down to
 * every child, so the stripe, caption, extra line and superscript animate from the same
 * press/focus state. The selected flag is read once from selectedState and passed down as a plain
 * Boolean. The stripe is emitted before the row so the text draws on top of it.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import ru.valvonex.dskt.TouchState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsBulb
import ru.valvonex.dskt.generated.organism.DsSuperscript
import ru.valvonex.dskt.generated.organism.DsTabsItem
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.animateTouchFocusFloat
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.toOffsetWithGravity
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The parameters are accepted but unused; because nothing is emitted, the aligned modifier
 * CaptionRow passes in has no effect and the bulb slot adds no width to the row.
 */
@Composable
fun Bulb(
    narrow: DsTabsItem.Narrow,
    style: DsBulb.Style.BaseStyle?,
    modifier: Modifier = Modifier,
) {
    // Draws nothing.
}

@Composable
fun Caption(
    narrow: DsTabsItem.Narrow,
    style: DsTabsItem.Style.BaseStyle,
    variation: DsTabsItem.Variation.BaseVariation,
    touchFocusState: MutableState<TouchState>,
    enabled: Boolean,
    selected: Boolean,
    caption: String?,
) {
    // The remember keys are style, enabled and selected, so the state-to-color lambda is rebuilt
    // whenever any of them changes; a stale lambda would keep animating toward colors of the old
    // enabled or selected value.
    val captionTextColor =
        animateTouchFocusColor(
            touchFocusState = touchFocusState,
            dataKey = "captionTextColor",
            transitionDurationByState = narrow.transitionDurationByState,
            valueByState =
                remember(style, enabled, selected) {
                    { touchState -> style.captionTextColorByState(enabled, selected, touchState) }
                },
        )
    // The color animation above is set up before these checks, so it exists even when nothing is
    // drawn; the caption renders only if the variation supplies a typography and the text is
    // neither null nor blank.
    variation.captionTypo?.let { captionTypo ->
        if (!caption.isNullOrBlank()) {
            DsKitTextView(
                textStyle = captionTypo,
                color = captionTextColor.value,
                testTag = "",
                text = caption,
                maxLines = narrow.captionLineCount,
                singleLine = true,
            )
        }
    }
}

/**
 * Lays out, left to right: left icon, caption, superscript, right icon, bulb. The row aligns
 * children to the top, but the two icons and the bulb override their own vertical alignment from
 * the narrow metrics' gravity values.
 */
@Composable
fun CaptionRow(
    narrow: DsTabsItem.Narrow,
    style: DsTabsItem.Style.BaseStyle,
    variation: DsTabsItem.Variation.BaseVariation,
    touchFocusState: MutableState<TouchState>,
    enabled: Boolean,
    selected: Boolean,
    leftItem: SoleaItem?,
    caption: String?,
    superscriptText: String?,
    superscriptStyle: DsSuperscript.Style.BaseStyle?,
    rightItem: SoleaItem?,
    bulbStyle: DsBulb.Style.BaseStyle?,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        LeftIcon(
            narrow = narrow,
            enabled = enabled,
            selected = selected,
            item = leftItem,
            modifier =
                Modifier.align(
                    gravityYToAlignment(narrow.leftIconGravityY),
                ),
        )
        Caption(
            narrow = narrow,
            style = style,
            variation = variation,
            touchFocusState = touchFocusState,
            enabled = enabled,
            selected = selected,
            caption = caption,
        )
        Superscript(
            narrow = narrow,
            style = style,
            variation = variation,
            touchFocusState = touchFocusState,
            enabled = enabled,
            selected = selected,
            superscriptText = superscriptText,
            superscriptStyle = superscriptStyle,
        )
        Icon(
            narrow = narrow,
            item = rightItem,
            modifier =
                Modifier.align(
                    gravityYToAlignment(narrow.iconGravityY),
                ),
        )
        Bulb(
            narrow = narrow,
            style = bulbStyle,
            modifier =
                Modifier.align(
                    gravityYToAlignment(narrow.bulbGravityY),
                ),
        )
    }
}

/**
 * Selection comes only from selectedState; a click calls onItemClick(index) and does not write
 * selectedState here, so the default local state stays false unless the caller passes state it
 * updates itself.
 */
@Composable
fun DsKitTabsItem(
    style: DsTabsItem.Style.BaseStyle,
    variation: DsTabsItem.Variation.BaseVariation,
    index: Int,
    aTestTag: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selectedState: MutableState<Boolean> = remember { mutableStateOf(false) },
    leftItem: SoleaItem? = null,
    caption: String? = null,
    superscriptText: String? = null,
    superscriptStyle: DsSuperscript.Style.BaseStyle? = null,
    rightItem: SoleaItem? = null,
    bulbStyle: DsBulb.Style.BaseStyle? = null,
    extraText: String? = null,
    textBadgeText: String? = null,
    textBadgeStyle: DsTextBadge.Style.BaseStyle? = null,
    requesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onItemClick: (Int) -> Unit = {},
    onItemLongClick: (Int) -> Unit = {},
    onDoubleClick: (() -> Unit)? = null,
    screenWidth: Dp = screenWidthDp(),
) {
    // The provider is called on every composition and the returned requester gets the test tag
    // each time, so a provider that returns a new requester on each call would also get a fresh
    // tag.
    val focusRequester = requesterProvider().apply { this.aTestTag = aTestTag }
    // Built from the same provider as focusRequester, so the press/focus state that drives the
    // children's animations matches the requester handed to combinedClickable.
    val touchFocusState = rememberTouchAndFocusState(requesterProvider)
    // The breakpoint is inclusive. A width of 599dp selects DsTabsItem.narrow and 600dp selects
    // DsTabsItem.wide; both are DsTabsItem.Narrow, so the children never need to know which one
    // they got.
    val narrow = if (screenWidth >= 600.dp) DsTabsItem.wide else DsTabsItem.narrow

    // Intrinsic max width and height size the box to its content, which gives the bottom-aligned
    // stripe a defined bottom edge. The alpha dims the whole item from enabled alone. The click
    // lambdas are remembered by callback and index, so recomposition reuses them. Double tap is
    // detected only when onDoubleClick is non-null; keying pointerInput on that callback restarts
    // the detector when the callback changes.
    Box(
        modifier =
            modifier
                .width(IntrinsicSize.Max)
                .height(IntrinsicSize.Max)
                .alpha(style.opacityByState(enabled))
                .combinedClickable(
                    onClick = remember(onItemClick, index) { { onItemClick(index) } },
                    focusRequester = focusRequester,
                    enabled = enabled,
                    onLongClick = remember(onItemLongClick, index) { { _: ComposeViewProperties -> onItemLongClick(index) } },
                    touchFocusState = touchFocusState,
                )
                .then(
                    if (onDoubleClick == null) Modifier
                    else Modifier.pointerInput(onDoubleClick) { detectTapGestures(onDoubleTap = { onDoubleClick() }) }
                ),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = false,
    ) {
        // Stripe под TextBlock
        Stripe(
            narrow,
            style,
            variation,
            enabled,
            selectedState.value,
            touchFocusState,
            Modifier.align(Alignment.BottomStart),
        )
        // The variation's four paddings inset the text block and badge from the box edges; the
        // stripe above is outside this row and so ignores these paddings.
        Row(
            modifier =
                Modifier.padding(
                    start = variation.padLeft,
                    top = variation.padTop,
                    end = variation.padRight,
                    bottom = variation.padBottom,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The arguments are positional, so their order must match TextBlock's parameter list
            // exactly; swapping the two SoleaItem or String arguments would still compile.
            TextBlock(
                narrow,
                style,
                variation,
                touchFocusState,
                enabled,
                selectedState.value,
                leftItem,
                caption,
                superscriptText,
                superscriptStyle,
                rightItem,
                bulbStyle,
                extraText,
                modifier =
                    Modifier.align(
                        gravityYToAlignment(narrow.textBlockGravityY),
                    ),
            )

            // The badge sits to the right of the text block. Its own vertical gravity aligns it in
            // the row, and TextBadge reuses the same gravity for its extra offset.
            TextBadge(
                narrow,
                variation,
                enabled,
                selectedState.value,
                textBadgeText,
                textBadgeStyle,
                Modifier.align(
                    gravityYToAlignment(narrow.textBadgeGravityY),
                ),
            )
        }
    }
}

/**
 * Same pattern as Caption, but the animated color is read through a delegate, and the line sits
 * below the caption row after a top padding.
 */
@Composable
fun Extra(
    narrow: DsTabsItem.Narrow,
    style: DsTabsItem.Style.BaseStyle,
    variation: DsTabsItem.Variation.BaseVariation,
    touchFocusState: MutableState<TouchState>,
    enabled: Boolean,
    selected: Boolean,
    extraText: String?,
) {
    // Keyed like the caption color, so enabled or selected changes rebuild the target lambda.
    val extraTextColor by
        animateTouchFocusColor(
            touchFocusState = touchFocusState,
            dataKey = "extraTextColor",
            transitionDurationByState = narrow.transitionDurationByState,
            valueByState =
                remember(style, enabled, selected) {
                    { touchState -> style.extraTextColorByState(enabled, selected, touchState) }
                },
        )

    // Renders only with both an extra typography in the variation and non-blank text; otherwise
    // the Column gets no second child.
    variation.extraTypo?.let { extraTypo ->
        if (!extraText.isNullOrBlank()) {
            DsKitTextView(
                textStyle = extraTypo,
                color = extraTextColor,
                testTag = "",
                modifier = Modifier.padding(top = narrow.extraOffsetTop),
                text = extraText,
                maxLines = narrow.extraLineCount,
                singleLine = true,
            )
        }
    }
}

/**
 * Emits nothing for a null item. Padding comes before the size modifiers, so the footprint is
 * offset plus width: an iconOffsetLeft of 4dp with an iconWidth of 16dp takes 20dp in the row.
 */
@Composable
fun Icon(
    narrow: DsTabsItem.Narrow,
    item: SoleaItem?,
    modifier: Modifier = Modifier,
) {
    item?.let {
        Image(
            painter = rememberSoleaPainter(item, 1.0f),
            contentDescription = null,
            modifier =
                modifier
                    .padding(start = narrow.iconOffsetLeft)
                    .width(narrow.iconWidth)
                    .height(narrow.iconHeight),
        )
    }
}

/**
 * Unlike the caption, this icon's opacity is not animated with the touch state. It comes straight
 * from the narrow metrics for the current enabled and selected values, so a change in either jumps
 * at once.
 */
@Composable
fun LeftIcon(
    narrow: DsTabsItem.Narrow,
    enabled: Boolean,
    selected: Boolean,
    item: SoleaItem?,
    modifier: Modifier = Modifier,
) {
    // Padding on the end side comes first, so the gap to the caption is added outside the icon's
    // fixed width and height.
    item?.let {
        Image(
            painter =
                rememberSoleaPainter(
                    item,
                    1.0f,
                ),
            contentDescription = null,
            modifier =
                modifier
                    .padding(end = narrow.leftIconOffsetRight)
                    .width(narrow.leftIconWidth)
                    .height(narrow.leftIconHeight)
                    .alpha(narrow.leftIconOpacityByState(enabled, selected)),
        )
    }
}

/**
 * The color animation runs even when the variation has no stripe, keeping the same composable
 * calls on every composition; only the Box below depends on hasStripe.
 */
@Composable
fun Stripe(
    narrow: DsTabsItem.Narrow,
    style: DsTabsItem.Style.BaseStyle,
    variation: DsTabsItem.Variation.BaseVariation,
    enabled: Boolean,
    selected: Boolean,
    touchFocusState: MutableState<TouchState>,
    modifier: Modifier = Modifier,
) {
    // Явная анимация цвета
    val stripeFillColor by
        animateTouchFocusColor(
            touchFocusState = touchFocusState,
            dataKey = "stripeFillColor",
            transitionDurationByState = narrow.transitionDurationByState,
            valueByState =
                remember(style, enabled, selected) {
                    { touchState -> style.stripeFillColorByState(enabled, selected, touchState) }
                },
        )
    // Stripe
    if (variation.hasStripe) {
        // Padding is applied before the size modifiers, so the vertical footprint is top offset
        // plus stripe height plus bottom offset. Width and height are each set only when positive,
        // since the fallback lambdas return the chain unchanged; a zero or negative value leaves
        // that dimension to the incoming constraints. The size lambdas are remembered per
        // variation.
        Box(
            modifier =
                modifier
                    .padding(
                        start = narrow.stripeOffsetLeft,
                        top = variation.stripeOffsetTop,
                        bottom = narrow.stripeOffsetBottom,
                    ).conditional(
                        variation.stripeWidth > 0.dp,
                        remember(variation) {
                            { width(variation.stripeWidth) }
                        },
                        { this },
                    ).conditional(
                        variation.stripeHeight > 0.dp,
                        remember(variation) {
                            { height(variation.stripeHeight) }
                        },
                        { this },
                    ).background(
                        color = stripeFillColor,
                        shape = RectangleShape,
                    ),
        )
    }
}

/**
 * Animates only opacity, not color. The animation is created before the visibility checks, just as
 * the caption's is.
 */
@Composable
fun Superscript(
    narrow: DsTabsItem.Narrow,
    style: DsTabsItem.Style.BaseStyle,
    variation: DsTabsItem.Variation.BaseVariation,
    touchFocusState: MutableState<TouchState>,
    enabled: Boolean,
    selected: Boolean,
    superscriptText: String?,
    superscriptStyle: DsSuperscript.Style.BaseStyle?,
) {
    // The arguments are positional and must follow animateTouchFocusFloat's order: state, key,
    // durations, then the value lambda.
    val superscriptOpacity =
        animateTouchFocusFloat(
            touchFocusState,
            "superscriptOpacity",
            narrow.transitionDurationByState,
                remember(style, enabled, selected) {
                    { touchState -> style.superscriptOpacityByState(enabled, selected, touchState) }
                },
        )

    // Needs both size data from the variation and non-blank text; superscriptStyle may still be
    // null and is passed through to DsKitSuperscript as is.
    variation.superscriptSizeData?.let { superscriptSizeData ->
        if (!superscriptText.isNullOrBlank()) {
            DsKitSuperscript(
                text = superscriptText,
                size = superscriptSizeData,
                style = superscriptStyle,
                testTag = "",
                modifier =
                    Modifier
                        .padding(
                            start = variation.superscriptOffsetLeft,
                            top = variation.superscriptOffsetTop,
                        ).alpha(superscriptOpacity.value),
            )
        }
    }
}

/**
 * Has no touch state: the badge's opacity is a direct lookup of enabled and selected in the narrow
 * metrics, and the style is passed in rather than derived from the tab style.
 */
@Composable
fun TextBadge(
    narrow: DsTabsItem.Narrow,
    variation: DsTabsItem.Variation.BaseVariation,
    enabled: Boolean,
    selected: Boolean,
    textBadgeText: String?,
    textBadgeStyle: DsTextBadge.Style.BaseStyle?,
    modifier: Modifier = Modifier,
) {
    // All three must be present: variation size data, non-blank text, and a non-null style.
    // Missing any of them skips the badge, and the row then holds only the text block.
    variation.textBadgeSizeData?.let { textBadgeSizeData ->
        if (!textBadgeText.isNullOrBlank() && textBadgeStyle != null) {
            // The incoming modifier already carries the row alignment, so the vertical offset
            // computed here adds to that alignment rather than replacing it.
            DsKitTextBadge(
                text = textBadgeText,
                sizeData = textBadgeSizeData,
                style = textBadgeStyle,
                testTag = "",
                modifier =
                    modifier
                        .padding(start = narrow.textBadgeOffsetLeft)
                        .offset(y = toOffsetWithGravity(narrow.textBadgeOffsetY, narrow.textBadgeGravityY))
                        .alpha(narrow.textBadgeOpacityByState(enabled, selected)),
                isShadowEnabled = narrow.textBadgeIsShadowEnabled,
            )
        }
    }
}

/**
 * Stacks the caption row above the optional extra line. The Column's vertical offset moves where
 * they are drawn without changing the size measured for them, so a large textBlockOffsetY can push
 * text past the item's padded bounds.
 */
@Composable
fun TextBlock(
    narrow: DsTabsItem.Narrow,
    style: DsTabsItem.Style.BaseStyle,
    variation: DsTabsItem.Variation.BaseVariation,
    touchFocusState: MutableState<TouchState>,
    enabled: Boolean,
    selected: Boolean,
    leftItem: SoleaItem?,
    caption: String?,
    superscriptText: String?,
    superscriptStyle: DsSuperscript.Style.BaseStyle?,
    rightItem: SoleaItem?,
    bulbStyle: DsBulb.Style.BaseStyle?,
    extraText: String?,
    modifier: Modifier = Modifier,
) {
    // The same gravity value is used twice: once by the caller for row alignment, and once here to
    // turn textBlockOffsetY into a y offset.
    Column(
        modifier =
            modifier.offset(
                y = toOffsetWithGravity(narrow.textBlockOffsetY, narrow.textBlockGravityY),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CaptionRow(
            narrow = narrow,
            style = style,
            variation = variation,
            touchFocusState = touchFocusState,
            enabled = enabled,
            selected = selected,
            leftItem = leftItem,
            caption = caption,
            superscriptText = superscriptText,
            superscriptStyle = superscriptStyle,
            rightItem = rightItem,
            bulbStyle = bulbStyle,
        )
        Extra(
            narrow = narrow,
            style = style,
            variation = variation,
            touchFocusState = touchFocusState,
            enabled = enabled,
            selected = selected,
            extraText = extraText,
        )
    }
}
