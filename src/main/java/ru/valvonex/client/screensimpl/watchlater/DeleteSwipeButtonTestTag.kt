/*
 * Semantics block that sets the test tag "DeleteSwipeButton" and turns on testTagsAsResourceId, so
 * UI Automator tests can find the node by that resource id.
 */
package ru.valvonex.client.screensimpl.watchlater

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object DeleteSwipeButtonTestTag : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "DeleteSwipeButton"
        receiver.testTagsAsResourceId = true
    }

}
