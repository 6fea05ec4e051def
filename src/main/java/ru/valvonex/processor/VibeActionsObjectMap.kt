/*
 * Maps VibeActions between a binary Parcel, JSON fields from a Jackson parser and in-memory
 * copies, and supplies its value equality and hash. The parcel carries no field names, so write
 * and read(parcel) must handle the fields in the same sequence: actions, id, text, title. The JSON
 * read instead dispatches on each field name it is handed. create gives the empty instance that
 * either read fills in, and clone, equals and hashCode each cover the same four fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.vibesearch.VibeActions
import ru.valvonex.models.screen.state.vibesearch.VibeActionsButton

class VibeActionsObjectMap : ObjectMap<VibeActions> {
    override fun getCurrentVersion(): Int {
        // Fixed version number reported for this mapping, returned as is and not derived from the
        // fields.
        return 1392514420
    }

    override fun read(obj: Any?, parcel: Parcel) {
        val value = obj as VibeActions
        // The button array is read first because write emits it first; reading out of order would
        // misassign the bytes meant for id, text and title.
        value.actions = Serializer.readArray(parcel, VibeActionsButton::class.java)
        value.id = parcel.readLong()
        value.text = parcel.readString()
        value.title = parcel.readString()
    }

    /**
     * Called once per JSON field name; returns true when the name is one of the four fields and
     * the value was stored, and false for any other name, leaving the object unchanged.
     */
    override fun read(fieldName: String, obj: Any?, jp: JsonParser, node: JsonNode): Boolean {
        val value = obj as VibeActions
        when (fieldName) {
            "actions" -> {
                value.actions = JacksonJsoner.readArray(jp, node, VibeActionsButton::class.java)
                return true
            }
            "id" -> {
                value.id = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "text" -> {
                value.text = jp.getValueAsString()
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
        val value = obj as VibeActions
        val copy = VibeActions()
        // The array goes through Copier.cloneArray, unlike the scalar fields below, which are
        // assigned directly.
        copy.actions = Copier.cloneArray(value.actions, VibeActionsButton::class.java)
        copy.id = value.id
        copy.text = value.text
        copy.title = value.title
        return copy
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val value = obj as VibeActions
        Serializer.writeArray(parcel, value.actions, VibeActionsButton::class.java)
        parcel.writeLong(value.id)
        parcel.writeString(value.text)
        parcel.writeString(value.title)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): Any {
        return VibeActions()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VibeActions>(size)
    }

    override fun hashCode(obj: BaseValue?): Int {
        val value = obj as VibeActions
        var result = 1
        // Arrays.hashCode hashes by content, so objects with equal buttons hash alike, in step
        // with Arrays.equals in equals; a null array contributes 0.
        result = 31 * result + java.util.Arrays.hashCode(value.actions)
        // toInt() keeps only the low 32 bits, so ids 1 and 4294967297 both contribute 1; this can
        // make different objects collide but equal objects still hash equally.
        result = 31 * result + value.id.toInt()
        result = 31 * result + value.text.hashCode()
        result = 31 * result + value.title.hashCode()
        return result
    }

    override fun equals(obj1: BaseValue?, obj2: Any?): Boolean {
        val value_1 = obj1 as VibeActions
        val value_2 = obj2 as VibeActions
        // Both arguments are cast, so a second argument of another type throws rather than
        // returning false.
        return (java.util.Arrays.equals(value_1.actions, value_2.actions)) && (value_1.id == value_2.id) && (value_1.text == value_2.text) && (value_1.title == value_2.title)
    }
}
