/*
 * Draws a notification card in Compose from design-system style and size data, in either a
 * vertical or a horizontal layout. DsKitNotification picks the width-dependent layout data and
 * sizes, then creates one touch-and-focus state. It passes that state to the text, button and
 * caption blocks, so the outline, background, text colours, opacity and button selection all react
 * to the same touch or focus. Title, extra text and an optional button or caption are stacked in a
 * column, with ImageBlock placed above them in the vertical flow or beside them in the horizontal
 * flow. The seen flag switches colours, opacity, stub styles and button style between the "seen"
 * and "unseen" keys.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.dskt.TouchState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsNotification
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.drawOutline
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Draws the secondary text under the title. Its colour animates with the shared touch state, and
 * the number of lines it may use can be cut by the caller through tail.
 */
@Composable
fun ColumnScope.ExtraTextBlock(
    seen: Boolean,
    outlineIsVisible: MutableState<TouchState>,
    style: DsNotification.Style.BaseStyle,
    size: DsNotification.Size.BaseSize,
    extraText: String?,
    narrow: DsNotification.Narrow,
    isHighlighted: Boolean,
    tail: Int,
) {
    // A null or empty extraText draws nothing, so the block takes no space in the column.
    if (!extraText.isNullOrEmpty()) {
        // The colour lambda is remembered per style and seen flag, because the seen flag picks
        // which colour set applies. Touch and focus changes then only animate between the values
        // that lambda returns.
        val extraTextColor = animateTouchFocusColor(
            touchOrFocusState = outlineIsVisible,
            label = "extraTextColor",
            transitionSpec = narrow.transitionDurationByState,
            valueByState = remember(style, seen) { { state: TouchState -> style.extraTextColorByState(if (seen) "seen" else "unseen", state) } },
        )

        // The line limit is the size's maximum minus tail. For example, extraLineCountMax 3 with
        // tail 1 gives 2 lines, and the default tail of 0 keeps the full maximum.
        DsKitTextView(
            text = extraText,
            typo = size.extraTypo ?: DsTypo.metioche,
            lineCount = size.extraLineCountMax - tail,
            isSingleLine = size.extraLineCountMax == 1,
            underline = isHighlighted,
            color = extraTextColor.value,
            contentDescription = "NotificationText",
        )
    }
}

/**
 * Draws the caption title next to the optional badge, avatar or poster in CaptionBlock. Unlike the
 * other text blocks, it has no seen-dependent colour.
 */
@Composable
fun RowScope.CaptionTextBlock(
    outlineIsVisible: MutableState<TouchState>,
    style: DsNotification.Style.BaseStyle,
    size: DsNotification.Size.BaseSize,
    captionTitle: String?,
    narrow: DsNotification.Narrow,
) {
    // The lambda is keyed on style only, since caption colours depend on the touch state and not
    // on the seen flag.
    val captionTextColor = animateTouchFocusColor(
        touchOrFocusState = outlineIsVisible,
        label = "captionTextColor",
        transitionSpec = narrow.transitionDurationByState,
        valueByState = remember(style) { { state: TouchState -> style.captionTextColorByState(state) } },
    )

    // It is always composed, even when captionTitle is null. A null title becomes an empty string,
    // so the caption row keeps its text slot.
    DsKitTextView(
        text = captionTitle ?: "",
        typo = size.captionTypo ?: DsTypo.melia,
        lineCount = narrow.captionLineCount,
        isSingleLine = narrow.captionLineCount == 1,
        color = captionTextColor.value,
        contentDescription = "NotificationTitle"
    )
}

/**
 * Lays out the title and an optional text badge in one top-aligned row. The row's bottom padding
 * separates it from the extra text below.
 */
