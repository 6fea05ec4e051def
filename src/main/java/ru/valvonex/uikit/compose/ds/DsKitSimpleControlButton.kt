/*
 * Draws a clickable, focusable control button. A loader or an icon comes first, then an optional
 * caption, and an optional status loader or status icon is placed by gravity inside the outer box.
 * Layout tokens in value are picked by screen width, sizeIn supplies padding and heights, and
 * styleIn supplies opacities, colors and loader style. One touch-and-focus state, built from the
 * focus requester lambda, drives three animated floats that share the same per-state duration
 * function. The second overload wraps an onClick lambda in a described interaction handler and
 * forwards every other argument unchanged.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import ru.valvonex.dskt.TouchState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsLoader
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.tools.accessibility.DescribedInteractionHandler
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusFloat
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.paddingByGravity
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Clicks go only through interactionHandler, and enabled only sets clickEnabled on
 * combinedClickable. By default sizeIn and styleIn are the first entries of the generated all
 * maps.
 */
@Composable
fun DsKitSimpleControlButton(
    interactionHandler: DescribedInteractionHandler,
    testTag: String,
    modifier: Modifier = Modifier,
    caption: String? = null,
    icon: SoleaItem? = null,
    sizeIn: DsSimpleControlButton.Size.BaseSize = DsSimpleControlButton.Size.all.values.first(),
    statusIcon: SoleaItem? = null,
    styleIn: DsSimpleControlButton.Style.BaseStyle = DsSimpleControlButton.Style.all.values.first(),
    hasLoader: Boolean = false,
    hasStatusLoader: Boolean = false,
    focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    enabled: Boolean = true,
    animationDuration: Long? = null,
) {
    // Wide tokens apply from a 600dp screen width
    val value = if (screenWidthDp() < 600.dp) DsSimpleControlButton.narrow else DsSimpleControlButton.wide
    // A caller's animation duration (ms) stands for the tokens' duration in every state.
    val transitionDurationByState: (TouchState) -> Int = remember(value, animationDuration) {
        // For example, animationDuration = 250L gives a lambda that returns 250 for any
        // TouchState, and null keeps the token function. Because the result is remembered on value
        // and animationDuration, the same lambda instance is reused until one of them changes.
        animationDuration?.let { duration -> { _: TouchState -> duration.toInt() } } ?: value.transitionDurationByState
    }

    // The lambda is invoked on every recomposition to tag the requester for tests. The lambda
    // itself, not this result, is what rememberTouchAndFocusState receives.
    val requester = focusRequester().also { it.aTestTag = testTag }
    val state = rememberTouchAndFocusState(focusRequester = focusRequester)

    // mapState turns each touch state into a target opacity, and animateTouchFocusFloat animates
    // toward it over the duration for that state. The mapping is remembered on styleIn, so it is
    // rebuilt only when the style changes.
    val contentOpacity by state.animateTouchFocusFloat(label = "SimpleControlButton-contentOpacity", transitionDurationByState = transitionDurationByState, mapState = remember(styleIn) { { styleIn.contentOpacityByState(it) } })

    // The icon scale target comes from the screen-width tokens, so the mapping is remembered on
    // value rather than on the style.
    val iconScaleRatio by state.animateTouchFocusFloat(label = "SimpleControlButton-iconScaleRatio", transitionDurationByState = transitionDurationByState, mapState = remember(value) { { value.iconScaleRatioByState(it) } })


    // The loader scale is keyed on value, the same way as the icon scale.
    val loaderScaleRatio by state.animateTouchFocusFloat(label = "SimpleControlButton-loaderScaleRatio", transitionDurationByState = transitionDurationByState, mapState = remember(value) { { value.loaderScaleRatioByState(it) } })

    // The icon color is not animated: it is read from the current state.value, so it switches at
    // once while opacity and scale animate.
    val iconColorKey = styleIn.iconColorKeyByState(state.value)
    // The outer box has the fixed height from sizeIn and puts the row at its top-start. The status
    // elements align themselves separately through their own gravity.
    Box(
        modifier = modifier
            .combinedClickable(handler = interactionHandler, requester = requester, state = state, clickEnabled = enabled)
            .height(sizeIn.height),
        contentAlignment = Alignment.TopStart,
    ) {
        // The alpha here fades the loader, icon and caption together. Status elements are drawn
        // outside this row, so contentOpacity does not fade them.
        Row(
            modifier = Modifier
                .padding(start = sizeIn.padLeft, top = sizeIn.padTop, end = sizeIn.padRight, bottom = sizeIn.padBottom)
                .height(sizeIn.contentHeight)
                .alpha(contentOpacity),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            // The loader takes precedence: if hasLoader is true, the icon is skipped even when it
            // is set. With neither, the row holds only the caption.
            when {
                hasLoader -> {
                    // The loader is scaled by loaderScaleRatio. Its style falls back to the first
                    // DsLoader style when styleIn has no loaderStyleData.
                    DsKitLoader(
                        "",
                        modifier =
                            Modifier
                                .align(gravityYToAlignment(value.loaderGravityY))
                                .size(width = value.loaderWidth, height = value.loaderHeight)
                                .scale(loaderScaleRatio)
                        ,
                        style = styleIn.loaderStyleData ?: DsLoader.Style.all.values.first(),
                        mode = DsLoader.Mode.Spinner,
                        size = value.loaderSizeData,
                    )
                }

                icon != null -> {
                    // The icon is drawn only when the origin point has at least two entries.
                    // Otherwise nothing appears even though icon is non-null.
                    if (value.iconScaleOriginPoint.size > 1) {
                        // The icon is tinted with the color key for the current touch state before
                        // it is painted.
                        val painter = rememberSoleaPainter(item = icon.withColor(iconColorKey), alpha = 1f)

                        Image(
                            modifier = Modifier
                                .align(gravityYToAlignment(value.iconGravityY))
                                .graphicsLayer {
                                    // TransformOrigin takes fractions of the layer size, so (0.5,
                                    // 0.5) scales around the center and (0, 0) around the top-left
                                    // corner.
                                    transformOrigin = TransformOrigin(
                                        value.iconScaleOriginPoint[0],
                                        value.iconScaleOriginPoint[1]
                                    )
                                    // Scaling inside graphicsLayer changes only drawing, not
                                    // layout size, so a growing icon does not push the caption
                                    // sideways.
                                    scaleX = iconScaleRatio
                                    scaleY = iconScaleRatio
                                }
                                .height(sizeIn.iconHeight)
                            ,
                            painter = painter,
                            contentDescription = null,
                        )
                    }
                }
            }
            // The caption follows the loader or icon, shifted by captionOffsetLeft, and its
            // typography falls back to DsTypo.amphiris. Ellipsis is requested only for a single
            // line, so with captionLineCount = 2 the text wraps to two lines without that flag.
            caption?.let {
                DsKitTextView(
                    sizeIn.captionTypo ?: DsTypo.amphiris,
                    styleIn.captionTextColor,
                    "",
                    modifier = Modifier
                        .align(gravityYToAlignment(value.captionGravityY))
                        .padding(start = sizeIn.captionOffsetLeft),
                    text = caption ,
                    maxLines = value.captionLineCount,
                    ellipsize = value.captionLineCount == 1,
                )
            }
        }
        // A status loader replaces the status icon, so both are never shown at once.
        if (hasStatusLoader) {
            DsKitLoader(
                "",
                modifier = Modifier
                    .paddingByGravity(value.statusLoaderOffsetX, value.statusLoaderOffsetY, value.statusLoaderGravityX, value.statusLoaderGravityY)
                    .size(
                        width = value.statusLoaderWidth,
                        height = value.statusLoaderHeight
                    )
                    .align(gravityToAlignment(value.statusLoaderGravityX, value.statusLoaderGravityY)),
                size = value.statusLoaderSizeData,
                style = value.statusLoaderStyleData,
                mode = DsLoader.Mode.Spinner,
            )
        } else {
            if (statusIcon != null) {
                val painter = rememberSoleaPainter(item = statusIcon, alpha = 1f)
                // The status icon's opacity is a fixed style value, not one of the animated
                // floats, and the gravity padding is applied before the size and alignment.
                Image(
                    modifier = Modifier
                        .paddingByGravity(value.statusIconOffsetX, value.statusIconOffsetY, value.statusIconGravityX, value.statusIconGravityY)
                        .size(width = value.statusIconWidth, height = value.statusIconHeight)
                        .alpha(styleIn.statusIconOpacity)
                        .align(gravityToAlignment(value.statusIconGravityX, value.statusIconGravityY)),
                    painter = painter,
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * This convenience overload builds the interaction handler from onClick, describing it with the
 * caption text.
 */
@Composable
fun DsKitSimpleControlButton(
    testTag: String,
    modifier: Modifier = Modifier,
    sizeIn: DsSimpleControlButton.Size.BaseSize = DsSimpleControlButton.Size.all.values.first(),
    styleIn: DsSimpleControlButton.Style.BaseStyle = DsSimpleControlButton.Style.all.values.first(),
    hasLoader: Boolean = false,
    caption: String? = null,
    hasStatusLoader: Boolean = false,
    icon: SoleaItem? = null,
    statusIcon: SoleaItem? = null,
    focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    enabled: Boolean = true,
    animationDuration: Long? = null,
    onClick: () -> Unit,
) {
    // Named arguments pass every setting through unchanged, so the two overloads behave the same
    // apart from how the handler is built.
    DsKitSimpleControlButton(
        modifier = modifier,
        interactionHandler = describedInteractionHandler(caption.orEmpty(), null, onClick),
        caption = caption,
        icon = icon,
        sizeIn = sizeIn,
        statusIcon = statusIcon,
        styleIn = styleIn,
        hasLoader = hasLoader,
        testTag = testTag,
        hasStatusLoader = hasStatusLoader,
        focusRequester = focusRequester,
        enabled = enabled,
        animationDuration = animationDuration,
    )
}
