/*
 * Builds the state for the payment-method result screen from its init data, and handles that
 * screen's button taps and the back press. onEnter takes the type, isBind and navigation context,
 * fills in the title, subtitle and button caption, and fires the state that the screen collects.
 * Each user action first reports a rocket event through the interactor and then closes the current
 * fragment. The main button's event and its navigation both depend on the result type.
 */
package ru.valvonex.client.screensimpl.screenchangepaymentmethodresult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screenchangepaymentmethodresult.event.ChangePaymentMethodResultButtonClickEvent
import ru.valvonex.client.screensimpl.screenchangepaymentmethodresult.interactor.ChangePaymentMethodResultRocketInteractor
import ru.valvonex.client.screensimpl.screenchangepaymentmethodresult.utils.ChangePaymentMethodResultScreenStateFactory
import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.screen.initdata.ChangePaymentMethodResultInitData
import ru.valvonex.models.screen.initdata.ChangePaymentMethodResultInitData.Type
import ru.valvonex.models.screen.state.ChangePaymentMethodResultScreenState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert
import javax.inject.Inject

@BasePresenterScope
class ChangePaymentMethodResultScreenPresenter @Inject constructor(
    private val rocketInteractor: ChangePaymentMethodResultRocketInteractor,
    private val strings: StringResourceWrapper,
    private val navigator: Navigator,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler
) : BaseCoroutineScreenPresenter<ChangePaymentMethodResultInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
) {
    override fun onInited() {}

    override fun onLeave() {}

    /**
     * Back press sends the same back rocket event as the close button and returns true, so the
     * press counts as handled here.
     */
    override fun consumeBackPress(): Boolean {
        rocketInteractor.sendBackRocketEvent()
        navigator.closeCurrentFragment()
        return true
    }

    override fun onEnter() {
        val state = ChangePaymentMethodResultScreenState().apply {
            type = initData.type
            // The title comes from the factory, so the SUCCESS and FAIL wording and its isBind
            // variant are chosen there rather than in this presenter.
            title = ChangePaymentMethodResultScreenStateFactory.getTitle(strings, initData.type, initData.isBind)
            // For SUCCESS only the caption is set and the subtitle stays null, so the screen shows
            // it as empty. Every other type gets a subtitle, and its caption is chosen by
            // navigation context: FROM_ACTION picks one string resource and any other context
            // picks the other.
            when (initData.type) {
                Type.SUCCESS -> buttonCaption = strings.getString(2131952060)
                else -> {
                    subtitle = strings.getString(2131952059)
                    buttonCaption = strings.getString(
                        if (initData.navigationContext == NavigationContext.FROM_ACTION) {
                            2131952056
                        } else {
                            2131952055
                        }
                    )
                }
            }
        }
        fireState(state)
    }

    /**
     * Returns one flow for each event type; each flow runs its side effects as the events pass
     * through it.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<Any>> {
        return arrayOf(
            session.ofType<CloseButtonClickEvent>().onEach {
                rocketInteractor.sendBackRocketEvent()
                navigator.closeCurrentFragment()
            },
            session.ofType<ChangePaymentMethodResultButtonClickEvent>().onEach {
                // The clicked element is chosen by type: SUCCESS is reported as "to_profile" and
                // FAIL as "try_again". Any other type passes a null element to click.
                val rocketUIElement = when (rocketInteractor.initData.type) {
                    Type.SUCCESS -> RocketUiFactory.primaryButton("to_profile")
                    Type.FAIL -> RocketUiFactory.primaryButton("try_again")
                    else -> null
                }
                rocketInteractor.rocket.click(rocketUIElement, RocketBaseEvent.Details.EMPTY, rocketInteractor.getPage())
                // SUCCESS always closes the fragment. FAIL closes it directly when the context is
                // FROM_ACTION and otherwise closes it inside doInOneTransaction. Any other type
                // reaches Assert.fail and does no navigation.
                when (initData.type) {
                    Type.SUCCESS -> {
                        navigator.closeCurrentFragment()
                    }
                    Type.FAIL -> {
                        if (initData.navigationContext == NavigationContext.FROM_ACTION) {
                            navigator.closeCurrentFragment()
                        } else {
                            navigator.doInOneTransaction { nav -> with(nav) {
                                // remove from backstack
                                navigator.closeCurrentFragment()
                            }}
                        }
                    }
                    else -> Assert.fail("Don't know where to go in ChangePaymentMethodResult by ${initData.type}")
                }
            }
        )
    }
}
