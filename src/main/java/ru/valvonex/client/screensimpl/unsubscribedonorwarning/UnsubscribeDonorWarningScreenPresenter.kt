/*
 * Drives a two-button warning screen. onEnter builds its state from the caller's init data and two
 * string resources. subscribeToScreenEvents maps four UI events to outcomes, each reported under
 * the UNSUBSCRIBE_DONOR_WARNING key: close and toolbar back give CLOSE, the primary button gives
 * ACCEPT, and the other button gives DECLINE. Every event handler makes a rocket call, then stores
 * its result, then closes the current fragment. System back is handled separately and sets no
 * result.
 */
package ru.valvonex.client.screensimpl.unsubscribedonorwarning

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.unsubscribedonorwarning.interactor.UnsubscribeDonorWarningRocketInteractor
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.screen.initdata.UnsubscribeDonorWarningInitData
import ru.valvonex.models.screen.state.UnsubscribeDonorWarningState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
@StabilityInferred(parameters = 0)
class UnsubscribeDonorWarningScreenPresenter @Inject constructor(
    val navigator: Navigator,
    val rocketInteractor: UnsubscribeDonorWarningRocketInteractor,
    val strings: StringResourceWrapper,
    presenterErrorHandler: PresenterErrorHandler,
    screenResultProvider: ScreenResultProvider
) : BaseCoroutineScreenPresenter<UnsubscribeDonorWarningInitData>(
    mScreenResultProvider = screenResultProvider,
    mScreenRocketInteractor = rocketInteractor,
    mPresenterErrorHandler = presenterErrorHandler,
    mNavigator = navigator
) {

    override fun onEnter() {
        // A fresh state is built on every entry. Title and subtitle come from the init data, while
        // both captions are fixed resources; the click handlers below look up the same resource
        // ids when they describe the buttons to rocket.
        val screenState = UnsubscribeDonorWarningState()
        screenState.title = initData.title
        screenState.subtitle = initData.subtitle
        screenState.primaryButtonCaption = strings.getString(R.string.string_7f140d6b)
        screenState.otherButtonCaption = strings.getString(R.string.string_7f140d6a)

        // The state is filled completely before it is fired, once.
        fireState(screenState)
    }


    /**
     * Returns one flow per handled event type. Because onEach is lazy, these side effects run only
     * while the session collects the flows.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<Any>> {

        return arrayOf(
            session.ofType<CloseButtonClickEvent>().onEach {
                // Close reports a cancel to rocket, while toolbar back below reports a back. Both
                // still record the same CLOSE result.
                rocketInteractor.rocket.cancel(rocketInteractor.provideRocketSection())
                setResult(
                    ScreenResultKeys.UNSUBSCRIBE_DONOR_WARNING,
                    UnsubscribeDonorWarningInitData.ResultKeys.CLOSE
                )
                navigator.closeCurrentFragment()
            },
            session.ofType<ToolBarBackClickEvent>().onEach {
                rocketInteractor.rocket.back(rocketInteractor.provideRocketSection())
                setResult(
                    ScreenResultKeys.UNSUBSCRIBE_DONOR_WARNING,
                    UnsubscribeDonorWarningInitData.ResultKeys.CLOSE
                )
                navigator.closeCurrentFragment()
            },

            session.ofType<UnsubscribeDonorWarningPrimaryButtonClickEvent>().onEach {
                // The rocket element gets the literal id "cancel" and the primary caption
                // resource; the screen result this click records is ACCEPT.
                val rocketUiPrimaryButton = RocketUiFactory.primaryButton(
                    "cancel",
                    rocketInteractor.strings.getString(R.string.string_7f140d6b)
                )
                rocketInteractor.rocket.click(
                    rocketUiPrimaryButton,
                    rocketInteractor.provideRocketSection()
                )
                setResult(
                    ScreenResultKeys.UNSUBSCRIBE_DONOR_WARNING,
                    UnsubscribeDonorWarningInitData.ResultKeys.ACCEPT
                )
                navigator.closeCurrentFragment()
            },


            session.ofType<UnsubscribeDonorWarningOtherButtonClickEvent>().onEach {
                // Built through otherButton with id "disable_autorenew" and the other caption
                // resource, so rocket sees a different element than for the primary click.
                val rocketUiPrimaryButton = RocketUiFactory.otherButton(
                    "disable_autorenew",
                    rocketInteractor.strings.getString(R.string.string_7f140d6a)
                )
                rocketInteractor.rocket.click(
                    rocketUiPrimaryButton,
                    rocketInteractor.provideRocketSection()
                )

                // This is the only path on which the screen records DECLINE.
                setResult(
                    ScreenResultKeys.UNSUBSCRIBE_DONOR_WARNING,
                    UnsubscribeDonorWarningInitData.ResultKeys.DECLINE
                )

                navigator.closeCurrentFragment()
            },

            )

    }

    /**
     * Left empty; all state is set up in onEnter.
     */
    override fun onInited() {}
    /**
     * System back reports a rocket back and closes the screen, but unlike the toolbar back handler
     * it records no result. It returns true unconditionally.
     */
    override fun consumeBackPress(): Boolean {
        rocketInteractor.rocket.back(rocketInteractor.provideRocketSection())
        navigator.closeCurrentFragment()
        return true
    }

    override fun onLeave() {}
}
