/*
 * Semantics block that tags the lazy vertical grid, setting testTag to the screen's formatted form
 * of LazyVerticalGrid so tests can locate it.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal class LazyGridTestTag(
    private val screen: SubscriptionsManagementScreen,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(
        semantics: SemanticsPropertyReceiver,
    ) {
        semantics.testTag = screen.formatTestTag("LazyVerticalGrid")
    }
}
