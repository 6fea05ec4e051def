/*
 * Draws a design-system plank: a rounded, clickable row with an optional leading icon, a title
 * block and at most one trailing element chosen by rightVariation. DsKitPlank first resolves each
 * setting from its group of alias parameters and defaults. It then picks the wide or narrow
 * dimension set from the screen width and creates one touch-and-focus state. That state is passed
 * to the text, icon and switcher children, and each maps it to its own color through a style
 * lambda, so they all react to the same press or focus. Width bounds for the title and trailing
 * text come from the plank width minus side padding and are applied through widthCanShrink.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.text.style.TextAlign
import ru.valvonex.dskt.TouchState
import ru.valvonex.uikit.R
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.composed

import ru.valvonex.dskt.generated.organism.DsAvatar
import ru.valvonex.dskt.generated.organism.DsPlank
import ru.valvonex.dskt.generated.organism.DsSwitcher
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.fillMaxWidthIfNeed
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.uikit.utils.loadIcons
import ru.valvonex.utils.Assert
import kotlin.reflect.KClass

/**
 * Renders the right-aligned aside text of a plank, vertically centred in the full row height; its
 * color follows the shared touch state rather than a fixed value.
 */
@Composable
fun Aside(
        enabled: MutableState<TouchState>,
        narrow: DsPlank.Narrow,
        asideText: String,
        currentSize: DsPlank.Size.BaseSize,
        style: DsPlank.Style.BaseStyle,
        modifier: Modifier = Modifier,
        inverted: Boolean = false
) {
    // The same transition duration used for the plank background is reused here, so the aside
    // color changes in step with the rest of the row.
    val animateDuration = narrow.transitionDurationByState
    // The state-to-color lambda is remembered per style and inverted flag, so its identity changes
    // only when one of those changes, not on every recomposition.
    val asideColor = animateTouchFocusColor(enabled, "asideColor", animateDuration,
            remember(style, inverted) { { state: TouchState -> style.asideTextColorByState(inverted, state) } })

    Column(
            modifier = modifier.fillMaxHeight(),
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Center,
    ) {

        // The text is end-aligned so it hugs the trailing edge; it is forced to one line only when
        // the narrow set declares an aside line count of exactly 1.
        DsKitTextView(
                typo = currentSize.asideTypo,
                color = asideColor.value,
                testTag = "",
                text = asideText,
                singleLine = narrow.asideLineCount == 1,
                textAlign = TextAlign.End
        )
    }
}


/**
 * Shows a caller-supplied trailing icon whose tint key depends on the touch state, right-aligned
 * and vertically centred.
 */
@Composable
fun AuxIcon(
        currentSize: DsPlank.Size.BaseSize,
        style: DsPlank.Style.BaseStyle,
        auxIcon: SoleaItem,
        enabled: MutableState<TouchState>,
        modifier: Modifier = Modifier
) {
    val ctx = LocalContext.current
    // loadIcons receives the touch state along with the color key, and its result may be null; the
    // null case is handled inside the crossfade below.
    val auxIconPainter = loadIcons(ctx, auxIcon, style.auxIconColorKeyByState, enabled)

    Row(
            modifier = modifier.fillMaxHeight(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
    ) {
        // When the painter changes, for example after the state selects another tint, the new
        // image is swapped in through CrossfadeIfSupported; a null painter draws nothing, leaving
        // an empty row.
        CrossfadeIfSupported(targetState = auxIconPainter) { painter ->
            if (painter != null) {
                Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                                .padding(start = currentSize.auxIconOffsetLeft)
                                .size(currentSize.auxIconWidth, currentSize.auxIconHeight),
                )
            }
        }
    }
}


/**
 * Draws the fixed dropdown arrow at the trailing edge; its size and left offset come only from the
 * narrow set, and it does not react to touch state.
 */
