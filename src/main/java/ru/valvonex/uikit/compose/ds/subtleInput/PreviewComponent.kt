/*
 * Renders a design-time preview of the subtle input in four configurations, stacked in a bordered
 * 280 dp column. Each instance gets its own remembered text state, so editing one in an
 * interactive preview leaves the others unchanged. The first instance is enabled, has prefilled
 * text and shows all its labels. The other three are disabled and empty, and differ only in
 * placeholder text and input type.
 */
package ru.valvonex.uikit.compose.ds.subtleInput

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsSubtleInput

/**
 * The tooling renders this function because it is marked as a preview, and internal keeps it out
 * of the module's public API.
 */
@Preview
@Composable
internal fun PreviewComponent() {
    // Padding comes before width and border, so the 1 dp white border outlines the 280 dp box
    // inside the 12 dp margin rather than around it.
    Column(
        modifier = Modifier
            .padding(12.dp)
            .width(280.dp)
            .border(1.dp, Color.White, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // remember keeps this state across recompositions, so the field does not reset to "Error"
        // each time the preview recomposes.
        val text1 = remember { mutableStateOf("Error") }
        // This is the fully decorated, enabled case. Description, caption, placeholder and clear
        // button are all on, while isError stays false and the primary button stays hidden even
        // though errorText and title are supplied.
        DsKitSubtleInput(
            text = text1,
            contentDescription = "SubtleInputPreview",
            modifier = Modifier.padding(bottom = 12.dp),
            focusRequester = null,
            description = "Label text",
            caption = "Caption text",
            placeHolderText = "Placeholder text",
            primaryButtonText = true,
            isClearButtonEnabled = true,
            isVisible = true,
            isEnabled = true,
            errorText = "Empty spaces, what are we living for? Abandoned places, I guess we know the score." ,
            title = "Error title",
            isError = false,
            isSingleLine = false,
            isVisiblePrimaryButton = false,
            type = DsSubtleInput.Type.Plain,
            stripMode = DsSubtleInput.StripeMode.Regular,
            onClick = null
        )
        // The fixed 60 dp gap appears only after the first instance. The remaining instances are
        // separated only by their own 12 dp bottom padding.
        Spacer(modifier = Modifier.height(60.dp))
        val text2 = remember { mutableStateOf("") }
        // This instance is disabled and empty, with description and caption set to null and the
        // clear button off, but it keeps a placeholder text.
        DsKitSubtleInput(
            text = text2,
            contentDescription = "SubtleInputPreview",
            modifier = Modifier.padding(bottom = 12.dp),
            focusRequester = null,
            description = null,
            caption =  null,
            placeHolderText = "Placeholder text",
            primaryButtonText = false,
            isClearButtonEnabled = false,
            isVisible = true,
            isEnabled = false,
            errorText = "Empty spaces, what are we living for? Abandoned places, I guess we know the score." ,
            title = "Error title",
            isError = false,
            isSingleLine = false,
            isVisiblePrimaryButton = false,
            type = DsSubtleInput.Type.Plain,
            stripMode = DsSubtleInput.StripeMode.Regular,
            onClick = null
        )
        val text3 = remember { mutableStateOf("") }
        // It matches the previous instance except that the placeholder text is empty, which gives
        // the case with neither a value nor a placeholder.
        DsKitSubtleInput(
            text = text3,
            contentDescription = "SubtleInputPreview",
            modifier = Modifier.padding(bottom = 12.dp),
            focusRequester = null,
            description = null,
            caption =  null,
            placeHolderText = "",
            primaryButtonText = false,
            isClearButtonEnabled = false,
            isVisible = true,
            isEnabled = false,
            errorText = "Empty spaces, what are we living for? Abandoned places, I guess we know the score." ,
            title = "Error title",
            isError = false,
            isSingleLine = false,
            isVisiblePrimaryButton = false,
            type = DsSubtleInput.Type.Plain,
            stripMode = DsSubtleInput.StripeMode.Regular,
            onClick = null
        )
        val text4 = remember { mutableStateOf("") }
        // It matches the third instance except for the Voice input type, so those two cases can be
        // compared directly.
        DsKitSubtleInput(
            text = text4,
            contentDescription = "SubtleInputPreview",
            modifier = Modifier.padding(bottom = 12.dp),
            focusRequester = null,
            description = null,
            caption =  null,
            placeHolderText = "",
            primaryButtonText = false,
            isClearButtonEnabled = false,
            isVisible = true,
            isEnabled = false,
            errorText = "Empty spaces, what are we living for? Abandoned places, I guess we know the score." ,
            title = "Error title",
            isError = false,
            isSingleLine = false,
            isVisiblePrimaryButton = false,
            type = DsSubtleInput.Type.Voice,
            stripMode = DsSubtleInput.StripeMode.Regular,
            onClick = null
        )
    }
}
