/*
 * Draws a wide, horizontal poster block: a poster picture on the left, a column of text lines
 * beside it, and optional context and action buttons. A width of at least 600 dp picks the wide
 * token set and anything narrower picks the narrow one, and the type and variant are resolved for
 * that same width. The first entry point works out availability, creates one touch-and-focus
 * state, and builds the clickable, scaling, filled and outlined container. Poster then lays out
 * the content and animates every text colour from that same touch state, so the whole block
 * changes together. The second entry point maps screen settings and info onto the first, and the
 * private helpers turn by-state colour tables into per-touch-state colour lambdas.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.DrawScope
import ru.valvonex.dskt.TouchState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.AvailabilityState
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.group.DsBroadPosterBlock
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.tools.accessibility.DescribedInteractionHandler
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.drawOutline
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The modifier chain runs in order: the optional key handler, then the click with its scale
 * animation, then fillMaxSize, the background fill and the outline. Because the key handler comes
 * before the clickable, it sees key events before the click handling does. Layout is left to
 * Poster inside a top-start Box. The same widthDp drives the token set, the type and variant
 * resolution, and Poster's own choices.
 */
@Composable
fun DsKitBroadPosterBlock(
    type: DsBroadPosterBlock.Type.BaseType,
    variant: DsBroadPosterBlock.Variant.BaseVariant,
    status: DsBroadPosterBlock.Status.BaseStatus,
    title: String,
    extraVisible: Boolean,
    extra: String,
    auxCaptionVisible: Boolean,
    auxCaption: String,
    auxInfoVisible: Boolean,
    auxInfo: String,
    detailsVisible: Boolean,
    details: String,
    footer: String,
    posterUrl: String,
    number: Int?,
    badgeText: String?,
    badgeStyle: DsTextBadge.Style.BaseStyle,
    upcoming: Boolean,
    locked: Boolean,
    testTag: String,
    modifier: Modifier = Modifier,
    outlined: Boolean = false,
    badges: ImmutableArray<*>? = null,
    widthDp: Dp = screenWidthDp(),
    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    reducedScale: Boolean = false,
    onKeyEvent: ((KeyEvent) -> Boolean)? = null,
    actionLabel: String? = null,
    showContextButton: Boolean = false,
    clickHandler: DescribedInteractionHandler = DescribedInteractionHandler.Empty,
    contextHandler: DescribedInteractionHandler = DescribedInteractionHandler.Empty,
    actionHandler: DescribedInteractionHandler = DescribedInteractionHandler.Empty,
) {
    // The threshold is inclusive. At 600 dp the wide set is used and at 599.9 dp the narrow one.
    // Poster repeats this choice from the same widthDp, so both places must keep the same
    // threshold or the container and content would use different tokens.
    val size = when {
        widthDp >= 600.dp -> DsBroadPosterBlock.wide
        else -> DsBroadPosterBlock.narrow
    }
    // Contracts
    val byWidthType = type.byWidth(widthDp)
    // The resolved variant, not the raw one, is used as a remember key and for the fill, rounding
    // and title colours, so changing the width can swap colours as well as sizes.
    val byWidthVariant = variant.byWidth(widthDp)
    // States
    val availabilityState = when {
        // Upcoming is checked before locked, so a block passed as both upcoming and locked is
        // treated as Upcoming everywhere, including its text opacity.
        upcoming -> AvailabilityState.Upcoming
        locked -> AvailabilityState.Locked
        else -> AvailabilityState.Available
    }
    // This one state is shared by the click scale animation, the background, the outline and,
    // through Poster, every text colour, so focus and press are animated in step across the block.
    val touchState = rememberTouchAndFocusState(
        focusRequester = focusRequesterProvider,
    )
    // The opacity follows the same upcoming-first precedence as the availability state and is
    // later multiplied into the alpha of each text colour.
    val textSectionOpacity = when {
        upcoming -> size.upcomingTextSectionOpacity
        locked -> size.lockedTextSectionOpacity
        else -> size.availableTextSectionOpacity
    }
    // Colors
    val transitionDurationByState = size.transitionDurationByState
    // The provider lambda is remembered on the variant and availability, so the colour animation
    // receives the same function until one of them changes.
    val backgroundColorByState = remember(byWidthVariant, availabilityState) {
        backgroundColorByStateLambda(variant = byWidthVariant, availabilityState = availabilityState)
    }
    // The animated value is a State, which the fill's draw lambda reads each time it draws.
    val backgroundColor = animateTouchFocusColor(
        touchState = touchState,
        transitionName = "backgroundColor",
        transitionDurationByState = transitionDurationByState,
        transitionAtStateProvider = backgroundColorByState,
    )
    // The provider is called on every composition, and each call rewrites the requester's aTestTag
    // with this block's testTag. The same provider is also handed to rememberTouchAndFocusState
    // above.
    val focusRequester = focusRequesterProvider.invoke().also { it.aTestTag = testTag }
    // Scaling
    val transitionDurationByScaleState = size.transitionDurationByState
    // With reducedScale the scale ratios come from modifiedScaleRatioByState(size); otherwise the
    // token set's own ratios are used. The press ratio is always size.touchedScaleRatio.
    val scaleByState = if (reducedScale) modifiedScaleRatioByState(size) else size.scaleRatioByState
    // Modifier
    val modifiedModifier = modifier
        .then(if (onKeyEvent != null) Modifier.onKeyEvent(onKeyEvent) else Modifier)
        .combinedClickable(
            clickAnimation = ClickAnimation.scaleByTouchState(
                touchState = touchState,
                transitionDurationByState = transitionDurationByScaleState,
                scaleRatioByState = scaleByState,
                touchedScaleRatio = size.touchedScaleRatio,
            ),
            focusRequester = focusRequester,
            interactionHandler = clickHandler,
            touchState = touchState,
        )
        .fillMaxSize()
        .drawBehind(
            onDraw = remember(backgroundColor, byWidthVariant) {
                // The draw lambda is rebuilt only when the State object or the variant changes.
                // The current colour is read inside the lambda when drawing, so animation frames
                // repaint without creating a new lambda.
                drawBehindByState(
                    variant = byWidthVariant,
                    fillColor = backgroundColor,
                )
            },
        )
        .drawOutline(
            color = animateTouchFocusColor(
                touchState = touchState,
                transitionName = "titleTextColor",
                transitionDurationByState = size.transitionDurationByState,
                transitionAtStateProvider = size.outlineColorByState,
            ),
            offsetIn = size.outlineOffset,
            roundingIn = size.outlineRounding,
            thicknessIn = size.outlineThickness,
            isNeed = outlined,
        )
    // Content
    Box(
        modifier = modifiedModifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Poster receives the width-resolved type and variant, but also the raw widthDp, from
        // which it picks its token set again.
        Poster(
            byWidthType = byWidthType,
            dsBroadPosterBlockVariant = byWidthVariant,
            dsBroadPosterBlockStatus = status,
            posterUrl = posterUrl,
            number = number,
            badgeText = badgeText,
            badgeStyle = badgeStyle,
            touchState = touchState,
            upcoming = upcoming,
            locked = locked,
            textSectionOpacity = textSectionOpacity,
            title = title,
            extra = extra,
            extraVisible = extraVisible,
            auxCaption = auxCaption,
            auxCaptionVisible = auxCaptionVisible,
            auxInfo = auxInfo,
            auxInfoVisible = auxInfoVisible,
            details = details,
            detailsVisible = detailsVisible,
            footer = footer,
            badges = badges,
            widthDp = widthDp,
            actionLabel = actionLabel,
            showContextButton = showContextButton,
            contextHandler = contextHandler,
            actionHandler = actionHandler,
        )
    }
}

