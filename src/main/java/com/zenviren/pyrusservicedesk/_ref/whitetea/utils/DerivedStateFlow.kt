/*
 * Presents a Flow as a StateFlow whose value comes from a getter on demand, not from the flow.
 */
package com.zenviren.pyrusservicedesk._ref.whitetea.utils

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn

@ExperimentalCoroutinesApi
internal class DerivedStateFlow<T>(private val getValue: () -> T, val flow: Flow<T>) : StateFlow<T> {

    override val value: T
        get() = getValue()

    override val replayCache: List<T>
        get() = listOf(value)

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<T>): Nothing = coroutineScope {
        flow.distinctUntilChanged().stateIn(this).collect(collector)
    }
}
