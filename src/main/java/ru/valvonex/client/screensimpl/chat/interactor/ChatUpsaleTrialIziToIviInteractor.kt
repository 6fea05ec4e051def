package ru.valvonex.client.screensimpl.chat.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.NotificationsController
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketUpsaleTrialIziToIviInteractor
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.modelrepository.rx.LandingRepository

/**
 * Bundles the collaborators that the landing and subscription functions read directly. There is
 * one instance per presenter scope, so both functions share the same repositories and controllers.
 */
@BasePresenterScope
class ChatUpsaleTrialIziToIviInteractor @Inject constructor(
    val chatContextDataInteractor: ChatContextDataInteractor,
    val landingRepository: LandingRepository,
    val chatEventInteractor: ChatEventInteractor,
    val rocketUpsaleTrialIziToIviInteractor: RocketUpsaleTrialIziToIviInteractor,
    val billingRepository: BillingRepository,
    val navigatorInteractor: ChatNavigatorInteractor,
    val notificationsController: NotificationsController,
    val eventInteractor: ChatEventInteractor
) {
    companion object
}
