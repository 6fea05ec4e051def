/*
 * Semantics block that registers the measurer as the design info provider on the node's semantics
 * properties.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

class DsKitNavbarControlBlockSemanticsLambda(
    val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        setDesignInfoProvider(receiver, measurer)
    }
}
