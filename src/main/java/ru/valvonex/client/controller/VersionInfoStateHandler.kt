/*
 * Stores the VersionInfo half of a received pair on the controller and then calls updateItems. The
 * value is stored first so that any rebuild reads the new value through versionInfoPair.
 */
package ru.valvonex.client.controller

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.WhoAmI

internal class VersionInfoStateHandler(
    private val controller: ComposeNavigationViewController,
) {
    suspend fun handle(
        versionInfoPair: Pair<WhoAmI, VersionInfo>,
        event: AppStatesGraph.StateEvent<*>,
    ) {
        controller.versionInfoPair = versionInfoPair.second
        controller.updateItems()
    }
}
