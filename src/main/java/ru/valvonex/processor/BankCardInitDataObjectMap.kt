/*
 * Converts BankCardInitData to and from a binary Parcel and a stream of JSON fields, and copies,
 * compares and hashes it. Parcel read and write handle the same three fields in the same order, so
 * both sides must change together. equals and hashCode use the same three fields, so objects equal
 * here also hash alike.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.mapping.value.BaseValue

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.initdata.BankCardInitData

@StabilityInferred(parameters = 0)
class BankCardInitDataObjectMap : ObjectMap<BankCardInitData> {
    /**
     * Values come back in the exact order write puts them in: hideNavigation, isPopup, then
     * psAccountId. Swapping any two reads would shift every value that follows.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val objDst = obj as BankCardInitData

        objDst.hideNavigation = parcel.readBoolean()
        objDst.isPopup = parcel.readBoolean()
        objDst.psAccountId = parcel.readLong()
    }

    /**
     * Sets only the field named by fieldName from the parser's current value and returns true. Any
     * other name returns false and leaves the object unchanged.
     */
    override fun read(fieldName: String, obj: Any, jp: JsonParser, convertedFiled: JsonNode?): Boolean {
        val objDst = obj as BankCardInitData

        when (fieldName) {
            "psAccountId" -> {
                objDst.psAccountId = JacksonJsoner.tryParseLong(jp)
                return true
            }

            "hideNavigation" -> {
                objDst.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "isPopup" -> {
                objDst.isPopup = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            else -> return false
        }
    }

    /**
     * Builds a new instance and copies all three primitive fields, so later changes to either
     * object do not reach the other.
     */
    override fun clone(obj: Any): Any {
        val out = BankCardInitData()
        val objSrc = obj as BankCardInitData

        out.hideNavigation = objSrc.hideNavigation
        out.isPopup = objSrc.isPopup
        out.psAccountId = objSrc.psAccountId

        return out
    }

    override fun createArray(arraySize: Int): Array<out Any?> = arrayOfNulls<BankCardInitData>(arraySize)

    override fun create(): Any = BankCardInitData()

    override fun equals(obj: BaseValue, obj1: Any): Boolean {
        val objSrc = obj as BankCardInitData
        val objOther = obj1 as BankCardInitData

        return objSrc.hideNavigation == objOther.hideNavigation
                && objSrc.isPopup == objOther.isPopup
                && objSrc.psAccountId == objOther.psAccountId
    }

    override fun hashCode(obj: BaseValue): Int {
        val obj1 = obj as BankCardInitData

        // Each field is folded in as 31 * result + fieldHash, so field order matters. With both
        // flags false (Boolean hash 1237) and psAccountId 5, this gives (31 * (31 + 1237) + 1237)
        // * 31 + 5 = 1256900.
        var result = 1

        result = 31 * result + obj1.hideNavigation.hashCode()
        result = 31 * result + obj1.isPopup.hashCode()
        // the id is truncated to its low 32 bits
        result = 31 * result + obj1.psAccountId.toInt()

        return result
    }

    override fun getCurrentVersion(): Int = -549063413

    override fun getFieldsParameter(): String? = null

    override fun write(obj: Any, parcel: Parcel) {
        val objSrc = obj as BankCardInitData

        parcel.writeBoolean(objSrc.hideNavigation)
        parcel.writeBoolean(objSrc.isPopup)
        parcel.writeLong(objSrc.psAccountId)
    }

}
