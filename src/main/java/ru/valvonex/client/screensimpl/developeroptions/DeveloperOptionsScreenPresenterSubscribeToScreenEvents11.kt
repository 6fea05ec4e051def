/*
 * Handles the dismissal of the logcat dialog. The key is resolved to a developer option, and only
 * LOGCAT_BUTTON is acted on: the presenter's use case for LogcatDialogState is cancelled and a
 * closed dialog state with no segments is fired. Any other option that is found, or a key with no
 * option, fires no state and passes a message with the event class and key to RecordTag.m.
 */
package ru.valvonex.client.screensimpl.developeroptions

import com.android.tools.r8.RecordTag
import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.models.screen.state.developer.LogcatDialogState

class DeveloperOptionsScreenPresenterSubscribeToScreenEvents11(
    private val presenter: DeveloperOptionsScreenPresenter
) : suspend (LogcatDialogEvents.DialogDismissedEvent) -> Unit {
    override suspend fun invoke(event: LogcatDialogEvents.DialogDismissedEvent) {
        val key = event.key
        val eventClass = LogcatDialogEvents.DialogDismissedEvent::class
        val option = DeveloperOption.Companion.findByName(key)
        if (option != null) {
            when (option) {
                DeveloperOption.LOGCAT_BUTTON -> {
                    presenter.cancelUseCase(LogcatDialogState::class)
                    val logcatDialogInteractor = presenter.logcatDialogInteractor
                    // The title comes from the interactor's strings, looked up by LOGCAT_BUTTON's
                    // preference key, as the other dialog states in this package build their
                    // titles.
                    val title = logcatDialogInteractor.strings.getString(DeveloperOption.LOGCAT_BUTTON.preferenceKey)
                    val segments = emptyList<String>()
                    // closed dialog state without log segments
                    val state = LogcatDialogState()
                    state.optionKey = title
                    state.isOpened = false
                    state.logSegments = segments.toTypedArray()
                    presenter.fireState(state, LogcatDialogState::class.java)
                }
                else -> {
                    // Reached for a known option other than LOGCAT_BUTTON; the builder, the option
                    // itself and the closing message are passed as separate arguments.
                    RecordTag.m(
                        StringBuilder()
                            .append("Event: ")
                            .append(eventClass.qualifiedName)
                            .append(". Key='")
                            .append(key)
                            .append("'. Found option by key="),
                        option,
                        ". Message: Attempt to handle an event with an unexpected key."
                    )
                }
            }
        } else {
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
