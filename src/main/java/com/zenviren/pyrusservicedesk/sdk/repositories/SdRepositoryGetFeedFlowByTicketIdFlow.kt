package com.zenviren.pyrusservicedesk.sdk.repositories

import com.zenviren.pyrusservicedesk._ref.data.FullTicket
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.support.CommandWithAttachmentsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Получить поток полного тикета для каждого идентификатора из [ticketIdFlow].
 *
 * @param ticketIdFlow - поток идентификаторов тикета.
 * @param user - информация о пользователе текущей сессии.
 *
 * @return - поток [FullTicket].
 */
internal suspend fun SdRepository.getFeedFlowByTicketIdFlow(
    ticketIdFlow: Flow<Long>,
    user: UserInternal
): Flow<FullTicket?> {
    // flatMapLatest drops the previous ticket's streams when a new id arrives. combine emits only
    // after all four sources have emitted once, then again on any change.
    return ticketIdFlow.flatMapLatest { ticketId ->
        combine(
            accountStore.accountState,
            ticketsStore.getTicketWithCommentsFlow(ticketId),
            commandsStore.getCommandsFlow(ticketId),
            ticketsStore.ticketsDao.getOnlyApplicationsFlow(),
        ) { account, ticketsInternalEntity, commands: List<CommandWithAttachmentsEntity>, applications ->
            getFeedFlow(account, ticketsInternalEntity, commands, applications, user, ticketId)
        }
    }
}
