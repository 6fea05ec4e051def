/*
 * Draws an empty rectangle whose fill comes from a DsFocusOverlay.Narrow style. The fill switches
 * between the style's focused and default colors according to isFocused. The box has no content,
 * so its size comes entirely from the caller's modifier. A private preview shows both states
 * stacked in a column.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsFocusOverlay

/**
 * Наложение фокуса.
 *
 * @param testTag тэг теста, используется на [androidx.compose.ui.semantics.SemanticsProperties.TestTag].
 * @param modifier модификатор.
 * @param isFocused показывать состояние фокуса; по умолчанию [isFocused] =`false`.
 * @param inStyle стиль наложения, по умолчанию [DsFocusOverlay.narrow].
 */
@Composable
fun DsKitFocusOverlay(
    testTag: String,
    modifier: Modifier = Modifier,
    isFocused: Boolean = false,
    inStyle: DsFocusOverlay.Narrow = DsFocusOverlay.narrow
) {
    // The caller's modifier comes first in the chain, so the background fills the area left after
    // any padding it adds. For example, padding(4.dp) on a 32dp box insets the fill by 4dp on each
    // side.
    Box(modifier = modifier
        .background(
            if (isFocused) inStyle.focusedFillColor else inStyle.defaultFillColor,
            shape = RectangleShape
        )
        .testTag(testTag)
    )
}

/**
 * Renders the unfocused overlay above the focused one, so the two fill colors can be compared.
 */
@Preview
@Composable
private fun PreviewFocusOverlay() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both overlays share this 32dp size. Without a size, the empty Box would measure to zero
        // and no fill would show.
        val modifier = Modifier.size(32.dp)
        DsKitFocusOverlay(
            testTag = "",
            modifier = modifier,
            isFocused = false
        )
        // An 8dp gap keeps the two squares apart.
        Spacer(modifier = Modifier.height(8.dp))
        DsKitFocusOverlay(
            testTag = "",
            modifier = modifier,
            isFocused = true
        )
    }
}
