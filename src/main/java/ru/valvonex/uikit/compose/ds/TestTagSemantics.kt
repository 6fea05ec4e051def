package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Semantics block that applies the given tag; it can be passed wherever a
 * (SemanticsPropertyReceiver) -> Unit lambda is expected.
 */
class TestTagSemantics(
    private val testTag: String
) : (SemanticsPropertyReceiver) -> Unit {

    override operator fun invoke(properties: SemanticsPropertyReceiver) {
        properties.testTag = testTag
        // Expose the test tag as the view resource id for UI automation
        properties.testTagsAsResourceId = true
    }
}
