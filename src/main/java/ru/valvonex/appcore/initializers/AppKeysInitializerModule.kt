package ru.valvonex.appcore.initializers

import dagger.Module
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.initializer.AppKeysInitializer

@Module
@Singleton
public class AppKeysInitializerModule @Inject constructor(
    appKeysInitializer: AppKeysInitializer,
    appStatesGraph: AppStatesGraph
) {
    /**
     * The block waits for key initialization, then for the app states graph;
     * appStatesGraphInitializedRunner gets its result straight away, without waiting for that
     * block.
     */
    init {
        appKeysInitializer.appKeysInitializedRunner.runWithAwaitResult {
            appKeysInitializer.initAwait()
            appStatesGraph.awaitInitialized()
        }

        appKeysInitializer.appStatesGraphInitializedRunner.applyResult(Unit)
    }
}
