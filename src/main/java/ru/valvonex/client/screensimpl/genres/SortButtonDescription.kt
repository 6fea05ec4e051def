/*
 * A semantics block that labels the node "SortButton", so accessibility services and UI tests can
 * find the sort button by that description.
 */
package ru.valvonex.client.screensimpl.genres

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object SortButtonDescription : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "SortButton"
    }
}