@Composable
fun DropDownIcon(
        narrow: DsPlank.Narrow,
        modifier: Modifier = Modifier
) {
    Row(
            modifier = modifier.fillMaxHeight(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the start padding is non-zero, so the arrow is separated from the title but sits
        // flush against the row's right padding.
        Image(
                modifier = Modifier
                        .padding(
                                start = narrow.dropdownIconOffsetLeft,
                                top = 0.dp,
                                end = 0.dp,
                                bottom = 0.dp
                        )
                        .width(narrow.dropdownIconWidth)
                        .height(narrow.dropdownIconHeight),
                painter = painterResource(R.drawable.dskt_arrow_bottom),
                contentDescription = null
        )
    }
}



/**
 * Entry point for a plank. Each visual setting has several alias parameters; the resolved values
 * feed the child composables in this file, which share one touch-and-focus state.
 */
@Composable
fun DsKitPlank(
        width: Float? = null,
        title: String? = null,
        currentSize: DsPlank.Size.BaseSize? = null,
        style: DsPlank.Style.BaseStyle? = null,
        aTestTag: String? = null,
        modifier: Modifier = Modifier,
        switcherSize: DsSwitcher.Size.BaseSize? = null,
        clickable: Boolean = true,
        resolution: Boolean = false,
        animated: Boolean = false,
        extraText: String = "",
        asideText: String = "",
        singleLineTitle: Boolean = true,
        sidenoteCaption: String? = null,
        sidenoteExtra: String = "",
        sidenoteStyle: DsPlank.SidenoteStyle.BaseSidenoteStyle? = null,
        switcherChecked: MutableState<Boolean>? = null,
        inverted: Boolean = false,
        enabled: Boolean? = null,
        icon: SoleaItem? = null,
        auxIcon: SoleaItem? = null,
        showIcon: Boolean? = null,
        rightVariation: RightVariation = RightVariation.None,
        avatarTextVariation: TextVariation? = null,
        compact: Boolean = false,
        avatarScreenWidth: Dp = screenWidthDp(),
        avatarParameters: DsKitAvatarParameters? = null,
        focusRequesterFactory: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
        onClick: () -> Unit = {},
        onLongClick: ((ComposeViewProperties) -> Unit)? = null,
        // The names below are the ones screens give the parameters above; each, when given,
        // stands for the parameter of its group (the first given wins). A width given in dp is
        // taken as its value; a leading icon given under another name is shown.
        size: DsPlank.Size.BaseSize? = null,
        sizeIn: DsPlank.Size.BaseSize? = null,
        styleIn: DsPlank.Style.BaseStyle? = null,
        appearance: DsPlank.Style.BaseStyle? = null,
        testTag: String? = null,
        tag: String? = null,
        text: String? = null,
        titlePrimary: String? = null,
        textVariation: TextVariation? = null,
        titleVariation: TextVariation? = null,
        widthDp: Dp? = null,
        itemsWidth: Dp? = null,
        maxWidth: Dp? = null,
        sizeSwitch: DsSwitcher.Size.BaseSize? = null,
        isChecked: MutableState<Boolean>? = null,
        sidenote: String? = null,
        sidenoteStyleIn: DsPlank.SidenoteStyle.BaseSidenoteStyle? = null,
        leftSoleaItem: SoleaItem? = null,
        leftIcon: SoleaItem? = null,
        isEnabled: Boolean? = null,
        isDisabled: Boolean? = null,
) {
    // Width in dp as a Float. For example, with width and widthDp null and itemsWidth = 320.dp,
    // the result is 320f. When no width is given at all, the avatar screen width value is used.
    val width = width ?: (widthDp ?: itemsWidth ?: maxWidth)?.value ?: avatarScreenWidth.value
    val title = title ?: text ?: titlePrimary ?: ""
    // With no size given, the first entry of DsPlank.Size.all is used; styles below fall back the
    // same way.
    val currentSize = currentSize ?: size ?: sizeIn ?: DsPlank.Size.all.first()
    val style = style ?: styleIn ?: appearance ?: DsPlank.Style.all.first()
    val aTestTag = aTestTag ?: testTag ?: tag ?: ""
    // DsSwitcher.Size.all is read through values, so the default is the first value of that
    // collection.
    val switcherSize = switcherSize ?: sizeSwitch ?: DsSwitcher.Size.all.values.first()
    val sidenoteCaption = sidenoteCaption ?: sidenote ?: ""
    val sidenoteStyle = sidenoteStyle ?: sidenoteStyleIn ?: DsPlank.SidenoteStyle.BaseSidenoteStyle()
    // When neither switcherChecked nor isChecked is given, the checked flag lives in state
    // remembered here, so toggles persist across recompositions but are invisible to the caller.
    val switcherChecked = switcherChecked ?: isChecked ?: remember { mutableStateOf(false) }
    // Precedence is enabled, then isEnabled, then the negation of isDisabled, then true. For
    // example, isDisabled = true with the other two null gives enabled = false.
    val enabled = enabled ?: isEnabled ?: isDisabled?.not() ?: true
    val leadingIcon = icon ?: leftSoleaItem ?: leftIcon
    // When showIcon is not given, the leading icon is shown only if it came from leftSoleaItem or
    // leftIcon. An icon passed as icon itself stays hidden unless showIcon is true.
    val showIcon = showIcon ?: (icon == null && leadingIcon != null)
    val icon = leadingIcon
    val avatarTextVariation = avatarTextVariation ?: textVariation ?: titleVariation ?: TextVariation.TitleOnly
    // The factory is invoked on every composition, and the returned requester is tagged with the
    // resolved test tag each time.
    val focusRequester = focusRequesterFactory()
    focusRequester.aTestTag = aTestTag

    // The threshold picks the dimension set. For example, a 720dp screen gets DsPlank.wide and a
    // 360dp screen gets DsPlank.narrow; exactly 600dp counts as wide.
    val narrow = if (avatarScreenWidth >= 600.dp) DsPlank.wide else DsPlank.narrow

    // This one state object is passed to the background animation, the click handling and every
    // state-aware child, so they all see the same press and focus transitions.
    val touchAndFocusState = rememberTouchAndFocusState(focusRequesterFactory)

    val animateDuration = narrow.transitionDurationByState
    val backgroundColor =
            animateTouchFocusColor(touchAndFocusState, "backgroundColor", animateDuration,
                    remember(style, inverted) { { state: TouchState -> style.fillColorByState(inverted, state) } })

    // Room for the row content between the side paddings. For example, width 360 with 16dp on each
    // side leaves 328dp; this is the budget split between the title and the trailing text below.
    val paddingOffsetWidth = width.dp - narrow.padLeft - narrow.padRight
    // In a compact plank with a switcher, only the left padding is kept, so the switcher is not
    // squeezed by top, bottom or right padding. Every other case pads all four sides.
    val heightFilling: () -> Modifier = {
        if (compact && rightVariation == RightVariation.Switcher)
            Modifier.padding(
                start = narrow.padLeft,
                top = 0.dp,
                end = 0.dp,
                bottom = 0.dp
            )
        else Modifier.padding(
            start = narrow.padLeft,
            top = currentSize.padTop,
            end = narrow.padRight,
            bottom = currentSize.padBottom
        )
    }
    // A scale animation is built only when animated is true; otherwise combinedClickable receives
    // null.
    val clickAnimation = if (animated) ClickAnimation.scaleByTouchState(touchState = touchAndFocusState, animateDuration = narrow.transitionDurationByState) else null

    // Modifier order matters here. The click area is outermost, so the whole plank including
    // padding is tappable. Clip comes before the background, so the fill is rounded. The fixed
    // height is set before the inner padding, so the padding eats into that height rather than
    // adding to it.
    Row(
            modifier
                    .combinedClickable(
                            clickAnimation = clickAnimation,
                            onClick = onClick,
                            focusRequester = focusRequester,
                            enabled = enabled,
                            focusable = resolution,
                            isClickable = clickable,
                            onLongClick = onLongClick,
                            touchAndFocusState = touchAndFocusState,
                    )
                    .alpha(if (enabled) 1f else narrow.disabledOpacity)
                    .clip(RoundedCornerShape(currentSize.rounding))
                    .background(backgroundColor.value, RoundedCornerShape(currentSize.rounding))
                    .height(currentSize.height)
                    .then(heightFilling())
                    .let { plankModifier ->
                        if (aTestTag.isNotEmpty()) {
                            // The semantics block is remembered per tag, so the same lambda is
                            // reused until the tag changes. An empty tag adds no semantics at all.
                            val testTagSemantics = remember<SemanticsPropertyReceiver.() -> Unit>(aTestTag) {
                                { this.testTag = aTestTag }
                            }
                            plankModifier.semantics(mergeDescendants = false, properties = testTagSemantics)
                        } else {
                            plankModifier
                        }
                    },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
    ) {
        if (showIcon && icon != null) {
            Icon(
                    narrow = narrow,
                    style = style,
                    type = icon,
                    inverted = inverted,
                    enabled = touchAndFocusState
            )
        }

        // Only one of title and trailing text may grow, so the title's width rule depends on which
        // trailing element is present.
        val titleModifier = when(rightVariation) {
            // With a sidenote, the title keeps fixed bounds and the sidenote takes the weight. For
            // example, with a 328dp budget, an 80dp sidenote minimum and an 8dp offset, the title
            // is capped at 240dp.
            RightVariation.Sidenote -> {
                Modifier.widthCanShrink(
                        canShrink = false,
                        rowScope = this,
                        minWidth = narrow.textWrapperWidthMin,
                        maxWidth = paddingOffsetWidth - narrow.sidenoteWidthMin - currentSize.sidenoteOffsetLeft,
                )
            }
            // singleLineTitle decides which side flexes. If it is true, the title is bounded and
            // the aside shrinks and fills; if it is false, the title takes the weight and fills
            // while the aside is bounded. The two sides never flex at once.
            RightVariation.AsideText -> {
                Modifier
                        .widthCanShrink(
                                canShrink = singleLineTitle.not(),
                                rowScope = this,
                                minWidth = narrow.textWrapperWidthMin,
                                maxWidth = paddingOffsetWidth - narrow.asideWidthMin - currentSize.asideOffsetLeft,
                        )
                        .fillMaxWidthIfNeed(singleLineTitle.not())
            }
            else -> {
                // For icons, the switcher, the avatar or no trailing element, the title simply
                // takes all remaining width, which pushes the trailing element to the end.
                Modifier.weight(1f)
            }
        }

        // compact forces the single-line TitleOnly layout even when an extra-text variation was
        // requested. Any variation other than TitleOnly and TitleOnTop renders as ExtraOnTop.
        if (avatarTextVariation != TextVariation.TitleOnly && !compact) {
            if (avatarTextVariation == TextVariation.TitleOnTop) {
                TitleOnTop(
                        touchAndFocusState,
                        narrow,
                        title,
                        extraText,
                        style,
                        modifier = titleModifier,
                        inverted
                )
            } else {
                ExtraOnTop(
                        touchAndFocusState,
                        narrow,
                        title,
                        extraText,
                        style,
                        modifier = titleModifier,
                        inverted
                )
            }
        } else {
            TitleOnly(
                    touchAndFocusState,
                    narrow,
                    title,
                    style,
                    modifier = titleModifier,
                    inverted
            )
        }

        // Only the branch matching rightVariation draws anything, so at most one trailing element
        // appears.
        if (rightVariation == RightVariation.AsideText) {
            Aside(
                    touchAndFocusState,
                    narrow,
                    asideText,
                    currentSize,
                    style,
                    modifier = Modifier
                            .padding(start = currentSize.asideOffsetLeft, top = 0.dp, end = 0.dp, bottom = 0.dp)
                            .widthCanShrink(
                                    canShrink = singleLineTitle,
                                    rowScope = this,
                                    minWidth = narrow.asideWidthMin,
                                    maxWidth = paddingOffsetWidth - narrow.textWrapperWidthMin - currentSize.asideOffsetLeft,
                            )
                            .fillMaxWidthIfNeed(singleLineTitle),
                    inverted
            )
        }

        if (rightVariation == RightVariation.Sidenote) {
            // The sidenote is allowed to shrink but never below its minimum, and its maximum
            // leaves the title its minimum width plus the sidenote offset.
            SideNote(
                    touchAndFocusState,
                    narrow,
                    style,
                    currentSize,
                    sidenoteStyle,
                    sidenoteCaption,
                    sidenoteExtra,
                    modifier = Modifier
                            .padding(
                                start = currentSize.sidenoteOffsetLeft,
                                top = 0.dp,
                                end = 0.dp,
                                bottom = 0.dp
                            )
                            .widthCanShrink(
                                    canShrink = true,
                                    rowScope = this,
                                    minWidth = narrow.sidenoteWidthMin,
                                    maxWidth = paddingOffsetWidth - narrow.textWrapperWidthMin - currentSize.sidenoteOffsetLeft,
                            )
                            .fillMaxWidth(),
                    inverted
            )
        }

        if (rightVariation == RightVariation.AuxIcon) {
            // An AuxIcon variation without an auxIcon draws nothing on the right.
            if (auxIcon != null) {
                AuxIcon(
                        currentSize = currentSize,
                        style = style,
                        auxIcon = auxIcon,
                        enabled = touchAndFocusState
                )
            }
        }

        if (rightVariation == RightVariation.Switcher) {
            Switcher(
                    narrow = narrow,
                    checked = switcherChecked,
                    enabled = touchAndFocusState,
                    switcherSize = switcherSize
            )
        }

        if (rightVariation == RightVariation.ProceedIcon) {
            ProceedIcon(narrow = narrow)
        }

        if (rightVariation == RightVariation.DropDownIcon) {
            DropDownIcon(narrow = narrow)
        }

        if (rightVariation == RightVariation.Avatar) {
            // The avatar reuses the plank's onClick, so tapping it runs the same callback as
            // tapping the row. Without avatarParameters, a non-solid profile with a null first
            // argument is used.
            DsKitAvatar(screenWidth = avatarScreenWidth,
                    parameters = avatarParameters ?: DsKitAvatarParameters(DsKitAvatarProfile(null, isSolid = false)),
                    testTag = "",
                    modifier = Modifier,
                    avatarSize = DsAvatar.Size.Toric,
                    onClick = onClick,
            )

        }
    }
}


/**
 * Renders the secondary line under or over the title; unlike the title, both its color and its
 * typography come from the narrow set.
 */
@Composable
fun Extra(
        enabled: MutableState<TouchState>,
        narrow: DsPlank.Narrow,
        extraText: String,
        modifier: Modifier = Modifier,
        inverted: Boolean = false
) {
    val animateDuration = narrow.transitionDurationByState
    // The remember key is narrow rather than style, because the extra color is looked up on the
    // narrow set.
    val extraColor = animateTouchFocusColor(enabled, "extraColor", animateDuration,
            remember(narrow, inverted) { { state: TouchState -> narrow.extraTextColorByState(inverted, state) } })

    DsKitTextView(
            typo = narrow.extraTypo,
            color = extraColor.value,
            "",
            modifier = modifier.wrapContentHeight(),
            text = extraText,
            singleLine = narrow.extraLineCount == 1,
    )
}


@Composable
fun ExtraOnTop(
        enabled: MutableState<TouchState>,
        narrow: DsPlank.Narrow,
        title: String,
        extraText: String,
        style: DsPlank.Style.BaseStyle,
        modifier: Modifier = Modifier,
        inverted: Boolean = false
) {
    // SpaceBetween over the full height puts the extra text at the top edge and the title at the
    // bottom edge; the minimum width keeps the block from collapsing when the title modifier
    // shrinks it.
    Column(
            modifier = modifier.fillMaxHeight().widthIn(narrow.textWrapperWidthMin),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Extra(enabled, narrow, extraText, inverted = inverted)
        Title(enabled, narrow, title, style, inverted = inverted)
    }
}


/**
 * Draws the leading icon tinted by a color key picked from the style for the current touch state.
 */
@Composable
fun Icon(
        narrow: DsPlank.Narrow,
        style: DsPlank.Style.BaseStyle,
        type: SoleaItem,
        inverted: Boolean,
        enabled: MutableState<TouchState>,
        modifier: Modifier = Modifier
) {
    // enabled.value is read during composition, so a state change recomposes this icon with the
    // new tint key.
    val painter = rememberSoleaPainter(
            soleaItem = type.withColor(style.iconColorKeyByState(inverted, enabled.value)),
            1f,
    )

    Row(
            modifier = modifier.fillMaxHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the end padding is set, which creates the gap between the icon and the title.
        Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                        .padding(
                                start = 0.dp,
                                top = 0.dp,
                                end = narrow.iconOffsetRight,
                                bottom = 0.dp
                        )
                        .size(narrow.iconSize),
        )
    }
}


