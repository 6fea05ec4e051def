/*
 * Maps SectionItemScreenState, an id, a nullable recompose key and a view type, through the
 * ObjectMap contract. The JSON read, the Parcel write/read pair, equals, hashCode and clone all
 * cover exactly these three properties. Every property is an Int or a String, so clone is plain
 * field assignment with no Copier calls.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SectionItemScreenState

@StabilityInferred(parameters = 0)
class SectionItemScreenStateObjectMap : ObjectMap<SectionItemScreenState> {
    override fun create(): Any {
        return SectionItemScreenState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SectionItemScreenState?>(size)
    }

    override fun getCurrentVersion(): Int = -1603046146

    override fun getFieldsParameter(): String? = null

    override fun equals(value: BaseValue, obj: Any): Boolean {
        value as SectionItemScreenState
        obj as SectionItemScreenState
        return value.id == obj.id &&
                value.recomposeKey == obj.recomposeKey &&
                value.viewType == obj.viewType
    }

    /**
     * Example: id 2, recomposeKey null (hash 0) and viewType 3 give 1 → 33 → 1023 → 31716.
     */
    override fun hashCode(value: BaseValue): Int {
        value as SectionItemScreenState
        var hash = 1
        hash = 31 * hash + value.id
        hash = 31 * hash + (value.recomposeKey?.hashCode() ?: 0)
        hash = 31 * hash + value.viewType
        return hash
    }

    override fun clone(obj: Any): Any {
        obj as SectionItemScreenState
        val result = SectionItemScreenState()
        result.id = obj.id
        result.recomposeKey = obj.recomposeKey
        result.viewType = obj.viewType
        return result
    }

    /**
     * Returns true only for the three known keys; any other name returns false and leaves result
     * unchanged. A JSON null for recomposeKey leaves it null through getValueAsString.
     */
    override fun read(fieldName: String, result: Any, it: JsonParser, jp: JsonNode): Boolean {
        val obj = result as SectionItemScreenState
        return when (fieldName) {
            "id" -> {
                obj.id = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(it)
                true
            }
            "recomposeKey" -> {
                obj.recomposeKey = it.valueAsString
                true
            }
            "viewType" -> {
                obj.viewType = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(it)
                true
            }
            else -> false
        }
    }

    /**
     * Parcel layout is Int, String, Int. The Parcel read below must consume them in this same
     * order.
     */
    override fun write(value: Any, parcel: Parcel) {
        val obj = value as SectionItemScreenState
        parcel.writeInt(obj.id)
        parcel.writeString(obj.recomposeKey)
        parcel.writeInt(obj.viewType)
    }

    override fun read(value: Any, parcel: Parcel) {
        val obj = value as SectionItemScreenState
        obj.id = parcel.readInt()
        obj.recomposeKey = parcel.readString()
        obj.viewType = parcel.readInt()
    }
}
