/*
 * Marks a ticket as read. A MarkTicketAsRead command is saved locally and synced directly through
 * the synchronizer rather than through sendCommand. Its row is deleted once the sync succeeds.
 */
package com.zenviren.pyrusservicedesk.sdk.repositories

import com.zenviren.pyrusservicedesk._ref.utils.Try
import com.zenviren.pyrusservicedesk.core.instanceId
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.CommandEntity
import com.zenviren.pyrusservicedesk.sdk.sync.SyncRequest
import com.zenviren.pyrusservicedesk.sdk.sync.TicketCommandType

/**
 * Уведомление о прочтении тикета.
 *
 * @param ticketId - идентификатор тикета.
 * @param user - информация о пользователе текущей сессии.
 */
internal suspend fun SdRepository.readTicket(ticketId: Long, user: UserInternal) {
    // Zero and negative ids are skipped before anything is stored, so ticketId 0 or -5 returns at
    // once.
    if (ticketId <= 0) return
    val realTicketId = idStore.getTicketServerId(ticketId)?.toLong() ?: ticketId
    val instanceId = accountStore.getAccount().instanceId
    val localId = commandsStore.getNextLocalId()
    val commandId = LocalCommandsStore.createCommandId()
    val readCommand = CommandEntity(
        localId = localId,
        commandId = commandId,
        commandType = TicketCommandType.MarkTicketAsRead.ordinal,
        userId = user.userId,
        appId = user.appId,
        creationTime = System.currentTimeMillis(),
        ticketId = realTicketId,
    )
    // The command is saved before syncing, so a failed sync leaves its row in place.
    commandsStore.commandsDao.insertCommand(readCommand)
    val command = SyncRequest.Command.MarkTicketAsRead(
        localId = readCommand.localId,
        commandId = readCommand.commandId,
        userId = user.userId.takeIf { it != instanceId },
        appId = user.appId,
        creationTime = readCommand.creationTime,
        ticketId = realTicketId,
    )
    val result = synchronizer.syncCommand(command)
    // Only Try.Success removes the row. On any other result the row stays stored under its
    // commandId.
    if (result is Try.Success) {
        commandsStore.commandsDao.deleteCommandByCommandId(command.commandId)
    }
}
