/*
 * Returns a semantics block that sets testTagsAsResourceId, so Compose test tags are exposed as
 * resource ids to view-based UI test tools.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * The opt-in is needed because testTagsAsResourceId is marked experimental in Compose UI.
 */
@Suppress("FunctionName")
@OptIn(ExperimentalComposeUiApi::class)
private fun DsKitBroadPosterBlockExtraTestTags(): SemanticsPropertyReceiver.() -> Unit = {
    testTagsAsResourceId = true
}
