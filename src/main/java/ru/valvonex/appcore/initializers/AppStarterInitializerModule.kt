/*
 * Wires up app-key handling at construction: the init block passes the starter's runner an
 * AppKeysInitializedNotifier built from the starter and the states graph, so this singleton must
 * be created for that to run.
 */
package ru.valvonex.appcore.initializers

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.appstart.AppKeysInitializedNotifier
import ru.valvonex.appcore.appstart.AppStarter

@Singleton
class AppStarterInitializerModule @Inject constructor(
    appStarter: AppStarter,
    appStatesGraph: AppStatesGraph,
) {
    init {
        // The handling of the app keys result lives in AppStarter
        appStarter.appKeysInitializedRunner.runWithAwaitResult(
            AppKeysInitializedNotifier(appStarter, appStatesGraph)
        )
    }
}