/**
 * Draws the fixed navigation arrow at the trailing edge; its size and left offset come from the
 * narrow set and it does not react to touch state.
 */
@Composable
fun ProceedIcon(
        narrow: DsPlank.Narrow,
        modifier: Modifier = Modifier
) {
    Row(
            modifier = modifier.fillMaxHeight(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
                modifier = Modifier
                        .padding(
                                start = narrow.proceedIconOffsetLeft,
                                top = 0.dp,
                                end = 0.dp,
                                bottom = 0.dp
                        )
                        .width(narrow.proceedIconWidth)
                        .height(narrow.proceedIconHeight),
                painter = painterResource(R.drawable.dskt_nav_next),
                contentDescription = null
        )
    }
}


/**
 * Renders the trailing two-line note: an optional caption above and the coption-less extra line
 * below, right-aligned and vertically centred.
 */
@Composable
fun SideNote(
        enabled: MutableState<TouchState>,
        narrow: DsPlank.Narrow,
        style: DsPlank.Style.BaseStyle,
        currentSize: DsPlank.Size.BaseSize,
        sidenoteStyle: DsPlank.SidenoteStyle.BaseSidenoteStyle,
        coption: String,
        extra: String,
        modifier: Modifier = Modifier,
        inverted: Boolean = false
) {
    Column(
            modifier = modifier.fillMaxHeight().height(currentSize.sidenoteHeight),
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Center,
    ) {

        // The caption is drawn only for sizes that declare one, and its color is a fixed style
        // value that does not follow the touch state.
        if (currentSize.hasSidenoteCaption) {
            DsKitTextView(
                    typo = currentSize.sidenoteCaptionTypo,
                    color = style.sidenoteCaptionTextColor,
                    "",
                    modifier = Modifier.height(currentSize.sidenoteCaptionHeight),
                    text = coption,
                    singleLine = narrow.sidenoteCaptionLineCount == 1
            )
        }

        val animateDuration = narrow.transitionDurationByState
        // The extra line's color comes from the sidenote style, not the plank style, and does
        // follow the touch state.
        val titleColor = animateTouchFocusColor(enabled, "titleColor", animateDuration,
                remember(sidenoteStyle, inverted) { { state: TouchState -> sidenoteStyle.sidenoteExtraTextColorByState(inverted, state) } })


        DsKitTextView(
                typo = currentSize.sidenoteExtraTypo,
                color = titleColor.value,
                "",
                modifier = Modifier.height(currentSize.sidenoteExtraHeight),
                text = extra,
                singleLine = narrow.sidenoteExtraLineCount == 1
        )
    }
}


