/*
 * Reports the gift purchase result popup to rocket. The popup is described as a general popup
 * section on the svod_gift payment form page. Its title comes from the same resource as the title
 * in PurchaseGiftResultStateFactory. The button impression and the back event both pass this same
 * page and section to rocket.
 */
package ru.valvonex.client.screensimpl.screenpurchasegiftresult.interactor

import ru.valvonex.client.R

import javax.inject.Inject

import ru.valvonex.billing.groot.BillingRocketUiFactory
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.PopupScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class PurchaseGiftResultRocketInteractor @Inject constructor(
    internal val rocket: Rocket,
    private val strings: StringResourceWrapper,
) : BaseScreenRocketInteractor<PopupScreenInitData>(rocket) {

    /**
     * The title and the caption are resolved once, when the interactor is constructed, and are not
     * read again later.
     */
    private val title = strings.getString(R.string.billing_svod_discount_free_purchase_alert_title)
    internal val buttonCaption = strings.getString(R.string.billing_svod_discount_free_purchase_alert_button)

    /**
     * The button element is named confirm and labelled with the resolved caption. No child
     * elements or details are attached to it.
     */
    fun sendButtonSectionImpression() {
        rocket.sectionImpression(
            RocketUiFactory.primaryButton("confirm", buttonCaption),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            provideRocketPage(),
            provideRocketSection(),
        )
    }

    fun handleBackEvent() {
        rocket.back(
            provideRocketSection(),
            RocketBaseEvent.Details.EMPTY,
            provideRocketPage(),
        )
    }

    public override fun provideRocketPage(): RocketUIElement = BillingRocketUiFactory.paymentFormPage("svod_gift")

    public override fun provideRocketSection(): RocketUIElement = RocketUiFactory.generalPopup("svod_gift_success", title)
}
