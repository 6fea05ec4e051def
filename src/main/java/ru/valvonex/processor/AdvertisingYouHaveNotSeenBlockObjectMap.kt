/*
 * Maps AdvertisingYouHaveNotSeenBlock onto a Parcel and onto JSON, and provides copy, equality and
 * hashing for it; the block has two LandingImage backgrounds, an enum blockType and a title. The
 * two images are handed to Serializer, JacksonJsoner and Copier together with
 * LandingImage::class.java, so their own layout is handled outside this class, while the enum and
 * the string are written in place. Parcel write and read follow the same alphabetical field order,
 * and that shared order alone tells the reader where each value begins.
 */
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
import ru.valvonex.models.landing.BlockType
import ru.valvonex.models.landing.LandingImage
import ru.valvonex.models.screen.state.unsubscription.recap.AdvertisingYouHaveNotSeenBlock

@StabilityInferred(parameters = 0)
class AdvertisingYouHaveNotSeenBlockObjectMap : ObjectMap<AdvertisingYouHaveNotSeenBlock> {
    /**
     * backgroundImage must be read before backgroundImageNarrow because both have the same type.
     * Swapping them here without also swapping write would silently exchange the two images
     * instead of failing.
     */
    override fun read(__obj: Any, parcel: Parcel) {
        val __obj_cast = __obj as AdvertisingYouHaveNotSeenBlock
        __obj_cast.backgroundImage = Serializer.read(parcel, LandingImage::class.java)
        __obj_cast.backgroundImageNarrow = Serializer.read(parcel, LandingImage::class.java)
        __obj_cast.blockType = Serializer.readEnum(parcel, BlockType::class.java)
        __obj_cast.title = parcel.readString()
    }

    /**
     * Nested images are read through readObject, which also receives currNode, while scalar fields
     * take the parser's current value as text. Unknown names return false and set nothing.
     */
    override fun read(fieldName: String, __obj: Any, jp: JsonParser, currNode: JsonNode): Boolean {
        val __obj_cast = __obj as AdvertisingYouHaveNotSeenBlock
        when (fieldName) {
            "backgroundImage" -> {
                __obj_cast.backgroundImage = JacksonJsoner.readObject(jp, currNode, LandingImage::class.java)
                return true
            }
            "backgroundImageNarrow" -> {
                __obj_cast.backgroundImageNarrow = JacksonJsoner.readObject(jp, currNode, LandingImage::class.java)
                return true
            }
            "blockType" -> {
                __obj_cast.blockType = JacksonJsoner.readEnum(BlockType::class.java, jp.valueAsString)
                return true
            }
            "title" -> {
                __obj_cast.title = jp.valueAsString
                return true
            }
        }
        return false
    }

    override fun clone(__obj: Any?): Any {
        val __obj_cast = __obj as AdvertisingYouHaveNotSeenBlock
        val clone = AdvertisingYouHaveNotSeenBlock()
        // Only the images go through Copier.cloneObject with their class; blockType and title are
        // assigned directly from the source.
        clone.backgroundImage = Copier.cloneObject(LandingImage::class.java, __obj_cast.backgroundImage)
        clone.backgroundImageNarrow = Copier.cloneObject(LandingImage::class.java, __obj_cast.backgroundImageNarrow)
        clone.blockType = __obj_cast.blockType
        clone.title = __obj_cast.title
        return clone
    }

    override fun create(): Any {
        return AdvertisingYouHaveNotSeenBlock()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AdvertisingYouHaveNotSeenBlock>(size) as Array<Any?>
    }

    override fun equals(__obj: BaseValue, other: Any): Boolean {
        val __obj_cast = __obj as AdvertisingYouHaveNotSeenBlock
        val other_cast = other as AdvertisingYouHaveNotSeenBlock
        // Images are compared with ==, which calls LandingImage's own equals, so this block's
        // equality goes only as deep as that method.
        return ((__obj_cast.backgroundImage == other_cast.backgroundImage)
                && (__obj_cast.backgroundImageNarrow == other_cast.backgroundImageNarrow)
                && (__obj_cast.blockType == other_cast.blockType)
                && (__obj_cast.title == other_cast.title))
    }

    override fun getCurrentVersion(): Int {
        return -1787206131
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(__obj: BaseValue): Int {
        val __obj_cast = __obj as AdvertisingYouHaveNotSeenBlock
        var hash = 1
        // Each image adds its own hashCode, so equal blocks hash alike only as long as
        // LandingImage keeps its hashCode consistent with its equals.
        hash = hash * 31 + __obj_cast.backgroundImage.hashCode()
        hash = hash * 31 + __obj_cast.backgroundImageNarrow.hashCode()
        hash = hash * 31 + __obj_cast.blockType.hashCode()
        hash = hash * 31 + __obj_cast.title.hashCode()
        return hash
    }

    override fun write(__obj: Any, parcel: Parcel) {
        val __obj_cast = __obj as AdvertisingYouHaveNotSeenBlock
        Serializer.write(parcel, __obj_cast.backgroundImage, LandingImage::class.java)
        Serializer.write(parcel, __obj_cast.backgroundImageNarrow, LandingImage::class.java)
        Serializer.writeEnum(parcel, __obj_cast.blockType)
        parcel.writeString(__obj_cast.title)
    }
}
