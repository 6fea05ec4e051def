/*
 * Maps the two trim-trial popup button events to navigator calls, and runs each one through the
 * AliveRunner. Cancel only closes the gup fragment. Next closes the current fragment and then the
 * gup fragment, and opens subscription management for the event's subscription id.
 */
package ru.valvonex.client.screensimpl.unsubscribetrimtrial.interactor

import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.screensimpl.unsubscribetrimtrial.event.UnsubscribeTrimTrialCancelButtonClickEvent
import ru.valvonex.client.screensimpl.unsubscribetrimtrial.event.UnsubscribeTrimTrialNextButtonClickEvent

class UnsubscribeTrimTrialNavigationInteractor(
        navigator: Navigator,
        runner: AliveRunner,
) : BaseNavigationInteractor(navigator) {

    init {
        registerInputHandler(
                UnsubscribeTrimTrialCancelButtonClickEvent::class.java,
                InputHandler {
                    runner.runOnUiWhileAlive {
                        navigator.closeGupFragment()
                    }
                }
        )

        registerInputHandler(
                UnsubscribeTrimTrialNextButtonClickEvent::class.java,
                InputHandler { event ->
                    runner.runOnUiWhileAlive {
                        navigator.run {
                            // Both closes run before showSubscriptionManagement, in this order,
                            // inside one runner block.
                            closeCurrentFragment()
                            closeGupFragment()
                            // The id is passed on as the event carries it, so it is -1 if the
                            // field was never set.
                            showSubscriptionManagement(event.subscriptionId)
                        }
                    }
                }
        )

    }
}
