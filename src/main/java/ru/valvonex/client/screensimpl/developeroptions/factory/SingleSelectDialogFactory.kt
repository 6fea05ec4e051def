/*
 * Builds a single-select dialog state. Every argument except optionKey has a default, so a bare
 * call gives a closed dialog with an empty title, no items and no selection. selectedItem is not
 * checked against items.
 */
package ru.valvonex.client.screensimpl.developeroptions.factory

import ru.valvonex.models.screen.state.developer.SingleSelectDialogState

object SingleSelectDialogFactory {

    fun createDialogState(
        optionKey: String,
        title: String = "",
        items: List<String> = emptyList(),
        selectedItem: String? = null,
        opened: Boolean = false
    ): SingleSelectDialogState {

        return SingleSelectDialogState().apply {
            this.optionKey = optionKey
            this.isOpened = opened
            this.title = title
            this.selectedItem = selectedItem
            this.items = items.toTypedArray()
        }
    }
}
