package ru.valvonex.client.screensimpl.genres

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.setTestTagsAsResourceId

/**
 * Behaves the same as SetTestTagsAsResourceId.
 */
internal object SetTestTagsAsResourceIdAlt : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        setTestTagsAsResourceId(receiver)
    }
}
