/*
 * Returns a semantics block that turns on testTagsAsResourceId, so the footer's test tags appear
 * as resource ids in UI tests.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Opt-in is required because testTagsAsResourceId is an experimental Compose UI API.
 */
@Suppress("FunctionName")
@OptIn(ExperimentalComposeUiApi::class)
private fun DsKitBroadPosterBlockFooterTestTags(): SemanticsPropertyReceiver.() -> Unit = {
    testTagsAsResourceId = true
}