/**
 * Wraps the design-system switcher at the trailing edge. The checked state is shared with
 * DsKitPlank, and the touch state is the plank's, so pressing the row also drives the switcher's
 * touch visuals.
 */
@Composable
fun Switcher(
        narrow: DsPlank.Narrow,
        checked: MutableState<Boolean>,
        enabled: MutableState<TouchState>,
        switcherSize: DsSwitcher.Size.BaseSize,
        modifier: Modifier = Modifier
) {
    Row(
            modifier = modifier.fillMaxHeight().height(narrow.switcherHeight),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
    ) {
        DsKitSwitcher(
                checked = checked,
                touchState = enabled,
                testTag = "",
                modifier = Modifier
                        .padding(narrow.switcherOffsetLeft, 0.dp, 0.dp, 0.dp)
                        .width(narrow.switcherWidth),
                size = switcherSize,
        )
    }
}


/**
 * Shared title text used by TitleOnly, TitleOnTop and ExtraOnTop; its color follows the touch
 * state through the plank style.
 */
@Composable
fun Title(
        enabled: MutableState<TouchState>,
        narrow: DsPlank.Narrow,
        title: String,
        style: DsPlank.Style.BaseStyle,
        modifier: Modifier = Modifier,
        inverted: Boolean = false
) {
    val animateDuration = narrow.transitionDurationByState
    val titleColor = animateTouchFocusColor(enabled, "titleColor", animateDuration,
            remember(style, inverted) { { state: TouchState -> style.titleTextColorByState(inverted, state) } })

    // The caller's modifier is applied directly to the text, so the title's width rule reaches it
    // even when it is not wrapped in a column.
    DsKitTextView(
            typo = narrow.titleTypo,
            color = titleColor.value,
            "",
            text = title,
            singleLine = narrow.titleLineCount == 1,
            modifier = modifier
    )
}


