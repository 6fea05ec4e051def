/*
 * Maps VibeInputQuery, holding a long id and a title, to and from a Parcel and JSON, clones it,
 * and defines equality and hashing on both fields. The parcel layout is the id followed by the
 * title, so read(parcel) and write must keep that order together. The JSON read dispatches on the
 * field name instead, storing only id or title.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.vibesearch.VibeInputQuery

class VibeInputQueryObjectMap : ObjectMap<VibeInputQuery> {
    override fun getCurrentVersion(): Int {
        return 1104554561
    }

    override fun read(obj: Any?, parcel: Parcel) {
        val value = obj as VibeInputQuery
        // Read order mirrors write: the id first, then the title string.
        value.id = parcel.readLong()
        value.title = parcel.readString()
    }

    override fun read(fieldName: String, obj: Any?, jp: JsonParser, node: JsonNode): Boolean {
        val value = obj as VibeInputQuery
        when (fieldName) {
            "id" -> {
                // tryParseLong turns the current JSON token into the id, while the title takes the
                // token's text value.
                value.id = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "title" -> {
                value.title = jp.getValueAsString()
                return true
            }
        }
        return false
    }

    /**
     * Both fields are a primitive and a string, so the copy assigns them directly without Copier.
     */
    override fun clone(obj: Any?): Any {
        val value = obj as VibeInputQuery
        val copy = VibeInputQuery()
        copy.id = value.id
        copy.title = value.title
        return copy
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val value = obj as VibeInputQuery
        parcel.writeLong(value.id)
        parcel.writeString(value.title)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): Any {
        return VibeInputQuery()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VibeInputQuery>(size)
    }

    override fun hashCode(obj: BaseValue?): Int {
        val value = obj as VibeInputQuery
        var result = 1
        // Only the low 32 bits of id feed the hash, so different ids can collide, but hashes still
        // agree whenever equals does.
        result = 31 * result + value.id.toInt()
        result = 31 * result + value.title.hashCode()
        return result
    }

    override fun equals(obj1: BaseValue?, obj2: Any?): Boolean {
        val value_1 = obj1 as VibeInputQuery
        val value_2 = obj2 as VibeInputQuery
        // Both arguments are cast to VibeInputQuery, so passing any other type throws.
        return (value_1.id == value_2.id) && (value_1.title == value_2.title)
    }
}
