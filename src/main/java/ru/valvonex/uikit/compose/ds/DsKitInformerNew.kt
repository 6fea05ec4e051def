/*
 * Renders an informer card in Compose. It has a rounded background, a padded body with an optional
 * icon, title and subtitle, and an optional full-width button beneath. A close control at the top
 * end or a proceed icon at the center end is overlaid on the card. The size variant is resolved
 * from the screen width first. Then boolean flags are computed from the parameters and the size
 * data, and those flags alone decide which pieces are composed. A link value that has a proceed
 * icon rules out both the button and the close control. Every child sits inside one Box whose
 * alpha follows isEnabled.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsInformer
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.UseDsIconPainterAndComposeOnSuccess
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.testTag
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun DsKitInformerNew(
    parameters: DsKitInformerParametersNew,
    testTag: String,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
    bgMode: DsInformer.BgMode.BaseBgMode = DsInformer.BgMode.Solid,
    isLink: DsInformer.IsLink.BaseIsLink = DsInformer.IsLink.No,
    size: DsInformer.Size.BaseSize,
    stackPosition: DsInformer.StackPosition.BaseStackPosition,
    style: DsInformer.Style.BaseStyle,
    isEnabled: Boolean = true,
) {
    // The screen width is a key for every remember below, so a width change recomputes the variant
    // and the size-dependent values together.
    val screenWidth = screenWidthDp()

    // Wide variant from 600dp screen width, narrow below
    val narrow: DsInformer.Narrow = remember(screenWidth) {
        // For example, a width of exactly 600dp picks the wide variant and 599dp picks the narrow
        // one; both are held in the same DsInformer.Narrow type.
        if (screenWidth >= 600.dp) DsInformer.wide else DsInformer.narrow
    }
    // These values are remembered with the screen width and their own parameter as keys, so a
    // different bgMode, isLink, size, stackPosition or style takes effect on the next recomposition.
    val currentBgMode = remember(screenWidth, bgMode) { bgMode }
    val currentIsLink = remember(screenWidth, isLink) { isLink }
    // Unlike its neighbours, this remember does not store its input as is: the size is resolved
    // through byWidth for the current width. Every dimension, typography and control value read
    // later comes from that result.
    val currentSize = remember(screenWidth, size) { size.byWidth(screenWidth) }
    val currentStackPosition = remember(screenWidth, stackPosition) { stackPosition }
    val currentStyle = remember(screenWidth, style) { style }

    // isEnabled only changes this opacity, which is applied once on the outer Box so all children
    // fade together. Clickability below depends on the link value instead.
    val opacity = narrow.opacityByState(isEnabled).toFloat()

    val icon = parameters.icon
    // A blank icon name counts as absent, so an empty or whitespace-only string composes no icon.
    val hasIcon = icon != null && icon.isNotBlank()
    val titleTypo = currentSize.titleTypo
    val title = parameters.title
    // The title needs both non-blank text and a title typography in the resolved size, so a size
    // without titleTypo hides a supplied title.
    val hasTitle = titleTypo != null && title != null && title.isNotBlank()
    val extraTypo = currentSize.extraTypo
    val subtitle = parameters.subtitle
    // The subtitle follows the same rule as the title, gated by the size's extraTypo.
    val hasExtra = extraTypo != null && subtitle != null && subtitle.isNotBlank()
    val hasProceedIcon = currentIsLink.hasProceedIcon
    val buttonSizeData = currentSize.buttonSizeData
    val buttonStyle = parameters.buttonStyle
    val button = parameters.button
    // The null checks here also let the compiler smart-cast buttonSizeData, buttonStyle and button
    // to non-null where the button is built.
    val hasButton = !hasProceedIcon && buttonSizeData != null && buttonStyle != null &&
        button != null && button.isNotBlank()
    val closeControlSizeData = currentSize.closeControlSizeData
    val closeControlStyleData = currentSize.closeControlStyleData
    val closeControlIconData = currentSize.closeControlIconData
    // The icon data is compared against NOTHING rather than null, so size data can carry style and
    // size values yet still yield no close control.
    val hasCloseControl = !hasProceedIcon && closeControlSizeData != null && closeControlStyleData != null &&
        closeControlIconData != SoleaTypedItem.NOTHING

    // The caller's modifier is extended rather than replaced, so its own settings come before the
    // test tag and alpha.
    Box(modifier = modifier.testTag(testTag).alpha(opacity)) {
        // Each corner gets the size's rounding only if the stack position allows it. For example,
        // a position rounding just the top corners gives topStart and topEnd that radius and both
        // bottom corners 0dp.
        val shape = RoundedCornerShape(
            topStart = if (currentStackPosition.isRoundedTopLeft()) currentSize.rounding else 0.dp,
            topEnd = if (currentStackPosition.isRoundedTopRight()) currentSize.rounding else 0.dp,
            bottomEnd = if (currentStackPosition.isRoundedBottomRight()) currentSize.rounding else 0.dp,
            bottomStart = if (currentStackPosition.isRoundedBottomLeft()) currentSize.rounding else 0.dp,
        )
        // Only the solid background is drawn; gradient and picture modes draw nothing
        if (currentBgMode == DsInformer.BgMode.Solid) {
            // matchParentSize lets the background take the body's measured size without taking
            // part in measuring the outer Box.
            Box(
                Modifier.recomposeTrafficLight()
                    .matchParentSize()
                    .background(currentStyle.fillColor, shape)
            )
        }

        // Padding comes before clickable in the chain, so the touch area lies inside the padding.
        // A null onBodyClick still lets the click be consumed, but nothing runs.
        Box(
            modifier = Modifier.recomposeTrafficLight()
                .padding(
                    start = currentSize.padLeft,
                    top = currentSize.padTop,
                    end = currentSize.padRight,
                    bottom = currentSize.padBottom,
                )
                .fillMaxWidth()
                .clickable(enabled = currentIsLink.isClickable) { parameters.onBodyClick?.invoke() }
        ) {
            Column(modifier = Modifier.recomposeTrafficLight().fillMaxWidth().wrapContentHeight()) {
                Row(modifier = Modifier.recomposeTrafficLight().fillMaxWidth().wrapContentHeight()) {
                    // The painter content runs only once the icon loads successfully. Until then,
                    // or on failure, the text block starts at the row's leading edge.
                    if (hasIcon) {
                        UseDsIconPainterAndComposeOnSuccess(
                            SoleaItem.itemOf(icon, currentStyle.iconColorKey.name)
                        ) { painter ->
                            val iconSize = parameters.iconSize
                            // The offset comes after the padding, so it moves the drawn icon by
                            // iconShiftY without changing the row layout. A non-null iconSize
                            // parameter is converted to dp and overrides the size's default.
                            Image(
                                painter,
                                null,
                                Modifier.recomposeTrafficLight()
                                    .testTag("Icon")
                                    .align(gravityYToAlignment(currentSize.iconGravityY))
                                    .padding(end = currentSize.iconOffsetRight)
                                    .offset(y = currentSize.iconShiftY)
                                    .size(iconSize?.dp ?: currentSize.iconSize)
                            )
                        }
                    }

                    var textBlockModifier = Modifier.recomposeTrafficLight()
                        .testTag("TextBlock")
                        .align(gravityYToAlignment(narrow.textBlockGravityY))
                    // The proceed icon and close control are drawn in the outer Box, not this Row,
                    // so this end padding keeps text from running under them. hasCloseControl
                    // already requires no proceed icon, so at most one branch applies.
                    if (hasProceedIcon) {
                        textBlockModifier = textBlockModifier.padding(end = currentSize.proceedIconSpaceXFromPad)
                    } else if (hasCloseControl) {
                        textBlockModifier = textBlockModifier.padding(end = currentSize.closeControlSpaceXFromPad)
                    }
                    Column(modifier = textBlockModifier) {
                        if (hasTitle) {
                            DsKitTextView(
                                titleTypo,
                                currentStyle.titleTextColor,
                                "Title",
                                text = title,
                            )
                        }
                        // The subtitle sits in its own row, pushed down by extraOffsetTop whether
                        // or not a title is shown.
                        if (hasExtra) {
                            Row(
                                modifier = Modifier.recomposeTrafficLight()
                                    .testTag("Extra")
                                    .padding(top = currentSize.extraOffsetTop)
                            ) {
                                DsKitTextView(
                                    extraTypo,
                                    currentStyle.extraPrimaryTextColor,
                                    "ExtraPrimary",
                                    text = subtitle,
                                )
                            }
                        }
                    }
                }

                // The button block is placed below the icon and text row, separated by
                // buttonBlockOffsetTop.
                if (hasButton) {
                    Row(
                        modifier = Modifier.recomposeTrafficLight()
                            .testTag("ButtonBlock")
                            .padding(top = currentSize.buttonBlockOffsetTop)
                            .fillMaxWidth()
                            .wrapContentHeight()
                    ) {
                        // The plain button string is wrapped in an AnnotatedString for
                        // DsKitButton. A null buttonClick leaves the button doing nothing when
                        // pressed.
                        DsKitButton(
                            { parameters.buttonClick?.invoke() },
                            "Button",
                            Modifier.recomposeTrafficLight().fillMaxWidth().wrapContentHeight(),
                            text = buildAnnotatedString { append(button) },
                            size = buttonSizeData,
                            style = buttonStyle,
                            textAlign = DsButton.TextAlign.Center,
                        )
                    }
                }
            }
        }

        // The close control is composed after the body box, so it is drawn on top and receives
        // touches in its area before the clickable body beneath.
        if (hasCloseControl) {
            DsKitSimpleControlButton(
                "CloseControl",
                Modifier.recomposeTrafficLight()
                    .align(Alignment.TopEnd)
                    .padding(top = currentSize.closeControlOffsetTop, end = currentSize.closeControlOffsetRight)
                    .offset(y = currentSize.closeControlShiftY)
                    .height(currentSize.closeControlHeight),
                closeControlSizeData,
                closeControlStyleData,
                icon = SoleaItem(closeControlIconData, currentStyle.iconColorKey),
                onClick = {
                    parameters.cancelButtonClick?.invoke()
                    parameters.closeButtonClick?.invoke()
                },
            )
        }

        // The proceed icon is only an image with no click handler, aligned to the outer Box's
        // center end. Touches on it fall through to the clickable body beneath when the link value
        // makes the body clickable.
        if (hasProceedIcon) {
            UseDsIconPainterAndComposeOnSuccess(
                SoleaItem.itemOf(currentSize.proceedIconData.nameAndSize, currentStyle.iconColorKey.name)
            ) { painter ->
                Image(
                    painter,
                    null,
                    Modifier.recomposeTrafficLight()
                        .testTag("LinkIcon")
                        .align(Alignment.CenterEnd)
                        .padding(end = currentSize.proceedIconOffsetRight)
                        .size(currentSize.proceedIconWidth, currentSize.proceedIconHeight)
                        .offset(y = currentSize.proceedIconShiftY)
                )
            }
        }
    }
}
