/*
 * Builds the state for the send-logs dialog. showDialogState builds an email edit-text option and
 * a send button through DeveloperModeStateFactory and passes them to createOptionsState.
 * createOptionsState wraps the options into a SendLogsDialogState keyed by the send-logs button
 * option. Both methods use the injected string wrapper, and the edit-text option also gets the
 * preferences manager.
 */
package ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs

import javax.inject.Inject

import ru.valvonex.client.R
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.developeroptions.factory.DeveloperModeStateFactory
import ru.valvonex.client.screensimpl.developeroptions.interactor.SendLogsInteractor
import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.models.screen.state.developer.OptionState
import ru.valvonex.models.screen.state.developer.SendLogsDialogState
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class SendLogsDialogInteractor @Inject constructor(
    val sendLogsInteractor: SendLogsInteractor,
    val strings: StringResourceWrapper,
    val preferencesManager: PreferencesManager,
) {

    fun showDialogState(): SendLogsDialogState {
        // The email field comes first and the send button second. The state's options array keeps
        // this list order.
        val sendLogsAndReportState = mutableListOf(
            DeveloperModeStateFactory.createEditTextOption(
                option = DeveloperOption.EMAIL,
                titleRes = R.string.developer_mode_send_logs_email_hint,
                enabled = null,
                stringResourceWrapper = strings,
                preferencesManager = preferencesManager
            ),
            DeveloperModeStateFactory.createButtonState(
                DeveloperOption.SEND_BUTTON,
                R.string.developer_mode_send_logs_send_button,
                null,
                null,
                strings
            )
        )

        // This always returns an opened dialog with both options.
        return createOptionsState(sendLogsAndReportState, true)
    }

    /**
     * Takes any option list and open flag. toTypedArray copies the list into a new array, so later
     * changes to the list do not reach the returned state.
     */
    fun createOptionsState(state: List<OptionState>, opened: Boolean): SendLogsDialogState {
        // The key is resolved through the string wrapper from the send-logs button option's
        // preferenceKey, so it is a resource lookup result and not the raw constant.
        val optionKey = strings.getString(DeveloperOption.SEND_LOGS_BUTTON.preferenceKey)
        return SendLogsDialogState().apply {
            this.optionKey = optionKey
            this.isOpened = opened
            options = state.toTypedArray()
        }
    }
}
