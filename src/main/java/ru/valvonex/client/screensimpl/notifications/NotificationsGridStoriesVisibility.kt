/*
 * Callback that writes the reported visibility into a shared MutableState, so composables that
 * read isStoriesVisible recompose when it changes.
 */
package ru.valvonex.client.screensimpl.notifications

import androidx.compose.runtime.MutableState

private class NotificationsGridStoriesVisibility(
        private val isStoriesVisible: MutableState<Boolean>,
) : (Boolean) -> Unit {

    override fun invoke(visible: Boolean) {
        isStoriesVisible.value = visible
    }
}
