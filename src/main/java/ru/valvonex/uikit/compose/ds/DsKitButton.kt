/*
 * Provides design-system buttons for Compose. The first DsKitButton hosts a classic UiKitButton
 * view through AndroidView. The second draws the whole button in Compose: it reduces each group of
 * alias parameters to one value, then animates fill and stroke colours from the shared `selected`
 * TouchState. It lays out an icon or Lottie toggle, a loader, the primary text, a badge, the
 * secondary text and an optional corner bulb. Badge and IconWithBulb are helpers it calls, and
 * both take their colours, opacity and bulb style from values the caller derives from the current
 * `selected.value`.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.uikit.compose.ComposeViewProperties
import android.content.Context
import android.view.View
import androidx.annotation.ColorInt
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsBulb
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsLoader
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.gravityXToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.springIfSupported
import ru.valvonex.uikit.rating.UiKitRatingState
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.tools.accessibility.DescribedInteractionHandler

/**
 * Hosts a UiKitButton view inside Compose. The view is configured once in the factory, and
 * `listener` lets callers adjust it further through the update callback.
 */
@Suppress("FunctionName")
@Composable
fun DsKitButton(
    iconResId: Int,
    @ColorInt iconTint: Int?,
    title: String,
    modifier: Modifier = Modifier,
    testTag: String? = null,
    accessibilityText: String? = null,
    onClick: ((View) -> Unit)? = null,
    align: UiKitButton.TextAlign? = null,
    listener: (UiKitButton) -> Unit = {}
) {
    // The Compose test tag is the title, while the `testTag` parameter becomes the Android view's
    // `tag` inside the factory.
    Box(modifier.testTag(title)) {
        // The factory lambda is rebuilt only when one of these keyed inputs changes. Title and
        // listener are not among the keys because the factory does not read them.
        val factory = remember(iconResId, iconTint, testTag, accessibilityText, align, onClick) {
            { context: Context ->
                UiKitButton(context).apply {
                    setIcon(iconResId)
                    // Tint and alignment are set only when given, so a null keeps whatever the
                    // view already has.
                    if (iconTint != null) setIconColor(iconTint)
                    tag = testTag
                    contentDescription = accessibilityText
                    if (align != null) textAlign = align
                    // The listener is wrapped so the caller receives the clicked View itself.
                    if (onClick != null) setOnClickListener { onClick(it) }
                }
            }
        }
        // AndroidView calls this with the created view, which lets callers set anything the
        // factory does not cover.
        val update = remember(listener) {
            { view: UiKitButton -> listener(view) }
        }
        // A plain Modifier is passed because size and test tag already come from the enclosing
        // Box.
        AndroidView(factory, Modifier, update)
    }
}

/**
 * Parameter defaults are evaluated in order: `focusRequester` falls back to a remembered lambda
 * when `dpadFocusRequester` is absent, and `selected` is then built from that resolved requester.
 * So a caller who passes neither still gets one focus requester shared by clicks and touch state.
 */
