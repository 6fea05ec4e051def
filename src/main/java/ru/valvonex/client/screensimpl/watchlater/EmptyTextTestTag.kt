/*
 * Semantics block that sets the test tag "EmptyText" and exposes test tags as resource ids, so
 * instrumented tests can find that node.
 */
package ru.valvonex.client.screensimpl.watchlater

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object EmptyTextTestTag : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "EmptyText"
        receiver.testTagsAsResourceId = true
    }

}
