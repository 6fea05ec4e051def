/*
 * Draws a vertical poster card: the poster picture with its badges, and under it a text section
 * with a title, a description and a row of meta items that can end in a status text.
 * DsKitPosterUprightDetailBlock picks the wide or narrow preset set from the view width and passes
 * that one set down to every block below it. One MutableState<TouchState> is handed to the click
 * handling, the scale animation, the outline colour, the title colour and the title icon colour
 * keys, so a single touch or focus change updates all of them together. Poster only maps its
 * arguments onto DsKitPoster. TitleAndExtras decides which of TitleBlock, ExtrasBlock and
 * MetaBlock appear, from the texts, the array contents and the type flags.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.dskt.TouchState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsPosterUprightDetailBlock
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.LoadState
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.drawOutline
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Вертикальное дизайн-постерное изображение с названием под ним и доп.метаданными
 */
@Suppress("LongParameterList")
@Composable
fun DsKitPosterUprightDetailBlock(
    type: DsPosterUprightDetailBlock.Type.BaseType,
    status: DsPosterUprightDetailBlock.Status.BaseStatus,
    aTestTag: String,
    modifier: Modifier = Modifier,
    posterName: String = "",
    posterStubRes: Int? = null,
    posterIcon: Int? = null,
    shortText: TextBadgeData? = null,
    posterImageUrl: String? = null,
    rightText: TextBadgeData? = null,
    bottomText: TextBadgeData? = null,
    topLeftText: TextBadgeData? = null,
    paymentBadgeData: PaymentBadgeData? = null,
    amountBadgeData: AmountBadgeData? = null,
    metaData: ImmutableArray<*>? = null,
    needAgeLimit: Boolean = false,
    extrasMode: DsPoster.ExtrasMode.BaseExtrasMode? = null,
    titleText: String = "",
    descriptionText: String = "",
    extraArr: ImmutableArray<ExtraMetaData>? = null,
    extraStatus: ExtraData? = null,
    setFocusedState: Boolean = false,
    haveTitleBulb: Boolean = false,
    haveTitleIcon: Boolean = false,
    haveTitleEndIcon: Boolean = false,
    viewWidthDp: Dp = screenWidthDp(),
    requestFocusFactory: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    isTouchedState: MutableState<TouchState> = rememberTouchAndFocusState(
        remember(requestFocusFactory) { { requestFocusFactory() } }
    ),
    onClicked: () -> Unit = {},
    onFocusChanged: ((Boolean) -> Unit)? = null,
    enabled: Boolean = true,
) {
    // the factory is invoked separately for tagging and for the click handling
    requestFocusFactory().aTestTag = aTestTag
    // This requester is the one the click handling uses to take focus, so it and the tagged one
    // both come from the same factory.
    val viewFocusRequester: DpadFocusRequester = requestFocusFactory()

    // The width threshold is inclusive. A 599.dp view gets the narrow presets and a 600.dp view
    // gets the wide ones. Both sets are held in the Narrow type, and every block below reads its
    // sizes, offsets, colours and typography from this one value.
    val presets: DsPosterUprightDetailBlock.Narrow = if (viewWidthDp >= 600.dp) {
        DsPosterUprightDetailBlock.wide
    } else {
        DsPosterUprightDetailBlock.narrow
    }

    // The scale spec is built from the same touch state and transition durations as the colour
    // animations, so the poster's scale and its colour changes follow the same state changes.
    val scaleAnim: ClickAnimation.ScaleByTouchStateSpec = ClickAnimation.scaleByTouchState(
        isTouchedState = isTouchedState,
        duration = presets.transitionDurationByState,
        startScaleByState = presets.posterScaleRatioByState,
        clickScale = presets.touchedPosterScaleRatio,
    )

    // Only this outer Column gets the caller's modifier and the click handling, so the whole card
    // (poster and texts) forms a single clickable and focusable target. onFocusChanged is
    // forwarded as the touch-state callback.
    Column(
        modifier = modifier.combinedClickable(
            onClick = onClicked,
            viewFocusRequester = viewFocusRequester,
            enabled = enabled,
            onTouchStateChange = onFocusChanged,
            touchAndFocusState = isTouchedState,
            scaleAnim = scaleAnim,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The outline is drawn only while setFocusedState is set; its colour follows the touch
        // state.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .drawOutline(
                    color = isTouchedState.animateTouchFocusColor(
                        key = "outlineColor",
                        durationByState = presets.transitionDurationByState,
                        targetSelector = remember(presets) {
                            { touchState -> presets.posterOutlineColorByState(touchState) }
                        },
                    ),
                    offsetIn = presets.posterOutlineOffset,
                    roundingIn = presets.posterOutlineRounding,
                    thicknessIn = presets.posterOutlineThickness,
                    isNeed = setFocusedState,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // extraText and the extra icons are not passed, so they stay null here.
            Poster(
                extrasMode = extrasMode,
                posterName = posterName,
                type = type.posterTypeData,
                posterImageRes = posterStubRes,
                posterIconRes = posterIcon,
                shortText = shortText,
                rightText = rightText,
                bottomText = bottomText,
                topLeftText = topLeftText,
                paymentBadgeData = paymentBadgeData,
                amountBadgeData = amountBadgeData,
                posterImageUrl = posterImageUrl,
                metaData = metaData,
                needAgeLimit = needAgeLimit,
                viewWidthDp = viewWidthDp,
            )
        }

        // The presets go in as the narrow parameter whatever the width, so TitleAndExtras and its
        // children never see the width themselves. An empty Modifier is passed because the
        // caller's modifier is already on the outer Column.
        TitleAndExtras(
            titleText = titleText,
            descriptionText = descriptionText,
            extraArr = extraArr,
            isTouchedState = isTouchedState,
            narrow = presets,
            type = type,
            haveTitleBulb = haveTitleBulb,
            haveTitleIcon = haveTitleIcon,
            haveTitleEndIcon = haveTitleEndIcon,
            status = status,
            extraStatus = extraStatus,
            modifier = Modifier,
        )
    }
}

