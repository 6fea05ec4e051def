/*
 * Builds a TicketsInfo snapshot by passing the account, the applications with their users and the
 * pending commands straight to repositoryMapper.mergeData. It adds no logic of its own.
 */
package com.zenviren.pyrusservicedesk.sdk.repositories

import com.zenviren.pyrusservicedesk._ref.data.multy_chat.TicketsInfo
import com.zenviren.pyrusservicedesk.core.Account
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.support.ApplicationWithUsersEntity
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.support.CommandWithAttachmentsEntity

internal fun SdRepository.ticketsInfoFlow(
    account: Account,
    applications: List<ApplicationWithUsersEntity>,
    commandsWithAttachments: List<CommandWithAttachmentsEntity>
): TicketsInfo {
    return repositoryMapper.mergeData(
        account,
        applications,
        commandsWithAttachments,
    )
}
