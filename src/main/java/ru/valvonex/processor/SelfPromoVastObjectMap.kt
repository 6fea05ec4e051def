/*
 * Maps SelfPromoVast, made of two int ids and one string, between a Parcel, JSON fields and
 * copies. Parcel read and write use the order compilation id, content id, then the string. Every
 * method touches only these three fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.adv.SelfPromoVast

public class SelfPromoVastObjectMap : ObjectMap<SelfPromoVast?> {
    /**
     * No JSON name list here; the JSON read below matches the property names directly.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 1177629074
    }

    override fun create(): SelfPromoVast? {
        return SelfPromoVast()
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<SelfPromoVast>(length)
    }

    /**
     * The read order must match write, since the Parcel is consumed in sequence.
     */
    override fun read(obj: Any?, parcel: Parcel?) {
        obj as SelfPromoVast?
        obj!!.advCompilationId = parcel!!.readInt()
        obj.advContentId = parcel.readInt()
        obj.hru = parcel.readString()
    }

    override fun read(fieldName: String?, obj: Any?, base: JsonParser?, parentNode: JsonNode?): Boolean {
        obj as SelfPromoVast?
        when (fieldName) {
            "advCompilationId" -> {
                // Both ids are parsed through tryParseInteger rather than read as raw tokens.
                obj!!.advCompilationId = JacksonJsoner.tryParseInteger(base)
                return true
            }
            "advContentId" -> {
                obj!!.advContentId = JacksonJsoner.tryParseInteger(base)
                return true
            }
            "hru" -> {
                // The string comes from Jackson's getValueAsString on the current token.
                obj!!.hru = base!!.valueAsString
                return true
            }
        }
        return false
    }

    override fun write(obj: Any?, parcel: Parcel?) {
        obj as SelfPromoVast?
        parcel!!.writeInt(obj!!.advCompilationId)
        parcel!!.writeInt(obj!!.advContentId)
        parcel!!.writeString(obj!!.hru)
    }

    /**
     * The ids are compared by value, and hru is compared null-aware.
     */
    override fun equals(value1: BaseValue?, value2: Any?): Boolean {
        value1 as SelfPromoVast?
        value2 as SelfPromoVast?
        return value1!!.advCompilationId == value2!!.advCompilationId
                && value1.advContentId == value2.advContentId
                && (if (value1!!.hru == null) value2!!.hru == null else value1!!.hru == value2!!.hru)
    }

    /**
     * Each int id is added as its own hash. For example, ids 2 and 3 with a null hru give 1, then
     * 31 + 2 = 33, then 33 * 31 + 3 = 1026, then 1026 * 31 + 0 = 31806.
     */
    override fun hashCode(value: BaseValue?): Int {
        value as SelfPromoVast?
        var result = 1
        result = 31 * result + value!!.advCompilationId
        result = 31 * result + value!!.advContentId
        val hashCode: Int = if (value!!.hru == null) 0 else value!!.hru.hashCode()
        return 31 * result + hashCode
    }

    /**
     * All three values are assigned directly, so the clone shares the same String instance, which
     * cannot be changed.
     */
    override fun clone(value: Any?): SelfPromoVast? {
        value as SelfPromoVast?
        val clone = SelfPromoVast()
        clone.advCompilationId = value!!.advCompilationId
        clone.advContentId = value.advContentId
        clone.hru = value.hru
        return clone
    }
}
