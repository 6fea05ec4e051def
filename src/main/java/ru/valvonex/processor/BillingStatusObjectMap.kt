/*
 * Converts BillingStatus, which holds the enum fields bonus and status, to and from a Parcel and
 * JSON, and copies, compares and hashes it. Parcel read and write both take bonus before status
 * and go through Serializer's enum helpers. JSON values arrive as text and are turned into
 * constants by JacksonJsoner.readEnum.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import ru.valvonex.mapping.value.BaseValue
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.billing.BillingBonusStatus
import ru.valvonex.models.billing.BillingObjectStatus
import ru.valvonex.models.billing.BillingStatus

class BillingStatusObjectMap : ObjectMap<BillingStatus> {
    /**
     * This order must mirror write: bonus first, then status.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val objDst = obj as BillingStatus

        objDst.bonus = Serializer.readEnum(parcel, BillingBonusStatus::class.java)
        objDst.status = Serializer.readEnum(parcel, BillingObjectStatus::class.java)
    }

    /**
     * Both known names read the current token as a string and convert it to the matching enum
     * class. Any other name returns false and sets nothing.
     */
    override fun read(fieldName: String, obj: Any, jp: JsonParser, convertedFiled: JsonNode?): Boolean {
        val objDst = obj as BillingStatus

        when (fieldName) {
            "bonus" -> {
                objDst.bonus = JacksonJsoner.readEnum(BillingBonusStatus::class.java, jp.getValueAsString())
                return true
            }

            "status" -> {
                objDst.status = JacksonJsoner.readEnum(BillingObjectStatus::class.java, jp.getValueAsString())
                return true
            }

            else -> return false
        }
    }

    override fun clone(obj: Any): Any {
        val out = BillingStatus()
        val objSrc = obj as BillingStatus

        // Enum constants are singletons, so copying the references gives a full, independent copy.
        out.bonus = objSrc.bonus
        out.status = objSrc.status

        return out
    }

    override fun createArray(arraySize: Int): Array<out Any?> = arrayOfNulls<BillingStatus>(arraySize)

    override fun create(): Any = BillingStatus()

    override fun equals(obj: BaseValue, obj1: Any): Boolean {
        val objSrc = obj as BillingStatus
        val objOther = obj1 as BillingStatus

        // Objects.equals counts two nulls as equal, so two objects with both fields unset compare
        // equal.
        return Objects.equals(objSrc.bonus, objOther.bonus)
                && Objects.equals(objSrc.status, objOther.status)
    }

    override fun hashCode(obj: BaseValue): Int {
        val obj1 = obj as BillingStatus

        var result = 1

        result = 31 * result + obj1.bonus.hashCode()
        result = 31 * result + obj1.status.hashCode()

        return result
    }

    override fun getCurrentVersion(): Int = 1543666702

    /**
     * Returns the two field names joined by a comma with no spaces, in the same order write uses.
     */
    override fun getFieldsParameter(): String? = "bonus,status"

    override fun write(obj: Any, parcel: Parcel) {
        val objSrc = obj as BillingStatus

        Serializer.writeEnum(parcel, objSrc.bonus)
        Serializer.writeEnum(parcel, objSrc.status)
    }
}
