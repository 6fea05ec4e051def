/*
 * Renders one tab item of a design-system tab row as a clickable, focusable box. The box holds a
 * bottom stripe, a caption row, an extra line and a text badge. DsKitTabsItemV2 builds one
 * TouchState holder and one layout set, chosen by screen width, and passes them down through
 * TextBlockV2 and CaptionRowV2 to the leaf composables. Because they share that state and those
 * durations, the stripe, caption, superscript and extra text animate together. Selection is not
 * stored here: on each composition it compares the caller's selectedIndex with this item's index,
 * and clicks or D-pad presses only report the index back through callbacks.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.organism.DsBulb
import ru.valvonex.dskt.generated.organism.DsSuperscript
import ru.valvonex.dskt.generated.organism.DsTabsItem
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.dskt.TouchState
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.animateTouchFocusFloat
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.onDpadEvent
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.toOffsetWithGravity
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Draws the selection stripe only when the variation has one. A stripeWidth or stripeHeight of
 * 0.dp makes it stretch to fill that axis; any positive value fixes that axis to the given size.
 */
@Composable
private fun StripeV2(
    narrow: DsTabsItem.Narrow,
    style: DsTabsItem.Style.BaseStyle,
    variation: DsTabsItem.Variation.BaseVariation,
    isEnabled: Boolean,
    isSelected: Boolean,
    touchAndFocusState: MutableState<TouchState>,
    modifier: Modifier = Modifier
) {
    val transitionDurationByState = narrow.transitionDurationByState
    // The color animates from the shared touch state using the layout set's durations. It is read
    // before the hasStripe check, so the animation is set up on every composition, even for
    // variations without a stripe.
    val stripeFillColor by animateTouchFocusColor(
        touchAndFocusState,
        "stripeFillColor",
        transitionDurationByState,
        { touchState -> style.stripeFillColorByState(isEnabled, isSelected, touchState) }
    )

    if (variation.hasStripe) {
        // Padding comes before the size, so the offsets sit outside the colored area. With
        // stripeOffsetLeft 8.dp and stripeWidth 40.dp, the bar is 40.dp wide and starts 8.dp in.
        // With stripeWidth 0.dp, it fills whatever width is left after those 8.dp.
        Box(
            modifier = modifier
                .padding(
                    start = narrow.stripeOffsetLeft,
                    top = variation.stripeOffsetTop,
                    bottom = narrow.stripeOffsetBottom
                )
                .conditional(
                    condition = variation.stripeWidth > 0.dp,
                    ifTrue = {
                        width(variation.stripeWidth)
                    },
                    ifFalse = { fillMaxWidth() },
                )
                .conditional(
                    condition = variation.stripeHeight > 0.dp,
                    ifTrue = {
                        height(variation.stripeHeight)
                    },
                    ifFalse = { fillMaxHeight() },
                )
                .background(
                    color = stripeFillColor,
                    shape = RectangleShape
                )
        )
    }
}

/**
 * Shows the caption in the variation's caption typography. Nothing is drawn when the variation has
 * no captionTypo, or when the caption is null, empty or only whitespace such as "  ".
 */
@Composable
private fun CaptionV2(
    narrow: DsTabsItem.Narrow,
    style: DsTabsItem.Style.BaseStyle,
    variation: DsTabsItem.Variation.BaseVariation,
    touchAndFocusState: MutableState<TouchState>,
    isEnabled: Boolean,
    isSelected: Boolean,
    caption: String?
) {
    val transitionDurationByState = narrow.transitionDurationByState
    // The target color comes from the style for the current enabled, selected and touch state, and
    // the shown color animates toward it whenever the shared state changes.
    val captionTextColor by animateTouchFocusColor(
        touchAndFocusState,
        "captionTextColor",
        transitionDurationByState,
        { touchState -> style.captionTextColorByState(isEnabled, isSelected, touchState) }
    )

    variation.captionTypo?.let {
        if (!caption.isNullOrBlank()) {
            // The line count comes from the layout set, so it can differ between narrow and wide
            // screens.
            DsKitTextView(
                typo = it,
                color = captionTextColor,
                aTestTag = "",
                text = caption,
                lineCount = narrow.captionLineCount,
            )
        }
    }
}

