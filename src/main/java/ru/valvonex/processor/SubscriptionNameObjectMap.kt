/*
 * Maps a SubscriptionName, which holds brand, an integer id, name and style, between a Parcel,
 * JSON, copies and value equality. write and read walk the fields in the same alphabetical order:
 * brand, id, name, style. getFieldsParameter lists those same four names, and they are the only
 * names the JSON read accepts. hashCode and equals cover all four fields, so objects that compare
 * equal always share a hash.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.subscription.SubscriptionName

class SubscriptionNameObjectMap : ObjectMap<SubscriptionName> {

    override fun getCurrentVersion(): Int = 614501972
    override fun getFieldsParameter(): String? = "brand,id,name,style"

    override fun read(obj: Any, parcel: Parcel) {
        obj as SubscriptionName
        obj.brand = parcel.readString()
        obj.id = parcel.readInt()
        obj.name = parcel.readString()
        obj.style = parcel.readString()
    }

    /**
     * Here name is the JSON key being read; the object's own name field is always reached as
     * obj.name.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode?): Boolean {
        obj as SubscriptionName
        return when (name) {
            "brand" -> {
                obj.brand = parser.valueAsString
                true
            }
            "id" -> {
                // id is an Int parsed through JacksonJsoner.tryParseInteger, while the three text
                // fields take the raw string value.
                obj.id = JacksonJsoner.tryParseInteger(parser)
                true
            }
            "name" -> {
                obj.name = parser.valueAsString
                true
            }
            "style" -> {
                obj.style = parser.valueAsString
                true
            }
            else -> false
        }
    }

    override fun clone(valueSrc: Any): Any? {
        valueSrc as SubscriptionName
        val cloneValue = SubscriptionName()
        cloneValue.brand = valueSrc.brand
        cloneValue.id = valueSrc.id
        cloneValue.name = valueSrc.name
        cloneValue.style = valueSrc.style
        return cloneValue
    }

    override fun createArray(len: Int): Array<out Any?> = arrayOfNulls<SubscriptionName>(len)
    override fun create(): Any? = SubscriptionName()

    override fun write(obj: Any, parcel: Parcel) {
        parcel.writeString((obj as SubscriptionName).brand)
        parcel.writeInt(obj.id)
        parcel.writeString(obj.name)
        parcel.writeString(obj.style)
    }

    override fun hashCode(value: BaseValue?): Int {
        var result = 1
        result = 31 * result + Objects.hashCode((value as SubscriptionName).brand)
        // The int id is added directly rather than hashed. For id 7 with all strings null, the
        // steps give 31, 968, 30008 and finally 930248.
        result = 31 * result + value.id
        result = 31 * result + Objects.hashCode(value.name)
        result = 31 * result + Objects.hashCode(value.style)
        return result
    }

    override fun equals(value: BaseValue?, value1: Any?): Boolean {
        value as SubscriptionName
        value1 as SubscriptionName
        if (!Objects.equals(value.brand, value1.brand)) return false
        if (value.id != value1.id) return false
        if (!Objects.equals(value.name, value1.name)) return false
        return Objects.equals(value.style, value1.style)
    }
}
