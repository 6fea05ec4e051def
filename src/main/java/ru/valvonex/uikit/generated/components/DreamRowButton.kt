/*
 * Draws a clickable row with an icon that scales with touch and focus, followed by a caption. One
 * focus requester provider feeds both the shared touch-and-focus state and the click modifier. The
 * icon artwork and colours follow iconMode and the caller-owned isChecked state. Sizes, offsets,
 * typography and timings come from VarRowButton.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer

import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusFloat
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun DreamRowButton(
    caption: String,
    iconMode: VarRowButton.IconMode,
    testTag: String,
    modifier: Modifier = Modifier,
    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    isChecked: MutableState<Boolean> = remember { mutableStateOf(false) },
    onClick: () -> Unit = {},
) {
    // Shared by the click modifier and the icon scale animation, so both react to the same touches
    // and focus.
    val touchAndFocusState = rememberTouchAndFocusState(focusRequesterProvider)
    val mtag0 = testTag
    // Called on each recomposition, and the returned requester is retagged with testTag every
    // time.
    val focusRequester = focusRequesterProvider()
    focusRequester.aTestTag = mtag0
    // Stays false, so both reversablePadding calls get the same fixed flag.
    val reversed = remember { false }

    val cl = modifier.combinedClickable(
        onCall = onClick,
        dpadFocusRequester = focusRequester,
        touchAndFocusState = touchAndFocusState,
    )

    // Top is only a default; each child sets its own vertical alignment from its gravityY.
    Row(modifier = cl,
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {
        val stateChoser = touchAndFocusState
        run {
            // The target scale and the duration are both looked up per state. The value is read
            // inside graphicsLayer, not here.
            val iconScaleRatio by animateTouchFocusFloat(
                stateChoser,
                "scaleRatio",
                { state -> VarRowButton.ROOT.transitionDuration(state) },
                { state -> VarRowButton.icon.scaleRatio(state) })
            run {
                // Reading isChecked.value swaps the icon and colour set when the caller's state
                // changes; it is never written here.
                val item = VarRowButton.icon.iconRef(iconMode, isChecked.value)
                val colorSet = VarRowButton.icon.colorset(isChecked.value)
                val myIconPainter = rememberSoleaPainter(SoleaItem(item, colorSet), 1f)
                val iconModifier = Modifier.reversablePadding(reversed, top = VarRowButton.icon.offsetY, end = VarRowButton.icon.offsetRight, bottom = VarRowButton.icon.offsetY)
                    .height(VarRowButton.icon.height)
                    .wrapContentWidth()
                Image(
                    painter = myIconPainter,
                    contentDescription = "content description: RowButton-icon",
                    modifier = iconModifier.graphicsLayer {
                        val origin = VarRowButton.icon.scaleOriginPoint
                        // Needs at least two entries, used as the x and y pivot fractions; 0.5 and
                        // 0.5 would scale around the centre.
                        transformOrigin = TransformOrigin(origin[0], origin[1])
                        scaleX = iconScaleRatio
                        scaleY = iconScaleRatio
                    }.align(gravityYToAlignment(VarRowButton.icon.gravityY)),
                )
            }
        }
        val txtModifier = Modifier.reversablePadding(reversed, top = VarRowButton.caption.offsetY, bottom = VarRowButton.caption.offsetY)
        // The test tag becomes testTag plus "-CaptionText", so "row" gives "row-CaptionText". The
        // colour ignores touch, focus and checked state.
        DsKitTextView(
            typo = VarRowButton.caption.typo,
            color = VarRowButton.caption.textColor,
            testTag = "$testTag-CaptionText",
            modifier = txtModifier.align(gravityYToAlignment(VarRowButton.caption.gravityY)),
            maxLines = VarRowButton.caption.lineCount,
            text = caption,
        )
    }
}
