/*
 * Reports each fragment change from the app state graph as a "screen_view" analytics event. It
 * subscribes once, when the instance is built, and sends the reported class's simple name and its
 * superclass's simple name as parameters.
 */
package ru.valvonex.appcore.entity

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.analytics.Analytics
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.fragments.FragmentsChangeEvent
import ru.valvonex.entity.AliveRunner

@Singleton
class AppStatesGraphAnalyticsEventReceiver @Inject constructor(
    appStatesGraph: AppStatesGraph,
    aliveRunner: AliveRunner,
    analytics: Analytics
) {
    init {
        // The subscription starts in the constructor, so fragment changes are only reported after
        // the injector has created this singleton.
        aliveRunner.newAliveWorkerCoroutineScope().launch {
            appStatesGraph.eventsOfTypeWithData(
                1,
                FragmentsChangeEvent::class.java
            ).asFlow().collect { pair ->

                val screenName = pair.second.simpleName
                val screenClassName = pair.second.superclass?.simpleName
                // An anonymous class has an empty simpleName, and a class with no superclass gives
                // null, so both cases send nothing.
                if (screenName.isNotEmpty() && !screenClassName.isNullOrEmpty()) {
                    val params =
                        arrayOf(Pair("screen_name", screenName), Pair("screen_class", screenClassName))
                    analytics.customEvent("screen_view", *params)
                }
            }
        }
    }
}