@Composable
fun DsKitButton(
    onClick: (() -> Unit)? = null,
    aTestTag: String? = null,
    modifier: Modifier = Modifier,
    text: AnnotatedString? = null,
    secondaryText: String? = null,
    icon: SoleaItem? = null,
    hasBulb: Boolean = false,
    badgeValue: String? = null,
    showStroke: Boolean = true,
    rating: UiKitRatingState? = null,
    iconMode: DsButton.IconMode.BaseIconMode = DsButton.IconMode.NoIcon,
    size: DsButton.Size.BaseSize = DsButton.Size.Shinnok,
    style: DsButton.Style.BaseStyle = DsButton.Style.Makoto,
    align: DsButton.TextAlign.BaseTextAlign = DsButton.TextAlign.Left,
    badgeTypoOverride: DsTypo? = null,
    primaryTextTypoOverride: DsTypo? = null,
    secondaryTextTypoOverride: DsTypo? = null,
    dpadFocusRequester: (() -> DpadFocusRequester)? = null,
    focusRequester: () -> DpadFocusRequester = dpadFocusRequester ?: rememberFocusRequesterLambda(),
    // состояния
    selected: MutableState<TouchState> = rememberTouchAndFocusState(focusRequester),
    isLongClickEnabled: Boolean = false,
    isLoading: Boolean = true,
    enabled: Boolean = true,
    isClickAnimEnabled: Boolean = true,
    mixiesSize: Boolean = true,
    onLongClick: ((Boolean) -> Unit)? = null,
    onHover: ((Boolean) -> Unit)? = null,
    isRatingMode: Boolean = false,
    isUgc: Boolean = false,
    // The names below are the ones callers give the parameters above; each, when given, stands
    // for the parameter of its group (the first given wins).
    testTag: String? = null,
    tag: String? = null,
    testId: String? = null,
    testingTag: String? = null,
    tid: String? = null,
    title: AnnotatedString? = null,
    label: AnnotatedString? = null,
    content: AnnotatedString? = null,
    primaryText: AnnotatedString? = null,
    caption: AnnotatedString? = null,
    subtitle: String? = null,
    counter: String? = null,
    textAlign: DsButton.TextAlign.BaseTextAlign? = null,
    textAlignment: DsButton.TextAlign.BaseTextAlign? = null,
    item: SoleaItem? = null,
    leftIconItem: SoleaItem? = null,
    dsSoleaItem: SoleaItem? = null,
    leadingIcon: SoleaItem? = null,
    leadingItem: SoleaItem? = null,
    iconItem: SoleaItem? = null,
    status: DsButton.IconMode.BaseIconMode? = null,
    mode: DsButton.IconMode.BaseIconMode? = null,
    show: DsButton.IconMode.BaseIconMode? = null,
    type: DsButton.Style.BaseStyle? = null,
    emphasis: DsButton.Style.BaseStyle? = null,
    isEnabled: Boolean? = null,
    isDisabled: Boolean? = null,
    action: (() -> Unit)? = null,
    interactionHandler: DescribedInteractionHandler? = null,
    state: DescribedInteractionHandler? = null,
    interactionSource: DescribedInteractionHandler? = null,
    // The button's spoken description, and in WithLottie mode the toggle whose animation stands
    // in the icon's place.
    contentDescription: String? = null,
    toggleParams: ButtonLottieParams? = null,
    // The content spreads over the button's whole width (so the text alignment applies across it),
    // and a fill colour that stands in for the style's.
    expand: Boolean = false,
    containerColor: Color? = null,
) {
    // With no tag given under any name, the tag is the empty string. Child tags then turn off as
    // well, for example the text tag at the primary text becomes "". If only `tag = "buy"` is
    // passed, the result is "buy".
    val aTestTag = aTestTag ?: testTag ?: tag ?: testId ?: testingTag ?: tid ?: ""
    // Text may stay null, in which case no primary text is drawn and the icon and loader get no
    // end padding.
    val text = text ?: title ?: label ?: content ?: primaryText ?: caption
    val secondaryText = secondaryText ?: subtitle
    val badgeValue = badgeValue ?: counter
    // Here the aliases are checked before `align` because `align` has a non-null default and would
    // always win otherwise. Icon mode and style below follow the same order.
    val align = textAlign ?: textAlignment ?: align
    val icon = icon ?: item ?: leftIconItem ?: dsSoleaItem ?: leadingIcon ?: leadingItem ?: iconItem
    val iconMode = status ?: mode ?: show ?: iconMode
    val style = type ?: emphasis ?: style
    // `isEnabled` takes priority. Otherwise `isDisabled` is inverted, so `isDisabled = true` gives
    // `enabled = false`. With neither set, the `enabled` parameter is used.
    val enabled = isEnabled ?: isDisabled?.not() ?: enabled
    val handler = interactionHandler ?: state ?: interactionSource
    // The handler becomes a lambda that calls `onInteraction`. The final empty lambda means the
    // resolved onClick is never null.
    val onClick: () -> Unit = onClick ?: action ?: handler?.let { { it.onInteraction(); Unit } } ?: {}
    // wide screens (600dp and more) use the wide set of values
    val differenciator: DsButton.Narrow = if (screenWidthDp() >= 600.dp) DsButton.wide else DsButton.narrow

    // One selector shared by the fill, stroke and scale animations, so they all use the duration
    // the current screen width gives for each touch state.
    val durationSelector = remember(differenciator) {
        { state: TouchState -> differenciator.transitionDurationByState(state) }
    }

    // Animated fill colour; the target for each TouchState comes from the style and is re-read
    // only when style or showStroke change.
    val fillColor = animateTouchFocusColor(
        selected,
        "fillColor",
        durationSelector,
        remember(style, showStroke) {
            { state: TouchState -> style.fillColorByState(showStroke, state) }
        }
    )
    // Animated stroke colour, driven by the same `selected` state and durations as the fill, so
    // both change in step.
    val strokeColor = animateTouchFocusColor(
        selected,
        "strokeColor",
        durationSelector,
        remember(showStroke, style) {
            { state: TouchState -> style.strokeColorByState(showStroke, state) }
        }
    )

    // The requester is obtained on every composition and receives the resolved test tag, so the
    // same object that handles focus also carries the tag.
    val currentFocusRequester = focusRequester()
    currentFocusRequester.aTestTag = aTestTag

    // Rating mode shrinks the button less on press: 98% of its size instead of 94%.
    val clickScale = if (isRatingMode) 0.98f else 0.94f
    // Three cases. With isLoading and disabled, the scale uses the click-only selector. With
    // isLoading and enabled (the defaults), it uses the standard selector. With isLoading false,
    // no scale animation is passed at all.
    val scaleSpec = if (isLoading && !enabled) {
        ClickAnimation.scaleByTouchState(
            touchState = selected,
            durationSelector = durationSelector,
            scaleSelector = ClickAnimation.animateClickOnly(),
            clickScale = clickScale,
        )
    } else if (isLoading) {
        ClickAnimation.scaleByTouchState(touchState = selected, durationSelector = durationSelector, clickScale = clickScale)
    } else {
        null
    }

    // Semantics are added only when a description is given, so the caller's modifier is otherwise
    // left unchanged.
    val describedModifier = if (contentDescription != null) {
        modifier.semantics { this.contentDescription = contentDescription }
    } else {
        modifier
    }
    // Non-null only when the params are the toggle type and the mode is WithLottie. Params given
    // in any other mode are ignored, and the static icon is shown instead.
    val lottieToggle = (toggleParams as? ButtonLottieToggleParams)
        ?.takeIf { iconMode == DsButton.IconMode.WithLottie }
    // Order matters here. Clicks attach to the full outer area, clip precedes drawing so the fill
    // keeps the rounded corners, and padding comes last so fill and border cover it. The whole
    // button's alpha is 1 with a stroke and the style's disabled opacity without one.
    // `containerColor` replaces the animated fill, but its opacity still follows the state. Colour
    // and state values are read inside the draw lambdas, so changes to them only redraw. The
    // border is added only when strokeSize is above zero.
    val baseModifier = describedModifier
        .combinedClickable(
            onClick = onClick ?: {},
            focusRequester = currentFocusRequester,
            longClickEnabled = isLongClickEnabled,
            clickEnabled = enabled,
            onLongClick = onLongClick?.let { longClick -> { _: ComposeViewProperties -> longClick(true) } },
            onFocusChanged = onHover,
            touchState = selected,
            clickAnimation = scaleSpec,
        )
        .height(size.height)
        .clip(RoundedCornerShape(size.rounding))
        .graphicsLayer(
            remember<GraphicsLayerScope.() -> Unit>(showStroke, style) {
                { alpha = if (showStroke) 1f else style.disabledOpacity }
            }
        )
        .drawBehind(
            remember<DrawScope.() -> Unit>(fillColor, style, showStroke, selected, containerColor) {
                { drawRect(containerColor ?: fillColor.value, alpha = style.fillOpacityByState(showStroke, selected.value)) }
            }
        )
        .conditional(
            size.strokeSize > 0.dp,
            remember<Modifier.() -> Modifier>(size, strokeColor) {
                { border(size.strokeSize, strokeColor.value, RoundedCornerShape(size.rounding)) }
            },
            null
        )
        .padding(
            start = size.padXInner,
            top = size.padTopInner,
            end = size.padXInner,
            bottom = size.padBottomInner,
        )
    // The content is centred, while the global bulb is placed separately against this Box's
    // corners.
    Box(
        modifier = baseModifier,
        contentAlignment = Alignment.Center
    ) {
        // With `expand`, the column spans the button's width, so the row alignment below has room
        // to move the content left, centre or right.
        Column(
            modifier = if (expand) Modifier.fillMaxWidth() else Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Row children are drawn in this order: icon or Lottie toggle, loader, primary text,
            // badge. The row is aligned horizontally by the resolved text alignment.
            Row(
                modifier = Modifier.align(gravityXToAlignment(align.textAlignX)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is drawn only when it is set, is not NOTHING, the mode allows an icon
                // and no Lottie toggle stands in its place.
                icon?.also { item ->
                    if (item != SoleaItem.NOTHING && iconMode.hasIcon && lottieToggle == null) {
                        // UGC icons keep their own colours. Other icons are recoloured with the
                        // style's icon colour key for the current state.
                        val iconItem = if (isUgc) item else item.withColor(
                            style.iconColorKeyByState(showStroke, selected.value)
                        )
                        // A bulb needs both the flag and a mode that allows an icon bulb;
                        // IconWithBulb checks the mode again itself.
                        val bulbEnabled = hasBulb && iconMode.canHaveIconBulb
                        // End padding separates the icon from the text only when text exists and
                        // the mode shows it. When secondary text is present, the icon moves down
                        // by iconShiftTop.
                        IconWithBulb(
                            icon = iconItem,
                            hasBulb = bulbEnabled,
                            iconOpacity = style.iconOpacityByState(selected.value),
                            size = size,
                            iconMode = iconMode,
                            differenciator = differenciator,
                            bulbStyle = style.iconBulbStyleDataByState(selected.value) ?: DsBulb.Style.Dwafa,
                            iconTintColor = style.primaryTextColorByState(showStroke, selected.value),
                            modifier = Modifier
                                .padding(
                                    end = size.iconOffsetRightWhenHasPrimaryText
                                        .takeIf { text != null && iconMode.hasPrimaryText } ?: 0.dp
                                )
                                .offset(y = if (!secondaryText.isNullOrEmpty()) size.iconShiftTop else 0.dp)
                        )
                    }

                }
                // The toggle plays the animation of its current state once, at the icon's size.
                lottieToggle?.also { toggle ->
                    val composition = rememberLottieComposition(
                        if (toggle.isSelected) toggle.selectedSpec else toggle.unselectedSpec
                    ).value
                    // Progress is keyed on the composition, so flipping `isSelected` loads the
                    // other spec and starts its animation from the beginning.
                    val progress = animateLottieCompositionAsState(composition)
                    LottieAnimation(
                        composition = composition,
                        progress = { progress.value },
                        modifier = Modifier.size(size.iconSize),
                    )
                }
                // The loader depends only on the icon mode. The `isLoading` parameter does not
                // affect it and only switches the click scale animation.
                if (iconMode.hasLoader) {
                    DsKitLoader(
                        mode = differenciator.loaderModeData,
                        size = size.loaderSizeData ?: DsLoader.Size.Vave,
                        style = style.loaderStyleDataByState(selected.value) ?: DsLoader.Style.Ceas,
                        testTag = "${aTestTag}_Loader",
                        modifier = Modifier
                            .padding(
                                end = size.loaderOffsetRightWhenHasPrimaryText
                                    .takeIf { text != null && iconMode.hasPrimaryText } ?: 0.dp
                            )
                            .offset(y = size.loaderShiftY),
                    )
                }
                text?.also {
                    if (iconMode.hasPrimaryText) {
                        // With click animation on, changes in text width animate with a spring
                        // instead of jumping.
                        val textModifier = if (isClickAnimEnabled) {
                            Modifier.animateContentSize(springIfSupported(0.5f, 400f))
                        } else {
                            Modifier
                        }
                        // line-through spans get the striked text color
                        val strikedText = remember(it, style, showStroke, selected.value) {
                            // The striked colour depends on the state, which is why the result is
                            // keyed on `selected.value` and rebuilt as the state changes.
                            val strikedColor = style.strikedTextColorByState(showStroke, selected.value)
                            val builder = AnnotatedString.Builder()
                            builder.append(it)
                            // Each line-through span is copied with the striked colour and added
                            // over the same range, so the later style wins for colour. For
                            // example, a red line-through span over 0..5 gets a second span over
                            // 0..5 with the striked colour. Other spans are kept as they are.
                            for (range in it.spanStyles) {
                                val decoration = range.item.textDecoration
                                if (decoration != null && decoration.contains(TextDecoration.LineThrough)) {
                                    builder.addStyle(range.item.copy(color = strikedColor), range.start, range.end)
                                }
                            }
                            builder.toAnnotatedString()
                        }
                        // Typography falls back from the override, to the size's primary typo, to
                        // amphiris. The text tag is the button tag with a "Text" suffix, or empty
                        // when there is no button tag.
                        DsKitTextView(
                            typo = primaryTextTypoOverride ?: size.primaryTextTypo ?: DsTypo.amphiris,
                            color = style.primaryTextColorByState(showStroke, selected.value),
                            text = strikedText,
                            testTag = if (aTestTag.isNotEmpty()) "${aTestTag}Text" else "",
                            modifier = textModifier,
                            maxLines = differenciator.primaryTextLineCount,
                        )
                    }
                }
                // A badge value is drawn only when the mode allows a badge; showStroke is passed
                // as the badge's enabled flag.
                badgeValue?.also {
                    if (iconMode.canHaveBadge) {
                        Badge(
                            it,
                            showStroke,
                            size,
                            differenciator,
                            badgeFillColor = style.badgeFillColorByState(
                                showStroke,
                                selected.value
                            ),
                            typoOverride = badgeTypoOverride,
                        )
                    }
                }
            }
            // Blank secondary text is dropped here, and the size must also support secondary text
            // for it to appear.
            secondaryText?.takeIf {
                it.isNotBlank()
            }?.also {
                if (size.hasSecondaryText) {
                    val alignModifier = Modifier.align(gravityXToAlignment(align.textAlignX))
                    // The secondary line is indented by iconSpaceX only when the alignment asks
                    // for it and an icon is set and allowed by the mode, so it lines up after the
                    // icon.
                    DsKitTextView(
                        typo = secondaryTextTypoOverride ?: size.secondaryTextTypo ?: DsTypo.marynae,
                        color = style.secondaryTextColorByState(showStroke, selected.value),
                        aTestTag = "",
                        modifier = if (align.iconShiftsSecondaryText && icon != null && iconMode.hasIcon) {
                            alignModifier.padding(start = size.iconSpaceX)
                        } else {
                            alignModifier
                        },
                        text = it,
                        maxLines = differenciator.secondaryTextLineCount,
                    )
                }
            }
        }
        // This bulb sits on the button itself and is separate from the icon bulb. Its corner comes
        // from the width-based gravity values. The x offset is negated, so a positive outer offset
        // moves it left.
        if (hasBulb && iconMode.canHaveGlobalBulb) {
            DsKitBulb(
                "",
                Modifier
                    .align(gravityToAlignment(differenciator.globalBulbGravityX, differenciator.globalBulbGravityY))
                    .offset(-size.globalBulbOffsetXOuter, size.globalBulbOffsetYOuter),
                true,
                style = style.globalBulbStyleDataByState(selected.value) ?: DsBulb.Style.Dwafa
            )
        }
    }
}

/**
 * Draws the badge value on a rounded filled background. The outer start padding is a gap before
 * the badge, while the inner padding surrounds the text inside the fill. `selectedState` only
 * chooses between the enabled and disabled text colour, and the value is kept to one line.
 */
@Composable
fun Badge(
    it: String,
    selectedState: Boolean,
    size: DsButton.Size.BaseSize,
    differenciator: DsButton.Narrow,
    badgeFillColor: Color,
    typoOverride: DsTypo?
) {
    DsKitTextView(
        typo = typoOverride ?: size.badgeValueTypo ?: DsTypo.marynae,
        color = when {
            selectedState -> differenciator.enabledBadgeValueTextColor
            else -> differenciator.disabledBadgeValueTextColor
        },
        aTestTag = "",
        modifier = Modifier
            .padding(start = differenciator.badgeOffsetLeft)
            .background(badgeFillColor, RoundedCornerShape(differenciator.badgeRounding))
            .padding(
                start = size.badgeValueOffsetLeft,
                top = differenciator.badgeValueOffsetTop,
                end = size.badgeValueOffsetRight,
                bottom = differenciator.badgeValueOffsetBottom
            ),
        text = it,
        maxLines = 1,
    )
}

/**
 * Draws the icon at the size's icon size with the state's opacity, and optionally a bulb attached
 * to it. The icon's `toString()` serves as its content description.
 */
@Composable
fun IconWithBulb(
    icon: SoleaItem,
    hasBulb: Boolean,
    iconOpacity: Float,
    size: DsButton.Size.BaseSize,
    iconMode: DsButton.IconMode.BaseIconMode,
    differenciator: DsButton.Narrow,
    bulbStyle: DsBulb.Style.BaseStyle,
    iconTintColor: Color,
    modifier: Modifier = Modifier,
) {
    // In previews the icon gets a thin border in the tint colour, which shows its bounds; at
    // runtime no border is drawn.
    val isInspectionMode = LocalInspectionMode.current
    Box(modifier) {
        Image(
            painter = rememberSoleaPainter(icon, 1f),
            contentDescription = icon.toString(),
            modifier = Modifier
                .size(size.iconSize)
                .then(if (isInspectionMode) Modifier.border(
                    1.dp,
                    iconTintColor,
                    RoundedCornerShape(2.dp)
                ) else Modifier)
                .alpha(iconOpacity)
        )
        // The mode is checked again here, so this helper also works for callers that pass hasBulb
        // without checking the mode. The offset is negated on x, as with the global bulb.
        if (hasBulb && iconMode.canHaveIconBulb) {
            DsKitBulb(
                "",
                Modifier
                    .align(gravityToAlignment(differenciator.iconBulbGravityX, differenciator.iconBulbGravityY))
                    .offset(
                        x = -size.iconBulbOffsetX,
                        y = size.iconBulbOffsetY,
                    ),
                true,
                size.iconBulbSizeData ?: DsBulb.Size.Mukos,
                bulbStyle,
            )
        }
    }
}
