/*
 * Connects the ticket screen to its store in both directions. TicketFragmentBinder sends fragment
 * messages into the store. TicketFragmentViewBinder sends store state and effects back to the
 * fragment. Both only register bindings on a BindingsBuilder.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket

import com.zenviren.pyrusservicedesk._ref.whitetea.bind.BindingsBuilder
import com.zenviren.pyrusservicedesk._ref.whitetea.core.Store

import kotlinx.coroutines.flow.map

class TicketFragmentBinder(
    private val fragment: TicketFragment,
    private val store: Store<TicketContract.State, TicketContract.Msg, TicketContract.Effect>
) : (BindingsBuilder) -> Unit {

    override fun invoke(builder: BindingsBuilder): Unit = with(builder) {
        // Each fragment message passes through TicketMapper.toMsg, so the store receives only its
        // own Msg type.
        bindTo(
            fragment.messages.map(TicketMapper::toMsg),
            store
        )
    }
}

class TicketFragmentViewBinder(
    private val store: Store<TicketContract.State, TicketContract.Msg, TicketContract.Effect>,
    private val fragment: TicketFragment
) : (BindingsBuilder) -> Unit {

    override fun invoke(builder: BindingsBuilder): Unit = with(builder) {
        // State and effects are mapped separately into view-level types and bound to the same
        // fragment.
        bindTo(
            store.state.map(TicketMapper::toViewState),
            fragment
        )

        bindTo(
            store.effects.map(TicketMapper::toViewEffect),
            fragment
        )
    }
}
