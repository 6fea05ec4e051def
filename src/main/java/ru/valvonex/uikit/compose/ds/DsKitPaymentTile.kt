/*
 * Draws a payment tile as one Box whose modifier chain adds click handling, an animated fill, an
 * outline and a fixed aspect ratio, then layers the icon, the bulb and a text column inside it.
 * Sizes and positions come from two lookups keyed by screen width: a component-wide one and one
 * for the chosen type. A single touch-and-focus state drives both color animations and the press
 * scale, so the outline, the fill and the scale change together.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsBulb
import ru.valvonex.dskt.generated.organism.DsPaymentTile
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.LoadState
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
 * Payment tile with an optional icon, bulb, title and extra line. It is clickable and
 * long-clickable, and it scales and recolors on touch or D-pad focus. isIcon tells a tinted icon
 * glyph from a picture drawn in its own colors.
 */
@Composable
fun DsKitPaymentTile(
    typeIn: DsPaymentTile.Type.BaseType,
    testTag: String,
    modifier: Modifier = Modifier,
    styleIn: DsPaymentTile.Style.BaseStyle = DsPaymentTile.Style.Default,
    icon: SoleaItem? = null,
    title: String? = null,
    extra: String? = null,
    hasBulb: Boolean = false,
    iconWithRedColor: Boolean = false,
    isIcon: Boolean = true,
    screenWidth: Dp = screenWidthDp(),
    dpadFocusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: () -> Unit = {},
    onLongClick: ((ComposeViewProperties) -> Unit)? = null,
) {
    // In this function, state supplies durations, outline values, gravities, the title typo and
    // the bulb settings, while typeState supplies heights, rounding, offsets, the aspect ratio and
    // the extra typo.
    val state = DsPaymentTile.byWidth(screenWidth)
    val typeState = typeIn.byWidth(screenWidth)

    // This one state object is passed to both color animations and to combinedClickable, so every
    // visual reaction follows the same touch or focus change.
    val touchAndFocusState = rememberTouchAndFocusState(dpadFocusRequester)
    // The lambda is called on every recomposition, and the requester it returns gets testTag
    // written onto it each time.
    val requester = dpadFocusRequester()
    requester.aTestTag = testTag

    // The outline takes its per-state colors from the component, while the fill below takes them
    // from styleIn, so only the fill varies by style.
    val outlineColor = touchAndFocusState.animateTouchFocusColor(
        "outlineColor",
        state.transitionDurationByState,
        state.outlineColorByState
    )
    val fillColor = touchAndFocusState.animateTouchFocusColor(
        "fillColor",
        state.transitionDurationByState,
        styleIn.fillColorByState
    )

    // combinedClickable comes first in the chain, so the whole tile reacts to clicks and scales,
    // including its drawn background and outline.
    Box(
        modifier = modifier
            .combinedClickable(
                onClick = onClick,
                dpadFocusRequester = requester,
                onLongClick = onLongClick,
                touchAndFocusState = touchAndFocusState,
                clickAnimation = ClickAnimation.scaleByTouchState(
                    null,
                    touchAndFocusState,
                    state.transitionDurationByState,
                    state.scaleRatioByState,
                    state.touchedScaleRatio,
                    null
                )
            )
            .heightIn(min = typeState.heightMin)
            .drawBehind {
                // The rounding is converted to pixels with the current density, and the same value
                // is used for both radii, so the corners are circular arcs.
                val cornerPx = typeState.rounding.toPx()
                drawRoundRect(
                    color = fillColor.value,
                    cornerRadius = CornerRadius(cornerPx, cornerPx)
                )
            }
            .drawOutline(
                color = outlineColor,
                offsetIn = state.outlineOffset,
                roundingIn = state.outlineRounding,
                thicknessIn = state.outlineThickness,
                isNeed = true,
            )
            .aspectRatio(typeState.aspectRatio),
        contentAlignment = Alignment.TopStart,
    ) {
        if (icon != null) {
            // The style's icon color wins, then the icon's own color, then red when requested. A
            // picture (isIcon false) keeps its own colors.
            val imageTint = when {
                !isIcon -> SoleaColors.bypass
                styleIn.iconColorKey != SoleaColors.bypass -> styleIn.iconColorKey
                icon.soleaColors != SoleaColors.bypass -> icon.soleaColors
                // For example, with isIcon true and both the style key and the icon color set to
                // bypass, setting iconWithRedColor reaches this branch and tints red. If the icon
                // carries its own color, the red flag has no effect.
                iconWithRedColor -> SoleaColors.red
                else -> SoleaColors.bypass
            }

            // Opacity is not applied here. The painter keeps full alpha, and styleIn.iconOpacity
            // is applied later through the Image modifier.
            val soleaPainter = rememberSoleaPainter(
                name = icon.withColor(imageTint),
                alpha = 1f
            )

            // Nothing is emitted until the image has loaded. The bulb and the text are aligned on
            // their own, so their positions do not depend on it.
            if (soleaPainter.loadState == LoadState.LoadedImage) {
                Image(
                    painter = soleaPainter,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            typeState.iconOffsetX,
                            typeState.iconOffsetY
                        )
                        .heightIn(min = typeState.iconHeight)
                        .align(
                            gravityToAlignment(
                                state.iconGravityX,
                                state.iconGravityY
                            )
                        )
                        .alpha(styleIn.iconOpacity)
                )
            }
        }

        // Box draws its children in order, so the bulb sits above the icon and below the text
        // column.
        if (hasBulb) {
            // The bulb style is always Dwafa, whatever styleIn is.
            DsKitBulb(
                testTag = "",
                modifier = Modifier
                    .align(
                        gravityToAlignment(
                            state.bulbGravityX,
                            state.bulbGravityY
                        )
                    )
                    .padding(
                        typeState.bulbOffsetX,
                        typeState.bulbOffsetY
                    ),
                isShadowEnabled = state.bulbIsShadowEnabled,
                size = state.bulbSizeData,
                style = DsBulb.Style.Dwafa
            )
        }

        Column(
            modifier = Modifier
                .align(
                    gravityToAlignment(
                        state.textBlockGravityX,
                        state.textBlockGravityY
                    )
                )
                .padding(
                    typeState.textBlockOffsetX,
                    typeState.textBlockOffsetY
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is always laid out, and a null title becomes an empty string. Its height
            // cap and line limit come from the type.
            DsKitTextView(
                typo = state.titleTypo,
                textColor = styleIn.titleTextColor,
                testTag = "",
                modifier = Modifier.heightIn(max = typeState.titleHeightMax),
                text = title ?: "",
                maxLines = typeState.titleLineCountMax,
            )

            // It is copied to a local so that the null check below lets it be passed as non-null.
            val currentExtraTypo = typeState.extraTypo
            // A blank extra such as "   " hides the line. So does a type whose extraTypo is null,
            // even when extra has text.
            if (!extra.isNullOrBlank() && currentExtraTypo != null) {
                // The line limit comes from state, while the height cap comes from typeState.
                DsKitTextView(
                    typo = currentExtraTypo,
                    textColor = styleIn.extraTextColor,
                    testTag = "",
                    modifier = Modifier
                        .padding(top = state.extraOffsetTop)
                        .heightIn(max = typeState.extraHeightMax),
                    text = extra,
                    maxLines = state.extraLineCountMax,
                )
            }
        }
    }
}

/**
 * In the preview, width(240.dp) followed by padding(16.dp) leaves a 208dp-wide tile. The width
 * lookups still use the device screen width, not 240dp.
 */
@Preview
@Composable
fun DsKitPaymentTilePreview() {
    // The preview sets an icon, a bulb, the red flag and an extra line, so every optional layer is
    // drawn.
    DsKitPaymentTile(
        typeIn = DsPaymentTile.Type.Mikari.Narrow,
        testTag = "",
        modifier = Modifier
            .width(240.dp)
            .padding(16.dp),
        styleIn = DsPaymentTile.Style.Default,
        icon = SoleaItem(SoleaTypedItem.card_20),
        title = "Новая карта",
        extra = "of any system",
        hasBulb = true,
        iconWithRedColor = true,
        screenWidth = screenWidthDp(),
        dpadFocusRequester = rememberFocusRequesterLambda(),
        onClick = {},
    )
}
