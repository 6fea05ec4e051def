/*
 * Carries the app id, user id, security key and last note id read from JSON, and converts them to
 * the internal UserData model.
 */
package com.zenviren.pyrusservicedesk.sdk.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserDataDto(
    @Json(name = "app_id") val appId: String,
    @Json(name = "user_id") val userId: String,
    @Json(name = "security_key") val securityKey: String?,
    @Json(name = "last_note_id") val lastNoteId: Long?,
)

/**
 * A missing last_note_id becomes 0L in UserData, while the other fields pass through unchanged.
 */
internal fun UserDataDto.toUserData(): UserData {
    return UserData(
        appId = appId,
        userId = userId,
        securityKey = securityKey,
        lastNoteId = lastNoteId ?: 0L
    )
}
