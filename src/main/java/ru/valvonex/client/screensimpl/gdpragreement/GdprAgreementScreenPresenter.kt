/*
 * Presenter for the GDPR agreement screen, which drives the app state graph, analytics clicks and
 * navigation from user events. It marks the GDPR check as unconfirmed and publishes the first
 * state on init. Its event handlers log each click, then navigate, approve or close. For the
 * agreement button, a one-second throttle, the approval post, the GdprCheck(true) event and a
 * conditional close run in that order.
 */
package ru.valvonex.client.screensimpl.gdpragreement

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.events.GdprCheck
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.interactor.ApprovalGdprInteractor
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.gdpragreement.event.AgreementButtonClickEvent
import ru.valvonex.client.screensimpl.gdpragreement.event.PolicyClickEvent
import ru.valvonex.client.screensimpl.gdpragreement.event.UserAgreementClickEvent
import ru.valvonex.client.screensimpl.gdpragreement.interactor.GdprAgreementNavigationInteractor
import ru.valvonex.client.screensimpl.gdpragreement.interactor.GdprRocketInteractor
import ru.valvonex.mapi.FlowUtils.throttleByWindowWithDelivery
import ru.valvonex.models.screen.initdata.GdprAgreementScreenInitData
import ru.valvonex.models.screen.state.GdprAgreementState
import ru.valvonex.nonsdkutils.CoroutineUtils
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class GdprAgreementScreenPresenter @Inject constructor(
    screenResultProvider: ScreenResultProvider,
    navigator: Navigator,
    errorHandler: PresenterErrorHandler,
    private val mNavigationInteractor: GdprAgreementNavigationInteractor,
    private val mApprovalGdprInteractor: ApprovalGdprInteractor,
    private val mRocketInteractor: GdprRocketInteractor,
    private val mAppStatesGraph: AppStatesGraph,
    private val mUserController: UserController
) : BaseCoroutineScreenPresenter<GdprAgreementScreenInitData>(
    screenResultProvider,
    mRocketInteractor,
    errorHandler,
    navigator
) {

    /**
     * Sends GdprCheck(false) before the first state is fired, and that state copies isCookie from
     * the init data so the screen opens in the cookie or non-cookie form.
     */
    override fun onInited() {
        mAppStatesGraph.notifyEvent(GdprCheck(false))
        fireState(
            GdprAgreementState().apply { isCookie = initData.isCookie }
        )
    }

    override fun onEnter() {
    }

    override fun onLeave() {
    }

    /**
     * Returns one flow per event type. The policy and user agreement clicks each log a rocket
     * click with the current section before passing the event itself to the navigation interactor.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = arrayOf(
            session
                .ofType<PolicyClickEvent>()
                .onEach {
                    mRocketInteractor.mRocket.click(RocketUiFactory.otherButton("confidential_agreement"), mRocketInteractor.getSection())
                    mNavigationInteractor.doBusinessLogic(it)
                },
            session
                .ofType<UserAgreementClickEvent>()
                .onEach {
                    mRocketInteractor.mRocket.click(RocketUiFactory.otherButton("user_agreement"), mRocketInteractor.getSection())
                    mNavigationInteractor.doBusinessLogic(it)
                },
            session
                .ofType<AgreementButtonClickEvent>()
                .flowOn(Dispatchers.Default)
                .throttleByWindowWithDelivery(1, TimeUnit.SECONDS)
                .onEach {
                    mRocketInteractor.mRocket.click(RocketUiFactory.primaryButton("confirm"), mRocketInteractor.getSection())
                }
                .onEach {
                    mApprovalGdprInteractor.postUserAgreedGdpr()
                }
                .onEach {
                    // Because the onEach steps run in sequence per event, GdprCheck(true) is sent
                    // only after postUserAgreedGdpr returns; the screen closes only when
                    // isCurrentUserIvi is false and otherwise stays open.
                    mAppStatesGraph.notifyEvent(GdprCheck(true))
                    if (!mUserController.isCurrentUserIvi) {
                        mNavigationInteractor.close()
                    }
                }
                .flowOn(CoroutineUtils.Dispatchers.SINGLE_DISPATCHER),
            session
                .ofType<BackEvent>()
                .onEach {
                    // Back closes without posting approval, so the last GdprCheck sent from this
                    // presenter remains the false one from onInited.
                    mNavigationInteractor.close()
                }
    )
}
