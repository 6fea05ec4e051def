/*
 * Draws an informer card: a background box whose corners are shaped by the stack position, an
 * optional close control in its top-end corner, an optional leading icon, a title and extra text
 * stacked in a column, and an optional bottom button. Spacing, typography and close-control data
 * come from `size`, colors come from `style`, and content and toggles come from `parameters`,
 * whose nullable fields override the size or style defaults. The close control and the padded
 * content box are siblings in one outer Box. The text column reserves end padding so its text
 * stays clear of that control. The two click lambdas are passed straight through to the close
 * control and the button.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsInformer
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.UseDsIconPainterAndComposeOnSuccess
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun DsKitInformer(
    parameters: DsKitInformerParameters,
    testTag: String,
    modifier: Modifier = Modifier,
    style: DsInformer.Style.BaseStyle = DsInformer.Style.Hex,
    size: DsInformer.Size.BaseSize = DsInformer.Size.Ross,
    stackPosition: DsInformer.StackPosition.BaseStackPosition = DsInformer.StackPosition.None,
    bgMode: DsInformer.BgMode.BaseBgMode = DsInformer.BgMode.Solid,
    isLink: DsInformer.IsLink.BaseIsLink = DsInformer.IsLink.No,
    screenWidth: Dp = screenWidthDp(),
    onButtonClick: () -> Unit = {},
    onCloseClick: () -> Unit = {},
) {
    // One radius from the size is applied per corner only where the stack position asks for
    // rounding; every other corner gets 0.dp. For example, a position rounding only the top
    // corners yields radius on topStart and topEnd and square bottom corners.
    val radius = size.rounding
    val shape = RoundedCornerShape(
        topStart = if (stackPosition.isRoundedTopLeft()) radius else 0.dp,
        topEnd = if (stackPosition.isRoundedTopRight()) radius else 0.dp,
        bottomEnd = if (stackPosition.isRoundedBottomRight()) radius else 0.dp,
        bottomStart = if (stackPosition.isRoundedBottomLeft()) radius else 0.dp
    )
    // A color from the parameters wins over the style's icon color key, and the result tints both
    // the close icon and the leading icon.
    val colorGroupIconColor = parameters.iconSoleaColor ?: style.iconColorKey
    val iconStart = parameters.iconToTheStart

    Box(
        modifier = modifier
            .background(style.fillColor, shape)
            .testTag(testTag),
        contentAlignment = Alignment.TopStart,
    ) {
        // The close control is composed only when the flag is set, and an icon from the parameters
        // replaces the size's default close icon.
        if (parameters.showCloseIcon) {
            // Close group
            val modifier = Modifier.align(Alignment.TopEnd)
            val iconCloseGroupItem = SoleaItem(
                typedItem = parameters.iconClose ?: size.closeControlIconData,
                color = colorGroupIconColor
            )
            // Fallbacks apply when the size carries no close-control style or size data.
            val buttonStyle = size.closeControlStyleData ?: DsSimpleControlButton.Style.Gex
            val buttonSize = size.closeControlSizeData ?: DsSimpleControlButton.Size.Shrub
            DsKitSimpleControlButton(
                testTag = "CloseIcon",
                modifier = modifier,
                sizeIn = buttonSize,
                styleIn = buttonStyle,
                icon = iconCloseGroupItem,
                onClick = onCloseClick
            )
        }

        // The icon and the column are both aligned TopStart inside this padded box, so they
        // overlap. Only the column's start padding keeps the text beside the icon.
        Box(
            modifier = Modifier.padding(
                start = size.padLeft,
                top = size.padTop,
                end = size.padRight,
                bottom = size.padBottom
            ),
            contentAlignment = Alignment.TopStart
        ) {
            // The same flag also sets the column's start padding, which keeps the icon drawing and
            // the text offset in step.
            val hasIcon = iconStart != null
            if (hasIcon) {
                UseDsIconPainterAndComposeOnSuccess(
                    SoleaItem(iconStart ?: SoleaTypedItem.NOTHING, colorGroupIconColor),
                    1f
                ) { icon ->
                    Image(
                        modifier = Modifier
                            .size(size.iconSize)
                            .align(Alignment.TopStart)
                            .semantics(mergeDescendants = false) {
                                this.testTag = "LeftIcon"
                            },
                        painter = icon,
                        contentDescription = ""
                    )
                }

            }
            Column(
                modifier = Modifier.align(Alignment.TopStart),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Title and extra text share this modifier. With an icon but no close control, for
                // example, start is iconSpaceX and end is 0.dp. With both shown, start is
                // iconSpaceX and end is closeControlSpaceXFromEdge.
                val modifier = Modifier.padding(
                    start = if (hasIcon) size.iconSpaceX else 0.dp,
                    end = if (parameters.showCloseIcon) size.closeControlSpaceXFromEdge else 0.dp
                )

                // Title
                DsKitTextView(
                    text = parameters.titleText,
                    typo = size.titleTypo ?: DsTypo.clymenti,
                    color = style.titleTextColor,
                    testTag = "InformerTitle",
                    modifier = modifier
                )
                // This gap between title and extra text is always inserted, even when the extra
                // text is empty.
                Spacer(modifier = Modifier.height(size.extraOffsetTop))

                // Extra
                DsKitTextView(
                    text = parameters.extraText,
                    typo = size.extraTypo ?: DsTypo.clymenti,
                    color = style.extraPrimaryTextColor,
                    testTag = "InformerExtraPrimary",
                    modifier = modifier
                )

                // The button block, including its top offset, exists only when showButton is true.
                if (parameters.showButton) {
                    Spacer(modifier = Modifier.height(size.buttonBlockOffsetTop))

                    // The size may supply a text alignment for the button; otherwise it is
                    // centered.
                    val buttonAlign = size.buttonTextAlignData ?: DsButton.TextAlign.Center
                    val buttonWidthModifier = Modifier
                        .height(size.buttonHeight).conditional(
                            condition = true,
                            ifTrue = { Modifier.fillMaxWidth() },
                            ifFalse = { Modifier.wrapContentWidth() }
                        )
                    // The button style comes from the parameters or falls back to Betane; the size
                    // supplies no style here.
                    val buttonStyle = parameters.buttonStyle ?: DsButton.Style.Betane
                    // Size precedence is parameters first, then the informer size's button size,
                    // then Kame.
                    val buttonSize = parameters.buttonSize ?: size.buttonSizeData ?: DsButton.Size.Kame
                    // The plain button text is wrapped into an AnnotatedString because the button
                    // takes annotated text.
                    val annotatedText = buildAnnotatedString { append(parameters.buttonText) }
                    DsKitButton(
                        onClick = onButtonClick,
                        testTag = "BottomButton",
                        modifier = buttonWidthModifier,
                        text = annotatedText,
                        size = buttonSize,
                        style = buttonStyle,
                        align = buttonAlign
                    )
                }
            }
        }
    }
}
