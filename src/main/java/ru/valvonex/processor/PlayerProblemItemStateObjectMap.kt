/*
 * Maps PlayerProblemItemState, which holds an id and a name, to and from a binary Parcel and JSON
 * fields, and copies, compares and hashes it. Both parcel methods handle the fields in one fixed
 * order, id then name, and the binary format depends on that order. JSON reading sets one field
 * per call and returns false for a name it does not know, leaving the object unchanged.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.PlayerProblemItemState

class PlayerProblemItemStateObjectMap : ObjectMap<PlayerProblemItemState> {
    override fun read(`object`: Any, parcel: Parcel) {
        val data = `object` as PlayerProblemItemState
        // The id is read first because write puts it first, so adding a field means changing both
        // methods at the same position.
        data.id = parcel.readInt().toInt()
        data.name = parcel.readString()
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val data = `object` as PlayerProblemItemState
        parcel.writeInt(data.id.toInt())
        parcel.writeString(data.name)
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PlayerProblemItemState>(size)
    }

    override fun create(): Any {
        return PlayerProblemItemState()
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 983003944
    }

    /**
     * Only "id" and "name" are claimed; a false result tells the caller that this map did not
     * handle the field.
     */
    override fun read(fieldName: String, `object`: Any?, parser: JsonParser, node: JsonNode): Boolean {
        val data = `object` as PlayerProblemItemState
        return when (fieldName) {
            "id" -> {
                data.id = JacksonJsoner.tryParseInteger(parser)
                true
            }
            "name" -> {
                data.name = parser.valueAsString
                true
            }
            else -> false
        }
    }

    override fun clone(`object`: Any?): Any {
        val data = `object` as PlayerProblemItemState

        val clone = PlayerProblemItemState()
        clone.id = data.id
        clone.name = data.name
        return clone
    }

    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val data1 = value1 as PlayerProblemItemState
        val data2 = value2 as PlayerProblemItemState
        return data1.id == data2.id && data1.name == data2.name
    }

    override fun hashCode(`object`: BaseValue): Int {
        val data = `object` as PlayerProblemItemState
        // Starts at 31 plus the id and then mixes in the name with factor 31, so id 2 gives 33
        // before the name is added. It uses the same two fields as equals, so equal items get
        // equal hashes.
        var result = 31 + data.id
        result = 31 * result + data.name.hashCode()
        return result
    }
}
