/*
 * Opens an edit-text dialog for a developer option. The event key is resolved to a
 * DeveloperOption, and EditTextDialogFactory builds an EditTextDialogState from five inputs: the
 * option's preferenceKey string, the event's title, subtitle and current text, and two button
 * labels. The presenter then fires that state. An unknown key fires nothing and is reported
 * through logNpe.
 */
package ru.valvonex.client.screensimpl.developeroptions

import ru.valvonex.client.screensimpl.developeroptions.DeveloperOptionsScreenEvents.EditTextOptionClickEvent
import ru.valvonex.client.screensimpl.developeroptions.factory.EditTextDialogFactory
import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.models.screen.state.developer.EditTextDialogState

/**
 * Handler for DeveloperOptionsScreenEvents.EditTextOptionClickEvent
 */
internal class EditTextOptionClickedHandler(
    private val presenter: DeveloperOptionsScreenPresenter
) {

    fun handle(event: EditTextOptionClickEvent) {
        val key = event.key

        // Unlike the toggles handlers, there is no when here, so any option the key resolves to
        // gets a dialog.
        DeveloperOption.findByName(key)
            ?.let {
                // Every string passed to the factory comes from editTextDialogInteractor.strings,
                // including the one built from the option's preferenceKey.
                presenter.fireState(
                    EditTextDialogFactory.createDialogState(
                        presenter.editTextDialogInteractor.strings.getString(it.preferenceKey),
                        true,
                        event.title,
                        event.subtitle,
                        event.text,
                        // dialog button labels
                        presenter.editTextDialogInteractor.strings.getString(2131951983),
                        presenter.editTextDialogInteractor.strings.getString(2131951977)
                    ),
                    EditTextDialogState::class.java
                )
            }
            ?: logNpe(
                "Event: ${EditTextOptionClickEvent::class.qualifiedName}. Key='$key'",
                "Option not found by the key."
            )
    }

}