/**
 * Shows the superscript after the caption, faded by an animated opacity. It needs both
 * superscriptSizeData from the variation and non-blank text. superscriptStyle may be null and is
 * passed on as is.
 */
@Composable
private fun SuperscriptV2(
    narrow: DsTabsItem.Narrow,
    style: DsTabsItem.Style.BaseStyle,
    variation: DsTabsItem.Variation.BaseVariation,
    touchAndFocusState: MutableState<TouchState>,
    isEnabled: Boolean,
    isSelected: Boolean,
    superscript: String?,
    superscriptStyle: DsSuperscript.Style.BaseStyle?
) {
    val transitionDurationByState = narrow.transitionDurationByState
    // The opacity animates from the same shared touch state and durations as the caption color, so
    // the two change together.
    val superscriptOpacity by animateTouchFocusFloat(
        touchAndFocusState,
        "superscriptOpacity",
        transitionDurationByState,
        { touchState -> style.superscriptOpacityByState(isEnabled, isSelected, touchState) }
    )

    variation.superscriptSizeData?.let { superscriptSizeData ->
        if (!superscript.isNullOrBlank()) {
            // The left and top offsets are applied as padding, so they add to the superscript's
            // measured size inside the caption row.
            DsKitSuperscript(
                text = superscript,
                size = superscriptSizeData,
                style = superscriptStyle,
                testTag = "",
                modifier = Modifier
                    .padding(
                        start = variation.superscriptOffsetLeft,
                        top = variation.superscriptOffsetTop
                    )
                    .alpha(superscriptOpacity)
            )
        }
    }
}

/**
 * Shows the extra line under the caption row. It follows the caption's rules: it needs extraTypo
 * from the variation and non-blank text, and its color comes from the style's extra color for the
 * current state.
 */
@Composable
private fun ExtraV2(
    narrow: DsTabsItem.Narrow,
    style: DsTabsItem.Style.BaseStyle,
    variation: DsTabsItem.Variation.BaseVariation,
    touchAndFocusState: MutableState<TouchState>,
    isEnabled: Boolean,
    isSelected: Boolean,
    extra: String?
) {
    val transitionDurationByState = narrow.transitionDurationByState
    val extraTextColor by animateTouchFocusColor(
        touchAndFocusState,
        "extraTextColor",
        transitionDurationByState,
        { touchState -> style.extraTextColorByState(isEnabled, isSelected, touchState) }
    )

    variation.extraTypo?.let {
        if (!extra.isNullOrBlank()) {
            // extraOffsetTop spaces this line below the caption row, and it takes effect only when
            // the line is actually drawn.
            DsKitTextView(
                typo = it,
                color = extraTextColor,
                aTestTag = "",
                text = extra,
                modifier = Modifier.padding(top = narrow.extraOffsetTop),
                lineCount = narrow.extraLineCount,
            )
        }
    }
}

/**
 * Lays out the left icon, caption, superscript, icon and bulb from left to right in a top-aligned
 * row. Caption and superscript draw nothing without text, so in that case the parts around them
 * close up.
 */
