/*
 * Loads a user with every ticket whose userId equals the user's id; ApplicationWithUsersEntity
 * nests this class to reach tickets from an application.
 */
package com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.support

import androidx.room.Embedded
import androidx.room.Relation
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.TicketEntity
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.UserEntity

internal data class UserWithTicketsEntity(
    @Embedded val user: UserEntity,
    @Relation(parentColumn = "id", entity = TicketEntity::class, entityColumn = "userId")
    val tickets: List<TicketEntity>
)
