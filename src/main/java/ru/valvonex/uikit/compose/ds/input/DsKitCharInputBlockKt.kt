/*
 * Shows a four-cell code entry built on one hidden numeric text field. The caller owns the text,
 * isError and focused states, and this composable both reads and writes them. Each keystroke goes
 * to the hidden field, which updates text and calls onValueChange or onDone. The new text is split
 * into characters, and each character is drawn in one DsKitCharInput cell. Taps on the block, the
 * row or any cell go to onClick, and the requester gives focus to the hidden field.
 */
package ru.valvonex.uikit.compose.ds.input

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsCharInput
import ru.valvonex.dskt.generated.organism.DsCharInputBlock
import ru.valvonex.uikit.compose.testTag
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.rememberTouchAndFocusState

@Composable
fun DsKitCharInputBlock(
    tag: String,
    text: MutableState<String>,
    modifier: Modifier,
    enabled: Boolean,
    style: DsCharInputBlock.Style.BaseStyle = DsCharInputBlock.Style.Camros,
    size: DsCharInputBlock.Size.BaseSize = DsCharInputBlock.Size.Geila,
    isError: MutableState<Boolean>,
    focused: MutableState<Boolean>,
    onClick: () -> Unit,
    onValueChange: () -> Unit,
    onDone: () -> Unit = {},
    requester: DpadFocusRequester,
) {

    val screenWidth = screenWidthDp()
    // At 600dp or wider the wide token set is used; otherwise the narrow one is used. Both are
    // read through the Narrow type.
    val dsK: DsCharInput.Narrow = if (screenWidth >= 600.dp) DsCharInput.wide else DsCharInput.narrow

    // The focus lambda is remembered per requester, so a new requester rebuilds it while
    // recompositions with the same requester reuse it.
    val touchAndFocusState = rememberTouchAndFocusState(remember(requester) { { requester.requestFocus() } })
    animateTouchFocusColor(
        state = touchAndFocusState,
        label = "textColor",
        durationByState = dsK::transitionDurationByState,
        selector = remember(style, isError) { { _: TouchState -> style.captionTextColorByState(isError.value) } }
    )

    // The text is split into characters again only when its value changes.
    val symbols = remember(text.value) { text.value.toCharArray() }

    Box(
        modifier = modifier
            .combinedClickable(onClick = onClick)
            .testTag(tag),
        contentAlignment = androidx.compose.ui.Alignment.TopStart,
    ) {
        // Invisible field that receives the keyboard input for all cells
        BasicTextField(
            value = text.value,
            onValueChange = {
                focused.value = true
                if (isError.value) {
                    // Any edit made while in error drops the error flag first.
                    isError.value = false
                    text.value = ""
                }
                if (it.length > 4) {
                    text.value = it
                    onDone()
                } else {
                    text.value = it
                    onValueChange()
                }
            },
            modifier = Modifier.recomposeTrafficLight().alpha(0f).focusRequester(requester.nativeFocusRequester()),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true
        )

        Column(
            modifier = Modifier.recomposeTrafficLight().animateContentSize(animationSpec = tween(320)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .height(size.inputRowHeight)
                    .padding(start = size.padLeft, end = size.padRight, top = 0.dp, bottom = 0.dp)
                    .combinedClickable(onClick = onClick),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = androidx.compose.ui.Alignment.Top
            ) {
                // This loop always draws four cells, indices 0 to 3.
                for (it in 0..3) {
                    // Cells past the end of the text get null; for "12" the cells are '1', '2',
                    // null, null.
                    val char = symbols.getOrNull(it)
                    // Only the cell at index symbols.size, which is the next empty slot, is marked
                    // focused, and only while the requester reports focus. For "12" that is cell
                    // 2, and a text of length 4 or more marks no cell. The state is rebuilt
                    // whenever the text length changes.
                    val isNestedFocused = remember(symbols.size) { mutableStateOf(it == symbols.size && requester.mIsFocused.get()) }
                    DsKitCharInput(
                        text = char,
                        enabled = enabled,
                        isError = isError,
                        isFocused = isNestedFocused,
                        onClick = onClick
                    )

                    // Gaps go only between cells, giving three spacers for four cells.
                    if (it < 3) {
                        Spacer(Modifier.recomposeTrafficLight().width(size.inputGapX))
                    }
                }
            }
        }
    }
}
