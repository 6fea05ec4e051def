/*
 * Adapts a Boolean flow into a ScreenState flow: each collection subscribes to the source again
 * and passes its values through AccountsListCollector.
 */
package ru.valvonex.client.screensimpl.whoiswatching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.ScreenState

internal class AccountsListFlow(
    private val source: Flow<Boolean>,
) : Flow<ScreenState> {

    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        source.collect(AccountsListCollector(collector))
    }
}
