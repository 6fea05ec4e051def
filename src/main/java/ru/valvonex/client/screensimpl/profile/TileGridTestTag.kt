/*
 * Sets one fixed test tag on a semantics receiver, so UI tests can locate the tile grid.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal object TileGridTestTag : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Any test that finds the grid by tag must use this exact string.
        receiver.testTag = "ProfileCompose-TileGrid"
    }
}
