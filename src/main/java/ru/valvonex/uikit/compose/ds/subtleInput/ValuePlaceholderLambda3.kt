/*
 * Shows the placeholder text through TextFieldPlaceholder at a fixed height taken from
 * common.placeholderHeight. It builds its own Modifier instead of accepting one from the caller.
 */
package ru.valvonex.uikit.compose.ds.subtleInput

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsSubtleInput

@Composable
fun ValuePlaceholderLambda3(common: DsSubtleInput.Narrow, placeHolderText: String) {
    val modifier = Modifier.height(common.placeholderHeight)
    TextFieldPlaceholder(placeHolderText, common, modifier)
}
