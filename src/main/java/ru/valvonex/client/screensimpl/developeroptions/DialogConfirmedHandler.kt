/*
 * Closes a toggles dialog when the user confirms it. For each of the three dialog-backed options,
 * the presenter receives a new TogglesDialogState with isOpened set to false and optionKey set to
 * the strings lookup of that option's preferenceKey. Nothing is saved here, because
 * CheckedItemChangedHandler already stores each item as it is toggled. As in the sibling handlers,
 * keys for other options go to logIllegalState and unknown keys go to logNpe.
 */
package ru.valvonex.client.screensimpl.developeroptions

import ru.valvonex.client.screensimpl.developeroptions.TogglesDialogEvents.DialogConfirmedEvent
import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.models.screen.state.developer.TogglesDialogState

/**
 * Handler for TogglesDialogEvents.DialogConfirmedEvent
 */
internal class DialogConfirmedHandler(
    private val presenter: DeveloperOptionsScreenPresenter
) {

    fun handle(event: DialogConfirmedEvent) {

        val key = event.key

        DeveloperOption.findByName(key)?.let { option ->
            when (option) {
                DeveloperOption.FEATURE_TOGGLES_BUTTON -> {
                    presenter.fireState(
                        TogglesDialogState().apply {
                            // optionKey is the strings lookup of the option's fixed preferenceKey,
                            // not the raw event.key. Each branch uses its own interactor's strings
                            // to do this lookup.
                            optionKey = presenter
                                .featureTogglesDialogInteractor
                                .strings
                                .getString(DeveloperOption.FEATURE_TOGGLES_BUTTON.preferenceKey)

                            // Only optionKey and isOpened are set. Every other field of the state
                            // keeps the value the no-argument constructor gives it.
                            isOpened = false
                        },
                        TogglesDialogState::class.java
                    )
                }
                DeveloperOption.ENABLED_RESTRICTIONS -> {
                    presenter.fireState(
                        TogglesDialogState().apply {
                            optionKey = presenter
                                .restrictionTogglesDialogInteractor
                                .strings
                                .getString(DeveloperOption.ENABLED_RESTRICTIONS.preferenceKey)

                            isOpened = false
                        },
                        TogglesDialogState::class.java
                    )
                }
                DeveloperOption.QUALITATIVE_RESTRICTIONS -> {
                    presenter.fireState(
                        TogglesDialogState().apply {
                            optionKey = presenter
                                .qualitativeRestrictionTogglesDialogInteractor
                                .strings
                                .getString(DeveloperOption.QUALITATIVE_RESTRICTIONS.preferenceKey)

                            isOpened = false
                        },
                        TogglesDialogState::class.java
                    )
                }

                else -> {
                    // The key matched an option with no toggles dialog, so no closing state is
                    // fired.
                    logIllegalState(
                        "Event: ${DialogConfirmedEvent::class.qualifiedName}. Key='$key'. Found option by key=",
                        option,
                        ". Message: Attempt to handle an event with an unexpected key."
                    )
                }
            }
        } ?: logNpe(
            "Event: ${DialogConfirmedEvent::class.qualifiedName}. Key='$key'",
            "Option not found by the key."
        )
    }

}
