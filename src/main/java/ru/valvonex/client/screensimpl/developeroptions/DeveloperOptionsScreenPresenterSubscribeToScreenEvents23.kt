/*
 * Handles the confirm event of the add-restriction part of the quantitative restrictions dialog.
 * The event key is resolved to a DeveloperOption, and only QUANTITATIVE_RESTRICTIONS acts on it.
 * That branch turns the event's block type and high value into a PagesBlockLimit, stores it in
 * PerfSettingsController's override map and saves the map. It then pushes the showDialogState
 * result through presenter.fireState. A missing or different option only passes message pieces to
 * RecordTag.m.
 */
package ru.valvonex.client.screensimpl.developeroptions

import com.android.tools.r8.RecordTag
import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.models.PagesBlockLimit
import ru.valvonex.models.screen.state.developer.quantitativerestrictions.QuantitativeRestrictionsDialogState

internal class DeveloperOptionsScreenPresenterSubscribeToScreenEvents23(
    private val presenter: DeveloperOptionsScreenPresenter
) {

    suspend operator fun invoke(event: QuantitativeRestrictionsDialogEvents.AddRestrictionPart.DialogConfirmedEvent) {
        val eventKey = event.key
        val eventClass = QuantitativeRestrictionsDialogEvents.AddRestrictionPart.DialogConfirmedEvent::class
        when (val option = DeveloperOption.findByName(eventKey)) {
            null -> RecordTag.m(
                "Event: ",
                eventClass.qualifiedName,
                ". Key='",
                eventKey,
                "'. Message: Option not found by the key."
            )
            DeveloperOption.QUANTITATIVE_RESTRICTIONS -> {
                // A null high value skips storing, but the dialog state below is still fired.
                val value = event.high
                if (value != null) {
                    val pagesBlockLimit = PagesBlockLimit(
                        event.blockType,
                        value,
                        null
                    )
                    // The map key is the type read back from the built limit; when it is null
                    // nothing is stored or saved.
                    val type = pagesBlockLimit.type
                    // Stores the override and persists the whole set of overrides
                    if (type != null) {
                        // put replaces an earlier limit of the same type, so confirming twice for
                        // one block type keeps the last value.
                        PerfSettingsController.mOverridePagesBlocksLimits.put(type, pagesBlockLimit)
                        PerfSettingsController.savePagesBlocksLimits()
                    }
                }

                // Runs whether or not a limit was stored, so every confirm with this key ends by
                // re-emitting the dialog state.
                presenter.fireState(
                    presenter.quantitativeRestrictionsDialogInteractor.showDialogState(),
                    QuantitativeRestrictionsDialogState::class.java
                )
            }
            else -> RecordTag.m(
                StringBuilder()
                    .append("Event: ")
                    .append(eventClass.qualifiedName)
                    .append(". Key='")
                    .append(eventKey)
                    .append("'. Found option by key="),
                option,
                ". Message: Attempt to handle an event with an unexpected key."
            )
        }
    }
}
