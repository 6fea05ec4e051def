/*
 * Returns a semantics block that tags the first feature description, so UI tests can find it.
 */
package ru.valvonex.client.screensimpl.screenpopupdeleteprofile

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

private fun descriptionBlockTag1(): SemanticsPropertyReceiver.() -> Unit {
    return {
        testTag = "PopupDeleteProfileScreen-FeatureDescription1"
    }
}
