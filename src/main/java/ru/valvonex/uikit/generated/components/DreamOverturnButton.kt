/*
 * Draws a pressable, focusable button as one row: an icon on the left, then a column with a short
 * preamble line above a caption line. Every size, offset, color, opacity and text style is looked
 * up in VarOverturnButton using the chosen size and style. A single touch-and-focus state, built
 * from the focus-requester provider, feeds both the animated fill color and combinedClickable. As
 * a result, the background rounded rectangle follows press and focus changes. The previews show
 * several combinations of size, style and enabled state.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.utils.SoleaItem

@Composable
public fun DreamOverturnButton(
    iconName: String,
    preambleStr: String,
    captionStr: String,
    size: VarOverturnButton.Size,
    style: VarOverturnButton.Style,
    testTag: String,
    modifier: Modifier = Modifier,
    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    isEnabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // The state and combinedClickable both come from the same provider, so the color animation
    // tracks the requester that actually receives focus and clicks.
    val touchAndFocusState = rememberTouchAndFocusState(focusRequesterProvider)
    val focusRequester = focusRequesterProvider()
    // The tag is reassigned on every recomposition; the two text views build their own tags by
    // adding a suffix to this same value.
    focusRequester.aTestTag = testTag

    // Remembered as a constant false, so every reversablePadding below that uses it applies start
    // and end padding exactly as given.
    val isReversed = remember {
        false
    }

    // The provider lambda is remembered keyed on style, so a new lambda is made only when style
    // changes; each touch state gets both its target color and its transition duration from ROOT.
    val fillColor = animateTouchFocusColor(
        touchAndFocusState = touchAndFocusState,
        transitionLabel = "fillColor",
        transitionDuration = { touchState -> VarOverturnButton.ROOT.transitionDuration(touchState) },
        colorProvider = remember(style) {
            { touchState -> VarOverturnButton.ROOT.fillColor(style, touchState) }
        },
    )

    Row(
        modifier = modifier
            .graphicsLayer {
                // Opacity depends only on isEnabled and is applied through the layer, so the icon,
                // the text and the background all fade together when the button is disabled.
                alpha = (VarOverturnButton.ROOT.opacity(isEnabled))
            }
            .height(VarOverturnButton.ROOT.height(size))
            .drawBehind {
                // The animated color is read in the draw phase, so each animation frame triggers
                // only a redraw and does not recompose the row.
                val color = fillColor.value
                // The size-based rounding in dp is converted to pixels with the current density;
                // using the same value for x and y gives circular corners.
                val cornerRadius = VarOverturnButton.ROOT.rounding(size).toPx()
                drawRoundRect(
                    color = color,
                    cornerRadius = CornerRadius(cornerRadius, cornerRadius),
                )
            }
            .combinedClickable(
                focusRequester = focusRequester,
                enabled = isEnabled,
                onClick = onClick,
                touchAndFocusState = touchAndFocusState,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The let block binds the icon spec as it, so the height, width, gravity and color set
        // below all come from VarOverturnButton.icon.
        VarOverturnButton.icon.let {
            val colorSetIcon = it.colorset(style)
            val icon = rememberSoleaPainter(
                item = SoleaItem.iconOf(iconName, colorSetIcon),
                alpha = 1.0f,
            )
            // The start padding depends on size but the end padding is fixed; the icon keeps a
            // fixed height and width and is aligned vertically by its own gravity rather than by
            // the row's Top alignment.
            Image(
                painter = icon,
                contentDescription = "content description: OverturnButton-icon",
                modifier = Modifier
                    .reversablePadding(
                        reverse = isReversed,
                        start = VarOverturnButton.icon.offsetLeft(size),
                        end = VarOverturnButton.icon.offsetRight,
                    )
                    .height(it.height).width(it.width).align(gravityYToAlignment(it.gravityY)),
            )
        }
        // The text column is placed after the icon, so fillMaxWidth takes the width the row has
        // left; its height is fixed by textBlock and its end padding depends on size.
        Column(
            modifier = Modifier
                .reversablePadding(
                    reverse = isReversed,
                    end = VarOverturnButton.textBlock.offsetRight(size),
                )
                .height(VarOverturnButton.textBlock.height)
                .fillMaxWidth(1.0f),
            horizontalAlignment = Alignment.Start,
        ) {
            val colorSetPreamble = VarOverturnButton.preamble.textColor(style)
            // The bottom padding separates the preamble from the caption; reverse is hard-coded
            // false here, and lineCount caps the preamble at a fixed number of lines.
            DsKitTextView(
                modifier = Modifier.reversablePadding(
                    reverse = false,
                    bottom = VarOverturnButton.preamble.offsetBottom,
                ),
                text = preambleStr,
                typo = VarOverturnButton.preamble.typo,
                textColor = colorSetPreamble,
                testTag = "$testTag-PreambleText",
                lines = VarOverturnButton.preamble.lineCount,
            )
            val colorSetCaption = VarOverturnButton.caption.textColor(style)
            // The caption has no padding of its own, so its spacing comes only from the preamble's
            // bottom offset and the column's padding.
            DsKitTextView(
                modifier = Modifier,
                text = captionStr,
                typo = VarOverturnButton.caption.typo,
                textColor = colorSetCaption,
                testTag = "$testTag-CaptionText",
                lines = VarOverturnButton.caption.lineCount,
            )
        }
    }
}

/**
 * Shows the enabled button with the smart-TV icon in size wiz and style aumiro.
 */