/**
 * Mirror of ExtraOnTop: the title is pinned to the top edge and the extra text to the bottom edge
 * of the full row height.
 */
@Composable
fun TitleOnTop(
        enabled: MutableState<TouchState>,
        narrow: DsPlank.Narrow,
        title: String,
        extraText: String,
        style: DsPlank.Style.BaseStyle,
        modifier: Modifier = Modifier,
        inverted: Boolean = false
) {
    Column(
            modifier = modifier.fillMaxHeight().widthIn(narrow.textWrapperWidthMin),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Title(enabled, narrow, title, style, inverted = inverted)
        Extra(enabled, narrow, extraText,inverted = inverted)
    }
}


@Composable
fun TitleOnly(
        enabled: MutableState<TouchState>,
        narrow: DsPlank.Narrow,
        title: String,
        style: DsPlank.Style.BaseStyle,
        modifier: Modifier = Modifier,
        inverted: Boolean = false
) {
    // The Box centres the single title vertically while keeping it at the start edge, and enforces
    // the minimum text width.
    Box(
            modifier = modifier.fillMaxHeight().widthIn(narrow.textWrapperWidthMin),
            contentAlignment = Alignment.CenterStart,
    ) {
        Title(enabled, narrow, title, style, inverted = inverted)
    }
}


