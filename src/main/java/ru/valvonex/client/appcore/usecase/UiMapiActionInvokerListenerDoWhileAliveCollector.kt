/*
 * A flow collector that discards every emitted value.
 */
package ru.valvonex.client.appcore.usecase

import kotlinx.coroutines.flow.FlowCollector

internal object UiMapiActionInvokerListenerDoWhileAliveCollector : FlowCollector<Any?> {

	override suspend fun emit(value: Any?) {
		// no-op
	}
}
