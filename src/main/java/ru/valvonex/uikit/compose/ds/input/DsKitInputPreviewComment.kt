/*
 * Renders the comment of one preview container as a text row inside a lazy list item.
 */
package ru.valvonex.uikit.compose.ds.input

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.compose.ds.DsKitTextView

internal class DsKitInputPreviewComment(private val container: DsKitInputPreviewContainer) {
    /**
     * Typography and color are fixed design system tokens, so every container comment looks the
     * same whatever inputs are shown under it.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The container comment is the text, and 10 dp of bottom padding is added below it.
        DsKitTextView(
            typo = DsTypo.melia,
            color = DsColor.sofia.color,
            modifier = Modifier.padding(bottom = 10.dp),
            text = container.comment
        )
    }
}
