/*
 * Implements the semantics lambda type as a class, so an instance can be passed straight to a
 * semantics modifier; when invoked, it gives its stored measurer to the receiver.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

// Semantics block that sets the design info provider
internal class VideoPlayerWithSubsDesignInfo(
    private val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.setDesignInfoProvider(measurer)
    }
}
