/*
 * Sets a grid row's test tag to "Row_" followed by its position, so row 3 is found in UI tests as
 * "Row_3".
 */
package ru.valvonex.uikit.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal class GridItemsRowTestTagLambda(private val rowPos: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(setSemantics: SemanticsPropertyReceiver) {
        setSemantics.testTag = "Row_$rowPos"
    }
}
