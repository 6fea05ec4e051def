package ru.valvonex.appcore.initializers

import dagger.Module
import javax.inject.Inject
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.initializer.AppKeysInitializer
import ru.valvonex.appcore.initializer.AppKeysReadyListener

@Module
public class AppKeysInitializerModule @Inject constructor(
    appKeysInitializer: AppKeysInitializer,
    appStatesGraph: AppStatesGraph
) {
    /**
     * Once the keys are initialized, AppKeysReadyListener tells the app states graph and publishes
     * the stored WhoAmI and version info; appStatesGraphInitializedRunner gets its result straight
     * away, without waiting for the keys.
     */
    init {
        appKeysInitializer.appKeysInitializedRunner.runWithAwaitResult(
            AppKeysReadyListener(appKeysInitializer, appStatesGraph)
        )

        appKeysInitializer.appStatesGraphInitializedRunner.applyResult(Unit)
    }
}
