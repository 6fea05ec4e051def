/*
 * Semantics block that sets the Measurer as the node's designInfoProvider, so layout information
 * from the measured constraint layout can be queried through semantics.
 */
package ru.valvonex.client.screensimpl.svpkresult

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class MainBlockConstraintLayoutSemantics(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.designInfoProvider = measurer
    }
}
