/*
 * Semantics block that sets the name plank test tag, so UI tests can locate that node.
 */
package ru.valvonex.client.screensimpl.editprofile

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

private val NamePlankTag: SemanticsPropertyReceiver.() -> Unit =
    { testTag = "EditProfile-NamePlank" }
