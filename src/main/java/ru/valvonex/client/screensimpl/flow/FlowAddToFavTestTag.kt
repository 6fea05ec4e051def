/*
 * Semantics block that sets a fixed test tag on any node it's applied to, so UI tests can find
 * that node.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal object FlowAddToFavTestTag : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(block: SemanticsPropertyReceiver) {
        block.testTag = "FlowAddToFavInformer"
    }
}