@Composable
fun ColumnScope.TitleTextBlock(
    outlineIsVisible: MutableState<TouchState>,
    style: DsNotification.Style.BaseStyle,
    size: DsNotification.Size.BaseSize,
    title: String?,
    badge: TextBadgeData?,
    narrow: DsNotification.Narrow,
) {

    // The bottom offset comes from the size data, so it changes with the width-resolved size.
    Row(
        modifier = Modifier
            .padding(bottom = size.titleOffsetBottom),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // With a null or empty title, only the badge (if any) is placed in the row.
        if (!title.isNullOrEmpty()) {
            // The title colour follows the touch state through a lambda that is rebuilt only when
            // the style changes.
            val titleTextColor = animateTouchFocusColor(
                touchOrFocusState = outlineIsVisible,
                label = "titleTextColor",
                transitionSpec = narrow.transitionDurationByState,
                valueByState = remember(style) { { state: TouchState -> style.titleTextColorByState(state) } },
            )


            // weight(1f) lets the title take all the width the badge leaves, which pushes the
            // badge to the row's end and makes long titles wrap or truncate before it.
            DsKitTextView(
                modifier = Modifier.weight(1f),
                text = title,
                typo = size.titleTypo ?: DsTypo.melia,
                lineCount = narrow.titleLineCountMax,
                isSingleLine = narrow.titleLineCountMax == 1,
                color = titleTextColor.value,
                contentDescription = "NotificationTitle"
            )
        }

        // A badge needs either text or an icon to be drawn. An icon-only badge is shown here with
        // empty text.
        if (badge != null) {
            val icon = badge.icon
            val text = badge.text
            if (!text.isNullOrEmpty() || !icon.isNullOrEmpty()) {
                // A missing badge style falls back to DsTextBadge.Style.Dor. The badge's vertical
                // alignment inside the row comes from the layout data's gravity value.
                DsKitTextBadge(
                    modifier = Modifier
                        .padding(start = narrow.textBadgeOffsetLeft)
                        .align(gravityYToAlignment(narrow.textBadgeGravityY)),
                    text = text ?: "",
                    style = badge.style ?: DsTextBadge.Style.Dor,
                    size = narrow.textBadgeSizeData,
                    testTag = "",
                    iconSolea = if (icon.isNullOrEmpty()) null else {
                        // The icon string is only turned into an item when it is non-empty;
                        // otherwise no icon is passed.
                        SoleaItem.itemOf(icon)
                    }
                )
            }
        }
    }
}

/**
 * Wraps the poster used for the main image and for caption posters. It places the poster at the
 * top start of the box, aligned vertically by the layout data's gravity.
 */
@Composable
fun ImageBlock(
    type: DsPoster.Type.BaseType,
    narrow: DsNotification.Narrow,
    image: String,
    screenWidth: Dp,
    seen: Boolean,
    modifier: Modifier = Modifier
) {
    // The caller's modifier sets the box's size, padding and alignment, so the same block serves
    // the vertical, horizontal and caption placements.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // This row's vertical alignment comes from the layout data's image gravity setting.
        Row(verticalAlignment = gravityYToAlignment(narrow.imageBlockGravityY)) {
            // The poster gets an empty title, and its stub style is chosen by the seen flag. The
            // colour for a failed load is the metz colour at 0.48 alpha, remembered once for the
            // life of the composition.
            DsKitPoster(
                imageUrl = image,
                title = "",
                type = type,
                style = if (seen) DsStub.Style.Dadel else DsStub.Style.Vuhed,
                failedRectColor = remember { alpha(0.48f, DsColor.metz.color) },
                width = screenWidth,
            )
        }
    }
}

/**
 * Draws a fixed-height row that holds one leading element (badge, avatar or poster), chosen by the
 * element's subtype, followed by the caption text.
 */
