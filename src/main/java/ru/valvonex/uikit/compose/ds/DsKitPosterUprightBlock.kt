/*
 * Renders an upright poster card: a rounded, padded, clickable column whose top box shows either a
 * poster image or a graphic plate, an optional radio button over that box, and a text footer
 * beneath. The entry composable resolves width-dependent metrics from the current screen width and
 * passes the type, the narrow metrics and one shared touch/focus state down to its parts. That
 * state drives the card's scale animation, the outline colour and the footer text colours. The
 * footer composables come in pairs: one overload decides visibility and colours, and the other
 * lays out the text.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.dskt.TouchState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsGraphicPlate
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.dskt.generated.organism.DsRadiobutton
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.ext.contentDescription
import ru.valvonex.tools.accessibility.DescribedInteractionHandler
import ru.valvonex.tools.accessibility.interactionHandlerOrNull
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.LoadState
import ru.valvonex.uikit.compose.LoadableBmpPainter
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.drawOutline
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Shared empty default for footer extras, so the block's default footerExtras needs no new array
 * per call; Footer treats it as having no extras.
 */
val EMPTY_EXTRA: ImmutableArray<ExtraData> = ImmutableArray(arrayOf<ExtraData>())

/**
 * Skips the extras row when isVisible is false. Otherwise it resolves width-dependent metrics from
 * the current screen width and hands them to the layout overload below.
 */
@Composable
fun ExtrasFooter(
    isVisible: Boolean,
    extras: ImmutableArray<ExtraData>,
    status: DsPosterUprightBlock.Status.BaseStatus,
    type: DsPosterUprightBlock.Type.BaseType
) {
    if (!isVisible) return
    val narrow = DsPosterUprightBlock.byWidth(screenWidthDp())
    ExtrasFooter(
        extras = extras,
        status = status,
        type = type,
        narrow = narrow
    )
}

/**
 * Shows the subtitle line only when it is visible and the type has a second title. Its colour
 * animates with the shared touch/focus state over the narrow metrics' transition duration.
 */
@Composable
fun SubtitleFooter(
    isVisible: Boolean,
    type: DsPosterUprightBlock.Type.BaseType,
    subtitle: String,
    touchAndFocusState: MutableState<TouchState>,
    narrow: DsPosterUprightBlock.Narrow
) {
    // The colour animation is started only in the visible case, so a null result also serves as
    // the "don't draw" signal checked next.
    val secondTitleColor =
        if (isVisible && type.hasSecondTitle) {
            animateTouchFocusColor(touchAndFocusState, "subtitleColor", narrow.transitionDurationByState, type.secondTitleTextColorByState)
        } else {
            null
        }
    if (secondTitleColor == null) return
    // This recomputed value shadows the narrow parameter, so the layout overload gets metrics for
    // the current screen width, while the parameter only set the colour animation's duration.
    val narrow = DsPosterUprightBlock.byWidth(screenWidthDp())
    SubtitleFooter(
        subtitle = subtitle,
        secondTitleColor = secondTitleColor,
        narrow = narrow,
        type = type
    )
}

/**
 * Draws the title row when isVisible is true. The row's text comes from subtitle, and title is
 * used only as the context button's content description; Footer passes the footer title as
 * subtitle and the accessibility label as title.
 */
@Composable
fun TitleFooter(
    title: String,
    isVisible: Boolean,
    type: DsPosterUprightBlock.Type.BaseType,
    touchAndFocusState: MutableState<TouchState>,
    narrow: DsPosterUprightBlock.Narrow,
    subtitle: String,
    icon: SoleaItem?,
    interaction: (() -> Unit)?,
) {
    if (!isVisible) return
    // Despite its name, this animates the type's title colours under the "titleColor" label.
    val secondTitleColor = animateTouchFocusColor(touchAndFocusState, "titleColor", narrow.transitionDurationByState, type.titleTextColorByState)
    // As in SubtitleFooter, this shadows the narrow parameter with the metrics for the current
    // screen width.
    val narrow = DsPosterUprightBlock.byWidth(screenWidthDp())
    TitleFooter(
        title = title,
        type = type,
        secondTitleColor = secondTitleColor,
        subtitle = subtitle,
        icon = icon,
        interaction = interaction,
        narrow = narrow,
    )
}

