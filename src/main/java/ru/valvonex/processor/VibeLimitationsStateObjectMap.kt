/*
 * Maps VibeLimitationsState to and from a Parcel and JSON, and gives the mapping layer create,
 * clone, hash and equality operations over its three fields. write and read(obj, parcel) are a
 * matched pair that must visit the fields in the same order. read(key, ...) fills one field per
 * JSON key on an instance, such as one returned by create. hashCode and equals cover the same
 * three fields, so instances that are equal here also hash alike.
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
import ru.valvonex.models.screen.state.vibesearch.VibeLimitationsState

@StabilityInferred(parameters = 0)
class VibeLimitationsStateObjectMap : ObjectMap<VibeLimitationsState> {

    override fun getCurrentVersion(): Int = 256867548

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Field order is the parcel layout: the url string, then hasBackgroundAnimation, then
     * hasVideoAnimation. read(obj, parcel) expects exactly this order, so any reorder or new field
     * must be made in both methods.
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as VibeLimitationsState

        parcel.writeString(obj.backgroundImageUrl)
        parcel.writeBoolean(obj.hasBackgroundAnimation)
        parcel.writeBoolean(obj.hasVideoAnimation)
    }

    /**
     * Stores the value for one of the three known keys and returns true. Any other key leaves obj
     * untouched and returns false. The order of the branches does not matter.
     */
    override fun read(key: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        obj as VibeLimitationsState

        when (key) {
            "hasBackgroundAnimation" -> {
                obj.hasBackgroundAnimation = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "backgroundImageUrl" -> {
                obj.backgroundImageUrl = parser.valueAsString
                return true
            }
            "hasVideoAnimation" -> {
                obj.hasVideoAnimation = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
        }

        return false
    }

    /**
     * Builds a new instance and assigns each field from the source. The url String reference is
     * shared with the source rather than duplicated.
     */
    override fun clone(obj: Any): Any {
        obj as VibeLimitationsState

        val newObj = VibeLimitationsState()
        newObj.backgroundImageUrl = obj.backgroundImageUrl
        newObj.hasBackgroundAnimation = obj.hasBackgroundAnimation
        newObj.hasVideoAnimation = obj.hasVideoAnimation
        return newObj
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as VibeLimitationsState

        obj.backgroundImageUrl = parcel.readString()
        obj.hasBackgroundAnimation = parcel.readBoolean()
        obj.hasVideoAnimation = parcel.readBoolean()
    }

    override fun create(): Any {
        return VibeLimitationsState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VibeLimitationsState>(size)
    }

    override fun hashCode(value: BaseValue): Int {
        value as VibeLimitationsState

        // Objects.hashCode returns 0 for a null url. 1231 and 1237 are the values
        // java.lang.Boolean uses for true and false. With a null url and both flags false: 31,
        // then 31*31+1237 = 2198, then 31*2198+1237 = 69375.
        val result = 31 + Objects.hashCode(value.backgroundImageUrl)
        val temp = if (value.hasBackgroundAnimation) 1231 else 1237
        val result1 = 31 * result + temp
        return 31 * result1 + if (value.hasVideoAnimation) 1231 else 1237
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        value as VibeLimitationsState
        obj as VibeLimitationsState

        return Objects.equals(value.backgroundImageUrl, obj.backgroundImageUrl) &&
                value.hasBackgroundAnimation == obj.hasBackgroundAnimation &&
                value.hasVideoAnimation == obj.hasVideoAnimation
    }
}
