package ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.billing.bankapps.PaymentMethodController
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractorV2
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAcceptSubscriptionInvitationInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.modelrepository.rx.BillingRepository

/**
 * Dependencies for the SberPay link chain. The mappers use billingRepository,
 * checkPsAccountAddedInteractor, paymentMethodController and rocketInteractor.
 */
@StabilityInferred(parameters = 0)
@BasePresenterScope
internal class ChatAcceptSubscriptionInvitationUniversalLinkSberPayInteractor @Inject constructor(
    val billingRepository: BillingRepository,
    val checkPsAccountAddedInteractor: CheckPsAccountAddedInteractorV2,
    val paymentMethodController: PaymentMethodController,
    val repository: ChatStateMachineRepository,
    val rocketInteractor: RocketAcceptSubscriptionInvitationInteractor,
)
