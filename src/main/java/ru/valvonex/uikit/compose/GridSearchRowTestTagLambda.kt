/*
 * Tags a search grid row as "Row_" plus its position, the same format GridItemsRowTestTagLambda
 * uses for plain grid rows.
 */
package ru.valvonex.uikit.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal class GridSearchRowTestTagLambda(private val rowPos: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(setSemantics: SemanticsPropertyReceiver) {
        setSemantics.testTag = "Row_$rowPos"
    }
}
