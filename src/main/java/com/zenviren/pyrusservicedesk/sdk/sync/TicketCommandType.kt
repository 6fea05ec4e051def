/*
 * Names five kinds of ticket command, in a fixed declaration order.
 */
package com.zenviren.pyrusservicedesk.sdk.sync

internal enum class TicketCommandType {
    CreateComment,
    MarkTicketAsRead,
    SetPushToken,
    UpdateAccess,
    CalcOperatorTime,
}
