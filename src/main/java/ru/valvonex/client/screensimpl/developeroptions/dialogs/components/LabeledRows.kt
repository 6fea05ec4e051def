/*
 * Builds dialog rows that put a label text to the left of one input control: a text field, an
 * action button, a checkbox with a button, a spinner, a checkbox, or a numeric text field. Every
 * row is start-aligned and vertically centered. Each one derives the label's modifier the same
 * way: a non-null width makes the label take that fraction of the row, and null leaves it at its
 * content width. The control that follows fills the remaining width. State is hoisted, so callers
 * pass current values in and receive changes through callbacks, and several controls get test tags
 * formatted from LocalScreen.current.
 */
package ru.valvonex.client.screensimpl.developeroptions.dialogs.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.screensimpl.developeroptions.dialogs.DialogParams
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Компоненты для различных элементов UI с метками.
 */

@Composable
internal fun LabeledTextFieldRow(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    width: Float? = null,
    fontSize: TextUnit = 16.sp,
    textFieldFontSize: TextUnit = 14.sp,
    labelColor: Color = DialogParams.Font.LABEL_COLOR,
    fieldTextColor: Color = DialogParams.Font.TEXT_FIELD_TEXT_COLOR,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    // The label is measured first, so fillMaxWidth(width) takes a fraction of the whole row. For
    // example, with a 300dp row and width 0.4f, the label gets 120dp. That includes its 8dp end
    // padding, so 112dp is left for the text, and the field gets the remaining 180dp.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding is chained after this modifier, so the 8dp gap counts inside the label's
        // fraction rather than being added to it.
        val fillModifier = width?.let { Modifier.recomposeTrafficLight().fillMaxWidth(it) }
            ?: Modifier.recomposeTrafficLight()

        Text(
            text = label,
            modifier = Modifier.recomposeTrafficLight().then(fillModifier)
                .padding(end = 8.dp),
            color = labelColor,
            fontSize = fontSize
        )

        // The value comes from the caller and is never stored here, so typed text only appears
        // once the caller feeds the new string back in. The caller's keyboard options and actions
        // are forwarded unchanged, and singleLine keeps the field to one line.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.recomposeTrafficLight().fillMaxWidth()
                .testTag(LocalScreen.current.format("TextField")),
            textStyle = LocalTextStyle.current.copy(
                color = fieldTextColor,
                fontSize = textFieldFontSize
            ),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true
        )
    }
}

/**
 * The label always shows the literal text "click", and buttonText appears only on the button.
 * Unlike the other rows, onClick is the last parameter, so a caller can pass it as a trailing
 * lambda.
 */
@Composable
internal fun LabeledActionButtonRow(
    buttonText: String,
    modifier: Modifier,
    width: Float? = null,
    fontSize: TextUnit = 16.sp,
    buttonTextSize: TextUnit = 14.sp,
    labelColor: Color = DialogParams.Font.LABEL_COLOR,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val fillModifier = width?.let { Modifier.recomposeTrafficLight().fillMaxWidth(it) }
            ?: Modifier.recomposeTrafficLight()

        Text(
            text = "click",
            modifier = Modifier.recomposeTrafficLight().then(fillModifier)
                .padding(end = 8.dp),
            color = labelColor,
            fontSize = fontSize
        )

        // The button is not given a test tag here, unlike the button in the checkbox variant
        // below.
        FilledActionButton(
            text = buttonText,
            modifier = Modifier.recomposeTrafficLight().fillMaxWidth(),
            fontSize = buttonTextSize,
            onClick = onClick
        )
    }
}

/**
 * Строка с меткой, чекбоксом и кнопкой.
 */
@Composable
internal fun LabeledActionButtonWithCheckboxRow(
    label: String,
    buttonText: String,
    checked: Boolean,
    onClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier,
    width: Float? = null,
    fontSize: TextUnit = 16.sp,
    buttonTextSize: TextUnit = 14.sp,
    labelColor: Color = DialogParams.Font.LABEL_COLOR,
) {
    // Shows a label, a checkbox and a button in that order. The checked state and the click action
    // are separate callbacks, so toggling the checkbox does not trigger onClick.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val fillModifier = width?.let { Modifier.recomposeTrafficLight().fillMaxWidth(it) }
            ?: Modifier.recomposeTrafficLight()

        Text(
            text = label,
            modifier = Modifier.recomposeTrafficLight().then(fillModifier)
                .padding(end = 8.dp),
            color = labelColor,
            fontSize = fontSize
        )
        // The checkbox gets no width modifier, so it keeps its own size. Only the button stretches
        // into the space left after the label and the checkbox.
        Checkbox(
            modifier = Modifier.recomposeTrafficLight().testTag(LocalScreen.current.format("Checkbox")),
            checked = checked,
            onCheckedChange = onCheckedChange,
        )
        // The test tags for the checkbox and the button come from the same
        // LocalScreen.current.format call with different suffixes, so a test can find each one
        // separately.
        FilledActionButton(
            text = buttonText,
            modifier = Modifier.recomposeTrafficLight().fillMaxWidth()
                .testTag(LocalScreen.current.format("FilledActionButton")),
            fontSize = buttonTextSize,
            onClick = onClick
        )
    }
}

