/*
 * Draws a focusable, clickable row with an icon image followed by a caption text, all styled from
 * VarAltRowButton values. DreamAltRowButton gets a touch-and-focus state from the focus requester
 * provider. That state drives the icon colour set directly and animates the caption colour and
 * icon scale over ROOT.transitionDuration. The children go through Compose's row measure policy,
 * which is wrapped in ReversedMeasurePolicy when ROOT is reversed. The file-level suppression lets
 * it reach the internal RowScopeInstance and rowMeasurePolicy. Two previews show the pull icon
 * mode checked and unchecked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout

import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ReversedMeasurePolicy
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.animateTouchFocusFloat
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.utils.SoleaItem

/**
 * isChecked is a caller-owned state, read on each recomposition to pick the icon, so flipping it
 * swaps the image. The default is a remembered false that only this call site holds.
 */
@Composable
fun DreamAltRowButton(
    captionStr: String,
    iconMode: VarAltRowButton.IconMode,
    testTag: String,
    modifier: Modifier = Modifier,
    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    isChecked: MutableState<Boolean> = remember { mutableStateOf(false) },
    onClick: () -> Unit = {},
) {
        val touchAndFocusState = rememberTouchAndFocusState(focusRequesterProvider)
        // The test tag is written onto the requester on every recomposition. The same provider
        // also feeds rememberTouchAndFocusState above, so focus handling and tagging both follow
        // what the provider returns.
        val focusRequester = focusRequesterProvider().apply { aTestTag = testTag }
        // Without keys, this is read once per composition. A later change to ROOT.isReversed takes
        // effect only after the button leaves and re-enters composition.
        val isReversed = remember { VarAltRowButton.ROOT.isReversed }
        // Unlike the caption colour and icon scale, the icon colour set is not animated. It jumps
        // to the value for the current touch/focus state on recomposition.
        val iconColorSet = VarAltRowButton.icon.colorset(touchAndFocusState.value)
        val iconAlpha = 1f
        val iconModifier = Modifier
            .reversablePadding(
                isReversed,
                top = VarAltRowButton.icon.offsetY,
                right = VarAltRowButton.icon.offsetRight,
                bottom = VarAltRowButton.icon.offsetY
            )
            .height(VarAltRowButton.icon.height(iconMode))
            .width(VarAltRowButton.icon.width(iconMode))
        val captionTextColor = touchAndFocusState.animateTouchFocusColor(
            "textColor",
            { VarAltRowButton.ROOT.transitionDuration(it) }
        ) { VarAltRowButton.caption.textColor(it) }
        val captionModifier = Modifier.reversablePadding(
            isReversed,
            top = VarAltRowButton.caption.offsetY,
            bottom = VarAltRowButton.caption.offsetY
        )
        // heightIn comes before combinedClickable, so the click and focus target is the
        // height-capped box. The cap depends on iconMode.
        val composedModifier = modifier.heightIn(
            max = VarAltRowButton.ROOT.heightMax(iconMode)
        )
            .combinedClickable(
                onClick = onClick,
                focusRequester = focusRequester,
                touchState = touchAndFocusState
            )

    // Row layout whose children are laid out in reverse order when the component is reversed
    val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top)
    // Keyed only on rowPolicy. isReversed is already fixed by its own remember, so it needs no key
    // here.
    val measurePolicy = remember(rowPolicy) {
        if (isReversed) ReversedMeasurePolicy(rowPolicy) else rowPolicy
    }

    Layout(
        content = {
            with(RowScopeInstance) {
                // The animated value is only read inside the graphicsLayer block below. This lets
                // scale frames update the layer without recomposing the Image.
                val iconScaleRatio = touchAndFocusState.animateTouchFocusFloat(
                    "scaleRatio",
                    { VarAltRowButton.ROOT.transitionDuration(it) }
                ) { VarAltRowButton.icon.scaleRatio(it) }
                val iconRef = VarAltRowButton.icon.iconRef(iconMode, isChecked.value)
                Image(
                    painter = rememberSoleaPainter(SoleaItem(iconRef, iconColorSet), iconAlpha),
                    contentDescription = "content description: AltRowButton-icon",
                    modifier = iconModifier.graphicsLayer {
                        val scaleOriginPoint = VarAltRowButton.icon.scaleOriginPoint
                        // The first two entries of scaleOriginPoint are used as the x and y pivot
                        // fractions for scaling.
                        transformOrigin = TransformOrigin(scaleOriginPoint[0], scaleOriginPoint[1])
                        val scaleRatio = iconScaleRatio.value
                        scaleX = scaleRatio
                        scaleY = scaleRatio
                    }.align(gravityYToAlignment(VarAltRowButton.icon.gravityY))
                )


                // The caption's test tag is derived from the button's tag. For example, the
                // previews' "testTag" gives "testTag-CaptionText".
                DsKitTextView(
                    typo = VarAltRowButton.caption.typo,
                    color = captionTextColor.value,
                    testTag = "$testTag-CaptionText",
                    modifier = captionModifier.align(gravityYToAlignment(VarAltRowButton.caption.gravityY)),
                    text = captionStr,
                    maxLines = VarAltRowButton.caption.lineCountMax
                )
            }
        },
        modifier = composedModifier,
        measurePolicy = measurePolicy
    )
}

/**
 * Preview with isChecked true, showing the checked icon for the pull mode.
 */
@Composable
fun DreamAltRowButtonPreview0() = DreamAltRowButton(
    "Не сообщать о появлении",
    iconMode = VarAltRowButton.IconMode.pull,
    testTag = "testTag",
    isChecked = remember { mutableStateOf( true) },
)

/**
 * Same as the previous preview except isChecked is false, so iconRef resolves the unchecked icon.
 */
@Composable
fun DreamAltRowButtonPreview1() = DreamAltRowButton(
    "Не сообщать о появлении",
    iconMode = VarAltRowButton.IconMode.pull,
    testTag = "testTag",
    isChecked = remember { mutableStateOf( false) },
)
