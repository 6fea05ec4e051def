/*
 * Semantics block for the grid: it sets the test tag "VerticalGrid" and turns on
 * testTagsAsResourceId, so tests can find the grid by that id.
 */
package ru.valvonex.client.screensimpl.watchlater

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object WatchLaterGridTestTag : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "VerticalGrid"
        receiver.testTagsAsResourceId = true
    }

}
