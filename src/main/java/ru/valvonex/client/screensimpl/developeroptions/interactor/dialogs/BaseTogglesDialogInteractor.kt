package ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs

import ru.valvonex.constants.AppConfiguration
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.tools.StringResourceWrapper

abstract class BaseTogglesDialogInteractor(
    val strings: StringResourceWrapper,
    val preferencesManager: PreferencesManager,
) {

    fun saveCheckAllForIsOnDialogData(
        prefKey: String,
        toggles: Iterable<AppConfiguration.FeatureToggle>,
        checkedValues: Collection<String>,
    ) {
        val checkedToggles = preferencesManager.get(prefKey, emptySet()).toMutableSet()

        // Only adds: toggles already stored stay checked even when absent from checkedValues, and
        // values matching no toggle are ignored.
        toggles.filter { checkedValues.contains(it.value) }.forEach { checkedToggles.add(it.value) }

        preferencesManager.put(prefKey, checkedToggles)
    }

    fun saveTogglesDialogData(prefKey: String, value: String, isChecked: Boolean) {
        // Set semantics make repeated calls idempotent: adding a present value or removing an
        // absent one leaves it unchanged.
        val checkedToggles = preferencesManager.get(prefKey, emptySet()).toMutableSet()
        if (isChecked) {
            checkedToggles.add(value)
        } else {
            checkedToggles.remove(value)
        }
        preferencesManager.put(prefKey, checkedToggles)
    }
}
