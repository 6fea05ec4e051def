/*
 * Reacts to each account update by emitting Exit when the actor's user is missing from the
 * account, or when the user count has grown since the previous account, which is kept in a shared
 * reference.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket

import com.zenviren.pyrusservicedesk.core.Account
import com.zenviren.pyrusservicedesk.core.users
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Account change collector.
 */
internal class AccountChangeCollector(
    private val collector: FlowCollector<TicketContract.Message.Inner>,
    private val actor: TicketActor,
    private val oldAccountRef: Ref.ObjectRef<Account?>,
) : FlowCollector<Account> {

    override suspend fun emit(value: Account) {
        val isActorInAccountUsers = value.users.any {
            it.userId == actor.user.userId && it.appId == actor.user.appId
        }
        if (!isActorInAccountUsers) {
            collector.emit(TicketContract.Message.Inner.Exit)
        }

        val oldAccount = oldAccountRef.element
        // The first update finds a null reference, so only the membership check can fire; one
        // update can trigger both checks.
        if (oldAccount != null && oldAccount.users.size < value.users.size) {
            collector.emit(TicketContract.Message.Inner.Exit)
        }

        oldAccountRef.element = value
    }
}
