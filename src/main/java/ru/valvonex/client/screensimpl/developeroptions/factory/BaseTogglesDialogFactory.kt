/*
 * Builds the opened state of a toggles dialog. Each feature toggle becomes one ToggleItem, in
 * iteration order. Its checked and version flags come from looking up the toggle's value in
 * checkedValues and versionValues.
 */
package ru.valvonex.client.screensimpl.developeroptions.factory

import ru.valvonex.constants.AppConfiguration
import ru.valvonex.models.screen.state.developer.ToggleItem
import ru.valvonex.models.screen.state.developer.TogglesDialogState

object BaseTogglesDialogFactory {

    fun createShowTogglesDialogState(
        optionKey: String,
        checkedValues: Set<String>,
        toggles: Iterable<AppConfiguration.FeatureToggle>,
        versionValues: Collection<String>,
        title: String,
    ): TogglesDialogState {
        return TogglesDialogState().apply {
            this.optionKey = optionKey
            this.isOpened = true
            this.title = title
            this.toggles = toggles
                .map { toggle ->
                    val fromVersionOn = versionValues.contains(toggle.value)
                    ToggleItem().apply {
                        this.isChecked = checkedValues.contains(toggle.value)
                        this.isFromVersionOn = fromVersionOn
                        // A null toggle value is stored as an empty string, but the lookups above
                        // still use the raw value.
                        this.value = toggle.value ?: ""
                        // A toggle found in versionValues keeps its description with "
                        // (version_info: ON)" appended, e.g. "Player" becomes "Player
                        // (version_info: ON)".
                        this.title = toggle.description + if (fromVersionOn) " (version_info: ON)" else ""
                    }
                }
                .toTypedArray()
        }
    }
}
