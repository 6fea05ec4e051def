/*
 * Wraps a flow of nullable StoredWhoAmI values and passes on only the non-null ones, in their
 * original order, so collectors never receive null.
 */
package ru.valvonex.appcore.initializer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.appcore.events.whoami.StoredWhoAmI

class StoredWhoAmIEventFlow(private val storedWhoAmIEventFlow: Flow<StoredWhoAmI?>) :
    Flow<StoredWhoAmI> {
    override suspend fun collect(collector: FlowCollector<StoredWhoAmI>) =
        storedWhoAmIEventFlow.collect { versionInfo ->
            if (versionInfo != null) {
                collector.emit(versionInfo)
            }
        }
}
