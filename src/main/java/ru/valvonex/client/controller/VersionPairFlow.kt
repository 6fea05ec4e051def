/*
 * Passes a pair flow through unchanged. Each collect runs the source once through a
 * VersionPairCollector wrapping the caller's collector, so values and errors arrive as they are.
 */
package ru.valvonex.client.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.WhoAmI

/**
 * Обёртка над Flow<Pair<[WhoAmI], [VersionInfo]>>, передающая значения без изменений.
 */
class VersionPairFlow(
    private val delegate: Flow<Pair<WhoAmI, VersionInfo>>,
) : Flow<Pair<WhoAmI, VersionInfo>> {
    override suspend fun collect(collector: FlowCollector<Pair<WhoAmI, VersionInfo>>) {
        delegate.collect(VersionPairCollector(collector))
    }
}
