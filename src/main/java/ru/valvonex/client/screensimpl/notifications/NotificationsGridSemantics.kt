/*
 * Semantics block that gives a node the fixed test tag VerticalGrid.
 */
package ru.valvonex.client.screensimpl.notifications

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId

private object NotificationsGridSemantics : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "VerticalGrid"
        // With this set, Compose exposes the test tag as the view's resource id, so UI Automator
        // can find the grid by that id.
        semantics.testTagsAsResourceId = true
    }
}
