/*
 * Adapts a flow of nullable version info events into a Flow<ForUpdatingVersionInfo> by skipping
 * null elements and forwarding the rest unchanged, in their original order.
 */
package ru.valvonex.appcore.initializer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.appcore.events.version.ForUpdatingVersionInfo

class VersionInfoEventFlow(private val versionInfoEventFlow: Flow<ForUpdatingVersionInfo?>) :
    Flow<ForUpdatingVersionInfo> {
    override suspend fun collect(collector: FlowCollector<ForUpdatingVersionInfo>) =
        versionInfoEventFlow.collect { versionInfo ->
            if (versionInfo != null) {
                collector.emit(versionInfo)
            }
        }
}