/**
 * Lays out the extras as one fixed-height, top-aligned row below the title block. Each item is a
 * text view limited to the narrow metrics' line count.
 */
@Composable
fun ExtrasFooter(
    extras: ImmutableArray<ExtraData>,
    status: DsPosterUprightBlock.Status.BaseStatus,
    type: DsPosterUprightBlock.Type.BaseType,
    narrow: DsPosterUprightBlock.Narrow
) {
    Row(
        modifier = Modifier
            .padding(top = type.extraOffsetTop)
            .height(type.extraHeight)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Half the gap goes on each inner side, so adjacent items are a full extraItemGapX apart
        // and the outer edges get none. With a gap of 8dp and three items, the paddings are (0,4),
        // (4,4) and (4,0); a single item gets no padding. An item without its own colour uses the
        // status colour.
        extras.array.forEachIndexed { index, item ->
            DsKitTextView(
                modifier = Modifier
                    .padding(
                        start = if (index != 0) type.extraItemGapX / 2 else 0.dp,
                        end = if (index != extras.size - 1) type.extraItemGapX / 2 else 0.dp,
                    )
                    .height(type.extraItemHeight),
                typo = type.extraItemTypo ?: DsTypo.amphiris,
                color = item.color ?: status.extraItemTextColor,
                lineCount = narrow.extraItemLineCount,
                text = item.text,
                tag = "DsKitPosterUprightBlock-ExtraFooter",
            )
        }
    }
}

/**
 * Lays out an optional icon, then the text, then a context button at the row's end when an
 * interaction exists.
 */
@Composable
fun TitleFooter(
    title: String,
    type: DsPosterUprightBlock.Type.BaseType,
    secondTitleColor: State<Color>,
    subtitle: String,
    icon: SoleaItem?,
    interaction: (() -> Unit)?,
    narrow: DsPosterUprightBlock.Narrow
) {
    // The height wraps the text but is capped at titleRowHeightMax; the text itself is capped at
    // titleLineCountMax lines.
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .heightIn(max = type.titleRowHeightMax)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            icon = icon,
            type = type
        )
        DsKitTextView(
            modifier = Modifier.wrapContentHeight(),
            typo = type.titleTypo ?: DsTypo.amphiris,
            color = secondTitleColor.value,
            lineCount = type.titleLineCountMax,
            text = subtitle,
            tag = "DsKitPosterUprightBlock-TitleFooter",
        )
        // The weighted spacer takes all remaining width, so the context button sits at the end of
        // the row rather than right after the text.
        Spacer(modifier = Modifier.weight(1f))
        if (interaction != null) {
            // The button box is announced with title and Role.Button, and it calls interaction on
            // click.
            Box(
                modifier = Modifier
                    .padding(start = narrow.contextButtonOffsetLeft)
                    .wrapContentSize()
                    .contentDescription(title, Role.Button)
                    .clickable(enabled = true, role = Role.Button, onClick = { interaction() }),
                contentAlignment = Alignment.TopStart
            ) {
                ContextIcon(
                    narrow = narrow,
                    icon = icon
                )
            }
        }
    }
}

/**
 * A single subtitle block with the fixed height secondTitleHeight and at most secondTitleLineCount
 * lines. It uses the title typography and, like the other text views, falls back to amphiris.
 */
@Composable
fun SubtitleFooter(
    subtitle: String,
    secondTitleColor: State<Color>,
    narrow: DsPosterUprightBlock.Narrow,
    type: DsPosterUprightBlock.Type.BaseType,
) {
    DsKitTextView(
        modifier = Modifier.height(narrow.secondTitleHeight),
        typo = type.titleTypo ?: DsTypo.amphiris,
        color = secondTitleColor.value,
        lineCount = narrow.secondTitleLineCount,
        text = subtitle,
        tag = "DsKitPosterUprightBlock-SubtitleFooter",
    )
}

/**
 * Draws the context-button glyph built from the narrow metrics' icon data and colour key, aligned
 * within its box by their horizontal and vertical gravity.
 */
@Composable
fun ContextIcon(
    narrow: DsPosterUprightBlock.Narrow,
    icon: SoleaItem?,
) {
    val painter = rememberSoleaPainter(
        SoleaItem(
            narrow.contextButtonIconData,
            narrow.contextButtonIconColorKey
        ),
        1f
    )
    // Nothing is drawn while the painter is in its initial state, so the button box stays empty
    // until the painter leaves that state.
    if (painter.loadState != LoadState.Initial) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.wrapContentSize(),
            alignment = gravityToAlignment(
                narrow.contextButtonIconGravityX,
                narrow.contextButtonIconGravityY
            ),
            contentScale = ContentScale.FillWidth
        )
    }
}

