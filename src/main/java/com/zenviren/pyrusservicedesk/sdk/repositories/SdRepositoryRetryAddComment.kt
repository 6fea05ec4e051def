/*
 * Resends a stored command by its localId. The command is reloaded, mapped back to a sync request,
 * rewritten to the store and sent again.
 */
package com.zenviren.pyrusservicedesk.sdk.repositories

import com.zenviren.pyrusservicedesk.core.instanceId
import com.zenviren.pyrusservicedesk.sdk.sync.SyncRequest

/**
 * Отправить комментарий повторно после ошибки.
 *
 * @param localId - локальный идентификатор команды.
 */
internal suspend fun SdRepository.retryAddComment(localId: Long) {
    // An unknown localId, or a command the mapper cannot turn into a request, ends the call with
    // nothing written or sent.
    val command = commandsStore.commandsDao.getCommand(localId) ?: return
    val syncRequest = repositoryMapper.mapToSyncRequest(command) ?: return
    val instanceId = accountStore.getAccount().instanceId
    val account = accountStore.getAccount()
    commandsStore.commandsDao.insertCommand(repositoryMapper.mapToCommandEntity(false, syncRequest, instanceId))
    // Only CreateComment is adjusted. userId is cleared when it equals instanceId, and the ticket
    // id is swapped for its server id when one is known.
    if (syncRequest is SyncRequest.Command.CreateComment) {
        val userId = syncRequest.userId
        val realTicketId = idStore.getTicketServerId(syncRequest.ticketId) ?: syncRequest.ticketId
        sendCommand(
            syncRequest.copy(
                userId = userId.takeIf { it != account.instanceId },
                ticketId = realTicketId,
            )
        )
    } else {
        sendCommand(syncRequest)
    }
}
