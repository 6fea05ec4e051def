/*
 * Records a rating, with an optional comment, as a create-comment command. The command is written
 * to the local store first, and a matching CreateComment request is then passed to sendCommand.
 * The entity and the request share localId, commandId and creationTime, so they can be matched
 * later.
 */
package com.zenviren.pyrusservicedesk.sdk.repositories

import com.zenviren.pyrusservicedesk.core.instanceId
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.CommandEntity
import com.zenviren.pyrusservicedesk.sdk.sync.SyncRequest
import com.zenviren.pyrusservicedesk.sdk.sync.TicketCommandType

/**
 * Сохранить и отправить оценку вместе с комментарием к ней.
 *
 * @param ticketId - идентификатор тикета.
 * @param user - информация о пользователе текущей сессии.
 * @param rating - значение оценки.
 * @param ratingComment - комментарий к оценке.
 */
internal suspend fun SdRepository.addRatingComment(
    ticketId: Long,
    user: UserInternal,
    rating: Int?,
    ratingComment: String?,
) {
    val realTicketId = idStore.getTicketServerId(ticketId)?.toLong() ?: ticketId
    val instanceId = accountStore.getAccount().instanceId
    val localId = commandsStore.getNextLocalId()
    val commandId = LocalCommandsStore.createCommandId()

    // The entity keeps the raw userId, and only the outgoing request drops it when it equals
    // instanceId. Either rating field may be null.
    val commandEntity = CommandEntity(
        localId = localId,
        commandId = commandId,
        commandType = TicketCommandType.CreateComment.ordinal,
        userId = user.userId,
        appId = user.appId,
        creationTime = System.currentTimeMillis(),
        ticketId = realTicketId,
        ticketServerId = localId,
        ratingComment = ratingComment,
        ratingRating = rating,
    )
    commandsStore.commandsDao.insertCommand(commandEntity)
    // The request is addressed to the server ticket id resolved above, not to the id the caller
    // passed.
    val comment = SyncRequest.Command.CreateComment(
        userId = user.userId.takeIf { it != instanceId },
        appId = user.appId,
        localId = commandEntity.localId,
        commandId = commandEntity.commandId,
        creationTime = commandEntity.creationTime,
        ticketId = realTicketId,
        ratingRating = rating,
        ratingComment = ratingComment,
    )
    sendCommand(comment)
}
