/*
 * Forwards only SuccessResult values to the wrapped collector and drops every other value without
 * a trace.
 */
package ru.valvonex.modelrepository.rx

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.mapi.result.SuccessResult

class LoadTextAsFlowFilterCollector<T>(private val collector: FlowCollector<T>) :
	FlowCollector<T> {
	override suspend fun emit(value: T) {
		if (value is SuccessResult<*>) collector.emit(value)
	}
}
