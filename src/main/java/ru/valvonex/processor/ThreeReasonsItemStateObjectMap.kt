/*
 * Moves ThreeReasonsItemState through a Parcel in the order explanations, id, recomposeKey,
 * viewType and back, and fills the same fields from JSON by name. explanations is a String array,
 * so it is written with writeStringArray, compared with contentEquals and hashed with
 * contentHashCode. As a result, two states holding equal strings in equal positions count as equal
 * even when they use different arrays. clone copies the array through Copier.cloneArray and
 * assigns the remaining fields directly.
 */
@file:Suppress("UNCHECKED_CAST")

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
import ru.valvonex.models.screen.state.contentcard.main.ThreeReasonsItemState

@StabilityInferred(parameters = 0)
public class ThreeReasonsItemStateObjectMap : ObjectMap<ThreeReasonsItemState> {
    override fun getCurrentVersion(): Int {
        return -1450194804
    }

    override fun create(): Any {
        return ThreeReasonsItemState()
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as ThreeReasonsItemState
        // explanations must be read first, followed by the int, the string and the int, to line up
        // with write().
        `object`.explanations = Serializer.readStringArray(parcel)
        `object`.id = parcel.readInt()
        `object`.recomposeKey = parcel.readString()
        `object`.viewType = parcel.readInt()
    }

    override fun read(
        name: String,
        `object`: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        `object` as ThreeReasonsItemState
        return when (name) {
            "explanations" -> {
                // When readArray yields null, the current explanations array is kept instead of
                // being replaced.
                `object`.explanations = JacksonJsoner.readArray(
                    parser,
                    node,
                    String::class.java
                ) as Array<String>? ?: `object`.explanations
                true
            }

            "id" -> {
                `object`.id = JacksonJsoner.tryParseInteger(parser)
                true
            }

            "recomposeKey" -> {
                `object`.recomposeKey = parser.valueAsString
                true
            }

            "viewType" -> {
                `object`.viewType = JacksonJsoner.tryParseInteger(parser)
                true
            }

            else -> return false
        }
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as ThreeReasonsItemState
        Serializer.writeStringArray(parcel, `object`.explanations)
        parcel.writeInt(`object`.id)
        parcel.writeString(`object`.recomposeKey)
        parcel.writeInt(`object`.viewType)
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ThreeReasonsItemState>(size) as Array<Any>
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value: BaseValue): Int {
        value as ThreeReasonsItemState
        var result = 1
        // contentHashCode hashes by element. For explanations ["a"], id 1, recomposeKey null and
        // viewType 0, the array hash is 31 + 97 = 128. The result then goes 31 + 128 = 159, 159 *
        // 31 + 1 = 4930, 4930 * 31 = 152830, and 152830 * 31 = 4737730.
        result = 31 * result + value.explanations.contentHashCode()
        result = 31 * result + value.id
        result = 31 * result + (value.recomposeKey?.hashCode() ?: 0)
        result = 31 * result + value.viewType
        return result
    }

    override fun equals(value: BaseValue, other: Any?): Boolean {
        value as ThreeReasonsItemState
        other as ThreeReasonsItemState
        return value.explanations.contentEquals(other.explanations) &&
            value.id == other.id &&
            value.recomposeKey == other.recomposeKey &&
            value.viewType == other.viewType
    }

    override fun clone(source: Any): Any {
        @Suppress("NAME_SHADOWING") val source = source as ThreeReasonsItemState
        val result = ThreeReasonsItemState()
        // If cloneArray yields null, the copy keeps the array it got from ThreeReasonsItemState()
        // rather than becoming null.
        result.explanations = Copier.cloneArray(
            source.explanations,
            String::class.java
        ) as Array<String>? ?: result.explanations
        result.id = source.id
        result.recomposeKey = source.recomposeKey
        result.viewType = source.viewType
        return result
    }
}
