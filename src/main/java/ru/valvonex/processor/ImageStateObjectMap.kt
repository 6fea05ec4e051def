/*
 * Implements ObjectMap<ImageState> for a type whose only mapped field is url. Every operation
 * therefore reduces to copying, comparing, hashing, parceling or parsing that one string.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.ImageState

@StabilityInferred(parameters = 0)
public class ImageStateObjectMap : ObjectMap<ImageState> {
    override fun getCurrentVersion(): Int = 366142910

    override fun create(): ImageState = ImageState()
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ImageState>(size)
    override fun getFieldsParameter(): String? = null

    override fun clone(o: Any): ImageState {
        o as ImageState
        return ImageState().apply { url = o.url }
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        value as ImageState
        o as ImageState
        return (value.url == o.url)
    }

    override fun hashCode(value: BaseValue): Int {
        value as ImageState
        var result: Int = 1
        // With url null, Objects.hashCode gives 0, so the result is 31 * 1 + 0 = 31.
        result = 31 * result + Objects.hashCode(value.url)
        return result
    }

    override fun read(o: Any, parcel: Parcel) {
        o as ImageState
        // The parcel holds only this one string, so read and write cannot drift out of order.
        o.url = parcel.readString()
    }

    override fun write(o: Any, parcel: Parcel) {
        o as ImageState
        parcel.writeString(o.url)
    }

    override fun read(jsonFieldName: String?, o: Any, jp: JsonParser?, tree: JsonNode?): Boolean {
        o as ImageState
        // Only the "url" key is consumed and returns true; any other key, or null, returns false.
        // A null jp with that key throws from !!.
        when (jsonFieldName) {
            "url" -> {
                o.url = jp!!.valueAsString
                return true
            }
            else -> {
                return false
            }
        }
    }
}
