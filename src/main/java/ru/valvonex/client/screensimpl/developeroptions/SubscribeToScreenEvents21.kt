/*
 * Answers the add-restriction click by firing the quantitative-restrictions dialog state with both
 * flags true. The confirm and dismiss handlers fire the same state with both flags false.
 */
package ru.valvonex.client.screensimpl.developeroptions

import ru.valvonex.client.screensimpl.developeroptions.factory.QuantitativeRestrictionsDialogFactory
import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.models.screen.state.developer.quantitativerestrictions.QuantitativeRestrictionsDialogState

class SubscribeToScreenEvents21(private val presenter: DeveloperOptionsScreenPresenter) {

    suspend operator fun invoke(event: QuantitativeRestrictionsDialogEvents.AddQuantitativeRestrictionsClickedEvent) {
        // The title string is read each time from the option's preference key through the
        // interactor's strings.
        presenter.fireState(
            QuantitativeRestrictionsDialogFactory.createDialogState(
                presenter.quantitativeRestrictionsDialogInteractor.strings.getString(DeveloperOption.QUANTITATIVE_RESTRICTIONS.preferenceKey),
                true,
                true
            ),
            QuantitativeRestrictionsDialogState::class.java
        )
    }
}
