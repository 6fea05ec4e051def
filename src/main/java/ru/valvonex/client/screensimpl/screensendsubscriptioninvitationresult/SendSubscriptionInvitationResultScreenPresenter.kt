/*
 * Drives the invitation result screen: onEnter chooses the state to show from initData's type, and
 * subscribeToScreenEvents maps the three click events to Rocket clicks, navigation, sharing and a
 * follow-up action. Each click is reported to Rocket before the screen closes or shares, using the
 * page and section from the result Rocket interactor. initData is read in both paths, along with
 * its response and errorObject.
 */
package ru.valvonex.client.screensimpl.screensendsubscriptioninvitationresult

import ru.valvonex.client.R

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.IntentStarter
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screensendsubscriptioninvitationresult.interactor.SendSubscriptionInvitationResultRocketInteractor
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.screen.initdata.SendSubscriptionInvitationResultInitData
import ru.valvonex.models.screen.state.SendSubscriptionInvitationResultScreenState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class SendSubscriptionInvitationResultScreenPresenter @Inject constructor(
    val rocketInteractor: SendSubscriptionInvitationResultRocketInteractor,
    val navigator: Navigator,
    val intentStarter: IntentStarter,
    val strings: StringResourceWrapper,
    val appStatesGraph: AppStatesGraph,
    val screenResultProvider: ScreenResultProvider,
    errorHandler: PresenterErrorHandler
) : BaseCoroutineScreenPresenter<SendSubscriptionInvitationResultInitData>(screenResultProvider, rocketInteractor, errorHandler, navigator) {

    /**
     * Returns one flow per event class, and each onEach body runs for every emission of that class
     * from the session.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            session.ofType<SendSubscriptionInvitationScreenEvents.CloseButtonClick>()
                .onEach {
                    // The cancel event is sent before closing, while this fragment is still the
                    // current one.
                    rocketInteractor.sendCancelRocketEvent()
                    navigator.closeCurrentFragment()
                },
            session.ofType<SendSubscriptionInvitationScreenEvents.ShareUrlClick>()
                .onEach {
                    val element = RocketUiFactory.otherButton("share_url")
                    // The page and then the section are spread as varargs after the clicked
                    // element.
                    val elements = arrayOf(rocketInteractor.provideRocketPage(), rocketInteractor.provideRocketSection())
                    rocketInteractor.rocket.click(element, *elements)

                    // With no response or no link, the share call receives an empty string rather
                    // than null.
                    intentStarter.shareUrl(initData.response?.link ?: "")
                },
            session.ofType<SendSubscriptionInvitationScreenEvents.PrimaryButtonClick>()
                .onEach {
                    // The button label comes from the same continue_ resource that the error state
                    // uses for its button.
                    val element = RocketUiFactory.primaryButton("continue", rocketInteractor.strings.getString(R.string.continue_))
                    val elements = arrayOf(rocketInteractor.provideRocketPage(), rocketInteractor.provideRocketSection())
                    rocketInteractor.rocket.click(element, *elements)

                    navigator.closeCurrentFragment()
                    // Only the first detail's action is forwarded, after the fragment has closed;
                    // a null errorObject, null details or an empty list sends nothing.
                    initData.errorObject?.details?.let {
                        it.firstOrNull()?.let { details ->
                            appStatesGraph.notifyEvent(MapiActionEvent(MapiActionEventData(details.action, details.action_params)))
                        }
                    }
                },
        )
    }

    override fun onEnter() {
        when (initData.type) {
            SendSubscriptionInvitationResultInitData.Type.SUCCESS -> {
                // The success flag is stored as a screen result before the state is fired, so a
                // later reader of this key sees true.
                screenResultProvider.setScreenResult(ScreenResultKeys.SHARE_SUB_OR_DEVICE_LIMIT_FLOW_SUCCESS, true)
                fireState(SendSubscriptionInvitationResultScreenState(initData.response, strings.getString(R.string.ok)))
            }

            // The error path sets no screen result and shows errorObject with a continue label;
            // any other type fires no state at all.
            SendSubscriptionInvitationResultInitData.Type.ERROR -> {
                fireState(SendSubscriptionInvitationResultScreenState(initData.errorObject, strings.getString(R.string.continue_)))
            }
            else -> {}
        }
    }

    override fun onInited() {
    }

    override fun onLeave() {
    }
}
