/*
 * Semantics block for the delete button: it sets the test tag "DeleteButton" and exposes test tags
 * as resource ids, so UI Automator tests can find it.
 */
package ru.valvonex.client.screensimpl.watchlater

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object DeleteButtonTestTag : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "DeleteButton"
        receiver.testTagsAsResourceId = true
    }

}
