/*
 * Handles the dismissal of an edit-text dialog: the event key is looked up as a developer option
 * and, when found, the edit-text dialog interactor's closed state for that option is fired to the
 * presenter.
 */
package ru.valvonex.client.screensimpl.developeroptions

import com.android.tools.r8.RecordTag
import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.models.screen.state.developer.EditTextDialogState

class DeveloperOptionsScreenPresenterSubscribeToScreenEvents10(
    private val presenter: DeveloperOptionsScreenPresenter
) : suspend (EditTextDialogEvents.DialogDismissedEvent) -> Unit {
    override suspend fun invoke(event: EditTextDialogEvents.DialogDismissedEvent) {
        val key = event.key
        val eventClass = EditTextDialogEvents.DialogDismissedEvent::class
        val option = DeveloperOption.Companion.findByName(key)
        if (option != null) {
            val ordinal = option.ordinal
            // Ordinals 26 and 24 take their own branch, but it fires the same closed state as
            // every other option.
            when (ordinal) {
                26, 24 -> {
                    presenter.fireState(
                        presenter.editTextDialogInteractor.closeDialogState(option),
                        EditTextDialogState::class.java
                    )
                }
                else -> {
                    presenter.fireState(
                        presenter.editTextDialogInteractor.closeDialogState(option),
                        EditTextDialogState::class.java
                    )
                }
            }
        } else {
            // An unknown key fires no state; the event class name and the key are passed to
            // RecordTag.m instead.
            RecordTag.m(
                "Event: ",
                eventClass.qualifiedName,
                ". Key='",
                key,
                "'. Message: Option not found by the key."
            )
        }
        return Unit
    }

}
