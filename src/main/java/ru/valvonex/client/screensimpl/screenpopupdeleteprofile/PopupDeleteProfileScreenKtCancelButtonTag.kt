/*
 * Returns a semantics block that gives the cancel button a fixed test tag, so UI tests can find
 * it.
 */
package ru.valvonex.client.screensimpl.screenpopupdeleteprofile

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

private fun cancelButtonTag(): SemanticsPropertyReceiver.() -> Unit {
    return {
        testTag = "PopupDeleteProfileScreen-CancelButton"
    }
}
