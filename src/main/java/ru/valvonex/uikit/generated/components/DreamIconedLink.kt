/*
 * Draws a clickable link row of an icon followed by a caption, with opacity, minimum height, icon
 * padding and size, and caption colour, typography and line limit all taken from VarIconedLink.
 * One touch-and-focus state, built from the supplied focus requester provider, drives both the
 * row's click handling and the animated caption colour. The children are measured by a
 * start-aligned, top-aligned row policy, which can be wrapped to reverse their order. Two previews
 * render the link enabled and disabled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.tooling.preview.Preview
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ReversedMeasurePolicy
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.utils.SoleaItem

/**
 * testTag names the focus requester, and with a "-CaptionText" suffix it tags the caption text
 * view.
 */
@Composable
fun DreamIconedLink(
    iconName: String,
    captionStr: String,
    testTag: String,
    modifier: Modifier = Modifier,
    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    isEnabled: Boolean = true,
    onClick: () -> Unit = {},
)
{
    // This state is shared by combinedClickable on the row and by the caption colour animation, so
    // pressing or focusing the row retints the caption.
    val touchAndFocusState = rememberTouchAndFocusState(focusRequesterProvider)
    val focusRequester = focusRequesterProvider()
    // The tag is reassigned on the requester at every recomposition.
    focusRequester.aTestTag = testTag
    // isRtl is always false here, so the reversed policy branch and the mirrored padding in
    // reversablePadding are not taken.
    val isRtl: Boolean = remember { false }
    val rowModifier = modifier.graphicsLayer {
        // Alpha is set inside graphicsLayer, so the disabled opacity fades the icon and caption
        // together without changing the layout.
        alpha = VarIconedLink.ROOT.opacity(isEnabled)}
        .heightIn(min = VarIconedLink.ROOT.heightMin)
        .combinedClickable(onClick, focusRequester = focusRequester, enabled = isEnabled, touchAndFocusState = touchAndFocusState)
    val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top)
    // In reversed mode the children are laid out in mirrored order
    val measurePolicy = remember(rowPolicy) {
        // isRtl is not a key of this remember, which works only because it is constant.
        if (isRtl) ReversedMeasurePolicy(rowPolicy) else rowPolicy
    }
    // The Image is emitted before the text, so in the plain row policy the icon sits at the start
    // and the caption follows it.
    Layout(
        content = {
            Image(painter = rememberSoleaPainter(SoleaItem.iconOf(iconName), 1f),
                contentDescription = "content description: IconedLink-icon",
                modifier = Modifier
                    .reversablePadding(
                        isRtl = isRtl,
                        top = VarIconedLink.icon.offsetTop,
                        end = VarIconedLink.icon.offsetRight)
                    .height(VarIconedLink.icon.height)
                    .width(VarIconedLink.icon.width),
            )


            val textColorState = touchAndFocusState.animateTouchFocusColor(
                "textColor",
                { touchState -> VarIconedLink.ROOT.transitionDuration(touchState) }) { variantValue ->
                VarIconedLink.caption.textColor(variantValue)}
            val maxLines = VarIconedLink.caption.lineCountMax
            DsKitTextView(
                typo = VarIconedLink.caption.typo,
                color = textColorState.value,
                testTag = "$testTag-CaptionText",
                modifier = Modifier,
                text = captionStr,
                maxLines = maxLines,
            )
        },
        modifier = rowModifier,
        measurePolicy = measurePolicy,
    )
}

/**
 * This preview and the next differ only in isEnabled, which shows the opacity from
 * VarIconedLink.ROOT.opacity.
 */
@Preview
@Composable
private fun DreamIconedLinkPreview0() {
    DreamIconedLink(
    iconName = "warning_16",
    captionStr = "Link text here with two lines",
        testTag = "testTag",
    isEnabled = true,
    )
}

@Preview
@Composable
private fun DreamIconedLinkPreview1() {
    DreamIconedLink(
    iconName = "warning_16",
    captionStr = "Link text here with two lines",
        testTag = "testTag",
    isEnabled = false,
    )
}
