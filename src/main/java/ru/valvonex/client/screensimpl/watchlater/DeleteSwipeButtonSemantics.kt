/*
 * Sets the delete swipe button's test tag from its position, so pos 0 gives DeleteSwipeButton_0.
 */
package ru.valvonex.client.screensimpl.watchlater

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId

internal class DeleteSwipeButtonSemantics(
    private val pos: Int,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p0: SemanticsPropertyReceiver) {
        p0.testTag = "DeleteSwipeButton_" + pos
        // Exposes the test tags as view resource IDs, so UI Automator tests can find the button by
        // that ID.
        p0.testTagsAsResourceId = true
    }
}
