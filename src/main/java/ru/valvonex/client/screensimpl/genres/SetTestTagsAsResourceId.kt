/*
 * A semantics block that sets testTagsAsResourceId to true. Compose test tags in that subtree then
 * show up as view resource ids to tools reading the view hierarchy, such as UI Automator.
 */
package ru.valvonex.client.screensimpl.genres

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
internal object SetTestTagsAsResourceId : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
