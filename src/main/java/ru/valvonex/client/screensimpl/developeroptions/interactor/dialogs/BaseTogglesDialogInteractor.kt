/*
 * Provides shared persistence for toggle-list dialogs, where each stored preference is a set of
 * string values that are checked. Both methods follow the same steps: read the set (empty if
 * absent or null), change a mutable copy, then write the whole set back under the same key.
 */
package ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs

import ru.valvonex.constants.AppConfiguration
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.tools.StringResourceWrapper

abstract class BaseTogglesDialogInteractor(
    val strings: StringResourceWrapper,
    val preferencesManager: PreferencesManager,
) {

    /**
     * Adds every toggle value found in checkedValues to the stored set and never removes any.
     * Toggles with a null value are skipped. For example, stored {a}, toggle values [a, b, null]
     * and checked [b, c] give {a, b}.
     */
    fun saveCheckAllForIsOnDialogData(
        prefKey: String,
        toggles: Iterable<AppConfiguration.FeatureToggle>,
        checkedValues: Collection<String>,
    ) {
        val checkedToggles = preferencesManager.get(prefKey, emptySet()).orEmpty().toMutableSet()

        toggles.mapNotNull { it.value }.filter { checkedValues.contains(it) }.forEach { checkedToggles.add(it) }

        preferencesManager.put(prefKey, checkedToggles)
    }

    /**
     * Adds or removes a single value. Adding a value that is already there, or removing one that
     * is absent, still rewrites the set unchanged.
     */
    fun saveTogglesDialogData(prefKey: String, value: String, isChecked: Boolean) {
        val checkedToggles = preferencesManager.get(prefKey, emptySet()).orEmpty().toMutableSet()
        if (isChecked) {
            checkedToggles.add(value)
        } else {
            checkedToggles.remove(value)
        }
        preferencesManager.put(prefKey, checkedToggles)
    }
}
