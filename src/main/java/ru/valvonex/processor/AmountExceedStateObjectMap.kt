/*
 * Maps AmountExceedState onto a Parcel and onto JSON fields, and provides copy, equality and
 * hashing for it; the state holds an array of AmountExceedActionState actions plus extra, title
 * and a type enum. The actions array is the one field passed, with its element class, to
 * Serializer, JacksonJsoner and Copier, while the strings and the enum are handled in place.
 * Parcel read and write share one field order, and the JSON reader matches one field name per
 * call.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.AmountExceedInitData
import ru.valvonex.models.screen.state.AmountExceedState
import ru.valvonex.models.screen.state.payment.AmountExceedActionState

@StabilityInferred(parameters = 0)
class AmountExceedStateObjectMap : ObjectMap<AmountExceedState> {
    override fun read(__obj: Any, parcel: Parcel) {
        val __obj_cast = __obj as AmountExceedState
        // The actions array comes first in both read and write, so any change to how its elements
        // are laid out moves the starting point of extra, title and type.
        __obj_cast.actions = Serializer.readArray(parcel, AmountExceedActionState::class.java)
        __obj_cast.extra = parcel.readString()
        __obj_cast.title = parcel.readString()
        // type reuses the Type enum nested in AmountExceedInitData rather than an enum of this
        // class.
        __obj_cast.type = Serializer.readEnum(parcel, AmountExceedInitData.Type::class.java)
    }

    override fun read(fieldName: String, __obj: Any, jp: JsonParser, currNode: JsonNode): Boolean {
        val __obj_cast = __obj as AmountExceedState
        when (fieldName) {
            "actions" -> {
                __obj_cast.actions = JacksonJsoner.readArray(jp, currNode, AmountExceedActionState::class.java)
                return true
            }
            "extra" -> {
                __obj_cast.extra = jp.valueAsString
                return true
            }
            "title" -> {
                __obj_cast.title = jp.valueAsString
                return true
            }
            "type" -> {
                __obj_cast.type = JacksonJsoner.readEnum(AmountExceedInitData.Type::class.java, jp.valueAsString)
                return true
            }
        }
        return false
    }

    override fun clone(__obj: Any?): Any {
        val __obj_cast = __obj as AmountExceedState
        val clone = AmountExceedState()
        // The clone takes whatever array cloneArray returns for the element class; only actions
        // goes through Copier, and the other three fields are assigned directly.
        clone.actions = Copier.cloneArray(__obj_cast.actions, AmountExceedActionState::class.java)
        clone.extra = __obj_cast.extra
        clone.title = __obj_cast.title
        clone.type = __obj_cast.type
        return clone
    }

    override fun create(): Any {
        return AmountExceedState()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AmountExceedState>(size) as Array<Any?>
    }

    override fun equals(__obj: BaseValue, other: Any): Boolean {
        val __obj_cast = __obj as AmountExceedState
        val other_cast = other as AmountExceedState
        // Arrays are compared with contentEquals, element by element in order, because == on
        // arrays would compare references. Two arrays holding equal actions in a different order
        // are therefore not equal.
        return ((__obj_cast.actions.contentEquals(other_cast.actions))
                && (__obj_cast.extra == other_cast.extra)
                && (__obj_cast.title == other_cast.title)
                && (__obj_cast.type == other_cast.type))
    }

    override fun getCurrentVersion(): Int {
        return -439783930
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(__obj: BaseValue): Int {
        val __obj_cast = __obj as AmountExceedState
        var hash = 1
        // contentHashCode mixes element hashes in order, matching the contentEquals check in
        // equals, so equal states hash alike.
        hash = hash * 31 + __obj_cast.actions.contentHashCode()
        hash = hash * 31 + __obj_cast.extra.hashCode()
        hash = hash * 31 + __obj_cast.title.hashCode()
        hash = hash * 31 + __obj_cast.type.hashCode()
        return hash
    }

    override fun write(__obj: Any, parcel: Parcel) {
        val __obj_cast = __obj as AmountExceedState
        Serializer.writeArray(parcel, __obj_cast.actions, AmountExceedActionState::class.java)
        parcel.writeString(__obj_cast.extra)
        parcel.writeString(__obj_cast.title)
        Serializer.writeEnum(parcel, __obj_cast.type)
    }
}
