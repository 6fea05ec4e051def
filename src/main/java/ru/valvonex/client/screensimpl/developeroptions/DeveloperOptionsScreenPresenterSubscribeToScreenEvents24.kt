/*
 * Handles the dismiss event of the add-restriction part of the quantitative restrictions dialog.
 * When the key resolves to QUANTITATIVE_RESTRICTIONS it stores nothing and only pushes
 * showDialogState through presenter.fireState; a null or other option passes message pieces to
 * RecordTag.m.
 */
package ru.valvonex.client.screensimpl.developeroptions

import com.android.tools.r8.RecordTag
import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.models.screen.state.developer.quantitativerestrictions.QuantitativeRestrictionsDialogState

internal class DeveloperOptionsScreenPresenterSubscribeToScreenEvents24(
    private val presenter: DeveloperOptionsScreenPresenter
) {

    suspend operator fun invoke(event: QuantitativeRestrictionsDialogEvents.AddRestrictionPart.DialogDismissedEvent) {
        val eventKey = event.key
        val eventClass = QuantitativeRestrictionsDialogEvents.AddRestrictionPart.DialogDismissedEvent::class
        // findByName returning null picks the first branch, while any option other than
        // QUANTITATIVE_RESTRICTIONS falls to else and is included in the message.
        when (val option = DeveloperOption.findByName(eventKey)) {
            null -> RecordTag.m(
                "Event: ",
                eventClass.qualifiedName,
                ". Key='",
                eventKey,
                "'. Message: Option not found by the key."
            )
            DeveloperOption.QUANTITATIVE_RESTRICTIONS -> {
                // Unlike the confirm handler, this handler builds and writes no PagesBlockLimit
                // before firing the state.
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