@Preview
@Composable
private fun DreamOverturnButtonPreview0() {
    DreamOverturnButton(
        iconName = "smartTvPromo_20",
        preambleStr = "Смотрите на",
        captionStr = "Smart TV",
        size = VarOverturnButton.Size.wiz,
        style = VarOverturnButton.Style.aumiro,
        testTag = "testTag",
        isEnabled = true,
    )
}

@Preview
@Composable
private fun DreamOverturnButtonPreview1() {
    DreamOverturnButton(
        iconName = "picture.appleLogo",
        preambleStr = "Загрузите в",
        captionStr = "App Store",
        size = VarOverturnButton.Size.wiz,
        style = VarOverturnButton.Style.sisuita,
        testTag = "testTag",
        isEnabled = true,
    )
}

@Preview
@Composable
private fun DreamOverturnButtonPreview2() {
    DreamOverturnButton(
        iconName = "picture.appleLogo",
        preambleStr = "Загрузите в",
        captionStr = "App Store",
        size = VarOverturnButton.Size.cinch,
        style = VarOverturnButton.Style.sisuita,
        testTag = "testTag",
        isEnabled = true,
    )
}

@Preview
@Composable
private fun DreamOverturnButtonPreview3() {
    // Same content as the first preview but with isEnabled false, so it shows the lowered opacity
    // and disabled clicking.
    DreamOverturnButton(
        iconName = "smartTvPromo_20",
        preambleStr = "Смотрите на",
        captionStr = "Smart TV",
        size = VarOverturnButton.Size.wiz,
        style = VarOverturnButton.Style.aumiro,
        testTag = "testTag",
        isEnabled = false,
    )
}

@Preview
@Composable
private fun DreamOverturnButtonPreview4() {
    DreamOverturnButton(
        iconName = "picture.appleLogo",
        preambleStr = "Загрузите в",
        captionStr = "App Store",
        size = VarOverturnButton.Size.wiz,
        style = VarOverturnButton.Style.sisuita,
        testTag = "testTag",
        isEnabled = false,
    )
}

@Preview
@Composable
private fun DreamOverturnButtonPreview5() {
    DreamOverturnButton(
        iconName = "picture.appleLogo",
        preambleStr = "Загрузите в",
        captionStr = "App Store",
        size = VarOverturnButton.Size.cinch,
        style = VarOverturnButton.Style.sisuita,
        testTag = "testTag",
        isEnabled = false,
    )
}
