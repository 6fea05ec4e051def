/*
 * Groups values for one device: donor uid, device id, profile and user counts, an authorization
 * flag and svod ids. All of them are nullable and public to Java through @JvmField.
 */
package ru.valvonex.models

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class SuperVpkBody : BaseValue() {

    @JvmField
    @Value(jsonKey = "donor_uid")
    var donorUid: Long? = null

    @JvmField
    @Value(jsonKey = "device_id")
    var deviceId: String? = null

    @JvmField
    @Value(jsonKey = "profiles_count")
    var profilesCount: Long? = null

    @JvmField
    @Value(jsonKey = "is_authorized")
    var isAuthorized: Boolean? = null

    @Value(jsonKey = "device_users")
    @JvmField
    var deviceUsers: Int? = null

    /**
     * This is a primitive int array, unlike the boxed arrays used in the other models.
     */
    @Value(jsonKey = "svod_id")
    @JvmField
    var svodId: kotlin.IntArray? = null

}
