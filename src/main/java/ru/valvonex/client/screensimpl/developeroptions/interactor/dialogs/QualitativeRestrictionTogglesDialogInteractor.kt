/*
 * Builds the qualitative restrictions toggles dialog state. It reads the checked values stored
 * under this dialog's own preference key, takes every QualitativeRestriction entry and their
 * fromVersion data, and hands everything to the shared toggles dialog factory. Checks are saved
 * through the inherited base methods.
 */
package ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.developeroptions.factory.BaseTogglesDialogFactory
import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.models.screen.state.developer.TogglesDialogState
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class QualitativeRestrictionTogglesDialogInteractor @Inject constructor(
    strings: StringResourceWrapper,
    preferencesManager: PreferencesManager,
) : BaseTogglesDialogInteractor(strings, preferencesManager) {

    /**
     * Every call reads the preference again, so the dialog shows values saved earlier through
     * saveTogglesDialogData or saveCheckAllForIsOnDialogData under the same key.
     */
    fun showDialogState(): TogglesDialogState {
        val option = strings.getString(DeveloperOption.QUALITATIVE_RESTRICTIONS.preferenceKey)
        // Code that saves checks for this dialog must pass exactly this key string, or the stored
        // set and the shown state drift apart. A null result becomes an empty set.
        val checkedValues = preferencesManager.get("pref_developer_options_qulitative_feature_toggles", emptySet()) ?: emptySet()
        val values = AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.entries
        val productionVersions = AppConfiguration.Restrictions.Qualitative.fromVersion
        // Despite its name, this string is passed as the dialog title.
        val logPrefix = "Qualitative restrictions"
        return BaseTogglesDialogFactory.createShowTogglesDialogState(
            optionKey = option,
            checkedValues = checkedValues,
            toggles = values,
            versionValues = productionVersions,
            title = logPrefix,
        )
    }
}
