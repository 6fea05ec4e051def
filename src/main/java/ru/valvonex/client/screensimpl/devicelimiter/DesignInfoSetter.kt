/*
 * Semantics block that sets the node's design info provider to the measurer it was built with,
 * each time it is applied.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class DesignInfoSetter(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(obj: SemanticsPropertyReceiver) {
        obj.designInfoProvider = measurer
    }
}