@Composable
fun CaptionBlock(
    outlineIsVisible: MutableState<TouchState>,
    seen: Boolean,
    style: DsNotification.Style.BaseStyle,
    size: DsNotification.Size.BaseSize,
    element: CaptionBlockElement,
    screenWidth: Dp,
    narrow: DsNotification.Narrow,
    modifier: Modifier = Modifier,
) {
    // The row's height comes from the size data rather than from its content, so every caption
    // variant takes the same vertical space.
    Row(
        modifier = modifier
            .height(size.captionRowHeight),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only one leading element is drawn per caption. Any other subtype draws nothing before
        // the text.
        when (element) {

            is CaptionBlockElement.Badge -> {
                // The badge itself may be null, which is why its fields are read through safe
                // calls.
                val badge = element.badge
                // Here the badge is drawn only when its text is non-empty. An icon-only badge is
                // skipped in captions, unlike in TitleTextBlock.
                if (!badge?.text.isNullOrEmpty()) {
                    val icon = badge?.icon
                    // Size and style come from the layout data rather than from the badge, so
                    // every caption badge looks the same at a given width class.
                    DsKitTextBadge(
                        modifier = Modifier
                            .padding(end = narrow.captionTextBadgeOffsetRight)
                            .align(gravityYToAlignment(narrow.captionTextBadgeGravityY)),
                        text = badge?.text ?: "",
                        size = narrow.captionTextBadgeSizeData,
                        style = narrow.captionTextBadgeStyleData,
                        testTag = "",
                        iconSolea = if (icon.isNullOrEmpty()) null else {
                            // As in the title badge, an empty icon string means no icon.
                            SoleaItem.itemOf(icon)
                        }
                    )
                }
            }

            is CaptionBlockElement.Avatar -> {
                // Avatars are drawn only for a non-empty url.
                val url = element.url
                // A null or empty url skips the avatar entirely, and the caption text then starts
                // at the row's beginning.
                if (!url.isNullOrEmpty()) {
                    // The avatar's stub style follows the seen flag, matching the main image's
                    // stub.
                    DsKitAvatar(
                        modifier = Modifier
                            .padding(end = narrow.captionAvatarOffsetRight),
                        screenWidth = screenWidth,
                        parameters = DsKitAvatarParameters(
                            DsKitAvatarProfile(
                                imageUrl = url,
                                isSolid = false,
                            ),
                        ),
                        testTag = "",
                        avatarSize = narrow.captionAvatarSizeData,
                        stubStyle = if (seen) DsStub.Style.Dadel else DsStub.Style.Vuhed
                    )
                }
            }

            is CaptionBlockElement.Poster -> {
                // Posters are drawn only for a non-empty url. Their width and height are fixed by
                // the layout data rather than measured from the image.
                val url = element.url
                // An empty or null url leaves only the caption text in the row.
                if (!url.isNullOrEmpty()) {
                    // ImageBlock is reused here with the caption poster type instead of the card's
                    // main poster type.
                    ImageBlock(
                        modifier = Modifier
                            .padding(end = narrow.captionPosterOffsetRight)
                            .size(width = narrow.captionPosterWidth, height = narrow.captionPosterHeight),
                        narrow = narrow,
                        type = narrow.captionPosterTypeData,
                        image = url,
                        screenWidth = screenWidth,
                        seen = seen,
                    )
                }
            }

            else -> {}
        }

        // The caption text is composed in every branch, including the else case.
        CaptionTextBlock(
            outlineIsVisible = outlineIsVisible,
            style = style,
            size = size,
            captionTitle = element.captionTitle,
            narrow = narrow,
        )
    }
}

/**
 * Draws a full-width button below the text, offset from above by the layout data. Its style
 * follows the seen flag, and its selection state follows the card's touch state.
 */
@Composable
fun ButtonBlock(
    seen: Boolean,
    style: DsNotification.Style.BaseStyle,
    size: DsNotification.Size.BaseSize,
    buttonTitle: String,
    narrow: DsNotification.Narrow,
    outlineIsVisible: MutableState<TouchState>,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // When the style has no button style for the current seen key, DsButton.Style.Makoto is used
    // instead.
    val uiButtonStyle = style.buttonStyleDataByState(if (seen) "seen" else "unseen") ?: DsButton.Style.Makoto
    // Passing outlineIsVisible as selected makes the button show the card's touch or focus state.
    // The size falls back to DsButton.Size.Sybre when the size data has none.
    DsKitButton(
        modifier = modifier
            .padding(top = narrow.buttonOffsetTop)
            .fillMaxWidth(),
        text = buildAnnotatedString { append(buttonTitle) },
        selected = outlineIsVisible,
        textAlign = DsButton.TextAlign.Center,
        size = size.buttonSizeData ?: DsButton.Size.Sybre,
        style = uiButtonStyle,
        showStroke = true,
        onClick = onClick,
        testTag = "notificationButton"
    )
}

