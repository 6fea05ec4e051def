/*
 * Flow over text results that lets only successful ones through. It collects its upstream with the
 * success-only collector wrapped around the caller's collector.
 */
package ru.valvonex.modelrepository.rx

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.mapi.result.RequestResult

class LoadTextAsFlowFilterFlow(private val upstream: Flow<RequestResult<String>>) :
	Flow<RequestResult<String>> {
	override suspend fun collect(collector: FlowCollector<RequestResult<String>>) {
		upstream.collect(LoadTextAsFlowFilterCollector(collector))
	}
}
