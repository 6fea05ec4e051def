/*
 * Renders an "add more" tile in Compose: a box sized from the variation or from the incoming
 * constraints, optionally fully rounded, with an icon inside. DsKitAddMore first picks wide or
 * narrow common values by screen width. It then derives size, rounding and animated colours, and
 * chains size, click, shadow, background and border modifiers in that order. One touchState object
 * feeds the fill and stroke animations, the opacity timing, the click animation and the icon
 * colour. DebugText and DsKitAddMorePreview lay out a scrollable grid of preview configurations
 * from a provider, with optional labels.
 */
package ru.valvonex.uikit.compose.ds.addmore

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.min
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsAddMore
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.iterator
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.animateTouchFocusFloat
import ru.valvonex.uikit.compose.coloredShadow
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.ds.DsKitAddMorePreviewProvider
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The default touchState is built from the default provideFocusRequester, and both are also used
 * later by combinedClickable, so a caller replacing one should pass a matching pair.
 */
@Composable
public fun DsKitAddMore(
    params: DsKitAddMoreParameters,
    variationIn: DsAddMore.Variation.BaseVariation,
    styleIn: DsAddMore.Style.BaseStyle,
    testTag: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onLongClick: ((ComposeViewProperties) -> Unit)? = null,
    provideFocusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    touchState: MutableState<TouchState> = rememberTouchAndFocusState(provideFocusRequester),
    screenWidth: Dp = screenWidthDp()
) {

    // Wide screens (600dp and more) use the wide set of values
    val common: DsAddMore.Narrow = if (screenWidth.value >= 600) DsAddMore.wide else DsAddMore.narrow
    val variation = variationIn
    val style = styleIn
    // Both dimensions must be positive; with width 48dp and height 0dp this is false, and the tile
    // falls back to sizing from the constraints.
    val hasSizeValues = variation.width > 0.dp && variation.height > 0.dp

    // With propagateMinConstraints, the parent's minimum size also reaches the inner Box.
    BoxWithConstraints(
        modifier = modifier
            .testTag(testTag),
        propagateMinConstraints = true
    ) {
        // Dp divided by Dp yields a plain Float here, so a 64dp by 48dp variation gives 0.75. This
        // ratio is used only as the icon painter's empty aspect ratio.
        val fieldAspectRatio: Float = if (hasSizeValues) variation.height / variation.width else 1.0f
        val density = LocalDensity.current

        // The shorter side wins: constraints of 200dp by 150dp give sizeDp 150dp.
        val sizeDp = if (hasSizeValues) {
            with(density) { min(variation.width.toPx(), variation.height.toPx()).toDp() }
        } else {
            with(density) { min(maxWidth.toPx(), maxHeight.toPx()).toDp() }
        }
        // Height changes only for a positive ratio other than exactly 1. For example, sizeDp 100dp
        // with ratio 2 gives 50dp. Zero or negative ratios keep a square, and the result is used
        // only when hasSizeValues is false.
        val sizeHeightDp = if (variation.aspectRatio > 0.0f && (variation.aspectRatio < 1.0f || variation.aspectRatio > 1.0f)) {
            sizeDp / variation.aspectRatio
        } else {
            sizeDp
        }

        val isRoundCorners: Boolean = variation.isFullyRounded
        val roundingDp: Dp
        val roundingClip: RoundedCornerShape
        // Full rounding uses a 50 percent corner shape for clipping. roundingDp is half of sizeDp,
        // for example 24dp for 48dp, and it gives the shadow matching corners.
        if (isRoundCorners) {
            roundingDp = with(density) { (sizeDp.toPx() / 2).toDp() }
            roundingClip = RoundedCornerShape(50)
        } else {
            roundingDp = variation.rounding
            roundingClip = RoundedCornerShape(variation.rounding)
        }

        // Fill and stroke targets come from the style for the enabled flag and the current touch
        // state. Each transition uses the per-state duration from common.
        val fillColor by animateTouchFocusColor(
            touchState = touchState,
            animatedPropertyFun = { state -> style.fillColorByState(params.isEnabled, state) },
            label = "fillColor",
            animationSpec = common.transitionDurationByState
        )

        val strokeColor by animateTouchFocusColor(
            touchState = touchState,
            animatedPropertyFun = { state -> style.strokeColorByState(params.isEnabled, state) },
            label = "strokeColor",
            animationSpec = common.transitionDurationByState
        )

        // The opacity target depends only on isEnabled; the touch state here only selects the
        // transition duration.
        val componentOpacity by animateTouchFocusFloat(
            state = touchState,
            label = "componentOpacity",
            durationSelector = common.transitionDurationByState,
            targetSelector = { _ -> common.opacityByState(params.isEnabled) },
        )

        // This runs on every recomposition, so the focus requester carries the same test tag as
        // the box.
        provideFocusRequester().aTestTag = testTag

        val shadow = variation.shadowByState(params.isEnabled)

        // Alpha comes first in the chain, so the opacity also fades the shadow, fill, border and
        // icon drawn after it.
        val modifierWithSize = if (hasSizeValues) {
            Modifier
                .alpha(componentOpacity)
                .width(variation.width)
                .height(variation.height)
        } else {
            Modifier
                .alpha(componentOpacity)
                .width(sizeDp)
                .height (sizeHeightDp)
        }

        // When disableClickModifier is set, no clickable modifier is attached. In that case
        // onClick, onLongClick and the scale animation are not wired here.
        val modifierWithClick = if (params.disableClickModifier) {
            modifierWithSize
        } else {
            modifierWithSize
                // The title describes the click; params.isClickable controls whether the
                // modifier reacts to clicks.
                .combinedClickable(
                    focusRequester = provideFocusRequester(),
                    description = params.title,
                    isClickable = params.isClickable,
                    touchState = touchState,
                    onClick = onClick,
                    onLongClick = onLongClick,
                    clickAnimation = ClickAnimation.scaleByTouchState(
                        touchState = touchState,
                        transitionDurationByState = common.transitionDurationByState
                    ),
                )
        }

        // The shadow sits before the background, so it draws beneath the fill, and the border
        // draws over the fill. The shadow takes a Dp radius while fill and border share
        // roundingClip.
        val resultModifier =
            modifierWithClick
                // An outer (not inset) shadow with the tile's corner radius.
                .coloredShadow(
                    color = shadow.color,
                    borderRadius = roundingDp,
                    blurRadius = shadow.blurRadius,
                    offsetY = shadow.offsetY,
                    offsetX = shadow.offsetX,
                )
                .background(
                    color = fillColor,
                    shape = roundingClip
                )
                .border(
                    width = common.strokeThickness,
                    color = strokeColor,
                    shape = roundingClip
                )

        Box(
            modifier = resultModifier,
            contentAlignment = Alignment.TopStart
        ) {
            // The icon colour reads touchState.value directly instead of going through an
            // animation, so it switches at once while fill and stroke fade. The icon is a square
            // of iconSize placed by the gravity values from common.
            DsIcon(
                soleaItem = SoleaItem(
                    item = variation.icon,
                    color = style.iconColorKeyByState(params.isEnabled, touchState.value)
                ),
                emptyAspectRatio = fieldAspectRatio,
                modifier = Modifier
                    .align(
                        alignment = gravityToAlignment(
                            gravityX = common.iconGravityX,
                            gravityY = common.iconGravityY
                        )
                    )
                    .height(variation.iconSize)
                    .width(variation.iconSize)
            )
        }
    }
}

