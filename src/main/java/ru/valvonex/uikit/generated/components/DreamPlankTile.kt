/*
 * Draws a clickable plank tile in Compose. The tile is a fixed-height row with a rounded
 * background, an optional picture and/or icon, and a title with optional extra text beneath it.
 * Sizes, paddings, colors and typography come from VarPlankTile, and some of these values are
 * picked by the size argument. A single touch-and-focus state is created first. It feeds the
 * per-state color and float animations and also the click handler's scale animation, so the same
 * requester and state drive both drawing and input. Two previews show sample setups.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.TouchState
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ReversableRow
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.animateTouchFocusFloat
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Renders the tile. Each has flag decides whether its matching element is composed, so the related
 * string is ignored while the flag is false. If both hasPicture and hasIcon are true, the picture
 * and the icon appear side by side, picture first. Each nested text tag is built from testTag with
 * a fixed suffix.
 */
@Composable
fun DreamPlankTile(
    hasPicture: Boolean,
    pictureUrl: String,
    hasIcon: Boolean,
    iconName: String,
    titleStr: String,
    hasExtra: Boolean,
    extraStr: String,
    size: VarPlankTile.Size,
    testTag: String,
    modifier: Modifier = Modifier,
    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: () -> Unit = {},
) {
    // The provider is passed in here and then called on the next line, so the animation state and
    // the click handler are given the requester that comes from this same provider.
    val animState = rememberTouchAndFocusState(focusRequesterProvider)
    val focusRequester = focusRequesterProvider()

    // The tag is written on every recomposition, so the requester always carries the latest
    // testTag.
    focusRequester.aTestTag = testTag

    // This result is kept as a State and read only inside drawBehind, so the background color is
    // picked up at draw time as the animation runs.
    val animFillColor = animState.animateTouchFocusColor(
        "fillColor",
        { tfs -> VarPlankTile.ROOT.transitionDuration(tfs) },
        { tfs -> VarPlankTile.ROOT.fillColor(tfs) },
    )
    animState.animateTouchFocusColor(
        "outlineColor",
        { tfs -> VarPlankTile.ROOT.transitionDuration(tfs) },
        { tfs -> VarPlankTile.ROOT.outlineColor(tfs) },
    )
    animState.animateTouchFocusFloat(
        "scaleRatio",
        { tfs -> VarPlankTile.ROOT.transitionDuration(tfs) },
        { tfs -> VarPlankTile.ROOT.scaleRatio(tfs) },
    )

    // Whether the root row lays out its children mirrored
    val reversed = remember { false }

    // The caller's modifier is applied first and the tile height is appended after it. The height
    // is chosen by size.
    val containerModifier = modifier
        .height(VarPlankTile.ROOT.height(size))

    // --- Component composition ---

    ReversableRow(
        reversed = reversed,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = containerModifier
            .drawBehind {
                // Dp values need the draw scope's density to become pixels. Using the same value
                // for x and y makes every corner circular.
                val rounding = VarPlankTile.ROOT.rounding.toPx()
                drawRoundRect(animFillColor.value, cornerRadius = CornerRadius(rounding, rounding))
            }
            .combinedClickable(
                onClick = onClick,
                requester = focusRequester,
                state = animState,
                scale = ClickAnimation.scaleByTouchState(
                    animState,
                    VarPlankTile.ROOT.transitionDuration,
                    VarPlankTile.ROOT.scaleRatio,
                    VarPlankTile.ROOT.scaleRatio(TouchState.Touched),
                ),
            )
    ) {
        // Whether the image container row lays out its children mirrored
        val imageContainerReversed = remember { false }

        // This row's padding follows the outer row's reversed flag, not its own. Its left side
        // uses the root's left padding and its right side uses the image container's offsetRight.
        ReversableRow(
            reversed = imageContainerReversed,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .reversablePadding(reversed, VarPlankTile.ROOT.padLeft, 0.dp, VarPlankTile.imageContainer.offsetRight, 0.dp)
                .height(VarPlankTile.imageContainer.height)
                .wrapContentWidth()
        ) {
            // The picture is fetched from pictureUrl and fills the container height. Its vertical
            // alignment comes from the picture's gravityY value.
            if (hasPicture) {
                Image(
                    painter = rememberImageFetcherPainter(pictureUrl, 1f),
                    contentDescription = "content description: PlankTile-picture",
                    modifier = Modifier
                        .fillMaxHeight()
                        .align(gravityYToAlignment(VarPlankTile.picture.gravityY))
                )
            }
            // The icon is looked up by iconName through SoleaItem. It is drawn the same way as the
            // picture but uses the icon's own gravityY.
            if (hasIcon) {
                Image(
                    painter = rememberSoleaPainter(SoleaItem.iconOf(iconName), 1f),
                    contentDescription = "content description: PlankTile-icon",
                    modifier = Modifier
                        .fillMaxHeight()
                        .align(gravityYToAlignment(VarPlankTile.icon.gravityY))
                )
            }
        }

        // The Box takes the remaining width after the image container. A Box stacks its children
        // at the same origin, so the title and extra text are kept apart only by their top
        // offsets.
        Box(
            modifier = Modifier
                .reversablePadding(reversed, VarPlankTile.ROOT.padLeft, 0.dp, VarPlankTile.ROOT.padRight, 0.dp)
                .height(VarPlankTile.titleBlock.height)
                .fillMaxWidth()
        ) {
            // The title's top offset depends on size. Its padding is never mirrored, because the
            // reversed argument is always false.
            DsKitTextView(
                text = titleStr,
                textStyle = VarPlankTile.title.typo,
                color = VarPlankTile.title.textColor,
                modifier = Modifier
                    .reversablePadding(false, 0.dp, VarPlankTile.title.offsetTop(size), 0.dp, 0.dp),
                maxLines = VarPlankTile.title.lineCountMax,
                testTag = "${testTag}-TitleText",
            )
            // The extra line uses a fixed top offset, so its vertical position does not change
            // with size the way the title's does.
            if (hasExtra) {
                DsKitTextView(
                    text = extraStr,
                    textStyle = VarPlankTile.extra.typo,
                    color = VarPlankTile.extra.textColor,
                    modifier = Modifier
                        .reversablePadding(false, 0.dp, VarPlankTile.extra.offsetTop, 0.dp, 0.dp),
                    maxLines = VarPlankTile.extra.lineCountMax,
                    testTag = "${testTag}-ExtraText",
                )
            }
        }
    }
}

/**
 * All three flags are false here, so only the title is shown, in the rinag size.
 */
@Preview
@Composable
fun DreamPlankTilePreview0() {
    DreamPlankTile(
        hasPicture = false,
        pictureUrl = "https://media.example/pages/nebula/plankTile/Plus_img.png",
        hasIcon = false,
        iconName = "",
        titleStr = "Управлять подписками",
        hasExtra = false,
        extraStr = "Подписка Вега активна",
        size = VarPlankTile.Size.rinag,
        testTag = "testTag",
    )
}

/**
 * Same layout as the first preview with a different title, rendered in the tejus size.
 */
@Preview
@Composable
fun DreamPlankTilePreview1() {
    DreamPlankTile(
        hasPicture = false,
        pictureUrl = "https://media.example/pages/nebula/plankTile/pink_card.png",
        hasIcon = false,
        iconName = "",
        titleStr = "Способы оплаты",
        hasExtra = false,
        extraStr = "",
        size = VarPlankTile.Size.tejus,
        testTag = "testTag",
    )
}
