/*
 * Handles Clear All in a toggles dialog. It writes an empty string set under the preference key of
 * the interactor that owns the dialog, then re-fires that interactor's dialog state. The
 * option-to-interactor mapping and the three preference keys match CheckedItemChangedHandler.
 * Unknown keys, and options that have no toggles dialog, are only logged and leave preferences
 * untouched.
 */
package ru.valvonex.client.screensimpl.developeroptions

import ru.valvonex.client.screensimpl.developeroptions.TogglesDialogEvents.ClearAllButtonClickedEvent
import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.models.screen.state.developer.TogglesDialogState

/**
 * Handler for TogglesDialogEvents.ClearAllButtonClickedEvent
 */
internal class ClearAllButtonClickedHandler(
    private val presenter: DeveloperOptionsScreenPresenter
) {

    fun handle(event: ClearAllButtonClickedEvent) {
        val key = event.key

        DeveloperOption.findByName(key)?.let { option ->
            when (option) {
                DeveloperOption.FEATURE_TOGGLES_BUTTON -> {
                    // This writes straight through the interactor's preferencesManager instead of
                    // calling saveTogglesDialogData, so the whole stored set is replaced at once.
                    // For example, a stored set of three item names becomes an empty set in one
                    // put.
                    presenter
                        .featureTogglesDialogInteractor
                        .preferencesManager
                        .put("pref_developer_options_feature_toggles", emptySet<String>())

                    // The state is fired after the put, the same order as the single-item path in
                    // CheckedItemChangedHandler.
                    presenter.fireState(
                        presenter.featureTogglesDialogInteractor.showDialogState(),
                        TogglesDialogState::class.java
                    )
                }

                DeveloperOption.ENABLED_RESTRICTIONS -> {
                    presenter
                        .restrictionTogglesDialogInteractor
                        .preferencesManager
                        .put("pref_enabled_restrictions_feature_toggles", emptySet<String>())

                    presenter.fireState(
                        presenter.restrictionTogglesDialogInteractor.showDialogState(),
                        TogglesDialogState::class.java
                    )
                }

                DeveloperOption.QUALITATIVE_RESTRICTIONS -> {
                    presenter
                        .qualitativeRestrictionTogglesDialogInteractor
                        .preferencesManager
                        .put("pref_developer_options_qulitative_feature_toggles", emptySet<String>())

                    presenter.fireState(
                        presenter.qualitativeRestrictionTogglesDialogInteractor.showDialogState(),
                        TogglesDialogState::class.java
                    )
                }

                else -> {
                    // The key resolved to an option with no toggles dialog, so nothing is cleared.
                    logIllegalState(
                        "Event: ${ClearAllButtonClickedEvent::class.qualifiedName}. Key='$key'. Found option by key=",
                        option,
                        ". Message: Attempt to handle an event with an unexpected key."
                    )
                }
            }
        } ?: logNpe(
            "Event: ${ClearAllButtonClickedEvent::class.qualifiedName}. Key='$key'",
            "Option not found by the key."
        )
    }

}
