/*
 * Builds a create-comment command carrying one file attachment, stores it locally, then passes a
 * matching sync request to sendCommand. The file is resolved first. If the resolver yields
 * nothing, nothing is stored or sent. The stored row and the sent request come from the same
 * command and attachment values, so their ids match.
 */
package com.zenviren.pyrusservicedesk.sdk.repositories

import android.net.Uri
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.adapter.fingerprints.Status
import com.zenviren.pyrusservicedesk.core.instanceId
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.CommandEntity
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.LocalAttachmentEntity
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.support.CommandWithAttachmentsEntity
import com.zenviren.pyrusservicedesk.sdk.sync.TicketCommandType

/**
 * Сохранить и отправить комментарий с вложением.
 *
 * @param ticketId - идентификатор тикета.
 * @param fileUri - путь к файлу.
 * @param user - информация о пользователе текущей сессии.
 */
internal suspend fun SdRepository.addAttachComment(fileUri: Uri, ticketId: Long, user: UserInternal) {
    // A failed resolution ends the call quietly, before any local id is taken or any row is
    // written.
    val fileData = fileResolver.getFileData(fileUri) ?: return
    // If the id store maps this ticket to a server id, that id is used. Otherwise the given id is
    // kept, so a ticket with no mapping stays under its own id.
    val realTicketId = idStore.getTicketServerId(ticketId)?.toLong() ?: ticketId
    val instanceId = accountStore.getAccount().instanceId
    val localId = commandsStore.getNextLocalId()
    val commandId = LocalCommandsStore.createCommandId()
    // userId is left null here when it equals the account's instanceId. The text and rating
    // variants instead store the raw userId and drop it only in the request.
    val command = CommandEntity(
        localId = localId,
        commandId = commandId,
        commandType = TicketCommandType.CreateComment.ordinal,
        userId = user.userId.takeIf { it != instanceId },
        appId = user.appId,
        creationTime = System.currentTimeMillis(),
        ticketId = realTicketId,
        ticketServerId = localId,
    )
    // getAndUpdate hands out the counter's current value and advances it with lastAttachIdUpdate
    // in one step. The attachment starts in Processing status.
    val localAttachment = LocalAttachmentEntity(
        commandAttachId = commandsStore.lastAttachId.getAndUpdate(commandsStore::lastAttachIdUpdate),
        commandLocalId = command.commandId,
        fileName = fileData.fileName,
        bytesSize = fileData.bytesSize,
        url = fileData.uri.toString(),
        status = Status.Processing.ordinal,
    )
    // The row is written before sending, so the comment stays stored if the send fails and can be
    // retried by its local id.
    commandsStore.commandsDao.insertCommand(
        CommandWithAttachmentsEntity(
            command = command,
            attachments = listOf(localAttachment)
        )
    )
    // If the mapper returns null, the row stays stored but nothing is sent.
    val syncRequest = repositoryMapper.mapToSyncRequest(
        CommandWithAttachmentsEntity(
            command = command,
            attachments = listOf(localAttachment),
        )
    ) ?: return
    sendCommand(syncRequest)
}
