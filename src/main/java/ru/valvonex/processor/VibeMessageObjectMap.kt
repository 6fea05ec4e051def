/*
 * Maps VibeMessage to and from a Parcel and JSON, and supplies create, clone, hash and equality
 * operations over its four fields. write sets the parcel layout, and read(obj, parcel) must replay
 * it in the same order. read(key, ...) sets one field per recognised JSON key. hashCode and equals
 * both use id, isLoading, text and title.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.vibesearch.VibeMessage

@StabilityInferred(parameters = 0)
class VibeMessageObjectMap : ObjectMap<VibeMessage> {

    override fun getCurrentVersion(): Int = 209533112

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Layout: the long id, the isLoading flag, then text and title. read(obj, parcel) depends on
     * this exact sequence.
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as VibeMessage

        parcel.writeLong(obj.id)
        parcel.writeBoolean(obj.isLoading)
        parcel.writeString(obj.text)
        parcel.writeString(obj.title)
    }

    /**
     * Handles isLoading, id, text and title and returns true for each. For any other key it
     * returns false without changing obj.
     */
    override fun read(key: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        obj as VibeMessage

        when (key) {
            "isLoading" -> {
                obj.isLoading = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "id" -> {
                obj.id = JacksonJsoner.tryParseLong(parser)
                return true
            }
            "text" -> {
                obj.text = parser.valueAsString
                return true
            }
            "title" -> {
                obj.title = parser.valueAsString
                return true
            }
        }

        return false
    }

    /**
     * Field-by-field copy into a fresh instance. The text and title references are shared with the
     * source.
     */
    override fun clone(obj: Any): Any {
        obj as VibeMessage

        val newObj = VibeMessage()
        newObj.id = obj.id
        newObj.isLoading = obj.isLoading
        newObj.text = obj.text
        newObj.title = obj.title
        return newObj
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as VibeMessage

        obj.id = parcel.readLong()
        obj.isLoading = parcel.readBoolean()
        obj.text = parcel.readString()
        obj.title = parcel.readString()
    }

    override fun create(): Any {
        return VibeMessage()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VibeMessage>(size)
    }

    override fun hashCode(value: BaseValue): Int {
        value as VibeMessage

        // As in the other maps, the long id is narrowed with toInt, so only its low 32 bits affect
        // the hash. Example: id 1, isLoading false, text and title null: 32*31+1237 = 2229, then
        // 31*2229 = 69099, then 31*69099 = 2142069.
        val result = ((31 + value.id.toInt()) * 31 +
                if (value.isLoading) 1231 else 1237)
        val result1 = 31 * result + Objects.hashCode(value.text)
        return 31 * result1 + Objects.hashCode(value.title)
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        value as VibeMessage
        obj as VibeMessage

        return value.id == obj.id &&
                value.isLoading == obj.isLoading &&
                Objects.equals(value.text, obj.text) &&
                Objects.equals(value.title, obj.title)
    }
}
