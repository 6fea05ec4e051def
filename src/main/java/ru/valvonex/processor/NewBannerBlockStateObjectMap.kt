/*
 * Maps NewBannerBlockState for the shared mapping layer: creation, copying, per-key JSON reading,
 * Parcel reading and writing, and value-based hashCode and equals. The banner has only flat
 * fields, a float aspectRatio, an imageUrl string, index and two flags. No nested object is
 * delegated to Copier or Serializer here. The Parcel methods write and read aspectRatio, imageUrl,
 * index, isLoading and isVisible in one fixed order that both sides must keep.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.HashMap
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.newcontentcard.banner.NewBannerBlockState

@StabilityInferred(parameters = 0)
public class NewBannerBlockStateObjectMap : ObjectMap<NewBannerBlockState?> {
    public override fun create(): NewBannerBlockState? = NewBannerBlockState()

    public override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<NewBannerBlockState>(size)

    public override fun clone(o: Any): NewBannerBlockState? {
        val value = o as NewBannerBlockState
        val result: NewBannerBlockState = NewBannerBlockState()
        
        // Every field is a primitive or a string, so direct assignment produces an independent
        // copy.
        result.aspectRatio = value.aspectRatio
        result.imageUrl = value.imageUrl
        result.index = value.index
        result.isLoading = value.isLoading
        result.isVisible = value.isVisible
        return result
    }

    /**
     * Returns true only for the five banner keys. Any other key returns false without reading
     * anything.
     */
    public override fun read(key: String, o: Any, parser: JsonParser,
            root: JsonNode): Boolean {
        val `object` = o as NewBannerBlockState
        when (key) {
            "aspectRatio" -> {
                // The float is obtained through JacksonJsoner.tryParseFloat, and the integer and
                // flags through its sibling helpers.
                `object`.aspectRatio = JacksonJsoner.tryParseFloat(parser)
                return true
            }
            "imageUrl" -> {
                `object`.imageUrl = parser.getValueAsString()
                return true
            }
            "index" -> {
                `object`.index = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "isLoading" -> {
                `object`.isLoading = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isVisible" -> {
                `object`.isVisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            else -> {
                return false
            }
        }
    }

    public override fun getCurrentVersion(): Int = -1814568369

    public override fun getFieldsParameter(): String? = null

    /**
     * Reads float, string, int, boolean, boolean, matching the types and order in write. A
     * mismatch would misread the bytes of every following field.
     */
    public override fun read(o: Any, parcel: Parcel) {
        val obj = o as NewBannerBlockState
        obj.aspectRatio = parcel.readFloat()
        obj.imageUrl = parcel.readString()
        obj.index = parcel.readInt()
        val map: Map<*, *> = Serializer.VERSION_MIGRATION_MAP
        obj.isLoading = parcel.readBoolean()
        obj.isVisible = parcel.readBoolean()
    }

    public override fun write(o: Any, parcel: Parcel) {
        val obj = o as NewBannerBlockState
        parcel.writeFloat(obj.aspectRatio)
        parcel.writeString(obj.imageUrl)
        parcel.writeInt(obj.index)
        val map: Map<*, *> = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(obj.isLoading)
        parcel.writeBoolean(obj.isVisible)
    }

    public override fun hashCode(baseValue: BaseValue): Int {
        val value = baseValue as NewBannerBlockState
        var result: Int = 1
        
        // Only the integer part of aspectRatio is mixed in, so 1.78 and 1.25 both contribute 1.
        // This still agrees with equals, because equal floats truncate to the same value.
        result = 31 * result + value.aspectRatio.toInt()
        result = 31 * result + Objects.hashCode(value.imageUrl)
        result = 31 * result + value.index
        result = 31 * result + (if (value.isLoading) 1231 else 1237)
        result = 31 * result + (if (value.isVisible) 1231 else 1237)
        return result
    }

    public override fun equals(baseValue: BaseValue, o: Any): Boolean {
        val first = baseValue as NewBannerBlockState
        val second = o as NewBannerBlockState
        // aspectRatio is compared exactly, without any tolerance. imageUrl goes through
        // Objects.equals, so two null URLs count as equal.
        return first.aspectRatio == second.aspectRatio && Objects.equals(first.imageUrl,
            second.imageUrl) && first.index == second.index && first.isLoading == second.isLoading 
            && first.isVisible == second.isVisible
    }
}
