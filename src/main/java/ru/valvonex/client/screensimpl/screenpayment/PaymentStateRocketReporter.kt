/*
 * Sends analytics for the payment screen when a state is produced. It records the stored purchase
 * option and the state title on the rocket interactor and signals that data loaded for impression.
 * It then reports a section impression that lists each payment menu item in order. Nothing is sent
 * if the presenter has no purchase option.
 */
package ru.valvonex.client.screensimpl.screenpayment

import java.util.ArrayList

import ru.valvonex.client.screensimpl.screenpayment.interactor.PaymentRocketInteractor
import ru.valvonex.models.screen.state.payment.PaymentState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

/**
 * Handles reporting the block of payment methods to rocket.
 */
internal class PaymentStateRocketReporter(
    private val presenter: PaymentScreenPresenter,
) : suspend (PaymentState) -> Unit {

    override suspend fun invoke(state: PaymentState) {
        val purchaseOption = presenter.screenPurchaseOption ?: return
        val title = state.title.orEmpty()
        val rocketInteractor = presenter.rocketInteractor
        rocketInteractor.purchaseOption = purchaseOption
        rocketInteractor.uiTitle = title
        rocketInteractor.notifyDataLoadedForImpression()

        val psMenuItems = state.psMenuItems
        // The option is read back from the interactor after being set. Returning here skips only
        // the section impression, because the load signal has already been sent.
        val option = rocketInteractor.purchaseOption ?: return
        val flyweight = RocketUiFactory.createElementByObjectType(
            UIType.payment_selection,
            option.object_id,
            option.object_type
        )
        // Section positions are 1-based
        val sections = ArrayList<RocketUIElement>(psMenuItems.size)
        // Sections follow menu order, and an empty menu still sends the impression with no
        // sections.
        psMenuItems.forEachIndexed { index, item ->
            sections.add(
                RocketUiFactory.paymentMethodSection(
                    index + 1,
                    PaymentRocketInteractor.getPaymentMethodSectionName(item)
                )
            )
        }
        rocketInteractor.rocket.sectionImpression(
            flyweight,
            sections.toTypedArray(),
            RocketBaseEvent.Details.EMPTY,
            rocketInteractor.provideRocketPage()
        )
    }
}
