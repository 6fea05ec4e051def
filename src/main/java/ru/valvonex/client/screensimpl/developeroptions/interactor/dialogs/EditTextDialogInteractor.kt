/*
 * Builds the closed state of the edit-text developer dialog. It resolves the option's display name
 * from its preference key and passes it to the dialog factory.
 */
package ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.developeroptions.factory.EditTextDialogFactory
import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.models.screen.state.developer.EditTextDialogState
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class EditTextDialogInteractor @Inject constructor(
    internal val strings: StringResourceWrapper,
    internal val preferencesManager: PreferencesManager,
) {

    /**
     * The option key put into the state is the resolved string, not the raw preferenceKey. The
     * preferences manager is not used here.
     */
    fun closeDialogState(option: DeveloperOption): EditTextDialogState {
        val optionName = strings.getString(option.preferenceKey)
        return EditTextDialogFactory.createDialogState(
            optionKey = optionName,
            opened = false,
        )
    }
}
