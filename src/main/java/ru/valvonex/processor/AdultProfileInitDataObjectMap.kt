/*
 * Handles AdultProfileInitData, two boolean flags and an int position, for the mapping framework:
 * instances, arrays, copies, equality, hashing, and transfer through a Parcel or JSON. Every
 * member works on the same three fields, hideNavigation, isPopup and profilePos. The Parcel
 * methods take them in that order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.AdultProfileInitData

class AdultProfileInitDataObjectMap : ObjectMap<AdultProfileInitData> {
    override fun clone(`object`: Any): Any {
        val srcObject = `object` as AdultProfileInitData
        val retObj = AdultProfileInitData()
        retObj.hideNavigation = srcObject.hideNavigation
        retObj.isPopup = srcObject.isPopup
        retObj.profilePos = srcObject.profilePos
        return retObj
    }

    override fun create(): Any {
        return AdultProfileInitData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return kotlin.arrayOfNulls<AdultProfileInitData>(size) as Array<Any>
    }

    override fun equals(`object`: BaseValue, other: Any): Boolean {
        val o = `object` as AdultProfileInitData
        val to = other as AdultProfileInitData
        return (o.hideNavigation == to.hideNavigation
                && o.isPopup == to.isPopup
                && o.profilePos == to.profilePos)
    }

    override fun getCurrentVersion(): Int = -1818829952

    /**
     * Unlike AdditionalMethodObjectMap, no field list is supplied here.
     */
    override fun getFieldsParameter(): String? = null

    override fun hashCode(`object`: BaseValue): Int {
        val o = `object` as AdultProfileInitData
        // Booleans hash as 1231 for true and 1237 for false, the values java.lang.Boolean.hashCode
        // uses. With hideNavigation true, isPopup false and profilePos 2, the steps give 31 + 1231
        // = 1262, then 1262 * 31 + 1237 = 40359, then 40359 * 31 + 2 = 1251131.
        var result = 31 + if (o.hideNavigation) 1231 else 1237
        result = result * 31 + if (o.isPopup) 1231 else 1237
        result = result * 31 + o.profilePos
        return result
    }

    override fun read(`object`: Any, reader: Parcel) {
        val o = `object` as AdultProfileInitData
        // Two booleans then an int, the exact order write uses. Reordering only one side shifts
        // every later value onto the wrong field.
        o.hideNavigation = reader.readBoolean()
        o.isPopup = reader.readBoolean()
        o.profilePos = reader.readInt()
    }

    override fun read(field: String, `object`: Any, parser: JsonParser, rootNode: JsonNode): Boolean {
        val o = `object` as AdultProfileInitData
        // The keys are the property names, matched case-sensitively. Any other key returns false
        // and leaves both the parser and the object untouched.
        when (field) {
            "hideNavigation" -> {
                o.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isPopup" -> {
                o.isPopup = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "profilePos" -> {
                o.profilePos = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            else -> return false
        }
    }

    override fun write(`object`: Any, writer: Parcel) {
        val o = `object` as AdultProfileInitData
        writer.writeBoolean(o.hideNavigation)
        writer.writeBoolean(o.isPopup)
        writer.writeInt(o.profilePos)
    }
}
