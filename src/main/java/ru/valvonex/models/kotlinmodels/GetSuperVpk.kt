/*
 * Gathers launch context: a device id kept as a String, a launch count, profile and device user
 * counts, background and push flags, a donor uid, a certificate error code, content and
 * subscription ids, a limit flag and an authorization flag.
 */
package ru.valvonex.models.kotlinmodels

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class GetSuperVpk: BaseValue() {

    @JvmField
    @Value
    var device_id: String? = null

    /**
     * launch_number is the only non-nullable field here, and it starts at 1 rather than 0.
     */
    @JvmField
    @Value
    var launch_number: Long = 1

    @JvmField
    @Value
    var profiles_count: Int? = null

    @JvmField
    @Value
    var from_background: Boolean? = null

    @JvmField
    @Value
    var push_notification: Boolean? = null

    @JvmField
    @Value
    var donor_uid: Long? = null

    @JvmField
    @Value
    var cert_error_code: Int? = null

    @JvmField
    @Value
    var device_users: Int? = null

    @JvmField
    @Value
    var content_type: Int? = null

    @JvmField
    @Value
    var content_id: Int? = null

    @JvmField
    @Value
    var purchase_svod_id: Int? = null

    /**
     * svod_id holds several ids in an IntArray, while purchase_svod_id holds a single nullable
     * Int.
     */
    @JvmField
    @Value
    var svod_id: IntArray? = null

    @JvmField
    @Value
    var subs_limit: Boolean? = null

    @JvmField
    @Value
    var is_authorized: Boolean? = null

}
