/*
 * Supplies logcat dialog states as a flow. It first emits an opened dialog with no log lines, then
 * reads the logs and emits a second opened state that holds them. Each state is a fresh
 * LogcatDialogState object, not a change made to the earlier one.
 */
package ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.developeroptions.interactor.LogcatInteractor
import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.models.screen.state.developer.LogcatDialogState
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class LogcatDialogInteractor @Inject constructor(
    internal val context: Context,
    internal val strings: StringResourceWrapper,
    private val logcatInteractor: LogcatInteractor,
) {

    /**
     * The flow is cold, so every collection runs both emissions again and reads the logs once
     * more. The log read runs in the collector's coroutine context.
     */
    fun showLogcatDialog(): Flow<LogcatDialogState> {
        return flow {
            // Emitting right away with an empty array lets the dialog open before the logs are
            // loaded.
            var state = LogcatDialogState().apply {
                optionKey = strings.getString(DeveloperOption.LOGCAT_BUTTON.preferenceKey)
                isOpened = true
                logSegments = emptyList<String>().toTypedArray()
            }
            emit(state)

            //TODO add Dialog with loading
            val logs = LogcatInteractor.getLogs()
            // The option key is looked up again rather than reused from the first state. Both
            // states end up with the same key.
            state = LogcatDialogState().apply {
                optionKey = strings.getString(DeveloperOption.LOGCAT_BUTTON.preferenceKey)
                isOpened = true
                logSegments = logs.toTypedArray()
            }
            emit(state)
        }
    }
}