// Keeps the element within its width bounds; when shrinking is allowed it only takes the room left in the row
private fun Modifier.widthCanShrink(
        canShrink: Boolean,
        rowScope: RowScope,
        minWidth: Dp,
        maxWidth: Dp
): Modifier = composed {
    // weight is a RowScope member, hence the with(rowScope). With fill = false, the element may
    // take up to its share of the leftover row space but can stay narrower, and never below
    // minWidth.
    if (canShrink) {
        with(rowScope) { Modifier.weight(1f, fill = false).widthIn(min = minWidth) }
    } else {
        Modifier.widthIn(min = minWidth, max = maxWidth)
    }
}


/**
 * Lookup compares each entry's class simple name, so the first entry in all whose name matches
 * wins.
 */
@Composable
fun DsPlank.SidenoteStyle.getSidenoteStyle(
        owner: KClass<*>,
        key: String,
        value: Int
): DsPlank.SidenoteStyle.BaseSidenoteStyle {
    // Keys are the style objects' names, matched ignoring case. An unknown key is reported through
    // Assert.fail and then falls back to Kivi, so a bad key still renders. value is used only in
    // the message.
    return all.firstOrNull { it.javaClass.simpleName.equals(key, ignoreCase = true) } ?: run {
        Assert.fail("Cannot find a match between an BaseSidenoteStyle value and an String type value." +
                "Type: DsPlank.SidenoteStyle.BaseSidenoteStyle, Class name: ${owner.simpleName}"
                + "sidenoteStyleKey: \"$key\", sidenoteStyle value: \"$value\".")
        DsPlank.SidenoteStyle.Kivi
    }
}
