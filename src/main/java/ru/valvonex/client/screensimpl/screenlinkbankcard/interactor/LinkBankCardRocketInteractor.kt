/*
 * Reports the bank-card linking screen to Rocket. The page element depends on the init data's
 * type. Both send methods reuse that page together with the shared bank-card form element, so
 * impressions and clicks are reported under the same page and form.
 */
package ru.valvonex.client.screensimpl.screenlinkbankcard.interactor

import ru.valvonex.client.R

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.LinkBankCardInitData
import ru.valvonex.client.screensimpl.screenlinkbankcard.LinkPaymentMethodRocketFactory
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

/**
 * The instance is scoped to BasePresenterScope. It hands mRocket to the base class and also keeps
 * it for its own reports.
 */
@BasePresenterScope
class LinkBankCardRocketInteractor @Inject constructor(
    val mRocket: Rocket,
    val mStrings: StringResourceWrapper
) : BaseScreenRocketInteractor<LinkBankCardInitData>(mRocket) {

    override fun provideRocketPage(): RocketUIElement {
        // initData!! throws NullPointerException while init data is unset, so every send method
        // must run after it is assigned.
        return when(initData!!.type) {
            // The page id "add_card" is separate from the form's own id "new_card".
            LinkBankCardInitData.Type.LINK_ONLY -> RocketUiFactory.paymentFormPage(
                "add_card", mStrings.getString(R.string.rocket_description_linking_bank_card), null, null)
            // Any type not listed below falls through to this same certificate activation page.
            LinkBankCardInitData.Type.LINK_BEFORE_CERTIFICATE_ACTIVATION -> RocketUiFactory.certificatePage("activation",
                mStrings.getString(R.string.rocket_description_activate_certificate))
            // Secret activation passes no description, so no string resource is read. For example,
            // this type yields the page "certificate_card".
            LinkBankCardInitData.Type.LINK_BEFORE_SECRET_ACTIVATION -> RocketUiFactory.paymentFormPage(
                "certificate_card", null, null, null)
            else -> RocketUiFactory.certificatePage("activation",
                mStrings.getString(R.string.rocket_description_activate_certificate))
        }
    }

    /**
     * The bank card form is shown on the screen's page as soon as the screen starts.
     */
    fun sendLinkBankCardInit() {
        // The form is the impression's subject, with no extra items or details, and the page is
        // rebuilt for the current type.
        mRocket.sectionImpression(
            LinkPaymentMethodRocketFactory.getBankCardPaymentForm(mStrings),
            emptyArray(),
            RocketBaseEvent.Details.EMPTY,
            provideRocketPage(),
        )
    }

    /**
     * The form hands over to payment: reported as its primary button, under the form.
     */
    fun sendOpenPaymentFromLink() {
        // The arguments run button, page, then form, which differs from the impression's order.
        mRocket.click(
            RocketUiFactory.primaryButton("go_to_payment"),
            provideRocketPage(),
            LinkPaymentMethodRocketFactory.getBankCardPaymentForm(mStrings),
        )
    }
}

