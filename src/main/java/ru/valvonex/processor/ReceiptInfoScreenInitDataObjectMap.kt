/*
 * Handles ReceiptInfoScreenInitData objects, which carry two long ids (creditId, receiptId), an
 * optional FnsStatus and two boolean flags, for copying, equality, hashing, Parcel storage and
 * JSON reading. The nested FnsStatus is passed with its class to Copier, Serializer and
 * JacksonJsoner, while the other fields are plain values handled directly. write stores creditId,
 * fnsStatus, hideNavigation, isPopup and receiptId in that order, and the Parcel read consumes
 * them in the same order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.receipts.FnsStatus
import ru.valvonex.models.screen.initdata.ReceiptInfoScreenInitData

class ReceiptInfoScreenInitDataObjectMap : ObjectMap<ReceiptInfoScreenInitData> {
    override fun create(): Any {
        return ReceiptInfoScreenInitData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ReceiptInfoScreenInitData>(size)
    }

    override fun clone(source: Any): Any {
        val other = source as ReceiptInfoScreenInitData
        val `object` = ReceiptInfoScreenInitData()

        // creditId goes through Copier as a boxed Long and is unwrapped back to the field's
        // non-null Long; fnsStatus goes through Copier with its class, and the remaining fields
        // are primitives copied by value.
        `object`.creditId = (Copier.cloneObject(Long::class.javaObjectType, other.creditId) as Long?)!!
        `object`.fnsStatus = Copier.cloneObject(FnsStatus::class.java, other.fnsStatus) as FnsStatus?
        `object`.hideNavigation = other.hideNavigation
        `object`.isPopup = other.isPopup
        `object`.receiptId = other.receiptId

        return `object`
    }

    override fun equals(
        value: BaseValue,
        other: Any
    ): Boolean {
        val `object` = value as ReceiptInfoScreenInitData
        val otherObject = other as ReceiptInfoScreenInitData
        return Objects.equals(`object`.creditId, otherObject.creditId) &&
               Objects.equals(`object`.fnsStatus, otherObject.fnsStatus) &&
               `object`.hideNavigation == otherObject.hideNavigation &&
               `object`.isPopup == otherObject.isPopup &&
               `object`.receiptId == otherObject.receiptId
    }

    override fun read(
        obj: Any,
        parcel: Parcel
    ) {
        val `object` = obj as ReceiptInfoScreenInitData
        `object`.creditId = parcel.readLong()
        // FnsStatus is read by Serializer with its class, mirroring Serializer.write in write; the
        // cast to FnsStatus? lets the field be null.
        `object`.fnsStatus = Serializer.read(parcel, FnsStatus::class.java) as FnsStatus?
        `object`.hideNavigation = parcel.readBoolean()
        `object`.isPopup = parcel.readBoolean()
        `object`.receiptId = parcel.readLong()
    }

    override fun read(
        key: String,
        obj: Any,
        jp: JsonParser,
        node: JsonNode
    ): Boolean {
        val `object` = obj as ReceiptInfoScreenInitData
        when (key) {
            "creditId" -> {
                `object`.creditId = JacksonJsoner.tryParseLong(jp)
            }
            "fnsStatus" -> {
                // The nested object is built from both the parser and the node for the FnsStatus
                // class, while the tryParse helpers fill the scalar fields.
                `object`.fnsStatus = JacksonJsoner.readObject(jp, node, FnsStatus::class.java) as FnsStatus?
            }
            "hideNavigation" -> {
                `object`.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
            }
            "isPopup" -> {
                `object`.isPopup = JacksonJsoner.tryParseBoolean(jp)
            }
            "receiptId" -> {
                `object`.receiptId = JacksonJsoner.tryParseLong(jp)
            }
            else -> return false
        }
        return true
    }

    override fun write(
        obj: Any,
        parcel: Parcel
    ) {
        val `object` = obj as ReceiptInfoScreenInitData
        parcel.writeLong(`object`.creditId)
        // Serializer.write sits between the two long writes; moving it here without moving the
        // matching read would shift every later field read back from the Parcel.
        Serializer.write(parcel, `object`.fnsStatus, FnsStatus::class.java)
        parcel.writeBoolean(`object`.hideNavigation)
        parcel.writeBoolean(`object`.isPopup)
        parcel.writeLong(`object`.receiptId)
    }

    override fun getCurrentVersion(): Int {
        return -1708997943
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value: BaseValue): Int {
        val `object` = value as ReceiptInfoScreenInitData
        var result = 1
        result = 31 * result + Objects.hashCode(`object`.creditId)
        result = 31 * result + Objects.hashCode(`object`.fnsStatus)
        // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false.
        result = 31 * result + (if (`object`.hideNavigation) 1231 else 1237)
        result = 31 * result + (if (`object`.isPopup) 1231 else 1237)
        // toInt keeps only the low 32 bits of receiptId, so 4294967297 and 1 add the same 1;
        // creditId instead uses Long's own hash through Objects.hashCode.
        result = 31 * result + `object`.receiptId.toInt()
        return result
    }
}
