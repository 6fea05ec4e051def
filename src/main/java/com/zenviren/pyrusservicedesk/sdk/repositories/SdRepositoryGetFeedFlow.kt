/*
 * Assembles the full ticket view for one ticket id from the account, the cached ticket with
 * comments, pending local commands and application settings. The application used is the one whose
 * appId matches the current user's entry in the account's user list. Four branches are checked in
 * order, and the first that applies builds the result.
 */
package com.zenviren.pyrusservicedesk.sdk.repositories

import com.zenviren.pyrusservicedesk._ref.data.FullTicket
import com.zenviren.pyrusservicedesk.core.Account
import com.zenviren.pyrusservicedesk.core.instanceId
import com.zenviren.pyrusservicedesk.core.userId
import com.zenviren.pyrusservicedesk.core.users
import com.zenviren.pyrusservicedesk.core.version
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.ApplicationEntity
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.support.CommandWithAttachmentsEntity
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.support.TicketWithComments

internal suspend fun SdRepository.getFeedFlow(
    account: Account,
    ticketsInternalEntity: TicketWithComments?,
    commands: List<CommandWithAttachmentsEntity>,
    applications: List<ApplicationEntity>,
    user: UserInternal,
    ticketId: Long,
): FullTicket? {
    // The whole tickets cache is read here only to test it for emptiness in the first branch.
    val fCache = ticketsStore.ticketsDao.getTicketsWithComments()
    val orgLogoUrl = getOrgLogoUrl(account, user.userId)
    // If the user is missing from account.users or no application matches, both settings below
    // become null.
    val application = applications.find {
        account.users.find { it.userId == user.userId }?.appId == it.appId
    }
    val ratingSettings = application?.ratingSettings
    val welcomeMessage = application?.welcomeMessage
    // The order matters: the version-2 rebuild wins over merging, and pending commands are used
    // only when nothing is cached.
    val ticket = when {
        // Версия 2 с непустым кэшем: тикет собирается из последнего серверного тикета.
        ticketsInternalEntity != null && (account.version == 2 || account.version == 2) && fCache.isNotEmpty() -> {
            // A missing last server ticket makes the whole call return null instead of falling
            // through to the later branches.
            val lastServerTicket = getLastServerTicket(
                ticketId,
                account,
                account.userId ?: account.instanceId,
                orgLogoUrl
            ) ?: return null
            repositoryMapper.mapToSingleTicket(
                ticketsWithComments = ticketsStore.ticketsDao.getTicketsWithComments(),
                commands = commands,
                fCachedTicket = lastServerTicket,
                account = account,
                ownerInstanceId = account.userId ?: account.instanceId,
                newTicketMessage = systemMessageStore.operatorResponseTimeMessageState.value,
            )
        }

        ticketsInternalEntity != null -> {
            repositoryMapper.mergeTicket(
                account,
                ticketsInternalEntity.ticket.userId,
                ticketsInternalEntity,
                commands,
                orgLogoUrl,
                ratingSettings,
                welcomeMessage
            )
        }

        // Reached only with no cached ticket. The owner falls back to the account's instanceId
        // when the first command has no userId.
        commands.firstOrNull()?.command != null -> {
            repositoryMapper.mapToFullTicket(
                ticketId = commands.first().command.ticketId,
                instanceId = commands.first().command.userId ?: account.instanceId,
                commands = commands,
                orgLogoUrl = orgLogoUrl,
                welcomeMessage = welcomeMessage,
            )
        }

        else -> {
            // The fallback when nothing is cached or pending. It is built from an empty string, an
            // empty list, the logo URL, the user id, the requested ticket id and the welcome
            // message.
            FullTicket(
                "",
                emptyList(),
                false,
                null,
                null,
                orgLogoUrl,
                user.userId,
                ticketId,
                true,
                true,
                welcomeMessage,
                null,
            )
        }
    }
    return ticket
}