@Composable
private fun CaptionRowV2(
    narrow: DsTabsItem.Narrow,
    style: DsTabsItem.Style.BaseStyle,
    variation: DsTabsItem.Variation.BaseVariation,
    touchAndFocusState: MutableState<TouchState>,
    isEnabled: Boolean,
    isSelected: Boolean,
    leftIcon: SoleaItem?,
    caption: String?,
    superscript: String?,
    superscriptStyle: DsSuperscript.Style.BaseStyle?,
    icon: SoleaItem?,
    bulbStyle: DsBulb.Style.BaseStyle?
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The left icon, icon and bulb each override the row's Top alignment with their own
        // gravity from the layout set. Caption and superscript stay top-aligned.
        LeftIcon(
            narrow = narrow,
            enabled = isEnabled,
            selected = isSelected,
            item = leftIcon,
            modifier = Modifier.align(gravityYToAlignment(gravityY = narrow.leftIconGravityY))
        )
        CaptionV2(
            narrow = narrow,
            style = style,
            variation = variation,
            touchAndFocusState = touchAndFocusState,
            isEnabled = isEnabled,
            isSelected = isSelected,
            caption = caption
        )
        SuperscriptV2(
            narrow = narrow,
            style = style,
            variation = variation,
            touchAndFocusState = touchAndFocusState,
            isEnabled = isEnabled,
            isSelected = isSelected,
            superscript = superscript,
            superscriptStyle = superscriptStyle
        )
        Icon(
            narrow = narrow,
            item = icon,
            modifier = Modifier.align(gravityYToAlignment(gravityY = narrow.iconGravityY))
        )
        Bulb(
            narrow = narrow,
            style = bulbStyle,
            modifier = Modifier.align(gravityYToAlignment(gravityY = narrow.bulbGravityY))
        )
    }
}

/**
 * Stacks the caption row above the extra line in a column. The column is shifted vertically by an
 * offset derived from textBlockOffsetY and textBlockGravityY.
 */
@Composable
private fun TextBlockV2(
    narrow: DsTabsItem.Narrow,
    style: DsTabsItem.Style.BaseStyle,
    variation: DsTabsItem.Variation.BaseVariation,
    touchAndFocusState: MutableState<TouchState>,
    isEnabled: Boolean,
    isSelected: Boolean,
    leftIcon: SoleaItem?,
    caption: String?,
    superscript: String?,
    superscriptStyle: DsSuperscript.Style.BaseStyle?,
    icon: SoleaItem?,
    bulbStyle: DsBulb.Style.BaseStyle?,
    extra: String?,
    modifier: Modifier = Modifier
) {
    // The caller also aligns this column by textBlockGravityY. The same gravity therefore sets
    // both its placement in the parent row and the offset added here.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .offset(
                y = toOffsetWithGravity(
                    value = narrow.textBlockOffsetY,
                    gravity = narrow.textBlockGravityY
                )
            )
    ) {
        CaptionRowV2(
            narrow = narrow,
            style = style,
            variation = variation,
            touchAndFocusState = touchAndFocusState,
            isEnabled = isEnabled,
            isSelected = isSelected,
            leftIcon = leftIcon,
            caption = caption,
            superscript = superscript,
            superscriptStyle = superscriptStyle,
            icon = icon,
            bulbStyle = bulbStyle
        )
        ExtraV2(
            narrow = narrow,
            style = style,
            variation = variation,
            touchAndFocusState = touchAndFocusState,
            isEnabled = isEnabled,
            isSelected = isSelected,
            extra = extra
        )
    }
}

/**
 * Public entry point for one tab. The tab counts as selected only when selectedIndex is not null
 * and its intValue equals index: with index 2 and selectedIndex 2 it is selected, with 3 or null
 * it is not. Touch clicks report the index through onTouchSelectedCallback. onFocusedCallback
 * fires with the index only when focus is gained, not when it is lost. screenWidth defaults to the
 * current screen width and picks the layout set.
 */