/**
 * Draws the optional leading title icon, recoloured with the type's title icon colour key, at a
 * fixed size with a right-hand gap. A null icon draws nothing.
 */
@Composable
fun Icon(
    icon: SoleaItem?,
    type: DsPosterUprightBlock.Type.BaseType,
) {
    icon?.let {
        val iconPainter = rememberSoleaPainter(it.withColor(colors = type.titleIconColorKey), 1f)
        // Because let is inline, this return leaves Icon itself, which skips the image while the
        // painter is still in its initial state.
        if (iconPainter.loadState == LoadState.Initial) return
        Image(
            modifier = Modifier
                .padding(end = type.titleIconOffsetRight)
                .height(type.titleIconHeight)
                .width(type.titleIconWidth),
            painter = iconPainter,
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
        )
    }
}

/**
 * Draws the graphic plate in place of a poster image, and only when style, composition and the
 * type's plate size are all present. Otherwise the box stays empty apart from any radio button.
 */
@Composable
fun Plate(
    type: DsPosterUprightBlock.Type.BaseType,
    plateStyle: DsGraphicPlate.Style.BaseStyle?,
    plateComposition: DsGraphicPlate.Composition.BaseComposition?,
    plateIcon: SoleaItem?,
    posterType: PosterType,
    plateBadge: TextBadgeData?,
    plateTitle: String?,
    footerTitle: String?
) {
    val size = type.posterPlateSizeData
    if (plateStyle == null || plateComposition == null || size == null) return
    var plateIcon = plateIcon
    // An explicit icon other than NOTHING is kept as is. For example, a NO_PHOTO_PERSON_POSTER
    // whose composition has iconData NOTHING gets person_56 in the composition's colour; every
    // other case passes null.
    if (plateIcon == null || plateIcon == SoleaItem.NOTHING) {
        // A person poster without a photo falls back to the person icon unless the composition has its own
        if (posterType == PosterType.NO_PHOTO_PERSON_POSTER) {
            plateIcon = if (plateComposition.iconData == SoleaTypedItem.NOTHING) {
                SoleaItem(
                    SoleaTypedItem.person_56,
                    plateComposition.iconColorKey,
                )
            } else {
                null
            }
        } else {
            plateIcon = null
        }
    }
    // The caption prefers plateTitle and falls back to the block title. The badge style and text
    // both come from plateBadge and are null without it.
    DsKitGraphicPlate(
        compositionIn = plateComposition,
        sizeIn = size,
        styleIn = plateStyle,
        testTag = "",
        iconIn = plateIcon,
        caption = plateTitle ?: footerTitle,
        textBadgeStyle = plateBadge?.style,
        textBadgeText = plateBadge?.text,
    )
}

/**
 * Builds the whole card. Defaults are evaluated in order, so the default touchAndFocusState can
 * call requesterProvider. The same state is shared by the click handling, the scale animation, the
 * outline colour and the footer colours.
 */
