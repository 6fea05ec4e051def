/*
 * Forwards the placeholder text, common values and modifier unchanged to TextFieldPlaceholder and
 * adds no behaviour of its own.
 */
package ru.valvonex.uikit.compose.ds.subtleInput

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsSubtleInput

@Composable
fun TextFieldPlaceholderLambda1(text: String, common: DsSubtleInput.Narrow, modifier: Modifier) {
    TextFieldPlaceholder(text, common, modifier)
}
