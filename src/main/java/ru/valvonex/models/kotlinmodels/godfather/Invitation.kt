/*
 * Describes one invitation: its id, sender and recipient uids, recipient contact and
 * ContactTypeEnum, state, error text and transfer uid.
 */
package ru.valvonex.models.kotlinmodels.godfather

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class Invitation : BaseValue() {
    @Value
    @JvmField
    var invitation_id: String? = null

    /**
     * Kept as a raw string, like used_at; no parsing into a time type happens here.
     */
    @Value
    @JvmField
    var sent_at: String? = null

    @Value
    @JvmField
    var state: InvitationStateEnum? = null

    @Value
    @JvmField
    var sender_uid: Long? = null

    @Value
    @JvmField
    var recipient_uid: Long? = null

    @Value
    @JvmField
    var recipient_contact: String? = null

    @Value
    @JvmField
    var used_at: String? = null

    @Value
    @JvmField
    var contact_type: ContactTypeEnum? = null

    @Value
    @JvmField
    var error: String? = null

    @Value
    @JvmField
    var transfer_uid: Long? = null
}
