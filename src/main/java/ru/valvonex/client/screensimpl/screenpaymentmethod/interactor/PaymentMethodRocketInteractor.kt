/*
 * Builds the popup shown when removing a payment method. The page element is empty, and the
 * section is the removal popup. The isInUse flag chooses between a delete-confirmation text and a
 * cannot-delete text. Strings are resolved through StringResourceWrapper at build time.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethod.interactor

import javax.inject.Inject
import ru.valvonex.client.R
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.PaymentMethodInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class PaymentMethodRocketInteractor @Inject constructor(
        val strings: StringResourceWrapper,
        val rocket: Rocket,
) : BaseScreenRocketInteractor<PaymentMethodInitData>(rocket) {

    /**
     * Read each time provideRocketSection runs, so it must be set to the card's current state
     * before the section is built.
     */
    var isInUse: Boolean = false

    override fun provideRocketPage() = RocketUIElement.EMPTY

    public override fun provideRocketSection(): RocketUIElement {
        val messageId =
            if (isInUse) R.string.pay_method_can_not_delete_popup_text else R.string.pay_method_delete_popup_text
        // Name and message switch together, e.g. isInUse true gives "card_in_use" with the
        // can-not-delete text, and false gives "card_remove" with the delete text.
        val elementName = if (isInUse) "card_in_use" else "card_remove"
        val element = RocketUiFactory.paymentMethodRemovalPopup(
                elementName,
                strings.getString(messageId),
        )
        return element
    }

    override fun shouldWaitForDataBeforeImpression() = true
}