/**
 * Example for the stub picture: with posterImageUrl null or "", imageRes gets posterImageRes, and
 * "" is sent as imageUrl. With a non-empty URL, imageRes is null even when a stub resource was
 * given.
 */
@Suppress("LongParameterList")
@Composable
fun Poster(
    posterName: String,
    type: DsPoster.Type.BaseType?,
    extrasMode: DsPoster.ExtrasMode.BaseExtrasMode?,
    posterImageRes: Int? = null,
    posterIconRes: Int? = null,
    shortText: TextBadgeData? = null,
    posterImageUrl: String? = null,
    rightText: TextBadgeData? = null,
    bottomText: TextBadgeData? = null,
    topLeftText: TextBadgeData? = null,
    paymentBadgeData: PaymentBadgeData? = null,
    amountBadgeData: AmountBadgeData? = null,
    extraText: String? = null,
    extraIconData: SoleaItem? = null,
    extraEndIconData: SoleaItem? = null,
    metaData: ImmutableArray<*>? = null,
    needAgeLimit: Boolean = false,
    viewWidthDp: Dp = screenWidthDp()
) {
    // A null type falls back to DsPoster.Type.Poster.Narrow and a null extrasMode to
    // DsPoster.ExtrasMode.Alo. DsKitPoster's names: the poster name is its title (test tag), the
    // short text its text badge, the top-left text its mode badge, the right text its rating
    // badge, the bottom text its aux badge, the meta data its overlays, the extra text its
    // caption, and the view width its width.
    DsKitPoster(
        imageUrl = posterImageUrl ?: "",
        title = posterName,
        modifier = Modifier.fillMaxWidth(1f),
        type = type ?: DsPoster.Type.Poster.Narrow,
        mode = extrasMode ?: DsPoster.ExtrasMode.Alo,
        // The stub picture stands in for the poster when there is no poster URL.
        imageRes = posterImageRes.takeIf { posterImageUrl.isNullOrEmpty() },
        topData = shortText,
        overlays = metaData,
        modeData = topLeftText,
        ratingData = rightText,
        auxData = bottomText,
        paymentData = paymentBadgeData,
        amountData = amountBadgeData,
        caption = extraText,
        width = viewWidthDp,
    )
}