/**
 * Draws the item through rememberSoleaPainter, passing the aspect ratio for the empty case.
 * contentDescription is null, so the tile's title on the click modifier is the only description.
 */
@Composable
private fun DsIcon(
    soleaItem: SoleaItem,
    emptyAspectRatio: Float,
    modifier: Modifier = Modifier
) {
    val painter = rememberSoleaPainter(
        item = soleaItem,
        aspectRatio = emptyAspectRatio
    )
    Image(
        modifier = modifier,
        painter = painter,
        contentDescription = null,
    )
}

/**
 * Shows the variation name above the style name in white, as a label over a preview tile.
 */
@Composable
internal fun DebugText(
    style: String,
    variation: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = variation,
            color = Color.White
        )
        Text(
            text = style,
            color = Color.White
        )
    }
}

@Composable
public fun DsKitAddMorePreview() {
    val configWidth = screenWidthDp()
    // The provider is created once per composition of the preview and supplies the rows, the
    // background and the flag for labels.
    val provider = remember { DsKitAddMorePreviewProvider(true) }
    val padding = 6.dp
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .horizontalScroll(rememberScrollState())
            .background(provider.backgroundColor, RectangleShape)
            .padding(end = padding, bottom = padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        for (testContainer in provider.values) {
            Row(
                modifier = Modifier.padding(top = padding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                for (testItem in testContainer.items) {
                    // The cell is 198dp wide, and its 6dp start padding leaves 192dp for content
                    // at a total height of 152dp.
                    Box(
                        modifier = Modifier
                            .width(192.dp + padding)
                            .height(152.dp)
                            .padding(start = padding),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The parameters are rebuilt only when the item's hash or the screen
                        // width's hash changes.
                        val parameters = remember(testItem.hashCode(), configWidth.hashCode()) {
                            DsKitAddMoreParameters(
                                title = testItem.title,
                                isEnabled = testItem.isEnabled,
                                isClickable = testItem.isClickable,
                            )
                        }
                        // One logging lambda is kept per item, so the tile sees a stable onClick
                        // across recompositions.
                        val onClick: () -> Unit = remember(testItem) {
                            {
                                Log.d("DsKitAddMore", "### Clicked. config: $testItem")
                            }
                        }

                        DsKitAddMore(
                            params = parameters,
                            variationIn = testItem.variation,
                            styleIn = testItem.style,
                            testTag = "",
                            modifier = Modifier.align(Alignment.Center),
                            onClick = onClick,
                            screenWidth = configWidth
                        )
                        // The label is drawn after the tile in the same Box, so it overlays the
                        // cell's top-start corner.
                        if (provider.displayText) {
                            DebugText(
                                modifier = Modifier.padding(
                                    start = padding,
                                    top = padding,
                                ),
                                style = testItem.styleName,
                                variation = testItem.variationName
                            )
                        }
                    }
                }
            }
            // This gap is added after each row, on top of the next row's 6dp top padding.
            Spacer(
                modifier =
                Modifier.height(testContainer.spacing)
            )
        }
    }
}
