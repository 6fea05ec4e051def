/*
 * A reusable semantics block that registers the given constraint layout measurer as the design
 * info provider on the receiver it is applied to.
 */
package ru.valvonex.client.screensimpl.supervpkquiz

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

internal class StoryDesignInfoSemantics(
    private val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        with(receiver) {
            setDesignInfoProvider(measurer)
        }
    }
}