/**
 * The block drawn from its [settings] and [info], as the screens build them: the type, variant and
 * status come from the settings, the texts, poster, text badge, overlays and context button from
 * the info, and each optional text line shows when it is not empty. The settings' width is the
 * item width the callers also give the modifier. The info's title and trailing icons, aux badge,
 * control button, progress and meta row (with the favourite state [isInFavourite]) have no slot in
 * this block's tokens and are not drawn.
 */
@Composable
fun DsKitBroadPosterBlock(
    settings: BroadPosterBlockSettings,
    info: BroadPosterBlockInfo,
    testTag: String,
    modifier: Modifier = Modifier,
    isInFavourite: Boolean = false,
    interactionHandler: DescribedInteractionHandler = DescribedInteractionHandler.Empty,
) {
    // Mapped defaults: the number is always null, and upcoming and locked are always false, so
    // blocks built here are always Available. A missing text badge gives a null text and the Non
    // style. Only the click handler comes from interactionHandler. The context and action handlers
    // stay Empty, actionLabel stays null, and so no action button is shown from this path. An
    // optional line shows only when its string is not empty, while the title and footer are always
    // passed through.
    DsKitBroadPosterBlock(
        type = settings.type,
        variant = settings.variant,
        status = settings.status,
        title = info.title,
        extraVisible = info.extra.isNotEmpty(),
        extra = info.extra,
        auxCaptionVisible = info.auxCaption.isNotEmpty(),
        auxCaption = info.auxCaption,
        auxInfoVisible = info.auxInfo.isNotEmpty(),
        auxInfo = info.auxInfo,
        detailsVisible = info.details.isNotEmpty(),
        details = info.details,
        footer = info.footer,
        posterUrl = info.posterUrl,
        number = null,
        badgeText = info.posterTextBadgeData?.text,
        badgeStyle = info.posterTextBadgeData?.style ?: DsTextBadge.Style.Non,
        upcoming = false,
        locked = false,
        testTag = testTag,
        modifier = modifier,
        badges = info.posterOverlayData,
        showContextButton = info.withContextMenuButton,
        clickHandler = interactionHandler,
    )
}

