/*
 * Maps VibeButtonAction, an enum action plus an ActionParams object, to and from a Parcel and
 * JSON, copies it, and defines its equality and hash. write emits the enum and then the params,
 * and read(parcel) consumes them in that same order. The JSON read stores whichever of the two
 * field names it is given. clone, equals and hashCode all cover exactly these two fields.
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
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.vibesearch.VibeButtonAction

class VibeButtonActionObjectMap : ObjectMap<VibeButtonAction> {
    override fun getCurrentVersion(): Int {
        return -1497223532
    }

    override fun read(obj: Any?, parcel: Parcel) {
        val value = obj as VibeButtonAction
        // The enum comes first, as written by writeEnum in write; the params follow and are read
        // with the ActionParams mapping.
        value.action = Serializer.readEnum(parcel, Action::class.java)
        value.params = Serializer.read(parcel, ActionParams::class.java)
    }

    /**
     * Returns true after storing action or params, false for any other field name with the object
     * untouched.
     */
    override fun read(fieldName: String, obj: Any?, jp: JsonParser, node: JsonNode): Boolean {
        val value = obj as VibeButtonAction
        when (fieldName) {
            "action" -> {
                // The enum is looked up from the field's text value rather than from a number.
                value.action = JacksonJsoner.readEnum(Action::class.java, jp.getValueAsString())
                return true
            }
            "params" -> {
                value.params = JacksonJsoner.readObject(jp, node, ActionParams::class.java)
                return true
            }
        }
        return false
    }

    override fun clone(obj: Any?): Any {
        val value = obj as VibeButtonAction
        val copy = VibeButtonAction()
        // The enum value is shared as is, while params go through Copier.cloneObject instead of
        // plain assignment.
        copy.action = value.action
        copy.params = Copier.cloneObject(ActionParams::class.java, value.params)
        return copy
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val value = obj as VibeButtonAction
        Serializer.writeEnum(parcel, value.action)
        Serializer.write(parcel, value.params, ActionParams::class.java)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): Any {
        return VibeButtonAction()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VibeButtonAction>(size)
    }

    override fun hashCode(obj: BaseValue?): Int {
        val value = obj as VibeButtonAction
        var result = 1
        result = 31 * result + value.action.hashCode()
        // Hashing params relies on ActionParams' own hashCode, matching the == comparison of
        // params in equals.
        result = 31 * result + value.params.hashCode()
        return result
    }

    override fun equals(obj1: BaseValue?, obj2: Any?): Boolean {
        val value_1 = obj1 as VibeButtonAction
        val value_2 = obj2 as VibeButtonAction
        return (value_1.action == value_2.action) && (value_1.params == value_2.params)
    }
}
