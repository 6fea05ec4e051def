/*
 * Adapts a collector of version pairs into a collector of version-change events, forwarding each
 * event's new version data; AppVersionPairFlow wraps downstream collectors in it.
 */
package ru.valvonex.client.controller

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.appcore.events.version.AppVersionInfoChangeData
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.WhoAmI

/**
 * Коллектор событий [AppVersionInfoChangeData], передающий в [delegate]
 * новую пару версии приложения.
 */
class AppVersionPairCollector(
    private val delegate: FlowCollector<Pair<WhoAmI, VersionInfo>>,
) : FlowCollector<AppVersionInfoChangeData> {
    override suspend fun emit(value: AppVersionInfoChangeData) {
        // Copies the first and second components into a new Pair before emitting it.
        return value.NewAppVersionInfo.let { delegate.emit(Pair(it.first, it.second)) }
    }
}
