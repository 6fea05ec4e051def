/*
 * Sets the semantics test tag "MiniPromoCollection" so that UI tests can locate the node.
 */
package ru.valvonex.pages.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal object MiniPromoTestTag : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(it: SemanticsPropertyReceiver) {
        it.testTag = "MiniPromoCollection"
    }
}
