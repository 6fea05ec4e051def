/*
 * Stores a text comment as a local create-comment command, then sends a CreateComment request
 * built from it. The row exists before the send, so a failed send leaves it for retryAddComment to
 * find by localId.
 */
package com.zenviren.pyrusservicedesk.sdk.repositories

import com.zenviren.pyrusservicedesk.core.instanceId
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.CommandEntity
import com.zenviren.pyrusservicedesk.sdk.sync.SyncRequest
import com.zenviren.pyrusservicedesk.sdk.sync.TicketCommandType

/**
 * Сохранить и отправить текстовый комментарий.
 *
 * @param ticketId - идентификатор тикета.
 * @param textBody - сообщение.
 * @param user - информация о пользователе текущей сессии.
 */
internal suspend fun SdRepository.addTextComment(ticketId: Long, user: UserInternal, textBody: String?) {
    // A ticket with a known server id is addressed by that id. Any other id, for example one with
    // no mapping yet, is used unchanged.
    val realTicketId = idStore.getTicketServerId(ticketId)?.toLong() ?: ticketId
    val instanceId = accountStore.getAccount().instanceId
    val localId = commandsStore.getNextLocalId()
    val commandId = LocalCommandsStore.createCommandId()
    // The entity stores the raw userId. Only the request below clears it when it equals the
    // account's instanceId.
    val commandEntity = CommandEntity(
        localId = localId,
        commandId = commandId,
        commandType = TicketCommandType.CreateComment.ordinal,
        userId = user.userId,
        appId = user.appId,
        creationTime = System.currentTimeMillis(),
        ticketId = realTicketId,
        ticketServerId = localId,
        text = textBody,
    )
    commandsStore.commandsDao.insertCommand(commandEntity)
    // extraFields is not set on the entity above, so the request carries the entity's default
    // value.
    val comment = SyncRequest.Command.CreateComment(
        localId = commandEntity.localId,
        commandId = commandEntity.commandId,
        userId = user.userId.takeIf { it != instanceId },
        appId = user.appId,
        creationTime = commandEntity.creationTime,
        ticketId = realTicketId,
        text = textBody,
        extraFields = commandEntity.extraFields,
    )
    sendCommand(comment)
}
