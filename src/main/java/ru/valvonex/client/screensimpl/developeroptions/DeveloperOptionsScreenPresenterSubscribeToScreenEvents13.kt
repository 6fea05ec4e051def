/*
 * Handles a refresh request from the logcat dialog. For LOGCAT_BUTTON, it asks the logcat dialog
 * interactor for its showLogcatDialog use case and hands it to the presenter's tryFireUseCase
 * under LogcatDialogState, the same class the dismiss handler passes to cancelUseCase. Other
 * options and unknown keys start nothing and pass a message to RecordTag.m.
 */
package ru.valvonex.client.screensimpl.developeroptions

import com.android.tools.r8.RecordTag
import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.models.screen.state.developer.LogcatDialogState

class DeveloperOptionsScreenPresenterSubscribeToScreenEvents13(
    private val presenter: DeveloperOptionsScreenPresenter
) : suspend (LogcatDialogEvents.RefreshLogsEvent) -> Unit {
    override suspend fun invoke(event: LogcatDialogEvents.RefreshLogsEvent) {
        val key = event.key
        val eventClass = LogcatDialogEvents.RefreshLogsEvent::class
        val option = DeveloperOption.Companion.findByName(key)
        if (option != null) {
            when (option) {
                DeveloperOption.LOGCAT_BUTTON -> {
                    // Each refresh builds a new use case from showLogcatDialog instead of reusing
                    // an earlier one.
                    presenter.tryFireUseCase(
                        presenter.logcatDialogInteractor.showLogcatDialog(),
                        LogcatDialogState::class,
                        null
                    )
                }
                else -> {
                    // A known option other than LOGCAT_BUTTON is treated as an unexpected key.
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
