/*
 * Saves a checkbox toggle under its option key, lets the matching DeveloperOption re-read
 * preferences, then asks the presenter to refresh all option states.
 */
package ru.valvonex.client.screensimpl.developeroptions

import ru.valvonex.client.screensimpl.developeroptions.DeveloperOptionsScreenEvents.CheckBoxOptionClickEvent
import ru.valvonex.client.utils.developer.DeveloperOption

/**
 * Handler for DeveloperOptionsScreenEvents.CheckBoxOptionClickEvent
 */
internal class CheckBoxOptionClickHandler(
    private val presenter: DeveloperOptionsScreenPresenter
) {

    fun handle(event: CheckBoxOptionClickEvent) {
        val key = event.key
        presenter.preferencesManager.put(key, event.isChecked)
        // This runs after the put so that update reads the new value. A key with no matching
        // option skips this step without any log.
        DeveloperOption.findByName(key)?.update(presenter.preferencesManager)
        presenter.updateDeveloperOptionsState()
    }

}
