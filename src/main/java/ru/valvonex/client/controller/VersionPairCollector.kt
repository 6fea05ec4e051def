/*
 * Forwards every pair to the wrapped collector unchanged, with one call per emission.
 * VersionPairFlow wraps each downstream collector in it.
 */
package ru.valvonex.client.controller

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.WhoAmI

/**
 * Коллектор, передающий пары в [delegate] без изменений.
 */
class VersionPairCollector(
    private val delegate: FlowCollector<Pair<WhoAmI, VersionInfo>>,
) : FlowCollector<Pair<WhoAmI, VersionInfo>> {
    override suspend fun emit(value: Pair<WhoAmI, VersionInfo>) {
        return delegate.emit(value)
    }
}
