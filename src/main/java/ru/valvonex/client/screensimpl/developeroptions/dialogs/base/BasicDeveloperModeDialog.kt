/*
 * Draws a backdrop over the caller's modifier area and passes a styled card to BasicDialog. The
 * card's modifier chain adds a vertical margin, a shadow, an optional border, the container fill
 * and clipping, all in the same shape. Caller content sits inside contentPaddings, which by
 * default depends on screen width.
 */
package ru.valvonex.client.screensimpl.developeroptions.dialogs.base

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import ru.valvonex.uikit.compose.isWideScreen

/**
 * @param backgroundColor Цвет фона, на который идет подложка
 */
@Composable
internal fun BasicDeveloperModeDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier,
    shape: Shape,
    containerColor: Color,
    backgroundColor: Color = Color(0x801A1A1F),
    properties: DialogProperties = DialogProperties(),
    border: BorderStroke?,
    shadowElevation: Dp = 0.dp,
    contentPaddings: PaddingValues = if (isWideScreen()) DialogPadding else NarrowDialogPadding,
    content: @Composable BoxScope.() -> Unit,
) {
    // The default backgroundColor is an ARGB literal with alpha 0x80 (128 of 255), so the backdrop
    // is about half transparent.
    Box(
        modifier = modifier.background(backgroundColor, RectangleShape),
        contentAlignment = Alignment.TopStart,
    ) {
        // Only the top and bottom of DialogPadding (24.dp each) are applied outside the card, and
        // no horizontal margin is added.
        val paddingModifier = Modifier.Companion
            .padding(
                top = DialogPadding.calculateTopPadding(),
                bottom = DialogPadding.calculateBottomPadding(),
            )
            .wrapContentWidth()
            .wrapContentHeight()

        // graphicsLayer takes pixels, so shadowElevation is converted with the current density.
        // For example, 4.dp at density 2.0 gives 8f. The border is added only when one is passed.
        BasicDialog(
            onDismissRequest = onDismissRequest,
            modifier = Modifier.Companion,
            content = {
                val shadowElevationPx = with(LocalDensity.current) { shadowElevation.toPx() }
                val modifier = paddingModifier
                    .graphicsLayer(
                        shadowElevation = shadowElevationPx,
                        shape = shape,
                    )
                    .then(
                        if (border != null) Modifier.Companion.border(border.width, border.brush, shape) else Modifier.Companion,
                    )
                    .background(containerColor, shape)
                    .clip(shape)

                Box(
                    modifier = modifier.pointerInput(Unit) {},
                    propagateMinConstraints = true,
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Because the parent sets propagateMinConstraints, this padding Box receives
                    // the card's minimum constraints.
                    Box(
                        modifier = Modifier.Companion.padding(contentPaddings),
                        content = content
                    )
                }
            },
            properties = properties,
        )
    }
}

/**
 * Used as the wide-screen content padding, and its top and bottom values as the card's outer
 * margin.
 */
val DialogPadding = PaddingValues(24.dp)

/**
 * Narrow-screen default for contentPaddings. The outer vertical margin still uses DialogPadding.
 */
val NarrowDialogPadding = PaddingValues(18.dp)
