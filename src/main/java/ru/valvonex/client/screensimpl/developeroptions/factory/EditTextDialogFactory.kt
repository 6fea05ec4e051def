/*
 * Builds the state for a text-entry dialog by copying each argument onto a new
 * EditTextDialogState. Only optionKey and opened are required. Titles and button texts default to
 * null, the text defaults to empty, and confirmOnDismiss defaults to true.
 */
package ru.valvonex.client.screensimpl.developeroptions.factory

import ru.valvonex.models.screen.state.developer.EditTextDialogState

object EditTextDialogFactory {

    fun createDialogState(
        optionKey: String,
        opened: Boolean,
        title: String? = null,
        subtitle: String? = null,
        text: String = "",
        confirmButtonText: String? = null,
        dismissButtonText: String? = null,
        confirmOnDismiss : Boolean = true
    ): EditTextDialogState {

        return EditTextDialogState().apply {
            this.optionKey = optionKey
            this.isOpened = opened
            this.title = title
            this.subtitle = subtitle
            this.text = text
            this.confirmButtonText = confirmButtonText
            this.dismissButtonText = dismissButtonText
            this.confirmOnDismiss = confirmOnDismiss
        }
    }
}
