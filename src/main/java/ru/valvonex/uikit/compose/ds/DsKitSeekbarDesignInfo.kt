/*
 * Sets the given measurer as the design info provider on whatever semantics receiver this block is
 * invoked with.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class DsKitSeekbarDesignInfo(
    private val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropReceiver: SemanticsPropertyReceiver) {
        semanticsPropReceiver.designInfoProvider = measurer
    }
}