@Composable
fun DsKitPosterUprightBlock(
    type: DsPosterUprightBlock.Type.BaseType,
    status: DsPosterUprightBlock.Status.BaseStatus,
    aTestTag: String,
    modifier: Modifier = Modifier,
    title: String = "",
    poster: LoadableBmpPainter? = null,
    counter: Int? = null,
    badge: TextBadgeData? = null,
    subtitle: String? = null,
    topBadge: TextBadgeData? = null,
    bottomBadge: TextBadgeData? = null,
    leftBadge: TextBadgeData? = null,
    paymentBadge: PaymentBadgeData? = null,
    amountBadge: AmountBadgeData? = null,
    extraText: String? = null,
    icon: SoleaItem? = null,
    iconOverlay: SoleaItem? = null,
    extras: ImmutableArray<ExtraData>? = null,
    isSelected: Boolean = false,
    extrasMode: DsPoster.ExtrasMode.BaseExtrasMode? = null,
    plateStyle: DsGraphicPlate.Style.BaseStyle? = null,
    plateComposition: DsGraphicPlate.Composition.BaseComposition? = null,
    plateTitle: String? = null,
    plateIcon: SoleaItem? = null,
    footerTitle: String = "",
    footerIcon: SoleaItem? = null,
    footerSubtitle: String = "",
    footerExtras: ImmutableArray<ExtraData> = EMPTY_EXTRA,
    posterType: PosterType = PosterType.POSTER,
    outlined: Boolean = false,
    accessibilityHandler: DescribedInteractionHandler = DescribedInteractionHandler.Empty,
    requesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    touchAndFocusState: MutableState<TouchState> = rememberTouchAndFocusState(focusRequester = { requesterProvider() }),
    showFocus: Boolean = true,
    alpha: Float = 1f,
    badgeLabel: String? = null,
    badgeSubLabel: String? = null,
    badgeMark: Dp? = null,
    plateBadge: TextBadgeData? = null,
    showRadio: Boolean = false,
    alphaAccessibility: Float? = null,
    radioChecked: MutableState<Boolean> = remember { mutableStateOf(false) },
    onClick: () -> Unit = {},
    onLongClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    isFocusable: Boolean = true,
    overlays: ImmutableArray<*>? = null,
) {
    // The narrow metrics and the width-specific type both come from the current screen width. The
    // shadowing type is what every child below receives.
    val narrow = DsPosterUprightBlock.byWidth(screenWidthDp())
    val type = type.byWidth(screenWidthDp())
    val requester = requesterProvider()
    // The requester is tagged with aTestTag on each recomposition before combinedClickable
    // receives it.
    requester.aTestTag = aTestTag
    // Background and rounding come before padding in the chain, so the fill also covers the
    // padding area.
    Column(
        modifier = modifier
            .background(type.fillColor, RoundedCornerShape(type.rounding))
            .padding(
                start = type.padLeft,
                top = type.padTop,
                end = type.padRight,
                bottom = type.padBottom
            )
            .combinedClickable(
                onClick = onClick,
                focusRequester = requester,
                state = touchAndFocusState,
                onLongClick = onLongClick?.let { longClick -> { _: ComposeViewProperties -> longClick() } },
                enabled = enabled,
                focusEnabled = isFocusable,
                animation = ClickAnimation.scaleByTouchState(
                    touchAndFocusState = touchAndFocusState,
                    duration = narrow.transitionDurationByState,
                    scaleSelector = when (posterType) {
                        // The scale selector and the pressed ratio test different cases. A
                        // NO_PHOTO_PERSON_POSTER uses the plate's scale-by-state but the poster's
                        // pressed ratio, while POSTER_PLATE uses the plate values for both.
                        PosterType.POSTER -> type.posterScaleRatioByState
                        else -> type.posterPlateScaleRatioByState
                    },
                    pressedScaleRatio = when (posterType) {
                        PosterType.POSTER_PLATE -> type.pressedPosterPlateScaleRatio
                        else -> type.pressedPosterScaleRatio
                    }
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // drawOutline comes before clip in the chain, so the rounded clip applies to the poster or
        // plate content but not to the outline. The outline only draws when outlined is true.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .drawOutline(
                    color = animateTouchFocusColor(
                        touchAndFocusState,
                        "outlineColor",
                        narrow.transitionDurationByState,
                        { touchState ->
                            when (posterType) {
                                // Outline colour, offset, rounding and thickness each switch
                                // between poster and plate values, and every type other than
                                // POSTER uses the plate values.
                                PosterType.POSTER -> narrow.posterOutlineColorByState
                                else -> narrow.posterPlateOutlineColorByState
                            }.invoke(touchState)
                        }
                    ),
                    offsetIn = when (posterType) {
                        PosterType.POSTER -> narrow.posterOutlineOffset
                        else -> narrow.posterPlateOutlineOffset
                    },
                    roundingIn = when (posterType) {
                        PosterType.POSTER -> type.posterOutlineRounding
                        else -> type.posterPlateOutlineRounding
                    },
                    thicknessIn = when (posterType) {
                        PosterType.POSTER -> narrow.posterOutlineThickness
                        else -> narrow.posterPlateOutlineThickness
                    },
                    isNeed = outlined
                )
                .clip(RoundedCornerShape(type.posterRounding)),
            contentAlignment = Alignment.TopStart
        ) {
            // POSTER draws the image poster, and every other type draws the plate.
            when (posterType) {
                PosterType.POSTER -> {
                    // DsKitPoster's names: the loaded painter stands for the image, its topData is
                    // the text badge (the top badge when there is none), modeData the left badge,
                    // auxData the bottom badge, caption the extra text and aspect the image's
                    // opacity (the accessibility opacity first).
                    DsKitPoster(
                        imageUrl = "",
                        title = title,
                        modifier = Modifier.fillMaxWidth(),
                        type = type.posterTypeData ?: DsPoster.Type.Poster.Narrow,
                        mode = extrasMode ?: DsPoster.ExtrasMode.Alo,
                        painter = poster,
                        topData = badge ?: topBadge,
                        modeData = leftBadge,
                        auxData = bottomBadge,
                        paymentData = paymentBadge,
                        amountData = amountBadge,
                        caption = extraText,
                        overlays = overlays,
                        aspect = alphaAccessibility ?: alpha,
                    )
                }
                else -> {
                    // The plate receives `plateBadge`, not `badge`; `badge` only reaches
                    // DsKitPoster. The block title becomes the plate's footer text.
                    Plate(
                        type = type,
                        plateStyle = plateStyle,
                        plateComposition = plateComposition,
                        plateIcon = plateIcon,
                        posterType = posterType,
                        plateBadge = plateBadge,
                        plateTitle = plateTitle,
                        footerTitle = title
                    )
                }
            }
            // The radio button sits at the box's top-left, shifted by the narrow offsets. It uses
            // the first entry of DsRadiobutton.Style.all.values and shares the card's onClick;
            // radioChecked is passed through and is not changed here.
            if (showRadio) {
                DsKitRadioButton(
                    modifier = Modifier.offset(
                        x = narrow.radiobuttonOffsetX,
                        y = narrow.radiobuttonOffsetY
                    ),
                    style = DsRadiobutton.Style.all.values.first(),
                    testTag = "",
                    isChecked = radioChecked,
                    onClick = onClick
                )
            }

        }
        // The footer gets the footer-specific title, subtitle, icon and extras; the block title
        // goes only to the poster or plate above.
        Footer(
            title = footerTitle,
            subtitle = footerSubtitle,
            extras = footerExtras,
            type = type,
            touchAndFocusState = touchAndFocusState,
            icon = footerIcon,
            narrow = narrow,
            interaction = accessibilityHandler,
            status = status
        )
    }
}

