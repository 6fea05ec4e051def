/*
 * Maps a LandingFeatureState of four nullable strings and a Long id to and from a binary Parcel
 * and camelCase JSON, and clones, hashes and compares it field by field. write and read(value,
 * parcel) share one positional order, so they must change together. read fills an instance
 * obtained from create. The clone copies every field directly, and hashCode and equals visit the
 * same five fields in the same order.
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
import ru.valvonex.models.screen.state.landing.LandingFeatureState

@StabilityInferred(parameters = 0)
class LandingFeatureStateObjectMap : ObjectMap<LandingFeatureState> {
    override fun getCurrentVersion() = 1772098995
    /**
     * Order is the layout: three icon strings, then id as a Long, then title. read(value, parcel)
     * must use readLong at the same position.
     */
    override fun write(value: Any, parcel: Parcel) {
        val data = value as LandingFeatureState
        parcel.writeString(data.iconColor)
        parcel.writeString(data.iconName)
        parcel.writeString(data.iconSize)
        parcel.writeLong(data.id)
        parcel.writeString(data.title)
    }

    override fun read(value: Any, parcel: Parcel) {
        val data = value as LandingFeatureState
        data.iconColor = parcel.readString()
        data.iconName = parcel.readString()
        data.iconSize = parcel.readString()
        data.id = parcel.readLong()
        data.title = parcel.readString()
    }

    /**
     * Keys match the property names exactly. Any other key returns false and leaves data
     * unchanged. id comes from JacksonJsoner.tryParseLong, and the other fields from
     * valueAsString.
     */
    override fun read(fieldName: String, content: Any, parser: JsonParser, node: JsonNode): Boolean {
        val data = content as LandingFeatureState
        when (fieldName) {
            "iconColor" -> {
                data.iconColor = parser.valueAsString
                return true
            }
            "iconName" -> {
                data.iconName = parser.valueAsString
                return true
            }
            "iconSize" -> {
                data.iconSize = parser.valueAsString
                return true
            }
            "id" -> {
                data.id = JacksonJsoner.tryParseLong(parser)
                return true
            }
            "title" -> {
                data.title = parser.valueAsString
                return true
            }
        }
        return false
    }

    override fun getFieldsParameter(): String? = null

    override fun create(): Any = LandingFeatureState()

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<LandingFeatureState>(size) as Array<Any?>

    override fun clone(value: Any): Any {
        val data = value as LandingFeatureState
        val result = LandingFeatureState()
        result.iconColor = data.iconColor
        result.iconName = data.iconName
        result.iconSize = data.iconSize
        result.id = data.id
        result.title = data.title
        return result
    }

    /**
     * A state with all fields null and id 0 hashes as 1, 31, 961, 29791, 923521 and finally
     * 28629151, which is 31 to the fifth power.
     */
    override fun hashCode(value: BaseValue): Int {
        val data = value as LandingFeatureState
        var hash: Int = 1
        hash = 31 * hash + (data.iconColor?.hashCode() ?: 0)
        hash = 31 * hash + (data.iconName?.hashCode() ?: 0)
        hash = 31 * hash + (data.iconSize?.hashCode() ?: 0)
        // toInt keeps only the low 32 bits of id, so ids 1 and 4294967297 add the same term.
        // equals still tells them apart through the full Long comparison.
        hash = 31 * hash + data.id.toInt()
        hash = 31 * hash + (Objects.hashCode(data.title))
        return hash
    }

    override fun equals(left: BaseValue, right: Any): Boolean {
        val data1 = left as LandingFeatureState
        val data2 = right as LandingFeatureState
        return Objects.equals(data1.iconColor, data2.iconColor) && Objects.equals(data1.iconName, data2.iconName) && Objects.equals(data1.iconSize, data2.iconSize) && (data1.id == data2.id) && Objects.equals(data1.title, data2.title)
    }
}
