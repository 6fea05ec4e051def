/*
 * Maps ContentCount, whose only property count is filled from the JSON key result, to and from a
 * Parcel, and copies and compares it.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.filter.ContentCount
import java.util.Objects

class ContentCountObjectMap : ObjectMap<ContentCount> {
    override fun create(): ContentCount = ContentCount()
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ContentCount>(size)

    /**
     * Only the key result is accepted and stored in count, so the JSON name and the property name
     * differ here. Any other key returns false.
     */
    override fun read(fieldName: String, `object`: Any, jp: JsonParser, source: JsonNode?): Boolean {
        `object` as ContentCount
        when (fieldName) {
            "result" -> `object`.count = JacksonJsoner.tryParseInteger(jp)
            else -> return false
        }
        return true
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as ContentCount
        `object`.count = parcel.readInt()
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as ContentCount
        parcel.writeInt(`object`.count)
    }

    override fun clone(`object`: Any): ContentCount {
        `object` as ContentCount
        val clone = create()
        clone.count = `object`.count
        return clone
    }


    override fun equals(value: BaseValue, obj: Any): Boolean {
        val a = value as ContentCount
        val b = obj as ContentCount
        return Objects.deepEquals(a.count, b.count)
    }
    /**
     * Objects.hashCode returns the boxed Integer's own hash, which is the int itself: a count of 5
     * hashes to 5.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as ContentCount
        return Objects.hashCode(`object`.count)
    }

    override fun getCurrentVersion(): Int = 104431
    /**
     * Names the JSON key result, which is the only key the keyed read accepts.
     */
    override fun getFieldsParameter(): String? = "result"
}
