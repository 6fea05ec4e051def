/*
 * Has the same effect as SetTestTagsAsResourceId. It marks the receiver so that test tags below it
 * are reported as resource ids to view-hierarchy tools.
 */
package ru.valvonex.client.screensimpl.genres

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
internal object SetTestTagsAsResourceIdAlt : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
