/*
 * After events of one type on the app states graph settle, sends the current page to the rocket
 * through authRabbi. A one-second debounce and take(1) collapse rapid changes into a single
 * report, and then the stream completes. Each call creates a new one-shot subscription, run
 * through the alive runner.
 */
package ru.valvonex.client.appcore.interactor

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.fragment.CommonFragmentContract
import ru.valvonex.client.utils.RocketUiElementUtils
import ru.valvonex.logging.L
import ru.valvonex.rocket.Rocket

@Singleton
class RabbiRocketInteractor @Inject constructor(
    private val mAppStatesGraph: AppStatesGraph,
    private val mNavigator: Navigator,
    private val mRocket: Rocket,
    private val mAliveRunner: AliveRunner
) {

    fun sendNextPageChangeToRocket() {
        // Debounce passes an event only after one second with no newer one, and take(1) stops the
        // stream after that first event.
        val navigationDisposable = mAppStatesGraph.eventsOfType(1)
            .debounce(1, TimeUnit.SECONDS)
            .take(1)
            .doOnNext { next ->
                val fragment = mNavigator.currentFragment
                // With no current fragment, nothing is sent.
                if (fragment != null) {
                    var uiElement = RocketUiElementUtils.mainPageUiElement
                    if (fragment is CommonFragmentContract) {
                        // A CommonFragmentContract fragment supplies its own page. A null page, or
                        // any other fragment type, uses the main page element.
                        uiElement = fragment.getRocketPage() ?: RocketUiElementUtils.mainPageUiElement
                    }
                    mRocket.authRabbi(uiElement)
                }
            }
            .doOnError { L.e("Error in navigation disposable for sending seamless event to Groot") }

        mAliveRunner.doOnIoWhileAlive("rabbi rocker", navigationDisposable, null)
    }
}
