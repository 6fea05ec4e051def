/*
 * Lets the mapping framework create, copy, compare, hash and serialize
 * MobileIdOTPConfirmationRequest, whose whole state is the two nullable strings auth_req_id and
 * code. clone copies both references into a new instance. equals and hashCode use the same two
 * fields, so equal objects hash alike. The Parcel write/read pair and the per-key JSON read fill
 * an instance obtained from create.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.MobileIdOTPConfirmationRequest

class MobileIdOTPConfirmationRequestObjectMap : ObjectMap<MobileIdOTPConfirmationRequest> {
    /**
     * Returns an empty instance, which the Parcel and JSON read methods below then fill in place.
     */
    override fun create(): Any = MobileIdOTPConfirmationRequest()

    override fun clone(value: Any): Any {
        val source = value as MobileIdOTPConfirmationRequest
        val target = MobileIdOTPConfirmationRequest()
        target.auth_req_id = source.auth_req_id
        target.code = source.code
        return target
    }

    override fun hashCode(value: BaseValue): Int {
        val source = value as MobileIdOTPConfirmationRequest
        // Uses a multiplier of 31 and counts a null field as 0, so with both fields null the
        // result is (31 + 0) * 31 + 0 = 961.
        return (31 + (source.auth_req_id?.hashCode() ?: 0)) * 31 + (source.code?.hashCode() ?: 0)
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        val source = value as MobileIdOTPConfirmationRequest
        val target = other as MobileIdOTPConfirmationRequest
        return source.auth_req_id == target.auth_req_id &&
                source.code == target.code
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<MobileIdOTPConfirmationRequest>(size) as Array<Any?>

    override fun getCurrentVersion(): Int = -185892020

    override fun getFieldsParameter(): String? = null

    override fun write(serializable: Any, parcelable: Parcel) {
        val source = serializable as MobileIdOTPConfirmationRequest
        parcelable.writeString(source.auth_req_id)
        parcelable.writeString(source.code)
    }

    /**
     * Reads the strings back in the order write emitted them. write stores no field names, so
     * reordering either method alone would swap the two values.
     */
    override fun read(serializable: Any, parcelable: Parcel) {
        val target = serializable as MobileIdOTPConfirmationRequest
        target.auth_req_id = parcelable.readString()
        target.code = parcelable.readString()
    }

    override fun read(
        key: String?,
        serializable: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        val target = serializable as MobileIdOTPConfirmationRequest
        // A null or unrecognised key matches no branch and yields false, telling the caller the
        // field was not consumed.
        when (key) {
            "auth_req_id" -> {
                target.auth_req_id = parser.valueAsString
                return true
            }

            "code" -> {
                target.code = parser.valueAsString
                return true
            }
        }
        return false
    }
}
