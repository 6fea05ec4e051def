/*
 * Maps the two-string SupportPhone model to and from JSON and a Parcel, and supplies field-wise
 * clone, equals and hashCode. Both Parcel methods handle comment before value. That shared order
 * is the only thing that keeps the two strings apart in the stream.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.support.SupportPhone

class SupportPhoneObjectMap : ObjectMap<SupportPhone> {
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SupportPhone>(size)

    override fun create(): SupportPhone = SupportPhone()

    override fun read(
        field: String,
        result: Any,
        jp: JsonParser,
        contentNode: JsonNode?): Boolean {
        result as SupportPhone
        // Only comment and value are recognised. Any other name returns false.
        when (field) {
            "comment" -> result.comment = jp.valueAsString
            "value" -> result.value = jp.valueAsString
            else -> return false
        }
        return true
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as SupportPhone
        parcel.writeString(`object`.comment)
        parcel.writeString(`object`.value)
    }

    override fun read(result: Any, parcel: Parcel) {
        result as SupportPhone
        result.comment = parcel.readString()
        result.value = parcel.readString()
    }

    override fun clone(`object`: Any): SupportPhone {
        `object` as SupportPhone
        val result = SupportPhone()
        result.comment = `object`.comment
        result.value = `object`.value
        return result
    }

    /**
     * Returns a comma-separated list naming exactly the two fields that read accepts. Keep it in
     * step with read when adding a field.
     */
    override fun getFieldsParameter(): String? = "comment,value"

    override fun getCurrentVersion(): Int = -185892020

    override fun equals(`object`: BaseValue, anotherObject: Any): Boolean {
        `object` as SupportPhone
        anotherObject as SupportPhone
        return `object`.comment == anotherObject.comment
                && `object`.value == anotherObject.value
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as SupportPhone
        // With both strings null, Objects.hashCode gives 0 for each, so the result is
        // 31*(31*1+0)+0 = 961.
        var result = 1
        result = 31 * result + Objects.hashCode(`object`.comment)
        result = 31 * result + Objects.hashCode(`object`.value)
        return result
    }
}