/**
 * Lays out the text section under the poster. Nothing is drawn at all unless there is a title or a
 * description, so a filled meta array alone shows no meta row.
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
fun TitleAndExtras(
    titleText: String,
    descriptionText: String,
    extraArr: ImmutableArray<ExtraMetaData>?,
    isTouchedState: MutableState<TouchState>,
    narrow: DsPosterUprightDetailBlock.Narrow,
    type: DsPosterUprightDetailBlock.Type.BaseType,
    haveTitleBulb: Boolean,
    haveTitleIcon: Boolean,
    haveTitleEndIcon: Boolean,
    status: DsPosterUprightDetailBlock.Status.BaseStatus,
    extraStatus: ExtraData?,
    modifier: Modifier = Modifier
) {
    // Remembered with the text as key, so a later titleText re-runs it, and the same holds for the
    // two flags below.
    val haveTitle = remember(titleText) { mutableStateOf(titleText.isNotEmpty()) }
    val haveDescription = remember(descriptionText) { mutableStateOf(descriptionText.isNotEmpty()) }
    //maybe there is a valid meta-block to show (filled and not-filled)
    val arrNotEmptyState: State<Boolean?> = remember(extraArr) {
        // Gives null when extraArr is null, false for an empty array and true only for a non-empty
        // one.
        mutableStateOf(extraArr?.array?.isNotEmpty())
    }
    // Null and false are treated the same later, because the check below compares with true.
    val haveMetainfo = arrNotEmptyState.value

    // The top offset from the presets only applies when this Column is created, so a card with no
    // title or description adds no gap under the poster.
    if (haveTitle.value || haveDescription.value) {
        Column(
            modifier = modifier
                .padding(
                    top = narrow.textSectionOffsetTop,
                )
                .fillMaxWidth(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title colour animates between the per-state colours from the presets under its
            // own key. The bulb and icons keep their own handling inside TitleBlock.
            if (haveTitle.value) TitleBlock(
                narrow = narrow,
                type = type,
                textColor =
                    isTouchedState.animateTouchFocusColor(
                        key = "titleColor",
                        durationByState = narrow.transitionDurationByState,
                        targetSelector = remember(narrow) {
                            { touchState -> narrow.titleTextColorByState(touchState) }
                        },
                    ),
                titleText = titleText,
                iconColoring = isTouchedState,
                haveTitleBulb = haveTitleBulb,
                haveTitleIcon = haveTitleIcon,
                haveTitleEndIcon = haveTitleEndIcon
            )
            // A description shows only when the type allows extras. A non-empty description on
            // another type is dropped without any sign.
            if (type.canHaveExtra && haveDescription.value) ExtrasBlock(
                descriptionText = descriptionText,
                narrow = narrow,
            )
            // The meta row is placed after the title and description inside the same Column, so it
            // inherits the section's top offset plus its own offset taken from the type.
            if (haveMetainfo == true) MetaBlock(
                metaArr = extraArr,
                narrow = narrow,
                status = status,
                type = type,
                extraStatus = extraStatus,
            )
        }
    }
}

/**
 * Draws the title line. The leading bulb, the leading icon and the text sit in an inner row, and
 * the optional end icon sits outside it.
 */
