package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.entity.NotificationsController
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketUpsaleTrialIziToIviInteractor
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.mapi.result.RequestResult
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

    /**
     * Stores where the chat goes back to on the current subscription scenario, then asks for the
     * subscription's landing (site section 351, the one the landing repository's single-argument
     * custom-error form asks for) and hands the result to the landing function, which shows the
     * upsale landing or, without one, goes on to the product options.
     */
    fun doBusinessLogic(
        navigationBackType: ChatContextData.ScenarioType.PaymentSubscription.NavigationBackType,
    ): Observable<*> {
        val scenario = chatContextDataInteractor.chatContextData.currentScenario as ChatContextData.ScenarioType.PaymentSubscription
        scenario.navigationBackType = navigationBackType
        val landingFunction = ChatUpsaleTrialIziToIviLandingFunction(scenario, this)
        return landingRepository.getLandingForCustomErrorHandling(351, scenario.subscriptionId)
            .flatMap { result -> landingFunction.apply(result as RequestResult<*>) }
    }

    companion object
}
