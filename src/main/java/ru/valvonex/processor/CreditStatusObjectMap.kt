/*
 * Maps CreditStatus, two enums and an error code, between a Parcel, JSON and in-memory copies.
 * Enums go through Serializer.readEnum and writeEnum on the parcel, and through
 * JacksonJsoner.readEnum applied to the text of the JSON value. The JSON key for errorCode is
 * error_code, and getFieldsParameter lists all three JSON keys.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.billing.BonusStatus
import ru.valvonex.models.billing.CreditStatus
import ru.valvonex.models.billing.Status

class CreditStatusObjectMap : ObjectMap<CreditStatus> {

    override fun read(value: Any, parcel: Parcel) {
        value as CreditStatus
        // Reads bonus, errorCode, status in the same order write() emits them.
        value.bonus = Serializer.readEnum(parcel, BonusStatus::class.java) as BonusStatus?
        value.errorCode = parcel.readString()
        value.status = Serializer.readEnum(parcel, Status::class.java) as Status?
    }

    override fun write(value: Any, parcel: Parcel) {
        value as CreditStatus
        Serializer.writeEnum(parcel, value.bonus)
        parcel.writeString(value.errorCode)
        Serializer.writeEnum(parcel, value.status)
    }

    override fun read(fieldName: String, value: Any, parser: JsonParser, parent: JsonNode): Boolean {
        value as CreditStatus
        when (fieldName) {
            "status" -> {
                // Looks the enum up from the string form of the value. The cast allows a null
                // result.
                value.status = JacksonJsoner.readEnum(Status::class.java, parser.getValueAsString()) as Status?
                return true
            }
            "bonus" -> {
                value.bonus = JacksonJsoner.readEnum(BonusStatus::class.java, parser.getValueAsString()) as BonusStatus?
                return true
            }
            "error_code" -> {
                // The JSON key is error_code, not the property name.
                value.errorCode = parser.getValueAsString()
                return true
            }
        }
        // Unknown keys return false and leave the object untouched.
        return false
    }

    override fun equals(value: BaseValue, another: Any): Boolean {
        value as CreditStatus
        val lvalue = value
        val rvalue = another as CreditStatus
        // Enums compare by identity (===), which for enum constants gives the same result as ==.
        // The string uses ==, so two nulls match.
        return lvalue.bonus === rvalue.bonus && lvalue.errorCode == rvalue.errorCode && lvalue.status === rvalue.status
    }

    override fun getCurrentVersion(): Int {
        return -821725741
    }

    override fun getFieldsParameter(): String? {
        // Comma-separated JSON key names, the same ones that read(fieldName, …) accepts, including
        // error_code.
        return "bonus,error_code,status"
    }

    override fun hashCode(value: BaseValue): Int {
        value as CreditStatus
        var h = 1
        // Enum hashCode comes from Object identity, so this result stays the same only within one
        // running process. A null enum adds 0.
        h = h * 31 + (value.bonus?.hashCode() ?: 0)
        h = h * 31 + (value.errorCode?.hashCode() ?: 0)
        h = h * 31 + (value.status?.hashCode() ?: 0)
        return h
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<CreditStatus>(size)
    }

    override fun create(): CreditStatus {
        return CreditStatus()
    }

    override fun clone(value: Any): CreditStatus {
        value as CreditStatus
        val cloned = CreditStatus()
        // All three fields are copied by reference into the new instance.
        cloned.bonus = value.bonus
        cloned.errorCode = value.errorCode
        cloned.status = value.status
        return cloned
    }
}
