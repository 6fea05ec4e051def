/*
 * Runs the side effects the search reducer requests, turning each incoming effect into a cold flow
 * of messages. A search queries the repository and emits a success message that carries the query
 * text, so stale results can be spotted. Opening a ticket first resolves the user from the stored
 * account. Closing only calls the router.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.search

import com.zenviren.pyrusservicedesk._ref.utils.navigation.ZenvirenRouter
import com.zenviren.pyrusservicedesk._ref.whitetea.core.Actor
import com.zenviren.pyrusservicedesk.core.users
import com.zenviren.pyrusservicedesk.sdk.repositories.AccountStore
import com.zenviren.pyrusservicedesk.sdk.repositories.SdRepository
import com.zenviren.pyrusservicedesk.sdk.repositories.UserInternal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private class FeatureActor (
    private val repository: SdRepository,
    private val router: ZenvirenRouter,
    private val accountStore: AccountStore
) : Actor<SearchContract.Effect.In, SearchContract.Message.In> {

    override fun handleEffect(effect: SearchContract.Effect.In): Flow<SearchContract.Message.In> {
        return when (effect) {
            is SearchContract.Effect.In.SearchText -> flow {
                val searchText = effect.text
                // Tickets and comment commands matching the text, one per comment, newest first
                val result = repository.searchTickets(searchText)
                emit(SearchContract.Message.In.SearchSuccess(result, searchText))
            }
            is SearchContract.Effect.In.OpenTicket -> flow {
                // The id is matched against the account's users; if none matches, the flow
                // completes without emitting, and the ticket is never opened.
                val user = accountStore.getAccount().users
                    .firstOrNull { it.userId == effect.userId }
                    ?.let { UserInternal(it.userId, it.appId) }
                user?.let {
                    emit(SearchContract.Message.In.OpenTicket(effect.ticketId, effect.commentId, it))
                }
            }
            // Emits no message; the exit happens only when this flow is collected.
            SearchContract.Effect.In.CloseScreen -> flow {
                router.exit()
            }
        }
    }
}
