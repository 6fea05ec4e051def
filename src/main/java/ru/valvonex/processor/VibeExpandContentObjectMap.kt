/*
 * Maps VibeExpandContent, an id and a title, between a Parcel, JSON and copies, and gives it
 * equality and a hash. write puts the long id before the title string, and read(parcel) takes them
 * back in that order. The JSON read stores whichever of the two names it receives. Both fields are
 * copied by plain assignment in clone.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.vibesearch.VibeExpandContent

class VibeExpandContentObjectMap : ObjectMap<VibeExpandContent> {
    override fun getCurrentVersion(): Int {
        return 1104554561
    }

    override fun read(obj: Any?, parcel: Parcel) {
        val value = obj as VibeExpandContent
        // The long id must be read before the title, matching write; reversing either side would
        // misread the bytes.
        value.id = parcel.readLong()
        value.title = parcel.readString()
    }

    /**
     * Returns false for any name other than id or title, leaving the object as it was.
     */
    override fun read(fieldName: String, obj: Any?, jp: JsonParser, node: JsonNode): Boolean {
        val value = obj as VibeExpandContent
        when (fieldName) {
            "id" -> {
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

    override fun clone(obj: Any?): Any {
        val value = obj as VibeExpandContent
        val copy = VibeExpandContent()
        copy.id = value.id
        copy.title = value.title
        return copy
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val value = obj as VibeExpandContent
        parcel.writeLong(value.id)
        parcel.writeString(value.title)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): Any {
        return VibeExpandContent()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VibeExpandContent>(size)
    }

    override fun hashCode(obj: BaseValue?): Int {
        val value = obj as VibeExpandContent
        var result = 1
        // The id is truncated to its low 32 bits before mixing, so ids that differ only above bit
        // 31 hash the same.
        result = 31 * result + value.id.toInt()
        result = 31 * result + value.title.hashCode()
        return result
    }

    override fun equals(obj1: BaseValue?, obj2: Any?): Boolean {
        val value_1 = obj1 as VibeExpandContent
        val value_2 = obj2 as VibeExpandContent
        // Both arguments are cast, so a second argument of another type throws instead of
        // returning false.
        return (value_1.id == value_2.id) && (value_1.title == value_2.title)
    }
}
