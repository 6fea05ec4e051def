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
    /**
     * This is built once at construction, so the title string is read only then. It shares the 113
     * id and the subscription token with landingParent.
     */
    val landing = RocketUiFactory.create(
        113,
        "payment_bind_section",
        "payment_bind_success",
        strings.getString(2131952385),
        ObjectType.SUBSCRIPTION.token,
    )
    val landingParent = RocketUiFactory.create(
        113,
        "payment_form_page",
        "svod_trial",
        strings.getString(2131952386),
        ObjectType.SUBSCRIPTION.token,
    )
    var priceSelection: RocketUIElement? = null
    var priceSelectionOtherButton: RocketUIElement? = null
    var priceSelectionPrimaryButton: RocketUIElement? = null

    fun paymentConfirmedSection(
        purchase: IviPurchase?,
        purchaseOption: PurchaseOption?,
    ) {
        val title = ResultStateFactory.getTitle(strings, purchaseOption, purchase)
        // When purchase is null, or has no object_id, the id is reported as -1.
        val section = RocketUiFactory.create(
            purchase?.object_id ?: -1,
            "payment_confirmed_section",
            "svod_trial",
            title,
            ObjectType.SUBSCRIPTION.token,
        )
        // The parent is always the fixed trial payment form page, whatever the purchase is.
        rocket.sectionImpression(section, RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, landingParent)
    }

}
