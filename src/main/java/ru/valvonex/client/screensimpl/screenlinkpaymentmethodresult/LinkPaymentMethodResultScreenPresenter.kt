/*
 * Shows the outcome of linking a payment method and routes the follow-up action. onEnter builds
 * one LinkPaymentMethodResultScreenState from initData's result type and navigation context, then
 * fires it. onInited and onLeave do nothing. subscribeToScreenEvents wires two event flows. Close
 * cancels the Rocket page and closes the fragment. The result button logs a Rocket click and then
 * either closes the screen or swaps it for the linking screen.
 */
package ru.valvonex.client.screensimpl.screenlinkpaymentmethodresult

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screenlinkpaymentmethodresult.event.LinkPaymentMethodResultButtonClickEvent
import ru.valvonex.client.screensimpl.screenlinkpaymentmethodresult.interactor.LinkPaymentMethodResultRocketInteractor
import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.ResultType
import ru.valvonex.models.screen.initdata.LinkPaymentMethodInitData
import ru.valvonex.models.screen.initdata.LinkPaymentMethodResultInitData
import ru.valvonex.models.screen.state.billing.link.LinkPaymentMethodResultScreenState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class LinkPaymentMethodResultScreenPresenter @Inject constructor(
    private val strings: StringResourceWrapper,
    private val navigator: Navigator,
    private val rocketInteractor: LinkPaymentMethodResultRocketInteractor,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<LinkPaymentMethodResultInitData>(screenResultProvider, rocketInteractor, presenterErrorHandler, navigator) {

    override fun onEnter() {
        val state = LinkPaymentMethodResultScreenState().also { state ->
            state.type = initData.type

            // Only SUCCESS and FAIL have a title string resource; any other result type gets an
            // empty title.
            state.title = when (initData.type) {
                ResultType.SUCCESS -> strings.getString(2131953427)
                ResultType.FAIL -> strings.getString(2131953426)
                else -> ""
            }

            // The subtitle is set only for FAIL, so other types keep whatever default the state
            // class has.
            if (initData.type == ResultType.FAIL) {
                state.subtitle = strings.getString(2131953425)
            }

            state.buttonCaption = when (initData.type) {
                ResultType.SUCCESS -> strings.getString(2131953424)
                // takeIf yields the first resource id only when the screen was opened FROM_ACTION;
                // for any other context it yields null and the elvis falls back to the second id.
                // FROM_ACTION gets one caption and every other context gets the other.
                ResultType.FAIL -> strings.getString(2131953423.takeIf {
                    initData.navigationContext == NavigationContext.FROM_ACTION
                } ?: 2131953422)
                else -> ""
            }
        }

        fireState(state)
    }

    override fun onInited() = Unit

    override fun onLeave() = Unit

    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<Any>> = with(session) {
        arrayOf(
            ofType<CloseButtonClickEvent>().onEach {
                // Cancelling is logged against the same page element that clicks use, before
                // navigation away.
                rocketInteractor.mRocket.cancel(rocketInteractor.provideRocketPage())
                navigator.closeCurrentFragment()
            },
            ofType<LinkPaymentMethodResultButtonClickEvent>().onEach {
                // Result types other than SUCCESS and FAIL pass a null element to click.
                val element = when (rocketInteractor.initData.type) {
                    ResultType.SUCCESS -> RocketUiFactory.otherButton("close")
                    ResultType.FAIL -> RocketUiFactory.primaryButton("try_again")
                    else -> null
                }
                rocketInteractor.mRocket.click(element, rocketInteractor.provideRocketPage())

                when {
                    // SUCCESS, or FAIL when opened from an action, just closes. Otherwise the
                    // linking screen reopens for the psKey only if it is non-null. With FAIL and a null
                    // psKey, the click is logged but nothing navigates.
                    initData.type == ResultType.SUCCESS || initData.navigationContext == NavigationContext.FROM_ACTION -> navigator.closeCurrentFragment()
                    // The close and the new screen are issued inside one navigator transaction.
                    // The new init data is LINK_ONLY and carries over this screen's psKey and
                    // navigation context.
                    initData.psKey != null -> navigator.doInOneTransaction { nav ->
                        nav.closeCurrentFragment()
                        nav.showLinkPaymentMethod(LinkPaymentMethodInitData().apply {
                            type = LinkPaymentMethodInitData.Type.LINK_ONLY
                            psKey = initData.psKey
                            navigationContext = initData.navigationContext
                        })
                    }
                }
            }
        )
    }

}
