/*
 * Draws caller text as a superscript in a fixed-height box, taking height, typography, colour and
 * line limit from VarSuperscript by size and style.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Composable
fun DreamSuperscript(
    text: kotlin.String,
    size: VarSuperscript.Size,
    style: VarSuperscript.Style,
    testTag: kotlin.String,
    modifier: Modifier = Modifier,
) {
    val shape = VarSuperscript.ROOT
    // Shorter text keeps its own height and sits at the top start, because min constraints are not
    // passed down to it.
    Box(
        modifier = modifier.height(shape.height(size)),
        propagateMinConstraints = false,
        contentAlignment = Alignment.TopStart,
    ) {
        val textElement = VarSuperscript.text
        val maxLines = textElement.lineCount

        // A testTag of "testTag" gives the text the tag "testTag-Text".
        DsKitTextView(
            typo = textElement.typo(size),
            color = textElement.textColor(style),
            testTag = "${testTag}-Text",
            modifier = Modifier,
            text = text,
            maxLines = maxLines,
        )
    }
}