/**
 * The spinner's current position is fully driven by selectedIndex from the caller. Choices are
 * reported as an index into items through onItemSelected.
 */
@Composable
internal fun LabeledSpinnerRow(
    label: String,
    selectedIndex: Int,
    items: ImmutableArray<String>,
    onItemSelected: (Int) -> Unit,
    modifier: Modifier,
    width: Float? = null,
    fontSize: TextUnit = 16.sp,
    labelColor: Color = DialogParams.Font.LABEL_COLOR
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val fillModifier = width?.let { Modifier.recomposeTrafficLight().fillMaxWidth(it) }
            ?: Modifier.recomposeTrafficLight()

        Text(
            text = label,
            modifier = Modifier.recomposeTrafficLight().then(fillModifier)
                .padding(end = 8.dp),
            color = labelColor,
            fontSize = fontSize
        )

        // The lambda only forwards the index, so the spinner sees a new callback instance whenever
        // this row recomposes.
        Spinner(
            modifier = Modifier.recomposeTrafficLight().fillMaxWidth(),
            selectedIndex = selectedIndex,
            array = items,
            onValueChange = { onItemSelected(it) },
        )
    }
}

/**
 * The label text belongs to the row, and the checkbox itself is drawn without text. contentPadding
 * is passed straight to the checkbox component and defaults to zero.
 */
@Composable
internal fun LabeledCheckboxRow(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier,
    width: Float? = null,
    fontSize: TextUnit = 16.sp,
    labelColor: Color = DialogParams.Font.LABEL_COLOR,
    contentPadding: PaddingValues = PaddingValues(0.dp),
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val fillModifier = width?.let { Modifier.recomposeTrafficLight().fillMaxWidth(it) }
            ?: Modifier.recomposeTrafficLight()

        Text(
            text = label,
            modifier = Modifier.recomposeTrafficLight().then(fillModifier)
                .padding(end = 8.dp),
            color = labelColor,
            fontSize = fontSize
        )

        // The empty string keeps the checkbox's own caption blank, so the row's label on the left
        // is the only visible text. The arguments are positional, so their order must match
        // CheckBoxWithText's parameter order.
        CheckBoxWithText(
            "",
            checked,
            onCheckedChange,
            Modifier.recomposeTrafficLight().fillMaxWidth(),
            false,
            contentPadding
        )
    }
}

/**
 * Unlike LabeledTextFieldRow, this row takes no keyboard options or actions and sets no test tag.
 * The keyboard type is fixed to Number.
 */
@Composable
internal fun LabeledNumericTextFieldRow(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    width: Float? = null,
    fontSize: TextUnit = 16.sp,
    textFieldFontSize: TextUnit = 14.sp,
    labelColor: Color = DialogParams.Font.LABEL_COLOR,
    fieldTextColor: Color = DialogParams.Font.TEXT_FIELD_TEXT_COLOR
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val fillModifier = width?.let { Modifier.recomposeTrafficLight().fillMaxWidth(it) }
            ?: Modifier.recomposeTrafficLight()

        Text(
            text = label,
            modifier = Modifier.recomposeTrafficLight().then(fillModifier)
                .padding(end = 8.dp),
            color = labelColor,
            fontSize = fontSize
        )

        // The Number keyboard type only chooses the keyboard layout. The value stays a String and
        // nothing here filters it, so any parsing or validation is left to the caller's
        // onValueChange.
        TextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = Modifier.recomposeTrafficLight().fillMaxWidth(),
            textStyle = LocalTextStyle.current.copy(color = fieldTextColor, fontSize = textFieldFontSize),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number
            ),
            singleLine = true
        )
    }
}
