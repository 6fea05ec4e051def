/*
 * Lambda object for a semantics block that registers the given Measurer as the node's
 * ConstraintLayout design-info provider for layout tooling.
 */
package ru.valvonex.client.screensimpl.player

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

public class CentralControlsDesignInfo(
    private val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(it: SemanticsPropertyReceiver) {
        it.setDesignInfoProvider(measurer)
    }
}