@Composable
fun DsKitTabsItemV2(
    style: DsTabsItem.Style.BaseStyle,
    variation: DsTabsItem.Variation.BaseVariation,
    index: Int,
    aTestTag: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    selectedIndex: MutableIntState? = null,
    leftIcon: SoleaItem? = null,
    caption: String? = null,
    superscript: String? = null,
    superscriptStyle: DsSuperscript.Style.BaseStyle? = null,
    icon: SoleaItem? = null,
    bulbStyle: DsBulb.Style.BaseStyle? = null,
    extra: String? = null,
    textBadge: String? = null,
    textBadgeStyle: DsTextBadge.Style.BaseStyle? = null,
    focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onTouchSelectedCallback: (Int) -> Unit = {},
    onDpadSelectedCallback: ((Int) -> Unit)? = null,
    onFocusedCallback: (Int) -> Unit = {},
    screenWidth: Dp = screenWidthDp()
) {
    // The lambda is called on every composition and the test tag is set on its result each time,
    // so a changed aTestTag takes effect on the next recomposition.
    val requester = focusRequester()
    requester.aTestTag = aTestTag
    // The touch state is built from the same requester lambda and then shared with
    // combinedClickable and every animated child. One state holder therefore drives the stripe,
    // caption, superscript and extra text.
    val touchAndFocusState = rememberTouchAndFocusState(focusRequester)
    // screens of 600dp and wider get the wide layout
    val narrow = when {
        // The object chosen here, though named narrow, goes to every child. On wide screens, all
        // offsets, gravities, line counts and transition durations below come from the wide set.
        screenWidth >= 600.dp -> DsTabsItem.wide
        else -> DsTabsItem.narrow
    }

    // Intrinsic max width and height size the item to what its content needs. This gives the
    // stripe's fillMaxWidth and fillMaxHeight a bounded area to fill instead of all available
    // space. The alpha from opacityByState depends only on isEnabled and fades the whole item,
    // stripe included.
    val interactiveModifier = modifier
        .width(IntrinsicSize.Max)
        .height(IntrinsicSize.Max)
        .alpha(style.opacityByState(isEnabled))
        .combinedClickable(
            onClick = { onTouchSelectedCallback(index) },
            focusRequester = requester,
            isEnabled = isEnabled,
            // With a D-pad callback, the center key selects through it instead of the click.
            dpadEnabled = onDpadSelectedCallback == null,
            onFocusChanged = { focused -> if (focused) onFocusedCallback(index) },
            touchAndFocusState = touchAndFocusState
        )
        .then(
            if (onDpadSelectedCallback == null) Modifier
            else Modifier.onDpadEvent(handleEvents = true, onDpadCenter = { onDpadSelectedCallback(index) })
        )

    // Box draws its children in order, so the stripe, aligned BottomStart along the bottom edge,
    // is painted first and the content row is painted over it.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = interactiveModifier
    ) {
        StripeV2(
            narrow = narrow,
            style = style,
            variation = variation,
            isEnabled = isEnabled,
            isSelected = selectedIndex != null && selectedIndex.intValue == index,
            touchAndFocusState = touchAndFocusState,
            modifier = Modifier.align(Alignment.BottomStart)
        )
        // The variation paddings inset the content from the item's edges. The stripe sits outside
        // this row, so its own offsets are measured from the item edge, not from these paddings.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .padding(
                    start = variation.padLeft,
                    top = variation.padTop,
                    end = variation.padRight,
                    bottom = variation.padBottom
                )
        ) {
            // The text block is aligned vertically by textBlockGravityY, and the badge follows it
            // on the right with its own gravity.
            TextBlockV2(
                narrow = narrow,
                style = style,
                variation = variation,
                touchAndFocusState = touchAndFocusState,
                isEnabled = isEnabled,
                isSelected = selectedIndex != null && selectedIndex.intValue == index,
                leftIcon = leftIcon,
                caption = caption,
                superscript = superscript,
                superscriptStyle = superscriptStyle,
                icon = icon,
                bulbStyle = bulbStyle,
                extra = extra,
                modifier = Modifier.align(gravityYToAlignment(gravityY = narrow.textBlockGravityY))
            )
            // The badge gets the same selection result but not the shared touch state, so it is
            // not handed the touch and focus animations the other parts use.
            TextBadge(
                narrow = narrow,
                variation = variation,
                enabled = isEnabled,
                selected = selectedIndex != null && selectedIndex.intValue == index,
                textBadgeText = textBadge,
                textBadgeStyle = textBadgeStyle,
                modifier = Modifier.align(gravityYToAlignment(gravityY = narrow.textBadgeGravityY))
            )
        }
    }
}
