/*
 * Semantics block that sets testTagsAsResourceId, so the aux caption's test tag shows up as a
 * resource ID for UI automation.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
internal val DsKitBroadPosterBlockAuxCaption1 = { receiver: SemanticsPropertyReceiver ->
    receiver.testTagsAsResourceId = true
}
