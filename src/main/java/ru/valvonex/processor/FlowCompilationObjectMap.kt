/*
 * Maps a FlowCompilation, which holds an id and a title, to and from a Parcel and JSON fields, and
 * also copies, compares and hashes it. Every path handles id before title. Equality and hashing go
 * through java.util.Objects, which treats null as equal only to null and hashes null to 0.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.response.FlowCompilation

class FlowCompilationObjectMap : ObjectMap<FlowCompilation> {
    override fun read(`object`: Any, parcel: Parcel) {
        val value = `object` as FlowCompilation
        value.id = parcel.readInt()
        // The parcel order is id then title, matching write.
        value.title = parcel.readString()
    }

    override fun read(fieldName: String, `object`: Any, jp: JsonParser, node: JsonNode): Boolean {
        val value = `object` as FlowCompilation
        when (fieldName) {
            "id" -> {
                value.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "title" -> {
                // Jackson's valueAsString gives the text of the current token, or null when the
                // token is not a scalar value.
                value.title = jp.valueAsString
                return true
            }
        }
        return false
    }

    override fun clone(`object`: Any): Any {
        val oldObject = `object` as FlowCompilation
        val object1 = FlowCompilation()
        // id goes through Copier as a boxed Integer, while title is assigned directly because a
        // String is immutable and can be shared.
        object1.id = Copier.cloneObject(Int::class.javaObjectType, oldObject.id) as Int?
        object1.title = oldObject.title
        return object1
    }

    override fun create(): Any {
        return FlowCompilation()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<FlowCompilation>(size)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun equals(`object`: BaseValue, obj: Any?): Boolean {
        val object1 = `object` as FlowCompilation
        val object2 = obj as FlowCompilation
        // Objects.equals counts two nulls as equal, so two compilations with neither field set
        // compare equal.
        return Objects.equals(object1.id, object2.id) && Objects.equals(object1.title, object2.title)
    }

    override fun hashCode(`object`: BaseValue): Int {
        val object1 = `object` as FlowCompilation
        var result = 1
        result = 31 * result + Objects.hashCode(object1.id)
        // Objects.hashCode maps null to 0, so id 7 with no title gives (31 + 7) * 31 + 0 = 1178.
        result = 31 * result + Objects.hashCode(object1.title)
        return result
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val value = `object` as FlowCompilation
        parcel.writeInt(value.id)
        parcel.writeString(value.title)
    }

    override fun getCurrentVersion(): Int {
        return 983003944
    }
}
