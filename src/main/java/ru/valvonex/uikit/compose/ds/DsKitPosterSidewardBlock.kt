/*
 * Renders a clickable horizontal card with a poster image on the left, or a graphic plate when
 * there is no image URL, and a title with optional meta text on the right. The box's fill, title,
 * meta and outline colors are all animated from one shared touch-and-focus state. Each color takes
 * its timing from the wide or narrow style, chosen by screen width, and its target from the
 * caller's style. combinedClickable drives that same state, so pressing or focusing the box
 * recolors everything inside it. All sizes, paddings, line limits and typography come from the
 * size parameter.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsGraphicPlate
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsPosterSidewardBlock
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.drawOutline
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * imageUrl chooses between the poster and the plate. plateSize, plateComposition, plateStyle and
 * iconIn only affect the output when imageUrl is null. type only supplies the poster shape.
 */
@Composable
public fun DsKitPosterSidewardBlock(
    imageUrl: String?,
    title: String?,
    type: DsPosterSidewardBlock.Type.BaseType,
    size: DsPosterSidewardBlock.Size.BaseSize,
    style: DsPosterSidewardBlock.Style.BaseStyle,
    plateSize: DsGraphicPlate.Size.BaseSize,
    modifier: Modifier = Modifier,
    metaText: String? = null,
    iconIn: SoleaItem = SoleaItem.NOTHING,
    status: DsPosterSidewardBlock.Status.BaseStatus = DsPosterSidewardBlock.Status.Default,
    ratingStatus: DsPosterSidewardBlock.RatingStatus.BaseRatingStatus = DsPosterSidewardBlock.RatingStatus.Folly,
    plateComposition: DsGraphicPlate.Composition.BaseComposition = DsGraphicPlate.Composition.Thumb,
    plateStyle: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Kairat,
    screenWidth: Dp = screenWidthDp(),
    testTag: String = "",
    enabled: Boolean = true,
    withOutLine: Boolean = false,
    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(null, false),
    onClick: () -> Unit = {},
) {
    // Wide variant from 600dp of screen width, narrow below
    val actualStyle = if (screenWidth >= 600.dp) DsPosterSidewardBlock.wide else DsPosterSidewardBlock.narrow
    // The provider is called on every recomposition, and testTag is assigned to whatever requester
    // it returns. The same provider is handed to rememberTouchAndFocusState, so the click handler
    // and the touch state draw on one requester source.
    val focusRequester = focusRequesterProvider().apply { aTestTag = testTag }
    val touchState = rememberTouchAndFocusState(focusRequesterProvider)

    // Timing comes from actualStyle, which depends on screen width, while the target color comes
    // from the caller's style. A narrow screen can therefore still use any style's colors. Each
    // color is rebuilt into a Compose Color from its stored value.
    val fillColor = touchState.animateTouchFocusColor("fillColor",
        { state -> actualStyle.transitionDurationByState(state) },
        { state -> Color(style.fillColorByState(state).value) })
    val titleColor = touchState.animateTouchFocusColor("titleColor",
        { state -> actualStyle.transitionDurationByState(state) },
        { state -> Color(style.titleTextColorByState(state).value) })
    val metaColor = touchState.animateTouchFocusColor("metaColor",
        { state -> actualStyle.transitionDurationByState(state) },
        { state -> Color(style.metaItemTextColorByState(state).value) })

    // The caller's modifier comes first, so its sizing wraps the click handling. The background
    // uses size.rounding, the same radius the inner Row clips to, so the fill and the content
    // corners line up.
    Box(
        modifier = modifier
            .combinedClickable(
                onClick = onClick,
                focusRequester = focusRequester,
                enabled = enabled,
                interactionState = touchState
            )
            .then(
                Modifier.background(
                    color = fillColor.value,
                    shape = RoundedCornerShape(size.rounding)
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Remembered here but never read
        val colorState = remember { mutableStateOf(Color.Transparent) }
        // actualStyle.transitionDurationByState is passed directly as the duration function rather
        // than wrapped in a lambda. It gives the same per-state timing as the three colors above.
        val outlineColor = touchState.animateTouchFocusColor("outlineColor",
            actualStyle.transitionDurationByState,
            { state -> Color(style.outlineColorByState(state).value) })
        // drawOutline sits before clip in the chain, so the clip only affects what is drawn after
        // it and does not cut the outline. The outline uses size.outlineOffset together with the
        // style's rounding and thickness.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .drawOutline(
                    color = outlineColor,
                    outlineOffset = size.outlineOffset,
                    outlineRounding = actualStyle.outlineRounding,
                    outlineWidth = actualStyle.outlineThickness,
                    withOutLine = withOutLine
                )
                .clip(RoundedCornerShape(size.rounding)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The image section fills the row height. Its end padding, imageSectionOffsetRight, is
            // the only gap between the image and the text column, which has no start padding of
            // its own.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(
                        start = size.padLeft,
                        top = size.padTop,
                        end = size.imageSectionOffsetRight,
                        bottom = size.padBottom
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // With imageUrl null, the plate is drawn at a width of size.posterPlateWidth and
                // shows iconIn. When type has no posterTypeData, the poster falls back to
                // DsPoster.Type.Poster.Narrow.
                if (imageUrl != null) {
                    DsKitPoster(
                        imageUrl = imageUrl, testTag = "",
                        posterType = type.posterTypeData ?: DsPoster.Type.Poster.Narrow
                    )
                } else {
                    DsKitGraphicPlate(
                        compositionIn = plateComposition, sizeIn = plateSize, styleIn = plateStyle, testTag = "",
                        modifier = Modifier.width(size.posterPlateWidth),
                        item = iconIn
                    )
                }
            }
            // fillMaxSize takes the space left after the image box. The column's contents are
            // centered vertically, so a lone title sits mid-card.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        top = size.padTop,
                        bottom = size.padBottom,
                        end = size.padRight
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is limited twice, by titleLineCountMax lines and by the
                // titleRowHeightMax row height. A null titleTypo falls back to DsTypo.empty, and a
                // null title is passed through unchanged.
                Row(
                    modifier = Modifier
                        .padding(
                            end = size.titleRowOffsetRight
                        )
                        .heightIn(
                            max = size.titleRowHeightMax
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    DsKitTextView(
                        textStyle = (size.titleTypo ?: DsTypo.empty),
                        testTag = "",
                        color = titleColor.value,
                        text = title,
                        maxLines = size.titleLineCountMax
                    )
                }
                // When metaText is null, the meta row is not created at all, so metaRowOffsetTop
                // and metaRowHeight add no space and the title alone is centered.
                if (metaText != null) {
                    Row(
                        modifier = Modifier
                            .padding(
                                top = size.metaRowOffsetTop
                            )
                            .height(size.metaRowHeight),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Unlike the title, no maxLines is passed here. The row's fixed
                        // metaRowHeight sets its height instead, and a null metaItemTypo falls
                        // back to DsTypo.empty.
                        DsKitTextView(
                            textStyle = (size.metaItemTypo ?: DsTypo.empty),
                            testTag = "",
                            color = metaColor.value,
                            text = metaText
                        )
                    }
                }
            }
        }
    }
}
