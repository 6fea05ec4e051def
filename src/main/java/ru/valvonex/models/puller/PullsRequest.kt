/*
 * Request body for fetching pulls, describing the device, its users and authorization;
 * profiles_count starts at 1, while donor_uid and svod_id start null.
 */
package ru.valvonex.models.puller

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class PullsRequest : BaseValue() {
    @JvmField
    @Value
    var device_users: Long = 0

    @JvmField
    @Value
    var donor_uid: Long? = null

    @JvmField
    @Value
    var is_authorized: Boolean = false

    @JvmField
    @Value
    var svod_id: IntArray? = null

    @JvmField
    @Value
    var profiles_count: Long = 1

    @JvmField
    @Value
    var device_id: String = ""
}
