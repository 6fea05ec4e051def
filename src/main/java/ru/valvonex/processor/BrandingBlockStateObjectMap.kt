/*
 * Maps BrandingBlockState's four fields, id, imageUrl, recomposeKey and viewType, for copying,
 * parcel transfer, equality and JSON reading. write and read stream the fields as Int, String,
 * String, Int in one fixed order with no names, so the two methods must change together. equals
 * checks the same fields that hashCode mixes in, keeping equal states at equal hashes.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.BrandingBlockState

@StabilityInferred(parameters = 0)
class BrandingBlockStateObjectMap : ObjectMap<BrandingBlockState> {
    override fun getCurrentVersion(): Int {
        return 267702136
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * All four fields are plain assignments, so the clone shares its String references with
     * origin.
     */
    override fun clone(value: Any): BrandingBlockState {
        val origin = value as BrandingBlockState
        val clone = BrandingBlockState()
        clone.id = origin.id
        clone.imageUrl = origin.imageUrl
        clone.recomposeKey = origin.recomposeKey
        clone.viewType = origin.viewType
        return clone
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<BrandingBlockState>(size)
    }

    override fun create(): BrandingBlockState {
        return BrandingBlockState()
    }

    /**
     * With id = 1, the first step gives 1*31 + 1 = 32. Each later field multiplies the running
     * result by 31 before adding its hash, and the Int fields id and viewType are added directly.
     */
    override fun hashCode(obj: BaseValue): Int {
        val value = obj as BrandingBlockState
        var result = 1
        result = result * 31 + value.id
        result = result * 31 + value.imageUrl.hashCode()
        result = result * 31 + value.recomposeKey.hashCode()
        return result * 31 + value.viewType
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        val value1 = obj1 as BrandingBlockState
        val value2 = obj2 as BrandingBlockState
        if (value1.id != value2.id) return false
        if (value1.imageUrl != value2.imageUrl) return false
        if (value1.recomposeKey != value2.recomposeKey) return false
        return value1.viewType == value2.viewType
    }

    override fun read(value: Any, parcel: Parcel) {
        val value = value as BrandingBlockState
        value.id = parcel.readInt()
        value.imageUrl = parcel.readString()
        value.recomposeKey = parcel.readString()
        value.viewType = parcel.readInt()
    }

    override fun write(value: Any, parcel: Parcel) {
        val value = value as BrandingBlockState
        parcel.writeInt(value.id)
        parcel.writeString(value.imageUrl)
        parcel.writeString(value.recomposeKey)
        parcel.writeInt(value.viewType)
    }

    /**
     * Returns true only for the four recognized names. id and viewType are parsed through
     * JacksonJsoner.tryParseInteger, and the two strings come from parser.valueAsString.
     */
    override fun read(fieldName: String, value: Any, parser: JsonParser, node: JsonNode): Boolean {
        val value = value as BrandingBlockState
        when (fieldName) {
            "id"-> {
                value.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "imageUrl"-> {
                value.imageUrl = parser.valueAsString
                return true
            }
            "recomposeKey"-> {
                value.recomposeKey = parser.valueAsString
                return true
            }
            "viewType"-> {
                value.viewType = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            else-> return false
        }
    }
}
