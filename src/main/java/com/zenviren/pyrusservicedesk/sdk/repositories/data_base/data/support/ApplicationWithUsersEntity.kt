/*
 * Room result shape that loads an application row together with every user whose applicationUid
 * equals the application's id, and each of those users brings their own tickets.
 */
package com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.support

import androidx.room.Embedded
import androidx.room.Relation
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.ApplicationEntity
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.UserEntity

internal data class ApplicationWithUsersEntity(
    @Embedded val application: ApplicationEntity,
    @Relation(parentColumn = "id", entity = UserEntity::class, entityColumn = "applicationUid")
    val users: List<UserWithTicketsEntity>
)
