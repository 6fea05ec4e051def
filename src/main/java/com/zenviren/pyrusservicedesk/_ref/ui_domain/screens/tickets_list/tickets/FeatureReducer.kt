/*
 * Reduces ticket-list messages into a new screen state and a list of effects for one ticket-list
 * screen that can show tickets for several apps and users. Each call to update reads
 * result.currentState, may replace it with a new State wrapping a ContentState, and appends
 * effects through the effects builder. Loading, Error and Content are the three content states:
 * Loading turns into Content or Error when an update finishes, Error goes back to Loading on
 * retry, and most user actions are ignored unless the state is Content. Inner messages carry
 * results of ticket updates, while Outer messages carry user actions that either change the page,
 * filter or expansion or ask for navigation, menus and scrolling.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.tickets_list.tickets

import com.zenviren.pyrusservicedesk._ref.data.multy_chat.MultichatButtons
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.tickets_list.tickets.TicketsContract.ContentState
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.tickets_list.tickets.TicketsContract.ContentState.Content
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.tickets_list.tickets.TicketsContract.Effect
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.tickets_list.tickets.TicketsContract.Message
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.tickets_list.tickets.TicketsContract.Message.Inner.*
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.tickets_list.tickets.TicketsContract.Message.Outer.*
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.tickets_list.tickets.TicketsContract.State
import com.zenviren.pyrusservicedesk._ref.whitetea.core.logic.Logic
import com.zenviren.pyrusservicedesk.core.StaticRepository
import com.zenviren.pyrusservicedesk.sdk.repositories.UserInternal

/**
 * Catching the generic Exception is needed only in the dialog handler, where launching the
 * configured back-button activity may throw and the failure is dropped.
 */
@Suppress("TooGenericExceptionCaught")
internal class FeatureReducer : Logic<State, Message, Effect>() {

