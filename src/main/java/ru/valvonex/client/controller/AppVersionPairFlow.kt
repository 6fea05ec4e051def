/*
 * Turns a flow of version-change events into a flow of WhoAmI/VersionInfo pairs, mapping every
 * event through AppVersionPairCollector.
 */
package ru.valvonex.client.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.appcore.events.version.AppVersionInfoChangeData
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.WhoAmI

/**
 * Flow<Pair<[WhoAmI], [VersionInfo]>>, который приходит из события
 * [AppVersionInfoChangeData].
 */
class AppVersionPairFlow(
    private val delegate: Flow<AppVersionInfoChangeData>,
) : Flow<Pair<WhoAmI, VersionInfo>> {
    override suspend fun collect(collector: FlowCollector<Pair<WhoAmI, VersionInfo>>) {
        // Suspends until the source flow ends, and any failure in it reaches the caller.
        delegate.collect(AppVersionPairCollector(collector))
    }
}
