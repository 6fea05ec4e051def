/*
 * Maps PlayerProblemTabState to and from a Parcel and JSON, and copies, compares and hashes it.
 * The tab holds an id, two flags, an optional description, a title and an array of
 * PlayerProblemItemState entries. This map does not read the array elements itself: the parcel,
 * JSON and clone paths pass PlayerProblemItemState::class.java to Serializer, JacksonJsoner and
 * Copier, and those helpers handle the elements. The read and write methods go through the six
 * fields in one fixed alphabetical order, and the binary layout depends on that order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.PlayerProblemItemState
import ru.valvonex.models.screen.state.PlayerProblemTabState

class PlayerProblemTabStateObjectMap : ObjectMap<PlayerProblemTabState> {
    override fun read(`object`: Any, parcel: Parcel) {
        val data = `object` as PlayerProblemTabState
        data.id = parcel.readInt().toInt()
        data.isActive = parcel.readBoolean()
        data.isOtherDescriptionVisible = parcel.readBoolean()
        data.otherDescription = parcel.readString()
        // The problems array sits between otherDescription and title in the stream, so moving this
        // line in either read or write shifts every field after it.
        data.problems = Serializer.readArray(parcel, PlayerProblemItemState::class.java)
        data.title = parcel.readString()
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val data = `object` as PlayerProblemTabState
        parcel.writeInt(data.id.toInt())
        parcel.writeBoolean(data.isActive)
        parcel.writeBoolean(data.isOtherDescriptionVisible)
        parcel.writeString(data.otherDescription)
        Serializer.writeArray(parcel, data.problems, PlayerProblemItemState::class.java)
        parcel.writeString(data.title)
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PlayerProblemTabState>(size)
    }

    override fun create(): Any {
        return PlayerProblemTabState()
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 1552853104
    }

    /**
     * Each call handles one JSON field. It returns true once the field has been stored and false
     * for any unknown name, so unknown keys leave the tab unchanged.
     */
    override fun read(fieldName: String, `object`: Any?, parser: JsonParser, node: JsonNode): Boolean {
        val data = `object` as PlayerProblemTabState
        when (fieldName) {
            "id" -> {
                data.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "isActive" -> {
                data.isActive = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isOtherDescriptionVisible" -> {
                data.isOtherDescriptionVisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "otherDescription" -> {
                data.otherDescription = parser.valueAsString
                return true
            }
            "problems" -> {
                // The whole JSON array for this field is handed to JacksonJsoner with both the
                // parser and the node, together with the element class.
                data.problems = JacksonJsoner.readArray(parser, node, PlayerProblemItemState::class.java)
                return true
            }
            "title" -> {
                data.title = parser.valueAsString
                return true
            }
            else -> return false
        }
    }

    override fun clone(`object`: Any?): Any {
        val data = `object` as PlayerProblemTabState

        val clone = PlayerProblemTabState()
        clone.id = data.id
        clone.isActive = data.isActive
        clone.isOtherDescriptionVisible = data.isOtherDescriptionVisible
        clone.otherDescription = data.otherDescription
        // The problems array is the only field passed through Copier. The strings are assigned as
        // they are, so the clone and the original refer to the same String instances.
        clone.problems = Copier.cloneArray(data.problems, PlayerProblemItemState::class.java)
        clone.title = data.title
        return clone
    }

    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val data1 = value1 as PlayerProblemTabState
        val data2 = value2 as PlayerProblemTabState
        // Arrays.equals compares problems element by element, using each element's equals, and
        // treats two null arrays as equal. The other fields use Kotlin ==, which handles null on
        // either side.
        return data1.id == data2.id && data1.isActive == data2.isActive && data1.isOtherDescriptionVisible == data2.isOtherDescriptionVisible && data1.otherDescription == data2.otherDescription && Arrays.equals(data1.problems, data2.problems) && data1.title == data2.title
    }

    override fun hashCode(`object`: BaseValue): Int {
        val data = `object` as PlayerProblemTabState
        var result = 31 + data.id
        // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false. For
        // example, id 0 gives 31, and isActive true then gives 31*31+1231 = 2192.
        result = 31 * result + if (data.isActive) 1231 else 1237
        result = 31 * result + if (data.isOtherDescriptionVisible) 1231 else 1237
        result = 31 * result + data.otherDescription.hashCode()
        // contentHashCode matches the element-wise Arrays.equals in equals, so tabs whose arrays
        // hold equal items hash alike.
        result = 31 * result + data.problems.contentHashCode()
        result = 31 * result + data.title.hashCode()
        return result
    }
}