    override fun update(
        result: Logic.Result<State, Effect>,
        message: Message
    ) {
        // The state read at the start of the call; every branch builds its new State from this
        // snapshot rather than from result.currentState after changes.
        val currentState = result.currentState

        // Inside this scope the unary plus appends an effect to the builder, so effects are
        // emitted in the order the branches add them.
        with(result.effectsBuilder) {
            when (message) {
                is Message.Inner -> when (message) {
                    is UpdateTicketsCompleted -> {
                        // ticketsInfo carries users, ticket sets and usersWithData from the
                        // finished update; pendingFilter is a user filter that was requested
                        // before the update finished.
                        val ticketsInfo = message.ticketsInfo
                        val pendingFilter = message.pendingFilter

                        val users = ticketsInfo.users
                        // The pending filter survives only if its app has more than one user in
                        // the new data. For example, a pending filter on app 7 with users 7 and 7
                        // is kept, but with only one user on app 7, or none, the filter becomes
                        // null.
                        val filter = when {
                            pendingFilter != null -> users
                                .groupBy { it.appId }[pendingFilter.appId]
                                ?.run { pendingFilter.takeIf { size > 1 } }
                            else -> null
                        }

                        // Both branches below stop the refresh indicator, because this message
                        // ends any update started by OnRefresh or OnRetryClick.
                        result.currentState = State(
                            when (val contentState = currentState.contentState) {
                                is Content -> {
                                    // A pending filter decides the page; otherwise the page shown
                                    // before the update is kept.
                                    var appId = pendingFilter?.appId ?: contentState.pageAppId

                                    // The fallback runs only without a pending filter. If the kept
                                    // page's app no longer has any user, the page moves to the
                                    // first user's app, or to null when the user list is empty.
                                    if (pendingFilter?.appId == null && appId != null && users.find { it.appId == appId } == null) {
                                        appId = users.firstOrNull()?.appId
                                    }

                                    // The current filter is kept only if its user is still present on this page with other users
                                    val shouldSaveFilter = filter == null
                                        && contentState.filter?.let { filter ->
                                            filter.appId == appId
                                                && users.find { it.userId == filter.userId } != null
                                                && users.filter { it.appId == appId }.size > 1
                                        } == true

                                    // A fresh pending filter wins over the saved one; when neither
                                    // applies, the filter is cleared.
                                    val newFilter = filter ?: when {
                                        shouldSaveFilter -> contentState.filter
                                        else -> null
                                    }

                                    when {
                                        // Scrolling to the top happens only when a filter is set
                                        // and differs from the one shown before, so keeping the
                                        // same filter or clearing it does not move the list.
                                        newFilter != null && contentState.filter != newFilter -> {
                                            +Effect.Outer.ScrollUp
                                        }
                                    }

                                    // Expansion of closed tickets is carried over from the
                                    // previous content, unlike the Loading and Error branch below,
                                    // which starts collapsed.
                                    Content(
                                        users = users,
                                        pageAppId = appId,
                                        filter = newFilter,
                                        closedTicketsIsExpanded = contentState.closedTicketsIsExpanded,
                                        ticketSetInfoList = ticketsInfo.ticketSetInfoList,
                                        isRefreshing = false,
                                        usersWithData = ticketsInfo.usersWithData
                                    )
                                }

                                is ContentState.Loading, is ContentState.Error -> {
                                    // On first load the pending filter is also dropped when its
                                    // user id is absent from the new users.
                                    val newFilter = filter
                                        ?.takeIf { users.find { user -> user.userId == it.userId } != null }
                                    // The page comes from the pending filter's app when some user
                                    // belongs to it; otherwise it falls back to the app of the
                                    // first ticket set, which is null when there are no ticket
                                    // sets.
                                    val newPageAppId = pendingFilter
                                        ?.appId
                                        ?.takeIf { users.find { user -> user.appId == it } != null }
                                        ?: ticketsInfo
                                            .ticketSetInfoList
                                            .firstOrNull()
                                            ?.appId

                                    // Nothing from an earlier screen state exists here, so the
                                    // content is built only from the update result.
                                    Content(
                                        users = ticketsInfo.users,
                                        pageAppId = newPageAppId,
                                        filter = newFilter,
                                        closedTicketsIsExpanded = false,
                                        ticketSetInfoList = ticketsInfo.ticketSetInfoList,
                                        isRefreshing = false,
                                        usersWithData = ticketsInfo.usersWithData
                                    )
                                }
                            }
                        )
                    }

                    is UpdateTicketsFailed -> {
                        // A failure keeps loaded content and only stops refreshing; a failure
                        // during first load shows the error state; an existing error is left
                        // unchanged.
                        when (val contentState = currentState.contentState) {
                            is Content -> {
                                // Only the refresh flag changes, so the users, page and filter
                                // from the last successful update stay on screen.
                                result.currentState = State(contentState.copy(isRefreshing = false))
                            }

                            is ContentState.Error -> {}
                            is ContentState.Loading -> {
                                // The error state enables OnRetryClick, which is the only message
                                // that leaves it.
                                result.currentState = State(ContentState.Error)
                            }
                        }
                    }

                    is OpenTicket -> {
                        +Effect.Outer.OpenTicket(
                            ticketId = message.ticketId,
                            commentId = message.commentId,
                            user = message.user
                        )
                    }
                }

                is Message.Outer -> when (message) {
                    is OnFabItemClick -> {
                        // The floating button creates a ticket on the current page only, so
                        // nothing happens while pageAppId is null.
                        val contentState = currentState.contentState
                        when (contentState) {
                            is Content -> {
                                // Only users of the shown app are considered; for example, with
                                // users A and B on app 1 and C on app 2, page app 1 gives two
                                // users.
                                contentState.pageAppId?.let { appId ->
                                    val users = contentState.users.filter { it.appId == appId }
                                    val filter = contentState.filter

                                    when {
                                        // Several users and no filter: the user must choose who
                                        // creates the ticket, so a menu listing this page's users
                                        // is shown.
                                        users.size > 1 && filter == null -> {
                                            +Effect.Outer.ShowAddTicketMenu(
                                                appId = appId,
                                                users = users
                                            )
                                        }

                                        // Several users with a filter: the new ticket is opened
                                        // for the filtered user without asking, using the page's
                                        // app.
                                        users.size > 1 && filter != null -> {
                                            +Effect.Inner.OpenTicketScreen(
                                                user = UserInternal(
                                                    userId = filter.userId,
                                                    appId = appId
                                                ),
                                                ticketId = null
                                            )
                                        }

                                        else -> {
                                            // Zero or one user on the page: the single user, if
                                            // any, gets a new ticket screen; with no users no
                                            // effect is added.
                                            users.firstOrNull()?.let { user ->
                                                +Effect.Inner.OpenTicketScreen(
                                                    user = UserInternal(
                                                        userId = user.userId,
                                                        appId = appId
                                                    ),
                                                    ticketId = null
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                            is ContentState.Loading, is ContentState.Error -> {}
                        }
                    }

                    is OnCreateTicketClick -> {
                        // Unlike the floating button, this handler counts every user across all
                        // apps, not only those of the current page, and still needs a non-null
                        // pageAppId.
                        val contentState = currentState.contentState
                        when (contentState) {
                            is Content -> {
                                contentState.pageAppId?.let { appId ->
                                    val users = contentState.users
                                    // With exactly one user the ticket opens under that user's own
                                    // appId rather than the page's appId.
                                    val user = contentState.users.firstOrNull()

                                    when {
                                        // With more than one user in total, the menu receives the
                                        // page appId together with the full user list.
                                        contentState.users.size > 1 -> {
                                            +Effect.Outer.ShowAddTicketMenu(
                                                appId = appId,
                                                users = users
                                            )
                                        }

                                        // When the user list is empty neither case matches, so no
                                        // effect is added.
                                        user != null -> {
                                            +Effect.Inner.OpenTicketScreen(
                                                user = UserInternal(
                                                    userId = user.userId,
                                                    appId = user.appId
                                                ),
                                                ticketId = null
                                            )
                                        }
                                    }
                                }
                            }

                            is ContentState.Loading, is ContentState.Error -> {}
                        }
                    }

                    is OnTicketClick -> {
                        // Opening an existing ticket pairs the clicked user id with the current
                        // page's app; no effect is added while pageAppId is null.
                        val contentState = currentState.contentState
                        when (contentState) {
                            is Content -> {
                                contentState.pageAppId?.let { appId ->
                                    +Effect.Inner.OpenTicketScreen(
                                        user = UserInternal(
                                            userId = message.userId,
                                            appId = appId
                                        ),
                                        ticketId = message.ticketId
                                    )
                                }
                            }

                            is ContentState.Loading, is ContentState.Error -> {}
                        }
                    }

                    is OnChangePage -> {
                        // Switching pages is ignored until content has loaded.
                        val contentState = currentState.contentState
                        when (contentState) {
                            is Content -> {
                                val filter = contentState.filter
                                val filterAppId = filter?.appId
                                // A filter belongs to one app, so it is kept only when that app is
                                // the page being opened; for example, a filter on app 3 is cleared
                                // when moving to app 5.
                                val userInternalFilter = when (filterAppId == message.appId) {
                                    true -> filter
                                    false -> null
                                }

                                // The closed-ticket section is collapsed on every page change.
                                result.currentState = State(
                                    contentState.copy(
                                        pageAppId = message.appId,
                                        filter = userInternalFilter,
                                        closedTicketsIsExpanded = false
                                    )
                                )
                            }

                            is ContentState.Loading, is ContentState.Error -> {}
                        }
                    }

                    is OnRetryClick -> {
                        // Retry is allowed only from the error state, which avoids starting a
                        // second update while one is loading or content is shown.
                        val contentState = currentState.contentState
                        when (contentState) {
                            is ContentState.Error -> {
                                // Loading is set before the update effect, so the later
                                // UpdateTicketsCompleted or UpdateTicketsFailed is handled by the
                                // Loading branch.
                                result.currentState = State(ContentState.Loading)

                                +Effect.Inner.UpdateTickets(isPreviouslyUpdated = true)
                            }

                            is Content, is ContentState.Loading -> {}
                        }
                    }

                    is OnRefresh -> {
                        // Pull-to-refresh works only on loaded content; the content stays visible
                        // while isRefreshing is true.
                        val contentState = currentState.contentState
                        when (contentState) {
                            is Content -> {
                                // The flag is cleared again by both UpdateTicketsCompleted and
                                // UpdateTicketsFailed.
                                result.currentState = State(contentState.copy(isRefreshing = true))

                                +Effect.Inner.UpdateTickets(isPreviouslyUpdated = true)
                            }

                            is ContentState.Error, is ContentState.Loading -> {}
                        }
                    }

                    is OnSearchClick -> {
                        +Effect.Inner.OpenSearchScreen
                    }

                    // This branch and the search branch need no state, so they add navigation
                    // effects in any content state.
                    OnRightButtonClick -> {
                        +Effect.Inner.OpenRightButtonScreen
                    }

                    is OnFilterClick -> {
                        // The filter menu needs a page, so it is not shown while pageAppId is
                        // null.
                        val contentState = currentState.contentState
                        when (contentState) {
                            is Content -> {
                                // The menu gets the full user list across apps and the current
                                // filter user id, which is null when no filter is set.
                                val users = contentState.users
                                val pageAppId = contentState.pageAppId

                                pageAppId?.let {
                                    +Effect.Outer.ShowFilterMenu(
                                        pageAppId = it,
                                        filterUserId = contentState.filter?.userId,
                                        users = users
                                    )
                                }
                            }

                            is ContentState.Loading, is ContentState.Error -> {}
                        }
                    }

                    is OnFilterSelected -> {
                        // Selection is looked up by user id in the loaded users.
                        val contentState = currentState.contentState
                        when (contentState) {
                            is Content -> {
                                // An unknown user id leaves user null, which gives a null filter
                                // and an unchanged page.
                                val user = contentState.users.find { it.userId == message.userId }
                                val usersWhereAppId = contentState.users.filter { it.appId == user?.appId }
                                // A filter is only meaningful when the chosen user's app has more
                                // than one user. For example, with A and B on app 1 and C on app
                                // 2, choosing A filters to A on app 1, while choosing C clears the
                                // filter and moves to app 2.
                                val filter =
                                    if (user != null && usersWhereAppId.size > 1) {
                                        user
                                    } else {
                                        null
                                    }
                                // Choosing a user on another app also switches the page to that
                                // app.
                                val newPageAppId = user
                                    ?.appId
                                    ?.takeIf { it != contentState.pageAppId }
                                    ?: contentState.pageAppId

                                // Scrolling to the top happens only for a new, different filter,
                                // matching the rule used after an update completes.
                                when {
                                    filter != null && contentState.filter != filter -> {
                                        +Effect.Outer.ScrollUp
                                    }
                                }

                                result.currentState = State(
                                    contentState.copy(
                                        pageAppId = newPageAppId,
                                        filter = filter
                                    )
                                )
                            }

                            is ContentState.Loading, is ContentState.Error -> {}
                        }
                    }

                    is OnClosedTicketsTitleCLick -> {
                        // The scroll effect is added before the state change, so the effect list
                        // and the new state both come from the same click.
                        val contentState = currentState.contentState
                        when (contentState) {
                            is Content -> {
                                +Effect.Outer.ScrollToClosedHeader

                                // Each click flips the flag, so two clicks restore the original
                                // expansion.
                                result.currentState = State(
                                    contentState.copy(
                                        closedTicketsIsExpanded = !contentState.closedTicketsIsExpanded
                                    )
                                )
                            }

                            is ContentState.Error, is ContentState.Loading -> {}
                        }
                    }
                    is OnDialogPositiveButtonClick -> {
                        // The positive dialog button either leaves via the configured back button
                        // or resets the page and filter.
                        val contentState = currentState.contentState
                        when {
                            // The back path never changes the screen state, and nothing happens
                            // when no back button is configured.
                            message.goBack -> {
                                // The back button comes from the shared static configuration, not
                                // from the screen state.
                                val multichatButtons: MultichatButtons? = StaticRepository.CONFIGURATION.multichatButtons
                                multichatButtons?.backButton?.let { backButton ->
                                    try {
                                        // Any exception from starting the activity is caught and
                                        // dropped, so a failed launch leaves the screen as it was.
                                        message.activity.startActivity(backButton)
                                    } catch (e: Exception) {}
                                }
                            }
                            else -> {
                                // Without goBack, loaded content returns to the first user's app
                                // with no filter; nothing changes while loading or in error.
                                when (contentState) {
                                    is Content -> {
                                        // With an empty user list the page becomes null, which
                                        // disables the page-based actions until a later update
                                        // sets it.
                                        result.currentState = State(
                                            contentState.copy(
                                                pageAppId = contentState.users.firstOrNull()?.appId,
                                                filter = null
                                            )
                                        )
                                    }

                                    is ContentState.Error, is ContentState.Loading -> {}
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
