package ru.valvonex.client.appcore.interactor

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import javax.inject.Inject
import ru.valvonex.auth.UserController
import ru.valvonex.billing.interactors.CertificateActivationInteractor
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.constants.NavigationContext
import ru.valvonex.factories.ChatInitDataFactory
import ru.valvonex.models.screen.initdata.AmountExceedNewInitData
import ru.valvonex.models.screen.initdata.CertificateActivationResultInitData
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.ChoosePaymentMethodInitData

class SecretActivationInteractor @Inject constructor(
    private val navigator: Navigator,
    private val userController: UserController,
    private val certificateActivationInteractor: CertificateActivationInteractor) {

    fun doBusinessLogic(code: String): Observable<*> {

        // Only a current user for which isCurrentUserIvi holds activates directly. Any other user
        // is sent to the chat screen and gets no activation stream.
        return if (userController.isCurrentUserIvi) {
            // Each outcome goes to its own screen: the result, the amount-exceeded screen or
            // the payment method choice (as the certificate activation screen opens it). The last
            // handler also opens the result screen. No certificate is replaced here.
            certificateActivationInteractor.activate(CertificateActivationType.SECRET,
                    code,
                    null,
                    { result: CertificateActivationResultInitData ->
                        if (navigator.isCurrentScreenLanding) {
                            // On the landing screen the result is shown inside one navigator
                            // transaction. Elsewhere it is shown directly.
                            navigator.doInOneTransaction { navigator.showCertificateActivationResult(result) }
                        } else {
                            navigator.showCertificateActivationResult(result)
                        }
                    }, { amountExceedNewInitData: AmountExceedNewInitData -> navigator.showAmountExceedNew(amountExceedNewInitData) },
                    { choosePaymentMethodInitData: ChoosePaymentMethodInitData -> navigator.showChoosePaymentMethod(choosePaymentMethodInitData) },
                    { content: CertificateActivationResultInitData ->
                        navigator.showCertificateActivationResult(content)
                    }

            )
        } else {
            // Users who are not signed in get the activation through the chat flow
            navigator.showChat(ChatInitDataFactory.create(NavigationContext.ACTIVATE_CERTIFICATE_FROM_ACTION, ChatInitData.CertificateActivationParams(CertificateActivationType.SECRET,
                    code), false))
            // Subscribers complete at once with no value, since the chat screen carries the
            // activation from here.
            ObservableEmpty.INSTANCE
        }
    }
}
