/*
 * Builds the state for the developer dialog that toggles restrictions. It reads the set of enabled
 * restriction toggles from preferences and passes it to the shared toggles factory, together with
 * three fixed restriction kinds, their fromVersion and a fixed title. It uses the strings and
 * preferencesManager held by the base interactor.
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
class RestrictionTogglesDialogInteractor @Inject constructor(
    strings: StringResourceWrapper,
    preferencesManager: PreferencesManager
) : BaseTogglesDialogInteractor(strings, preferencesManager) {

    fun showDialogState(): TogglesDialogState {
        val optionKey = strings.getString(DeveloperOption.ENABLED_RESTRICTIONS.preferenceKey)
        // The set is read under a literal key rather than under optionKey. A missing value or a
        // null result both become an empty set, so the factory never gets null.
        val enabledTogglesSet =
            preferencesManager.get("pref_enabled_restrictions_feature_toggles",
                emptySet<String>()
            ) ?: emptySet()

        // The factory receives the restriction kinds in this order, as an Iterable. A new
        // restriction kind shows up in the dialog only once it is listed here.
        val restrictions = arrayOf<AppConfiguration.Restrictions.Restriction>(
            AppConfiguration.Restrictions.Qualitative,
            AppConfiguration.Restrictions.Quantitative,
            AppConfiguration.Restrictions.Prefetcher
        ).asIterable()
        val fromVersion = AppConfiguration.Restrictions.fromVersion
        return BaseTogglesDialogFactory.createShowTogglesDialogState(
            optionKey,
            enabledTogglesSet,
            restrictions,
            fromVersion,
            "Enabled restrictions"
        )
    }

}
