/*
 * Handles LightCompilation values for JSON, Parcel, copying and equality. clone, equals and
 * hashCode visit id, title and then extra_properties, whereas the parcel and JSON methods put
 * extra_properties first. What matters is that write and read agree with each other, and that
 * equals and hashCode cover the same properties.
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
import ru.valvonex.models.content.ExtraProperties
import ru.valvonex.models.content.LightCompilation

/**
 * This is the smallest mapping: only extra_properties, id and title travel through JSON, parcels,
 * copies and comparisons.
 */
class LightCompilationObjectMap : ObjectMap<LightCompilation> {
    override fun getCurrentVersion(): Int {
        return 983003944
    }

    override fun getFieldsParameter(): String {
        return "extra_properties,id,title"
    }

    override fun createArray(count: Int): Array<out Any?> {
        return arrayOfNulls<LightCompilation>(count)
    }

    override fun create(): Any {
        return LightCompilation()
    }

    /**
     * id and title are assigned directly, and extra_properties is handed to Copier.cloneObject
     * together with its class.
     */
    override fun clone(obj: Any): Any {
        val item = obj as LightCompilation
        val result = LightCompilation()
        result.id = item.id
        result.title = item.title
        result.extra_properties = Copier.cloneObject(item.extra_properties, ExtraProperties::class.java)
        return result
    }

    /**
     * The && chain stops at the first mismatch. title and extra_properties use the null-safe
     * Objects.equals, so two nulls count as equal.
     */
    override fun equals(lhsObj: BaseValue, rhsObj: Any): Boolean {
        val lhsValue = lhsObj as LightCompilation
        val rhsValue = rhsObj as LightCompilation
        return lhsValue.id == rhsValue.id && Objects.equals(lhsValue.title, rhsValue.title)
                && Objects.equals(lhsValue.extra_properties, rhsValue.extra_properties)
    }

    /**
     * For id 5 with title and extra_properties both null, the steps give 31 + 5 = 36, then 36 * 31
     * = 1116, then 1116 * 31 = 34596, since Objects.hashCode of null is 0.
     */
    override fun hashCode(baseValue: BaseValue): Int {
        val value = baseValue as LightCompilation
        var result = 1
        result = 31 * result + value.id
        result = 31 * result + Objects.hashCode(value.title)
        result = 31 * result + Objects.hashCode(value.extra_properties)
        return result
    }

    /**
     * extra_properties, then id, then title in the parcel, and read must keep that order.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val `object` = obj as LightCompilation
        Serializer.write(parcel, `object`.extra_properties, ExtraProperties::class.java)
        parcel.writeInt(`object`.id)
        parcel.writeString(`object`.title)
    }

    /**
     * Fills the object it is given instead of returning a new one. It takes extra_properties with
     * the same class write used, then the int, then the string.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val result = obj as LightCompilation
        result.extra_properties = Serializer.read(parcel, ExtraProperties::class.java)
        result.id = parcel.readInt()
        result.title = parcel.readString()
    }

    /**
     * Returns false for any key other than extra_properties, id or title, leaving the object unchanged.
     */
    override fun read(i_BindingName: String, obj: Any, i_itemChild: JsonParser, i_jsonNode: JsonNode): Boolean {
        val i_result = obj as LightCompilation
        when (i_BindingName) {
            "extra_properties" -> { i_result.extra_properties = JacksonJsoner.readObject(i_itemChild, i_jsonNode, ExtraProperties::class.java); return true }
            "id" -> { i_result.id = JacksonJsoner.tryParseInteger(i_itemChild); return true }
            "title" -> { i_result.title = i_itemChild.valueAsString; return true }
            else -> return false
        }
    }
}
