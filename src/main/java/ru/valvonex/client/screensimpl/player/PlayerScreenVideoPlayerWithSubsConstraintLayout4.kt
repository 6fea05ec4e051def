/*
 * Semantics block that passes the measurer to setDesignInfoProvider, attaching it as the design
 * info provider of the node these semantics belong to.
 */
package ru.valvonex.client.screensimpl.player

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider
import kotlin.jvm.functions.Function1

class PlayerScreenVideoPlayerWithSubsConstraintLayout4(val measurer: Measurer) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.setDesignInfoProvider(measurer)
    }
}