@Suppress("LongParameterList")
@Composable
fun TitleBlock(
    narrow: DsPosterUprightDetailBlock.Narrow,
    type: DsPosterUprightDetailBlock.Type.BaseType,
    textColor: State<Color>,
    titleText: String,
    iconColoring: State<TouchState>,
    haveTitleBulb: Boolean = false,
    haveTitleIcon: Boolean = false,
    haveTitleEndIcon: Boolean = false,
) {
    Row(
        verticalAlignment = Alignment.Top
    ) {
        // Since this is the only weighted child, Compose measures the end icon first and this row
        // gets at most the width that is left. With fill set to false it can also be narrower, so
        // a short title keeps the end icon right after it, while a long title is held back by the
        // icon.
        Row(
            modifier = Modifier
                .heightIn(max = type.titleHeightMax)
                .weight(1f, false)
                .align(Alignment.CenterVertically),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (haveTitleBulb) {
                // The bulb's size and style, its right gap and its box size all come from the
                // presets.
                DsKitBulb(
                    "",
                    modifier = Modifier
                        .padding(end = narrow.titleBulbOffsetRight)
                        .size(narrow.titleBulbWidth, narrow.titleBulbHeight),
                    false,
                    size = narrow.titleBulbSizeData,
                    style = narrow.titleBulbStyleData
                )
            }
            if (haveTitleIcon) {
                // The colour key is read straight from the current touch state with no animation.
                // Reading value makes this block recompose whenever the state changes, so the icon
                // switches colour at once while the title text fades.
                val iconColor = narrow.titleIconColorKeyByState(iconColoring.value)

                Image(
                    painter = rememberSoleaPainter(
                        SoleaItem(
                            id = narrow.titleIconData,
                            colorKey = iconColor
                        ),
                        1f
                    ),
                    contentDescription = "TitleIcon",
                    modifier = Modifier
                        .padding(end = narrow.titleIconOffsetRight)
                        .size(narrow.titleIconWidth, narrow.titleIconHeight)
                        .align(gravityYToAlignment(narrow.titleIconInlineGravityY)),
                )
            }

            // The text takes the animated colour's current value, so each animation frame
            // recomposes this call.
            DsKitTextView(
                text = titleText,
                textColor = textColor.value,
                typo = narrow.titleTypo,
                maxLines = type.titleLineCountMax,
                singleLine = true,
                viewTestName = "DsKitPosterUprightDetailBlockTitleText",
            )
        }
        // The end icon needs both the caller's flag and the type's permission. Its colour key
        // comes from the touch state the same way as the leading icon's.
        if (haveTitleEndIcon && type.canHaveTitleEndIcon) {
            val iconColor = narrow.titleEndIconColorKeyByState(iconColoring.value)

            Image(
                painter = rememberSoleaPainter(
                    SoleaItem(
                        id = narrow.titleEndIconData,
                        colorKey = iconColor
                    ),
                    1f
                ),
                contentDescription = "TitleEndIcon",
                modifier = Modifier
                    .padding(
                        start = narrow.titleEndIconOffsetLeft,
                    )
                    .size(narrow.titleEndIconWidth, narrow.titleEndIconHeight)
                    .align(Alignment.CenterVertically),
            )
        }
    }
}

/**
 * Draws the description line with a fixed colour from the presets, so unlike the title it does not
 * react to touch or focus. Its height is capped by extraHeightMax.
 */
@Composable
fun ExtrasBlock(
    descriptionText: String,
    narrow: DsPosterUprightDetailBlock.Narrow,
) {
    DsKitTextView(
        modifier = Modifier
            .padding(
                top = narrow.extraOffsetTop,
                bottom = narrow.extraPadBottom,
            )
            .heightIn(max = narrow.extraHeightMax),
        text = descriptionText,
        maxLines = narrow.extraLineCountMax,
        textColor = narrow.extraTextColor,
        typo = narrow.extraTypo,
        singleLine = true,
        viewTestName = "DsKitPosterUprightDetailBlockExtraText",
    )
}

