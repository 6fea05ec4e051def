/*
 * Connects the end of key initialization to the app state graph and the replaying flows. When
 * called, it notifies APP_KEYS_INITIALIZED, then queues on singleThreadScope one StoredWhoAmI
 * event and one version info event, both built from the values the initializer read at startup.
 */
package ru.valvonex.appcore.initializer

import kotlinx.coroutines.launch

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.version.ForUpdatingVersionInfoAbsent
import ru.valvonex.appcore.events.version.ForUpdatingVersionInfoExists
import ru.valvonex.appcore.events.whoami.StoredWhoAmIAbsent
import ru.valvonex.appcore.events.whoami.StoredWhoAmIExists

class AppKeysReadyListener(
    private val initializer: AppKeysInitializer,
    private val graph: AppStatesGraph
) : AppKeysInitializer.AppKeysInitializedListener {
    override fun onAppKeysInitialized() {
        graph.notifyEvent(AppStatesGraph.Type.APP_KEYS_INITIALIZED)
        val stored = initializer.let {
            initializer.startedWhoAmI?.let {
                StoredWhoAmIExists(it)
            } ?: StoredWhoAmIAbsent()
        }

        // launch does not wait, so this callback returns before either event is emitted; both
        // emits are queued on the same scope.
        initializer.singleThreadScope.launch {
            initializer._storedWhoAmIEvents.emit(
                stored
            )
        }

        val updating = initializer.let {
            initializer.startedVersionInfo?.let { ForUpdatingVersionInfoExists(initializer.startedWhoAmI, it) } ?: ForUpdatingVersionInfoAbsent()
        }
        initializer.singleThreadScope.launch { initializer._versionInfoEvents.emit(updating) }
    }
}
