/*
 * Draws a multi-line text field as a column: a rounded box with the placeholder and a
 * BasicTextField, a stripe under it, and a caption below it. Text runs from the chosen
 * MutableState into the field, and each accepted edit goes back into that state. A remembered
 * focus flag, set by the field's focus listener, gives the touch state. That touch state and
 * validity.isError pick the colours of the box, placeholder, text, cursor and stripe, so a change
 * of focus or validity recolours all of them together.
 */
package ru.valvonex.uikit.compose.ds.textarea

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsTextarea
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * A multi-line text field of the kit: the edit box with its placeholder, a stripe under it and an
 * optional caption. Colours follow the style for the focus state and the validity; typed text
 * longer than [maxLength] is not taken. The text lives in [state] (also given as [value]).
 */
@Composable
fun DsKitTextArea(
    style: DsTextarea.Style.BaseStyle,
    size: DsTextarea.Size.BaseSize,
    modifier: Modifier = Modifier,
    state: MutableState<String>? = null,
    label: String? = null,
    settings: DsKitTextAreaSettings = DsKitTextAreaSettings.default,
    validity: Validity = Validity.Valid,
    maxLength: Int = Int.MAX_VALUE,
    onValueChange: (String) -> Unit = {},
    onFocusChange: (Boolean) -> Unit = {},
    value: MutableState<String>? = null,
    testTag: String? = null,
) {
    // state wins over value. Only when both are null does the field keep the text in a remembered
    // state of its own, and then the caller sees edits only through onValueChange.
    val text = state ?: value ?: remember { mutableStateOf("") }
    val tag = label ?: testTag ?: ""
    // At a screen width of 600 dp or more this holds DsTextarea.wide, below that
    // DsTextarea.narrow; 599 dp gives narrow. It supplies the placeholder typography and the
    // caption colour.
    val narrow = if (screenWidthDp() >= 600.dp) DsTextarea.wide else DsTextarea.narrow
    val focused = remember { mutableStateOf(false) }
    val touchState = if (focused.value) TouchState.Focused else TouchState.Idle
    val isError = validity.isError
    // Read from the state during composition, so typing the first character or clearing the text
    // recomposes and adds or drops the placeholder.
    val isEmpty = text.value.isEmpty()
    Column(modifier = modifier.fillMaxWidth()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(size.height)
                .clip(RoundedCornerShape(size.rounding))
                .background(style.editboxFillColorByState(isError, touchState))
                .padding(horizontal = size.padX, vertical = size.padY),
        ) {
            // The placeholder comes first in the Box, so the text field, drawn after it, lies on
            // top of it.
            if (isEmpty) {
                // The placeholder sits where the text starts and moves up once the box is focused.
                val placeholderState = if (focused.value) "rearranged" else "initial"
                DsKitTextView(
                    typo = narrow.placeholderTypoByState(placeholderState),
                    color = style.placeholderTextColorByState(isError, touchState),
                    testTag = "${tag}_placeholder",
                    text = settings.placeholder,
                )
            }
            BasicTextField(
                value = text.value,
                onValueChange = { newText ->
                    if (newText.length <= maxLength) {
                        // The state is written before the callback, so onValueChange already finds
                        // newText in it.
                        text.value = newText
                        onValueChange(newText)
                    }
                },
                enabled = settings.isEnabled,
                textStyle = TextStyle(
                    color = style.editboxTextColorByState(isError, touchState),
                    fontSize = size.editboxTypo.size.sp,
                ),
                cursorBrush = SolidColor(style.editboxTextColorByState(isError, touchState)),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(tag)
                    .onFocusChanged {
                        // A report of the focus the flag already holds, such as an unfocused
                        // report while it is false, is dropped, so onFocusChange fires only on a
                        // real change.
                        if (focused.value != it.isFocused) {
                            focused.value = it.isFocused
                            onFocusChange(it.isFocused)
                        }
                    },
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(size.stripeHeight)
                .background(style.stripeFillColorByState(isError, touchState)),
        )
        val caption = settings.caption
        // The caption shows only when hasCaption is set and the text is neither null nor empty;
        // the local val lets it pass as a non-null String. Its colour follows validity alone, not
        // focus.
        if (settings.hasCaption && !caption.isNullOrEmpty()) {
            DsKitTextView(
                typo = size.captionTypo,
                color = narrow.captionTextColorByState(isError),
                testTag = "${tag}_caption",
                text = caption,
                modifier = Modifier.padding(top = size.captionOffsetTop),
            )
        }
    }
}
