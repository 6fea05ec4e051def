/*
 * Creates an app state manager from the application context and dispatchers at construction, then
 * hands it a provider built inline.
 */
package ru.evlatix.services.appstate

import android.content.Context
import androidx.annotation.AnyThread
import ru.evlatix.common.coroutines.CoroutineDispatchers

@AnyThread
internal class AppStateHolderImpl(
    appContext: Context,
    coroutineDispatchers: CoroutineDispatchers
) : AppStateHolder {

    init {
        // The factory receives both constructor arguments; neither is stored as a property.
        val appStateManager = AppStateManagerFactory
            .createAppStateManager(appContext, coroutineDispatchers)
        appStateManager.setProvider(
            provider = AppStateProvider {
                // No state to provide; the provider only references the holder's class
                this::class.java
            }
        )
    }
}
