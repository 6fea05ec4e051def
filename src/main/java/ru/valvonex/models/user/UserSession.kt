/*
 * Read-only session strings and numeric ids for a profile and its master.
 */
package ru.valvonex.models.user

import kotlin.jvm.JvmField

class UserSession(
    @JvmField val profileSession: String,
    @JvmField val masterSession: String,
    @JvmField val profileId: Long,
    @JvmField val masterId: Long,
)