/**
 * Builds the whole notification card. It picks the layout data by width, resolves sizes, wires
 * clicks and the shared touch state, and then lays out the content in the vertical or horizontal
 * flow chosen by the size data.
 */
@Composable
fun DsKitNotification(
    style: DsNotification.Style.BaseStyle,
    size: DsNotification.Size.BaseSize,
    type: DsPoster.Type.BaseType,
    title: String,
    extraText: String?,
    seen: Boolean,
    image: String?,
    isHighlighted: Boolean,
    testTag: String,
    modifier: Modifier = Modifier,
    buttonTitle: String? = null,
    caption: CaptionBlockElement? = null,
    flowIsImageReverse: Boolean = true,
    textBadgeData: TextBadgeData? = null,
    tail: Int = 0,
    screenWidth: Dp = screenWidthDp(),
    focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: () -> Unit = {},
    onLongClick: (() -> Unit)? = null,
    extraBlockContent: @Composable BoxScope.(narrow: DsNotification.Narrow) -> Unit = {},
) {
    // Widths of 600dp or more use the wide layout data, so 599dp gives the narrow data and 600dp
    // gives the wide data.
    val narrow = if (screenWidth >= 600.dp) DsNotification.wide else DsNotification.narrow
    // Sizes are also resolved from the same screen width. The with block below lets
    // flowIsVertical, padX and padY be read without qualification.
    val sizeData = size.byWidth(screenWidth)
    with(sizeData) {
        // This single state is shared by the click handler, the outline, the opacity, every colour
        // animation and the button. That sharing keeps all of them in step.
        val outlineIsVisible = rememberTouchAndFocusState(focusRequester)
        // The outline colour animates between the layout data's per-state colours, which do not
        // depend on the seen flag.
        val outlineAnim = animateTouchFocusColor(
            touchOrFocusState = outlineIsVisible,
            label = "outlineColor",
            transitionSpec = narrow.transitionDurationByState,
            valueByState = narrow.outlineColorByState,
        )

        // The opacity is read straight from the current touch state and the seen key without
        // animation, so it jumps when the state changes.
        val alpha = style.opacityByState(if (seen) "seen" else "unseen", outlineIsVisible.value)

        // The click modifier writes into outlineIsVisible, which drives the touch scale animation
        // and every colour below. The optional long-click callback is adapted to the modifier's
        // signature, ignoring its argument, and stays null when none is given.
        val fullModifier = modifier
            .combinedClickable(
                onClick = onClick,
                focusRequester = focusRequester(),
                onLongClick = onLongClick?.let { longClick -> { _: ComposeViewProperties -> longClick() } },
                touchState = outlineIsVisible,
                clickAnimation = ClickAnimation.scaleByTouchState(
                    null,
                    outlineIsVisible,
                    narrow.transitionDurationByState,
                    narrow.scaleRatioByState,
                    narrow.touchedScaleRatio,
                    null,
                ),
            )
            .drawOutline(outlineAnim, narrow.outlineOffset, sizeData.outlineRounding, narrow.outlineThickness, true)
            .alpha(alpha)
            .testTag(testTag)

        // The box holds the optional extra content and the card body, so the extra content is
        // drawn beneath the card body.
        Box(modifier = fullModifier) {
            // Extra content is drawn only for notifications that have not been seen yet
            if (!seen) {
                // The layout data is passed in so the extra content can size itself for the
                // current width class.
                extraBlockContent(narrow)
            }

            // The target colour follows the seen state and the touch state; the lambda is rebuilt
            // only when the style or the seen state changes.
            val backgroundColor: State<Color> = animateTouchFocusColor(
                touchOrFocusState = outlineIsVisible,
                label = "backgroundColor",
                transitionSpec = narrow.transitionDurationByState,
                valueByState = remember(style, seen) { {
                        // The fill colour is looked up by the seen key and the touch state.
                        state: TouchState -> style.fillColorByState(if (seen) "seen" else "unseen", state)
                } },
            )
            // The density is read once, for the px and dp conversions that scale the image widths.
            val localDensity = LocalDensity.current

            // Vertical flow stacks the image above the text. Otherwise the image sits beside the
            // text column in a row.
            if (flowIsVertical) {
                // Background and rounding are drawn before the padding, so the fill covers the
                // padded area.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(backgroundColor.value, RoundedCornerShape(sizeData.rounding))
                        .padding(start = padX, top = padY, end = padX, bottom = padY)
                ) {
                    // Here only a null image is skipped, whereas the horizontal flow also skips an
                    // empty string.
                    if (image != null) {
                        // A positive image width scales the block to a percentage of that width;
                        // zero or less makes the image fill the card's width.
                        val hasImageWidth = sizeData.imageBlockWidth > 0.dp
                        ImageBlock(
                            modifier = Modifier
                                .conditional(
                                    hasImageWidth,
                                    remember<Modifier.() -> Modifier>(localDensity, narrow, sizeData) {
                                        {
                                            // For example, imageBlockWidth 200dp with
                                            // posterWidthPercentage 50 gives 200 × 0.5 = 100dp.
                                            // The lambda is remembered per density, layout data
                                            // and size data.
                                            width(with(localDensity) {
                                                (sizeData.imageBlockWidth.toPx() * (narrow.posterWidthPercentage / 100f)).toDp()
                                            })
                                        }
                                    },
                                    { fillMaxWidth() },
                                )
                                .padding(bottom = sizeData.imageBlockOffsetY)
                                .align(Alignment.CenterHorizontally),
                            image = image,
                            narrow = narrow,
                            seen = seen,
                            type = type,
                            screenWidth = screenWidth
                        )
                    }
                    // The title row is always composed; it is empty when the title is empty and
                    // there is no badge.
                    TitleTextBlock(
                        outlineIsVisible = outlineIsVisible,
                        style = style,
                        size = sizeData,
                        title = title,
                        badge = textBadgeData,
                        narrow = narrow
                    )
                    // The extra text follows the title and draws nothing when it is empty.
                    ExtraTextBlock(
                        seen = seen,
                        outlineIsVisible = outlineIsVisible,
                        style = style,
                        size = sizeData,
                        extraText = extraText,
                        narrow = narrow,
                        isHighlighted = isHighlighted,
                        tail = tail
                    )
                    // A button takes precedence over a caption. With neither a button title nor a
                    // caption, nothing is drawn under the text.
                    when {
                        // The button uses the same onClick as the card, so pressing it and
                        // pressing the card trigger the same action.
                        !buttonTitle.isNullOrEmpty() -> ButtonBlock(
                            seen = seen,
                            style = style,
                            narrow = narrow,
                            buttonTitle = buttonTitle,
                            size = sizeData,
                            outlineIsVisible = outlineIsVisible,
                            modifier = Modifier,
                            onClick = onClick,
                        )

                        // A caption is shown only when there is no non-empty button title.
                        caption != null -> CaptionBlock(
                            outlineIsVisible = outlineIsVisible,
                            seen = seen,
                            style = style,
                            size = sizeData,
                            element = caption,
                            screenWidth = screenWidth,
                            narrow = narrow,
                            modifier = Modifier,
                        )
                    }
                }
            } else {
                // In the horizontal flow, a zero heightMin gives the card a fixed height. Any
                // other value lets the card size to its content, but never shorter than heightMin.
                Row(
                    modifier = (if (sizeData.heightMin == 0.dp) {
                        // With a fixed height, content that is too tall for it is not allowed to
                        // grow the card.
                        Modifier.height(sizeData.height)
                    } else {
                        // IntrinsicSize.Min measures the content's minimum height so the inner
                        // fillMaxSize has a bounded height. requiredHeightIn then raises it to at
                        // least heightMin.
                        Modifier
                            .height(IntrinsicSize.Min)
                            .requiredHeightIn(min = sizeData.heightMin)
                    })
                        .fillMaxWidth()
                        .background(backgroundColor.value, RoundedCornerShape(sizeData.rounding))
                        .padding(start = padX, top = padY, end = padX, bottom = padY)
                ) {
                    // The inner row fills the padded area so the text column and images can
                    // stretch to the card's full height.
                    Row(modifier = Modifier.fillMaxSize()) {
                        // The image goes before the text column unless flowIsImageReverse is set
                        if (!flowIsImageReverse && !image.isNullOrEmpty()) {
                            // An image placed before the text gets its gap on its end side. Its
                            // width is scaled by the same percentage rule as in the vertical flow,
                            // with no fillMaxWidth fallback.
                            ImageBlock(
                                modifier = Modifier
                                    .padding(end = sizeData.imageBlockOffsetX)
                                    .width(with(localDensity) {
                                        (sizeData.imageBlockWidth.toPx() * (narrow.posterWidthPercentage / 100f)).toDp()
                                    })
                                    .align(gravityYToAlignment(narrow.imageBlockGravityY)),
                                image = image,
                                narrow = narrow,
                                seen = seen,
                                type = type,
                                screenWidth = screenWidth
                            )
                        }

                        // weight(1f) gives the text column all the width the images leave.
                        // fillMaxHeight lets the spacer below push content down.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight(),
                        ) {
                            // Title and extra text are the same blocks as in the vertical flow,
                            // anchored at the top of the column.
                            TitleTextBlock(
                                outlineIsVisible = outlineIsVisible,
                                style = style,
                                size = sizeData,
                                title = title,
                                badge = textBadgeData,
                                narrow = narrow
                            )
                            // The tail value reduces the extra text's line limit here too.
                            ExtraTextBlock(
                                seen = seen,
                                outlineIsVisible = outlineIsVisible,
                                style = style,
                                size = sizeData,
                                extraText = extraText,
                                narrow = narrow,
                                isHighlighted = isHighlighted,
                                tail = tail
                            )
                            // The weighted spacer takes the free height, so the button or caption
                            // sits at the bottom of the card.
                            Spacer(modifier = Modifier.weight(1f))
                            // As in the vertical flow, a non-empty button title wins over a
                            // caption.
                            when {
                                // The button shares the card's onClick and touch state.
                                !buttonTitle.isNullOrEmpty() -> ButtonBlock(
                                    seen = seen,
                                    style = style,
                                    narrow = narrow,
                                    buttonTitle = buttonTitle,
                                    size = sizeData,
                                    outlineIsVisible = outlineIsVisible,
                                    modifier = Modifier,
                                    onClick = onClick,
                                )

                                // The caption row is drawn only when there is no button.
                                caption != null -> CaptionBlock(
                                    outlineIsVisible = outlineIsVisible,
                                    seen = seen,
                                    style = style,
                                    size = sizeData,
                                    element = caption,
                                    screenWidth = screenWidth,
                                    narrow = narrow,
                                    modifier = Modifier,
                                )
                            }
                        }

                        // The default case puts the image after the text column, with its gap on
                        // the start side.
                        if (flowIsImageReverse && !image.isNullOrEmpty()) {
                            // This branch mirrors the leading image, except that the padding is on
                            // its start side.
                            ImageBlock(
                                modifier = Modifier
                                    .padding(start = sizeData.imageBlockOffsetX)
                                    .width(with(localDensity) {
                                        (sizeData.imageBlockWidth.toPx() * (narrow.posterWidthPercentage / 100f)).toDp()
                                    })
                                    .align(gravityYToAlignment(narrow.imageBlockGravityY)),
                                image = image,
                                narrow = narrow,
                                seen = seen,
                                type = type,
                                screenWidth = screenWidth
                            )
                        }
                    }
                }
            }
        }

    }
}
