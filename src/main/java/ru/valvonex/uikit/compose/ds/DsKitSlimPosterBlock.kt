/*
 * Renders a clickable poster tile with a caption section under it, taking every size, typography,
 * opacity, color and timing value from the wide or narrow `DsSlimPosterBlock` style set. The
 * `isUpcoming` and `isLocked` flags are reduced to one availability state, and that state selects
 * title and extra-line opacity and colors. One touch-and-focus state holder is built from the
 * focus requester and drives three animated colors and the press-scale animation together. The
 * image area shows either a `DsKitPoster` or a no-photo placeholder, and the caption shows up to
 * three text lines depending on the block type flags and which texts are given.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.AvailabilityState
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.group.DsSlimPosterBlock
import ru.valvonex.dskt.generated.organism.DsNoPhotoPersonPoster
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * `blockType` decides whether a poster is possible and which caption lines appear, while
 * `blockStatus` is read only for the extra line's color.
 */
@Composable
fun DsKitSlimPosterBlock(
    title: String,
    imageUrl: String,
    blockType: DsSlimPosterBlock.Type.BaseType,
    blockStatus: DsSlimPosterBlock.Status.BaseStatus,
    testTag: String,
    modifier: Modifier = Modifier,
    secondaryTitle: String? = null,
    extraTitle: String? = null,
    badgeText: String? = null,
    badgeStyle: DsTextBadge.Style.BaseStyle? = null,
    ageRating: Int? = null,
    isUpcoming: Boolean = false,
    isLocked: Boolean = false,
    useNoPhotoPersonPoster: Boolean = false,
    noPhotoPersonPosterStyle: DsNoPhotoPersonPoster.Style.BaseStyle = DsNoPhotoPersonPoster.Style.Mavod,
    noPhotoPersonPosterSize: DsNoPhotoPersonPoster.Sizing.BaseSizing = DsNoPhotoPersonPoster.Sizing.Anbei,
    posterExtrasMode: DsPoster.ExtrasMode.BaseExtrasMode = DsPoster.ExtrasMode.Alo,
    overlayData: ImmutableArray<OverlayData>? = null,
    screenWidth: Dp = screenWidthDp(),
    focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: () -> Unit = {},
    onLongClick: ((ComposeViewProperties) -> Unit)? = null,
) {
    // Wide layout from 600dp screen width up
    val slimPoster = if (screenWidth >= 600.dp) DsSlimPosterBlock.wide else DsSlimPosterBlock.narrow
    // The same holder is passed to each `animateTouchFocusColor` call and to `combinedClickable`,
    // so the colors and the scale animation follow one touch and focus state.
    val touchAndFocusStateHolder = rememberTouchAndFocusState(focusRequester)

    // Upcoming is checked before locked, so a block that is both gets the upcoming opacity; the
    // availability state below uses the same order so the two always agree.
    val titleOpacity = if (isUpcoming) {
        slimPoster.upcomingTitleOpacity
    } else if (isLocked) {
        slimPoster.lockedTitleOpacity
    } else {
        slimPoster.availableTitleOpacity
    }
    val availabilityState = if (isUpcoming) {
        AvailabilityState.Upcoming
    } else if (isLocked) {
        AvailabilityState.Locked
    } else {
        AvailabilityState.Available
    }

    // The per-state color lambda is remembered on its inputs, so it is rebuilt only when the style
    // set, availability or opacity changes; the title opacity is applied on top of the state color
    // through `alpha`.
    val titleTextColor = touchAndFocusStateHolder.animateTouchFocusColor(
        animatedValueTag = "titleTextColor",
        transitionDurationByState = slimPoster.transitionDurationByState,
        abstractValueByState = remember(slimPoster, availabilityState, titleOpacity) {
            { state: TouchState -> alpha(titleOpacity, slimPoster.titleTextColorByState(availabilityState, state)) }
        }
    )

    val backgroundColor = touchAndFocusStateHolder.animateTouchFocusColor(
        animatedValueTag = "backgroundColor",
        transitionDurationByState = slimPoster.transitionDurationByState,
        abstractValueByState = remember(slimPoster, availabilityState) {
            { state: TouchState -> slimPoster.textSectionFillColorByState(availabilityState, state) }
        }
    )

    // The extra line's opacity depends on availability alone, while its base color comes from
    // `blockStatus`, so the status changes only this line and not the title.
    val extraOpacity = slimPoster.extraOpacityByState(availabilityState)
    val extraTextColor = touchAndFocusStateHolder.animateTouchFocusColor(
        animatedValueTag = "extraTextColor",
        transitionDurationByState = slimPoster.transitionDurationByState,
        abstractValueByState = remember(blockStatus, availabilityState, extraOpacity) {
            { state: TouchState -> alpha(extraOpacity, blockStatus.extraTextColorByState(availabilityState, state)) }
        }
    )

    // The lambda is invoked on every composition, and the returned requester is tagged with
    // `testTag` before it is handed to the click modifier.
    val dpadFocusRequester = focusRequester()
    dpadFocusRequester.aTestTag = testTag

    // Click, long click, d-pad focus and the scale animation all attach to the outer column, so
    // the poster and the caption react as one target.
    Column(
        modifier = modifier
            .combinedClickable(
                onClick = onClick,
                dpadFocusRequester = dpadFocusRequester,
                onLongClick = onLongClick,
                touchAndFocusState = touchAndFocusStateHolder,
                animation = ClickAnimation.scaleByTouchState(
                    null,
                    touchAndFocusStateHolder,
                    slimPoster.transitionDurationByState,
                    slimPoster.scaleRatioByState,
                    slimPoster.touchedScaleRatio,
                    null
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The poster is drawn only when the block type defines a poster type and the placeholder
        // was not requested.
        val posterType = blockType.posterType
        if (posterType != null && !useNoPhotoPersonPoster) {
            // DsKitPoster's names: its title is the test tag, ageRes the age rating, topData the
            // text badge, overlays the overlay data and width the screen width.
            DsKitPoster(
                imageUrl = imageUrl,
                title = "",
                type = posterType,
                mode = posterExtrasMode,
                ageRes = ageRating,
                topData = TextBadgeData(badgeText, style = badgeStyle),
                overlays = overlayData,
                width = screenWidth,
            )
        }

        // The placeholder needs both the flag and a blank URL; with the flag set and a non-empty
        // URL, neither image branch draws.
        if (useNoPhotoPersonPoster && imageUrl.isBlank()) {
            DsKitNoPhotoPersonPoster(
                style = noPhotoPersonPosterStyle,
                sizing = noPhotoPersonPosterSize,
                testTag = ""
            )
        }

        // The padding is start `textSectionPadX`, top offset plus top padding, end zero, and
        // bottom `textSectionPadBottom`; for example, an offset of 4dp and a padding of 8dp give a
        // 12dp top inset.
        Column(
            modifier = Modifier
                .background(backgroundColor.value, RectangleShape)
                .fillMaxWidth()
                .padding(blockType.textSectionPadX, blockType.textSectionOffsetTop + blockType.textSectionPadTop, 0.dp, blockType.textSectionPadBottom),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A line limit of exactly one makes the title single-line, and any other value lets it
            // wrap.
            if (blockType.hasTitle) {
                DsKitTextView(
                    typo = slimPoster.titleTypo,
                    color = titleTextColor.value,
                    testTag = "",
                    modifier = Modifier,
                    text = title,
                    singleLine = slimPoster.titleLineCountMax == 1
                )
            }
            // A null `secondaryTitle` still renders a line, with empty text, in the title style
            // and animated color whenever the block type asks for it.
            if (blockType.hasSecondTitle) {
                DsKitTextView(
                    typo = slimPoster.titleTypo,
                    color = titleTextColor.value,
                    testTag = "",
                    modifier = Modifier,
                    text = secondaryTitle ?: "",
                    singleLine = slimPoster.titleLineCountMax == 1
                )
            }

            // Unlike the second title, the extra line is left out entirely when its text is null
            // or blank.
            if (!extraTitle.isNullOrBlank()) {
                DsKitTextView(
                    typo = slimPoster.extraTypo,
                    color = extraTextColor.value,
                    testTag = "",
                    modifier = Modifier,
                    text = extraTitle,
                    singleLine = slimPoster.extraLineCountMax == 1
                )
            }
        }
    }
}

/**
 * The preview uses the person block type with both titles, an extra line and the no-photo flag
 * set.
 */
@Composable
fun PreviewDsKitSlimPosterBlock() {
    DsKitSlimPosterBlock(
        title = "Василий",
        imageUrl = "imageUrl",
        blockType = DsSlimPosterBlock.Type.Person,
        blockStatus = DsSlimPosterBlock.Status.Default,
        testTag = "",
        secondaryTitle = "Петров",
        extraTitle = "Актёр",
        useNoPhotoPersonPoster = true,
    )
}
