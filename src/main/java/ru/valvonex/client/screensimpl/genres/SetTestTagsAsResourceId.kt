package ru.valvonex.client.screensimpl.genres

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.setTestTagsAsResourceId

/**
 * Semantics block that exposes Compose test tags as resource ids to UI test tooling.
 */
internal object SetTestTagsAsResourceId : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        setTestTagsAsResourceId(receiver)
    }
}
