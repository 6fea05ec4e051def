/*
 * Semantics block for the poster image: it tags the node "DsKitPoster" and exposes test tags as
 * resource ids, so tests that look up resource ids can find it.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object ImageSemanticsLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "DsKitPoster"
        receiver.testTagsAsResourceId = true
    }
}
