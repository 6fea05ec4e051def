/*
 * Reports analytics for a trial upsale payment flow. Two fixed elements, built at construction,
 * use titles from string resources; landingParent is the parent of every event sent here.
 * sendImpressions stores the price-selection section and its two buttons, and the later click
 * methods reuse them, so sendImpressions must run before primaryButtonClick or otherButtonClick.
 * Until it runs, a click sends nothing.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.factory.ResultStateFactory
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class RocketUpsaleTrialIziToIviInteractor @Inject constructor(
    val rocket: Rocket,
    val strings: StringResourceWrapper,
) {
    val landing = RocketUiFactory.create(
        113,
        "payment_bind_section",
        "payment_bind_success",
        strings.getString(2131952385),
        ObjectType.SUBSCRIPTION.token,
    )
    /**
     * Passed as the outermost parent of the confirmed-payment impression, the price-selection
     * impression and both clicks.
     */
    val landingParent = RocketUiFactory.create(
        113,
        "payment_form_page",
        "svod_trial",
        strings.getString(2131952386),
        ObjectType.SUBSCRIPTION.token,
    )
    /**
     * Null until sendImpressions runs, and replaced on each later call.
     */
    var priceSelection: RocketUIElement? = null
    var priceSelectionOtherButton: RocketUIElement? = null
    var priceSelectionPrimaryButton: RocketUIElement? = null

    fun paymentConfirmedSection(
        purchase: IviPurchase?,
        purchaseOption: PurchaseOption?,
    ) {
        // The title uses the purchase-option overload of getTitle when an option is given, and the
        // purchase-only overload otherwise.
        val title = purchaseOption?.let { ResultStateFactory.getTitle(strings, it, purchase) }
            ?: ResultStateFactory.getTitle(strings, purchase)
        // A missing purchase gives the object id -1.
        val section = RocketUiFactory.create(
            purchase?.object_id ?: -1,
            "payment_confirmed_section",
            "svod_trial",
            title,
            ObjectType.SUBSCRIPTION.token,
        )
        rocket.sectionImpression(section, RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, landingParent)
    }

    /**
     * The landing's price selection and its two buttons, kept for the clicks that follow.
     */
    fun sendImpressions(titleOfferID: String, buttonIdBuy: String, buttonIdCancel: String) {
        val section = RocketUiFactory.priceSelection(titleOfferID)
        val primary = RocketUiFactory.primaryButton(buttonIdBuy)
        val other = RocketUiFactory.otherButton(buttonIdCancel)
        priceSelection = section
        priceSelectionPrimaryButton = primary
        priceSelectionOtherButton = other
        rocket.sectionImpression(section, arrayOf(primary, other), RocketBaseEvent.Details.EMPTY, landingParent)
    }

    fun primaryButtonClick() = click(priceSelectionPrimaryButton)

    fun otherButtonClick() = click(priceSelectionOtherButton)

    private fun click(button: RocketUIElement?) {
        // Returns without sending if sendImpressions has not run yet or the chosen button is null.
        val section = priceSelection ?: return
        button ?: return
        rocket.click(button, RocketBaseEvent.Details.EMPTY, section, landingParent)
    }

}
