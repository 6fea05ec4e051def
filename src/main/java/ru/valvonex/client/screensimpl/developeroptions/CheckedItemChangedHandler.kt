/*
 * Applies one checked or unchecked item in a toggles dialog. The event key picks which of three
 * dialog interactors owns the item, that interactor saves the item under its own preference key,
 * and the presenter then receives the interactor's dialog state. A key that resolves to some other
 * DeveloperOption goes to logIllegalState, and a key that resolves to none goes to logNpe; in both
 * cases nothing is saved or fired. ClearAllButtonClickedHandler and DialogConfirmedHandler repeat
 * the same key-to-interactor mapping.
 */
package ru.valvonex.client.screensimpl.developeroptions

import ru.valvonex.client.screensimpl.developeroptions.TogglesDialogEvents.CheckedItemChangedEvent
import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.models.screen.state.developer.TogglesDialogState

/**
 * Handler for TogglesDialogEvents.CheckedItemChangedEvent
 */
internal class CheckedItemChangedHandler(
    private val presenter: DeveloperOptionsScreenPresenter
) {

    fun handle(event: CheckedItemChangedEvent) {
        val key = event.key
        val itemValue = event.itemValue
        val isChecked = event.isChecked

        // When findByName returns null for an unknown key, the let block is skipped and control
        // reaches the logNpe call after the elvis operator.
        DeveloperOption.findByName(key)?.let { option ->
            when (option) {
                DeveloperOption.FEATURE_TOGGLES_BUTTON -> {
                    // Each branch saves under a distinct preference key.
                    // ClearAllButtonClickedHandler clears the same three key strings, so both
                    // files must change together.
                    presenter.featureTogglesDialogInteractor.saveTogglesDialogData(
                        "pref_developer_options_feature_toggles",
                        itemValue,
                        isChecked
                    )

                    // The dialog state is rebuilt right after saving, so the view is updated for
                    // each single item change and not only when the dialog closes.
                    presenter.fireState(
                        presenter.featureTogglesDialogInteractor.showDialogState(),
                        TogglesDialogState::class.java
                    )
                }

                DeveloperOption.ENABLED_RESTRICTIONS -> {
                    presenter.restrictionTogglesDialogInteractor.saveTogglesDialogData(
                        "pref_enabled_restrictions_feature_toggles",
                        itemValue,
                        isChecked
                    )

                    presenter.fireState(
                        presenter.restrictionTogglesDialogInteractor.showDialogState(),
                        TogglesDialogState::class.java
                    )
                }

                DeveloperOption.QUALITATIVE_RESTRICTIONS -> {
                    presenter.qualitativeRestrictionTogglesDialogInteractor.saveTogglesDialogData(
                        "pref_developer_options_qulitative_feature_toggles",
                        itemValue,
                        isChecked
                    )

                    presenter.fireState(
                        presenter.qualitativeRestrictionTogglesDialogInteractor.showDialogState(),
                        TogglesDialogState::class.java
                    )
                }

                else -> {
                    // This runs when the key names a real option outside the three dialog-backed
                    // ones, so no interactor is touched.
                    logIllegalState(
                        "Event: ${CheckedItemChangedEvent::class.qualifiedName}. Key='$key'. Found option by key=",
                        option,
                        ". Message: Attempt to handle an event with an unexpected key."
                    )
                }
            }
        } ?: logNpe(
            "Event: ${CheckedItemChangedEvent::class.qualifiedName}. Key='$key'",
            "Option not found by the key."
        )
    }

}
