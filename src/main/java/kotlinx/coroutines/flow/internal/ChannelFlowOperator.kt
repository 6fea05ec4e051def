package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.newCoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

internal abstract class ChannelFlowOperator<S, T>(
    @JvmField val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    // Collects without a channel when no buffer is required and the context allows it
    override suspend fun collect(collector: FlowCollector<T>) {
        // Only OPTIONAL_CHANNEL may skip the channel; any explicit capacity or overflow setting
        // needs a buffer.
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            val newContext = collectContext.newCoroutineContext(context) // compute resulting context
                    // The operator's context changes nothing here, so the upstream is collected
                    // directly in the caller's coroutine.
                    if (newContext == collectContext) {
                        return flowCollect(collector)
                    }
            // Same dispatcher: run the upstream undispatched in the new context
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // SendingCollector and NopCollector are passed as is; any other collector is
                // wrapped with the caller's context.
                val safeCollector = if (collector is SendingCollector || collector is NopCollector)
                    collector else
                        UndispatchedContextCollector(collector, collectContext)
                return withContextUndispatched(
                    newContext,
                    safeCollector,
                    threadContextElements(newContext)
                ) { flowCollect(it) }
            }
        }
        // Otherwise collect through a channel
        return super.collect(collector)
    }

    /**
     * Collects the upstream into the given producer scope by sending every element to it.
     */
    protected override suspend fun collectTo(scope: ProducerScope<T>) {
        // Each upstream element is handed to the producer scope, which feeds the channel.
        flowCollect(SendingCollector(scope))
    }

    /**
     * Collects the upstream into [collector].
     */
    abstract suspend fun flowCollect(collector: FlowCollector<T>)

    override fun toString(): String = "$flow -> ${super.toString()}"
}
