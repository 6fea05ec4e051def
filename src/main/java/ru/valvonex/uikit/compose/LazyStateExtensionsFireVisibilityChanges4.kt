/*
 * Forwards each non-empty list from the flow to the delegate; an empty list produces no call.
 */
package ru.valvonex.uikit.compose

import kotlinx.coroutines.flow.FlowCollector

internal class LazyStateExtensionsFireVisibilityChanges4(
    private val eventDelegate: (List<Any>) -> Unit
) : FlowCollector<List<Any>> {
    override suspend fun emit(value: List<Any>) {
        if (value.isNotEmpty()) {
            eventDelegate.invoke(value)
        }
    }
}
