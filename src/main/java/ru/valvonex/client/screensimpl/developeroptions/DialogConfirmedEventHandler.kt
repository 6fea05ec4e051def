/*
 * Handles confirmation of the developer options edit-text dialog. The option is looked up by the
 * event key, and the dialog's closing state is fired through the presenter. The typed text is then
 * used according to that option. Notification JSON becomes the developer test notification, and
 * session text goes to the session interactor. An email is stored and followed by the send-logs
 * dialog. Any other option stores its text in preferences and rebuilds the screen state. A key
 * that matches no option returns before any state is fired.
 */
package ru.valvonex.client.screensimpl.developeroptions

import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.modelrepository.rx.NotificationsRepositoryImpl
import ru.valvonex.models.notifications.Notification
import ru.valvonex.models.screen.state.developer.EditTextDialogState
import ru.valvonex.models.screen.state.developer.SendLogsDialogState
import ru.valvonex.utils.Assert

internal class DialogConfirmedEventHandler(
    private val presenter: DeveloperOptionsScreenPresenter,
) {
    /**
     * In every branch of the when, the edit-text dialog's closing state is fired before the text
     * is used, so the dialog closes even if the later step fails.
     */
    operator fun invoke(event: EditTextDialogEvents.DialogConfirmedEvent) {
        val key = event.key
        val text = event.text
        val option = DeveloperOption.findByName(key)
        if (option == null) {
            // The message is only built; nothing else is done for an unknown key
            "Event: ${EditTextDialogEvents.DialogConfirmedEvent::class.qualifiedName}. Key='$key'. Message: Option not found by the key."
            return
        }
        when (option) {
            DeveloperOption.SHOW_PULL_NOTIFICATION_BUTTON -> {
                val closingDialogState = presenter.editTextDialogInteractor.closeDialogState(option)
                presenter.fireState(closingDialogState, EditTextDialogState::class.java)
                // A parse failure is caught here and passed to Assert.fail with the parser's
                // message. The static test notification is assigned only when parsing succeeds.
                runCatching {
                    NotificationsRepositoryImpl.sDeveloperTestNotification =
                        JacksonJsoner.read(Notification::class.java, text)
                }.onFailure {
                    Assert.fail("Incorrect notification json: ${it.message}")
                }
            }

            DeveloperOption.SET_USER_SESSION_BUTTON -> {
                val closingDialogState = presenter.editTextDialogInteractor.closeDialogState(option)
                presenter.fireState(closingDialogState, EditTextDialogState::class.java)
                // getOrThrow lets a failed session change escape this handler, and by then the
                // dialog has already been closed.
                presenter.setUserSessionsInteractor.setUserSession(text).getOrThrow()
            }

            DeveloperOption.EMAIL -> {
                val editTextDialogInteractor = presenter.editTextDialogInteractor
                val sendLogsDialogInteractor = presenter.sendLogsDialogInteractor
                val closingDialogState = editTextDialogInteractor.closeDialogState(option)
                presenter.fireState(closingDialogState, EditTextDialogState::class.java)
                // Here the preference key is resolved through the string resources from EMAIL's
                // preferenceKey, whereas the default branch uses the raw event key.
                val emailKey = sendLogsDialogInteractor.strings.getString(DeveloperOption.EMAIL.preferenceKey)
                val preferencesManager = sendLogsDialogInteractor.preferencesManager
                preferencesManager.put(emailKey, text)
                // The option whose name equals the resolved key, if any, refreshes itself from the
                // preferences just written. If none matches, nothing is refreshed.
                DeveloperOption.findByName(emailKey)?.update(preferencesManager)
                // Unlike the other branches, confirming the email goes straight on to the
                // send-logs dialog instead of rebuilding the options list.
                val showingDialogState = sendLogsDialogInteractor.showDialogState()
                presenter.fireState(showingDialogState, SendLogsDialogState::class.java)
            }

            else -> {
                val closingDialogState = presenter.editTextDialogInteractor.closeDialogState(option)
                presenter.fireState(closingDialogState, EditTextDialogState::class.java)
                val editTextDialogInteractor = presenter.editTextDialogInteractor
                // The event key is both the preference key and the name used for the option
                // lookup, so the text is stored under exactly the name that was confirmed.
                val optionKey = event.key
                val preferencesManager = editTextDialogInteractor.preferencesManager
                preferencesManager.put(optionKey, text)
                DeveloperOption.findByName(optionKey)?.update(preferencesManager)
                // This runs last so that the rebuilt options state reads the value stored just
                // above.
                presenter.updateDeveloperOptionsState()
            }
        }
    }
}
