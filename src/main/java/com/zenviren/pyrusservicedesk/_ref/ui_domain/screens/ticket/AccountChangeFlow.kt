/*
 * Subscribes to the account store's state and passes each account to an AccountChangeCollector,
 * which turns changes into Exit messages for the given collector.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket

import com.zenviren.pyrusservicedesk.core.Account
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Account change flow.
 */
internal class AccountChangeFlow(private val actor: TicketActor) {

    suspend operator fun invoke(collector: FlowCollector<TicketContract.Message.Inner>) {
        // A new empty reference per call, so each collection starts with no previous account.
        val oldAccountRef = Ref.ObjectRef<Account?>()
        actor.accountStore.accountState.collect(
            AccountChangeCollector(
                collector = collector,
                actor = actor,
                oldAccountRef = oldAccountRef
            )
        )
    }
}