/**
 * Draws one fixed-height row of meta items, each an optional icon followed by an optional caption,
 * and after them an optional status text when the type allows it and extraStatus is given.
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
fun MetaBlock(
    metaArr: ImmutableArray<ExtraMetaData>?,
    narrow: DsPosterUprightDetailBlock.Narrow,
    status: DsPosterUprightDetailBlock.Status.BaseStatus,
    type: DsPosterUprightDetailBlock.Type.BaseType,
    modifier: Modifier = Modifier,
    extraStatus: ExtraData? = null
) {
    Row(
        modifier = modifier
            .padding(top = type.metaBlockOffsetTop)
            .height(narrow.extraMetaHeight)
            .fillMaxWidth(1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Remembered once, so a type or extraStatus that changes later does not add or remove the
        // status text.
        val haveStatus = remember { type.canHaveStatus && extraStatus != null }

        // Used only to spot the last item. It is keyed on metaArr, so it matches the size of the
        // array iterated below.
        val arrSize = remember(metaArr) { metaArr?.size ?: 0 }

        // A null metaArr draws no items, but the status text after the loop can still show.
        metaArr?.array?.forEachIndexed { i, info ->
            val atLastListPosition = (i == arrSize - 1)

            // no gap after the last item without a status, nor after an empty item
            val offsetRight =
                when {
                    // Example with three items: without a status, the item at index 2 gets 0.dp
                    // and items 0 and 1 get extraMetaOffsetRight. With a status, the last item
                    // also keeps its gap, which then separates it from the status text.
                    !haveStatus && atLastListPosition -> 0.dp
                    else -> {
                        when {
                            // An item with an empty caption and no icon draws nothing, so it also
                            // takes no gap and leaves no empty space in the row.
                            info.caption.isEmpty() && info.iconData == null -> 0.dp
                            else -> narrow.extraMetaOffsetRight
                        }
                    }
                }

            // Each item's alpha is applied to its icon and caption together, so one item can be
            // dimmed without affecting the others.
            Row(
                modifier = Modifier
                    .padding(end = offsetRight)
                    .alpha(alpha = info.alpha)
                ,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                val text = info.caption
                val iconRes = info.iconData

                if (iconRes != null) {
                    val soleaPainter = rememberSoleaPainter(iconRes, 1f)
                    val loadState = soleaPainter.loadState

                    // The icon is left out while its painter is still in the Initial load state.
                    // Until then the item's caption, if any, sits at the start with no icon gap.
                    if (loadState != LoadState.Initial) {
                        val offsetEnd =
                            if (text.isNotEmpty()) narrow.extraMetaIconOffsetRight else 0.dp
                        Image(
                            modifier = Modifier
                                .padding(
                                    top = narrow.extraMetaIconOffsetTop,
                                    end = offsetEnd
                                )
                                .size(
                                    narrow.extraMetaIconWidth,
                                    narrow.extraMetaIconHeight,
                                ),
                            painter = soleaPainter,
                            contentDescription = null,
                            contentScale = ContentScale.None
                        )
                    }
                }
                // A caption with no colour of its own takes the status colour, so all uncoloured
                // meta texts match the status line.
                if (text.isNotEmpty()) {
                    DsKitTextView(
                        modifier = Modifier
                            .height(narrow.extraMetaCaptionHeight),
                        text = info.caption,
                        maxLines = narrow.extraMetaCaptionLineCount,
                        textColor = info.captionColor ?: status.statusTextColor,
                        typo = narrow.extraMetaCaptionTypo,
                        singleLine = true,
                        viewTestName = "DsKitPosterUprightDetailBlockMetaText"
                    )
                }
            }
        }
        // haveStatus was fixed at first composition. If extraStatus later turns null, the safe
        // calls below still draw an empty text in the status colour instead of failing.
        if (haveStatus) {
            DsKitTextView(
                modifier = Modifier
                    .height(narrow.extraMetaCaptionHeight),
                text = extraStatus?.text.orEmpty(),
                maxLines = narrow.extraMetaCaptionLineCount,
                textColor = extraStatus?.color ?: status.statusTextColor,
                typo = narrow.extraMetaCaptionTypo,
                singleLine = true,
                viewTestName = "DsKitPosterUprightDetailBlockMetaStatusText"
            )
        }
    }
}
