package ru.valvonex.client.screensimpl.chat.interactor.payment

import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentMethodSectionFactory
import ru.valvonex.client.screens.interactor.RocketLinkPaymentMethodInteractor
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

// The link chat's impressions on the link page that RocketLinkPaymentMethodInteractor sets up.

/** The error popup over the link page while linking through [psMethod], with [message]. */
internal fun RocketLinkPaymentMethodInteractor.paymentFormError(psMethod: PsMethod, message: String) {
    rocket.sectionImpression(
        RocketUiFactory.errorPopup(currentUiId, message),
        RocketUIElement.EMPTY_ARRAY,
        RocketBaseEvent.Details.EMPTY,
        RocketEvent.Purchase().apply { mPsMethod = psMethod },
        RocketEvent.Error().apply { mMessage = message },
        getPaymentFormPage(),
    )
}

/** The payment form [uiId] on the link page, paid through [psMethod] and [psKey]. */
internal fun RocketLinkPaymentMethodInteractor.paymentFormImpression(uiId: String, psMethod: PsMethod, psKey: PsKey) {
    rocket.sectionImpression(
        RocketUiFactory.paymentForm(uiId),
        RocketUIElement.EMPTY_ARRAY,
        RocketBaseEvent.Details.EMPTY,
        RocketEvent.Purchase().apply {
            mPsMethod = psMethod
            mPsKey = psKey
        },
        getPaymentFormPage(),
    )
}

/** The payment methods offered on the link page. */
internal fun RocketLinkPaymentMethodInteractor.paymentChoiceImpression(methods: PaymentMethodsInteractor.PaymentMethods) {
    rocket.sectionImpression(
        RocketPaymentMethodSectionFactory.getPaymentSelectionElement(methods.methodsForGroot),
        RocketPaymentMethodSectionFactory.getRocketPaymentItems(methods.methodsForGroot),
        RocketBaseEvent.Details.EMPTY,
        getPaymentFormPage(),
    )
}