/**
 * Lays out the row: the poster, then a fixed-height text column, then the optional buttons. It
 * recomputes the token set and availability from widthDp, upcoming and locked, so these must match
 * what the caller used for the container. Each text colour is animated from the shared touchState
 * under its own transition name.
 */
@Composable
fun Poster(
    byWidthType: DsBroadPosterBlock.Type.BaseType,
    dsBroadPosterBlockVariant: DsBroadPosterBlock.Variant.BaseVariant,
    dsBroadPosterBlockStatus: DsBroadPosterBlock.Status.BaseStatus,
    posterUrl: String,
    number: Int?,
    badgeText: String?,
    badgeStyle: DsTextBadge.Style.BaseStyle,
    touchState: MutableState<TouchState>,
    upcoming: Boolean,
    locked: Boolean,
    textSectionOpacity: Float,
    title: String,
    extra: String,
    extraVisible: Boolean,
    auxCaption: String,
    auxCaptionVisible: Boolean,
    auxInfo: String,
    auxInfoVisible: Boolean,
    details: String,
    detailsVisible: Boolean,
    footer: String,
    badges: ImmutableArray<*>? = null,
    widthDp: Dp = screenWidthDp(),
    actionLabel: String? = null,
    showContextButton: Boolean = false,
    contextHandler: DescribedInteractionHandler = DescribedInteractionHandler.Empty,
    actionHandler: DescribedInteractionHandler = DescribedInteractionHandler.Empty,
) {
    // Same inclusive 600 dp threshold as in the caller. For example, 720 dp gives the wide set and
    // 360 dp the narrow one.
    val size = when {
        widthDp >= 600.dp -> DsBroadPosterBlock.wide
        else -> DsBroadPosterBlock.narrow
    }

    // Upcoming wins over locked here as in the caller. The result is used as a remember key and is
    // passed to the context button.
    val availabilityState = when {
        upcoming -> AvailabilityState.Upcoming
        locked -> AvailabilityState.Locked
        else -> AvailabilityState.Available
    }

    // The outer padding comes from the resolved variant. For the place number, 7 gives only the
    // units picture number7, 42 gives number4 then number2, and 123 gives number2 then number3,
    // because the tens digit is taken modulo 10. A type without a poster type falls back to the
    // narrow poster.
    Row(
        modifier = Modifier.padding(
            start = dsBroadPosterBlockVariant.padLeft,
            top = dsBroadPosterBlockVariant.padTop,
            end = dsBroadPosterBlockVariant.padRight,
            bottom = dsBroadPosterBlockVariant.padBottom,
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The kit poster's title is its test tag; the text badge is its top badge, as the other
        // poster callers pass it.
        DsKitPoster(
            imageUrl = posterUrl,
            title = "",
            modifier = Modifier
                .width(byWidthType.posterWidth)
                .height(byWidthType.posterHeight),
            type = byWidthType.posterType ?: DsPoster.Type.Poster.Narrow,
            // The place number is drawn as digit pictures (number0..number9), tens first.
            tensItem = number?.takeIf { it >= 10 }?.let { SoleaItem.pictureOf("number${it / 10 % 10}") },
            unitsItem = number?.let { SoleaItem.pictureOf("number${it % 10}") },
            topData = TextBadgeData(text = badgeText, style = badgeStyle),
            overlays = badges,
        )
        // The column has a fixed height from the type, which lets the Spacer below push the footer
        // to its bottom edge. Its left offset from the poster also comes from the type.
        Column(
            modifier = Modifier
                .padding(start = byWidthType.textSectionOffsetLeft)
                .height(byWidthType.textSectionHeight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is always shown. Its colour is keyed on the variant, unlike the other
            // lines, which use the token set. It stays on one line only when the type's maximum
            // line count is exactly 1.
            Title(
                typo = size.titleTypo,
                color = animateTouchFocusColor(
                    touchState = touchState,
                    transitionName = "titleTextColor",
                    transitionDurationByState = size.transitionDurationByState,
                    transitionAtStateProvider = remember(
                        dsBroadPosterBlockVariant,
                        availabilityState,
                        textSectionOpacity,
                    ) {
                        titleColorByState(
                            variant = dsBroadPosterBlockVariant,
                            availabilityState = availabilityState,
                            textSectionOpacity = textSectionOpacity,
                        )
                    },
                ),
                text = title,
                singleLine = byWidthType.titleLineCountMax == 1,
            )
            // The colour, typography, top offset and line limit all come from the width-picked
            // token set. When the line is not visible, none of these take effect.
            Extra(
                typo = size.extraTypo,
                color = animateTouchFocusColor(
                    touchState = touchState,
                    transitionName = "extraTextColor",
                    transitionDurationByState = size.transitionDurationByState,
                    transitionAtStateProvider = remember(
                        size,
                        availabilityState,
                        textSectionOpacity,
                    ) {
                        extraColorByState(
                            variant = size,
                            availabilityState = availabilityState,
                            textSectionOpacity = textSectionOpacity,
                        )
                    },
                ),
                text = extra,
                visible = extraVisible,
                singleLine = size.extraLineCountMax == 1,
                modifier = Modifier.padding(top = size.extraOffsetTop),
            )
            // Like Extra, this line is styled entirely from the token set and is composed only
            // when visible.
            AuxCaption(
                typo = size.auxCaptionTypo,
                color = animateTouchFocusColor(
                    touchState = touchState,
                    transitionName = "auxCaptionTextColor",
                    transitionDurationByState = size.transitionDurationByState,
                    transitionAtStateProvider = remember(
                        size,
                        availabilityState,
                        textSectionOpacity,
                    ) {
                        auxCaptionColorByState(
                            variant = size,
                            availabilityState = availabilityState,
                            textSectionOpacity = textSectionOpacity,
                        )
                    },
                ),
                text = auxCaption,
                visible = auxCaptionVisible,
                singleLine = size.auxCaptionLineCountMax == 1,
                modifier = Modifier.padding(top = size.auxCaptionOffsetTop),
            )
            // Like the lines above, it is composed only when visible, with its top offset taken
            // from the token set.
            AuxInfo(
                typo = size.auxInfoTypo,
                color = animateTouchFocusColor(
                    touchState = touchState,
                    transitionName = "auxInfoTextColor",
                    transitionDurationByState = size.transitionDurationByState,
                    transitionAtStateProvider = remember(
                        size,
                        availabilityState,
                        textSectionOpacity,
                    ) {
                        auxInfoColorByState(
                            variant = size,
                            availabilityState = availabilityState,
                            textSectionOpacity = textSectionOpacity,
                        )
                    },
                ),
                text = auxInfo,
                visible = auxInfoVisible,
                singleLine = size.auxInfoLineCountMax == 1,
                modifier = Modifier.padding(top = size.auxInfoOffsetTop),
            )
            // Unlike the other optional lines, its top offset comes from the resolved type rather
            // than the token set.
            Details(
                typo = size.detailsTypo,
                color = animateTouchFocusColor(
                    touchState = touchState,
                    transitionName = "detailsTextColor",
                    transitionDurationByState = size.transitionDurationByState,
                    transitionAtStateProvider = remember(
                        size,
                        availabilityState,
                        textSectionOpacity,
                    ) {
                        detailsColorByState(
                            variant = size,
                            availabilityState = availabilityState,
                            textSectionOpacity = textSectionOpacity,
                        )
                    },
                ),
                text = details,
                visible = detailsVisible,
                singleLine = size.detailsLineCountMax == 1,
                modifier = Modifier.padding(top = byWidthType.detailsOffsetTop),
            )
            // The weighted spacer takes all of the column's leftover height, so the footer sits at
            // the bottom however many optional lines are hidden. It depends on the column having a
            // fixed height.
            Spacer(modifier = Modifier.weight(weight = 1f, fill = true))
            // The footer colour table comes from the status, so the status changes only the
            // footer. The footer is always shown, even when its text is empty.
            Footer(
                typo = size.footerTypo,
                color = animateTouchFocusColor(
                    touchState = touchState,
                    transitionName = "footerTextColor",
                    transitionDurationByState = size.transitionDurationByState,
                    transitionAtStateProvider = remember(
                        dsBroadPosterBlockStatus,
                        availabilityState,
                        textSectionOpacity,
                    ) {
                        footerColorByState(
                            status = dsBroadPosterBlockStatus,
                            availabilityState = availabilityState,
                            textSectionOpacity = textSectionOpacity,
                        )
                    },
                ),
                text = footer,
                singleLine = size.footerLineCountMax == 1,
            )
        }
        // The button takes a row weight of 1. When both buttons are shown, they split the width
        // left after the poster and the text column equally. It receives the availability state
        // and uses the context handler's accessibility label as its description.
        if (showContextButton) {
            DsKitContextButton(
                state = availabilityState,
                contentDescription = contextHandler.accessibilityAction.label,
                dsBroadPosterBlock = size,
                testTag = "",
                modifier = Modifier
                    .height(byWidthType.actionButtonHeight)
                    .weight(1f, true),
                screenWidth = widthDp,
                onClick = { contextHandler.onInteraction() },
            )
        }
        // A null, empty or whitespace-only action icon name hides the action button completely, including the
        // space it would otherwise take.
        if (!actionLabel.isNullOrBlank()) {
            // A missing accessibility label becomes an empty description. Here actionLabel is used
            // as the icon name, and the check above guarantees it is not blank.
            DsKitActionButton(
                contentDescription = actionHandler.accessibilityAction.label.orEmpty(),
                iconName = actionLabel,
                testTag = "",
                modifier = Modifier
                    .height(byWidthType.actionButtonHeight)
                    .weight(1f, true),
                screenWidth = widthDp,
                onClick = { actionHandler.onInteraction() },
            )
        }
    }
}

/**
 * The title is always composed. Setting testTagsAsResourceId exposes the fixed PosterTitle tag as
 * a resource id to UI tests.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Title(
    typo: DsTypo,
    color: State<Color>,
    text: String,
    singleLine: Boolean,
) {
    // A fresh modifier is used, so the title takes no padding or other modifier from its caller.
    val modifier = Modifier.semantics { testTagsAsResourceId = true }
    DsKitTextView(
        textTypo = typo,
        textColor = color.value,
        testTag = "PosterTitle",
        modifier = modifier,
        text = text,
        singleLine = singleLine,
    )
}

/**
 * When it is not visible, nothing is composed, including the caller's top padding, so a hidden
 * line leaves no gap.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Extra(
    typo: DsTypo,
    color: State<Color>,
    text: String,
    visible: Boolean,
    singleLine: Boolean,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier, which carries the top offset, is kept and has the semantics added to
    // it.
    if (visible) {
        val modifiedModifier = modifier.semantics { testTagsAsResourceId = true }
        DsKitTextView(
            textTypo = typo,
            textColor = color.value,
            testTag = "PosterExtra",
            modifier = modifiedModifier,
            text = text,
            singleLine = singleLine,
        )
    }
}

/**
 * Unlike Extra, this line applies a shared, predefined semantics properties block instead of an
 * inline lambda. Like Extra, it is skipped entirely when not visible.
 */
@Composable
fun AuxCaption(
    typo: DsTypo,
    color: State<Color>,
    text: String,
    visible: Boolean,
    singleLine: Boolean,
    modifier: Modifier = Modifier,
) {
    if (visible) {
        val modifiedModifier = modifier.semantics(properties = DsKitBroadPosterBlockAuxCaption1)
        DsKitTextView(
            textTypo = typo,
            textColor = color.value,
            testTag = "PosterAuxCaption",
            modifier = modifiedModifier,
            text = text,
            singleLine = singleLine,
        )
    }
}

/**
 * The same pattern as AuxCaption, with its own predefined semantics block and the PosterAuxInfo
 * tag.
 */
@Composable
fun AuxInfo(
    typo: DsTypo,
    color: State<Color>,
    text: String,
    visible: Boolean,
    singleLine: Boolean,
    modifier: Modifier = Modifier,
) {
    if (visible) {
        val modifiedModifier = modifier.semantics(properties = DsKitBroadPosterBlockAuxInfo1)
        DsKitTextView(
            textTypo = typo,
            textColor = color.value,
            testTag = "PosterAuxInfo",
            modifier = modifiedModifier,
            text = text,
            singleLine = singleLine,
        )
    }
}

/**
 * The same pattern again, using the PosterDetails tag. The caller's modifier carries the top
 * offset taken from the type.
 */
@Composable
fun Details(
    typo: DsTypo,
    color: State<Color>,
    text: String,
    visible: Boolean,
    singleLine: Boolean,
    modifier: Modifier = Modifier,
) {
    if (visible) {
        val modifiedModifier = modifier.semantics(properties = DsKitBroadPosterBlockDetails1)
        DsKitTextView(
            textTypo = typo,
            textColor = color.value,
            testTag = "PosterDetails",
            modifier = modifiedModifier,
            text = text,
            singleLine = singleLine,
        )
    }
}

/**
 * Like Title, the footer is always composed, takes no caller modifier, and exposes its
 * PosterFooter tag as a resource id.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Footer(
    typo: DsTypo,
    color: State<Color>,
    text: String,
    singleLine: Boolean,
) {
    val modifier = Modifier.semantics { testTagsAsResourceId = true }
    DsKitTextView(
        textTypo = typo,
        textColor = color.value,
        testTag = "PosterFooter",
        modifier = modifier,
        text = text,
        singleLine = singleLine,
    )
}

// A by-state colour table read at the block's availability, faded by the text section's opacity.
private fun textColorByState(
    table: (AvailabilityState, TouchState) -> Color,
    availabilityState: AvailabilityState,
    textSectionOpacity: Float,
): (TouchState) -> Color = { touchState ->
    table(availabilityState, touchState).let { it.copy(alpha = it.alpha * textSectionOpacity) }
}

/**
 * For example, if the table gives a colour with alpha 0.8 and the section opacity is 0.5, the
 * drawn alpha is 0.4. The RGB channels are left unchanged.
 */
private fun titleColorByState(
    variant: DsBroadPosterBlock.Variant.BaseVariant,
    availabilityState: AvailabilityState,
    textSectionOpacity: Float,
) = textColorByState(variant.titleTextColorByState, availabilityState, textSectionOpacity)

/**
 * The extra, caption, info and details tables are read from the token set, not the variant. So
 * only the width decides these lines' colours, together with availability and touch.
 */
private fun extraColorByState(
    variant: DsBroadPosterBlock.Narrow,
    availabilityState: AvailabilityState,
    textSectionOpacity: Float,
) = textColorByState(variant.extraTextColorByState, availabilityState, textSectionOpacity)

private fun auxCaptionColorByState(
    variant: DsBroadPosterBlock.Narrow,
    availabilityState: AvailabilityState,
    textSectionOpacity: Float,
) = textColorByState(variant.auxCaptionTextColorByState, availabilityState, textSectionOpacity)

private fun auxInfoColorByState(
    variant: DsBroadPosterBlock.Narrow,
    availabilityState: AvailabilityState,
    textSectionOpacity: Float,
) = textColorByState(variant.auxInfoTextColorByState, availabilityState, textSectionOpacity)

private fun detailsColorByState(
    variant: DsBroadPosterBlock.Narrow,
    availabilityState: AvailabilityState,
    textSectionOpacity: Float,
) = textColorByState(variant.detailsTextColorByState, availabilityState, textSectionOpacity)

/**
 * The footer is the only line coloured from the status, and it is faded by the same text section
 * opacity as the others.
 */
private fun footerColorByState(
    status: DsBroadPosterBlock.Status.BaseStatus,
    availabilityState: AvailabilityState,
    textSectionOpacity: Float,
) = textColorByState(status.footerTextColorByState, availabilityState, textSectionOpacity)

// The variant's fill for the block's availability, by touch state.
private fun backgroundColorByStateLambda(
    variant: DsBroadPosterBlock.Variant.BaseVariant,
    availabilityState: AvailabilityState,
): (TouchState) -> Color = { touchState -> variant.fillColorByState(availabilityState, touchState) }

// Fills the block with the current colour, rounded as the variant.
private fun drawBehindByState(
    variant: DsBroadPosterBlock.Variant.BaseVariant,
    fillColor: State<Color>,
): DrawScope.() -> Unit = {
    val radius = variant.rounding.toPx()
    drawRoundRect(color = fillColor.value, cornerRadius = CornerRadius(radius, radius))
}
