/*
 * Turns AppStarter's app-keys-initialized callback into a sequence of AppStatesGraph events. The
 * APP_KEYS_INITIALIZED type goes first, then whether a stored WhoAmI exists, then whether stored
 * version info exists. Each value is read from the starter's fields at the moment of the call.
 */
package ru.valvonex.appcore.appstart

import androidx.core.util.Pair

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.version.StoredVersionInfoAbsent
import ru.valvonex.appcore.events.version.StoredVersionInfoExist
import ru.valvonex.appcore.events.whoami.StoredWhoAmIAbsent
import ru.valvonex.appcore.events.whoami.StoredWhoAmIExist

class AppKeysInitializedNotifier(
    private val starter: AppStarter,
    private val graph: AppStatesGraph,
) : AppStarter.AppKeysInitializedListener {
    override fun onAppKeysInitialized() {
        graph.notifyEvent(AppStatesGraph.Type.APP_KEYS_INITIALIZED)
        val startedWhoAmI = starter.startedWhoAmI
        if (startedWhoAmI == null) {
            graph.notifyEvent(StoredWhoAmIAbsent())
        } else {
            graph.notifyEvent(StoredWhoAmIExist(startedWhoAmI))
        }

        val startedVersionInfo = starter.startedVersionInfo
        if (startedVersionInfo == null) {
            graph.notifyEvent(StoredVersionInfoAbsent())
        } else {
            // The pair reads starter.startedWhoAmI again instead of using the local value, so its
            // first element is null when no WhoAmI was stored.
            graph.notifyEvent(
                StoredVersionInfoExist(
                    Pair(
                        starter.startedWhoAmI,
                        startedVersionInfo
                    )
                )
            )
        }
    }
}
