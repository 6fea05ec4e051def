/*
 * Maps CreatorsState, a description string plus an array of CreatorItemState, to and from a Parcel
 * and JSON. The array goes through Serializer on the parcel path, JacksonJsoner on the JSON path
 * and Copier in clone, each told the element type CreatorItemState. equals and hashCode compare
 * and hash the array element by element, not by reference.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.CreatorItemState
import ru.valvonex.models.screen.state.CreatorsState

@StabilityInferred(parameters = 0)
class CreatorsStateObjectMap : ObjectMap<CreatorsState> {

    override fun read(value: Any, parcel: Parcel) {
        value as CreatorsState
        value.actorsDescription = parcel.readString()
        // Same order as write(): the string first, then the array. The cast keeps a null result as
        // null.
        value.creators = Serializer.readArray(parcel, CreatorItemState::class.java) as Array<CreatorItemState>?
    }

    override fun write(value: Any, parcel: Parcel) {
        value as CreatorsState
        parcel.writeString(value.actorsDescription)
        Serializer.writeArray(parcel, value.creators, CreatorItemState::class.java)
    }

    override fun read(fieldName: String, value: Any, parser: JsonParser, parent: JsonNode): Boolean {
        value as CreatorsState
        when (fieldName) {
            "actorsDescription" -> {
                value.actorsDescription = parser.getValueAsString()
                return true
            }
            "creators" -> {
                // parent is used only here, passed to the array reader together with the parser.
                // The result may be null.
                value.creators = JacksonJsoner.readArray(parser, parent, CreatorItemState::class.java) as Array<CreatorItemState>?
                return true
            }
        }
        return false
    }

    override fun equals(value: BaseValue, another: Any): Boolean {
        value as CreatorsState
        val lvalue = value
        val rvalue = another as CreatorsState
        // Arrays.equals treats two null arrays as equal; otherwise it compares the lengths and
        // then each element with equals.
        return lvalue.actorsDescription == rvalue.actorsDescription && java.util.Arrays.equals(lvalue.creators, rvalue.creators)
    }

    override fun getCurrentVersion(): Int {
        return 387340216
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value: BaseValue): Int {
        value as CreatorsState
        var h = 1
        h = h * 31 + (value.actorsDescription?.hashCode() ?: 0)
        // A null array adds 0. Otherwise Arrays.hashCode folds the element hashes, so arrays that
        // are equal under equals above also hash alike.
        h = h * 31 + (if (value.creators == null) 0 else java.util.Arrays.hashCode(value.creators as Array<Any>))
        return h
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<CreatorsState>(size)
    }

    override fun create(): CreatorsState {
        return CreatorsState()
    }

    override fun clone(value: Any): CreatorsState {
        value as CreatorsState
        val cloned = CreatorsState()
        cloned.actorsDescription = value.actorsDescription
        // Unlike the string, which is assigned directly, the array is handed to Copier.cloneArray
        // along with its element type.
        cloned.creators = Copier.cloneArray(value.creators as Array<Any>?, CreatorItemState::class.java) as Array<CreatorItemState>?
        return cloned
    }
}
