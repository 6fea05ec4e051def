/*
 * Builds the state for the feature toggles dialog. It combines the stored set of checked toggles,
 * all Toggle entries and their fromVersion data, and passes them to the shared toggles dialog
 * factory. Saving checks goes through the inherited base methods, where the caller supplies the
 * preference key.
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
class FeatureTogglesDialogInteractor @Inject constructor(
    strings: StringResourceWrapper,
    preferencesManager: PreferencesManager,
) : BaseTogglesDialogInteractor(
    strings = strings,
    preferencesManager = preferencesManager,
) {

    @Volatile
    var cachedCheckedToggles: Set<Any> = emptySet()

    /**
     * The stored set is read again on every call, so this state shows any saves made since the
     * last call.
     */
    fun showDialogState(): TogglesDialogState {
        return BaseTogglesDialogFactory.createShowTogglesDialogState(
            optionKey = strings.getString(DeveloperOption.FEATURE_TOGGLES_BUTTON.preferenceKey),
            checkedValues = preferencesManager.get("pref_developer_options_feature_toggles", emptySet()) ?: emptySet(),
            toggles = AppConfiguration.FeatureToggles.Toggle.entries,
            versionValues = AppConfiguration.FeatureToggles.fromVersion,
            title = "Feature toggles",
        )
    }
}
