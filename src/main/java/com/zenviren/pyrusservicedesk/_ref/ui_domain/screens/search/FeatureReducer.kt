/*
 * Search screen state machine: each message updates the current state and queues effects through
 * the result's builder. Effect.In values are the kind FeatureActor handles, and its Message.In
 * replies return here. Typing stores the trimmed query and requests a search. SearchSuccess
 * replaces suggestions only while its query still equals the current text.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.search

import com.zenviren.pyrusservicedesk._ref.whitetea.core.logic.Logic

private class FeatureReducer : Logic<SearchContract.State, SearchContract.Message, SearchContract.Effect>() {

    override fun update(
        result: Result<SearchContract.State, SearchContract.Effect>,
        message: SearchContract.Message
    ) {
        val builder = result.effectsBuilder
        when (message) {
            is SearchContract.Message.Out.OnSearchChanged -> {
                // Trimming means "abc " and "abc" give the same query text, which SearchSuccess
                // later compares against.
                val searchText = message.text.trim()
                if (searchText.isBlank()) {
                    // A blank query resets the state and starts no search. A search still running
                    // for old text is later dropped, since its non-blank query cannot equal "".
                    result.currentState = SearchContract.State("", emptyList(), "")
                } else {
                    result.currentState = result.currentState.copy(
                        currentSearchText = searchText
                    )
                    with(builder) { +SearchContract.Effect.In.SearchText(searchText) }
                }
            }
            SearchContract.Message.Out.OnCloseClick -> with(builder) { +SearchContract.Effect.Out.Exit }
            is SearchContract.Message.Out.OnTicketClick -> {
                // Opening takes two steps: the actor resolves the user, and only its reply yields
                // the Out effect that opens the ticket. The keyboard closes at once.
                with(builder) { +SearchContract.Effect.In.OpenTicket(message.ticketId, message.commentId, message.userId) }
                with(builder) { +SearchContract.Effect.Out.CloseKeyBoard }
            }
            is SearchContract.Message.In.OpenTicket -> with(builder) { +SearchContract.Effect.Out.OpenTicket(message.ticketId, message.commentId, message.user) }
            is SearchContract.Message.In.SearchSuccess -> {
                // Results of an outdated query are dropped
                if(result.currentState.currentSearchText == message.query) {
                    // Positional copy in the State constructor's order: it keeps the current text,
                    // takes the new suggestions and records the matched query.
                    result.currentState = result.currentState.copy(
                        result.currentState.currentSearchText,
                        message.suggestions,
                        message.query
                    )
                }
            }
            is SearchContract.Message.In.Exit -> with(builder) { +SearchContract.Effect.Out.Exit }
        }
    }
}
