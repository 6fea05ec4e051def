/*
 * Semantics lambda that registers the given measurer as the layout node's design-info provider
 * wherever it is applied.
 */
package ru.valvonex.client.player.endscreen.paywall

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

class ConstraintLayoutDesignInfo(private val measurer: Measurer) :
    SemanticsPropertyReceiver.() -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        with(receiver) { setDesignInfoProvider(measurer) }
    }
}