/**
 * Shows the text area below the poster only when some part of it would draw, then lets each part
 * apply its own visibility flag.
 */
@Composable
fun Footer(
    title: String,
    subtitle: String,
    extras: ImmutableArray<ExtraData>,
    type: DsPosterUprightBlock.Type.BaseType,
    touchAndFocusState: MutableState<TouchState>,
    narrow: DsPosterUprightBlock.Narrow,
    icon: SoleaItem?,
    interaction: DescribedInteractionHandler,
    status: DsPosterUprightBlock.Status.BaseStatus
) {
    val hasTitle = title.isNotEmpty()
    val hasSubtitle = subtitle.isNotEmpty()
    val hasExtras = extras.array.isNotEmpty()
    // && binds tighter than ||, so a subtitle alone counts only when type.hasSecondTitle is true.
    // For example, an empty title, subtitle "x", no extras and hasSecondTitle false give no column
    // and no top offset.
    if (hasTitle || hasSubtitle && type.hasSecondTitle || hasExtras) {
        Column(
            modifier = Modifier
                .padding(top = type.textSectionOffsetTop)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The footer title reaches TitleFooter as its displayed text. The accessibility
            // action's label, or an empty string when it has none, becomes the context button's
            // description.
            TitleFooter(
                title = interaction.accessibilityAction.label.orEmpty(),
                isVisible = hasTitle,
                type = type,
                touchAndFocusState = touchAndFocusState,
                narrow = narrow,
                subtitle = title,
                icon = icon,
                interaction = interaction.interactionHandlerOrNull,
            )
            SubtitleFooter(
                isVisible = hasSubtitle,
                type = type,
                subtitle = subtitle,
                touchAndFocusState = touchAndFocusState,
                narrow = narrow
            )
            // Extras are placed last, so they sit under the title and subtitle.
            ExtrasFooter(
                isVisible = hasExtras,
                extras = extras,
                status = status,
                type = type
            )
        }
    }
}
