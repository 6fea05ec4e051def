/*
 * A flow collector that hands every emitted count straight to the delegate, inside the collecting
 * coroutine.
 */
package ru.valvonex.uikit.compose

import kotlinx.coroutines.flow.FlowCollector

internal final class ApplyLoadNewDataWithColumnsLogicLambda4: FlowCollector<Int>
{
    private val eventDelegate: (Int) -> Unit

    constructor(eventDelegate: (Int) -> Unit)
    {
        this.eventDelegate = eventDelegate
    }

    override suspend fun emit(value: Int): Unit = eventDelegate(value)
}
