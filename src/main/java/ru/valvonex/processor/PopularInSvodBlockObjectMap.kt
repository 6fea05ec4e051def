/*
 * Maps PopularInSvodBlock, which has a BlockType enum, three strings and a nullable Int widget id,
 * between JSON, a Parcel and copies, and gives it matching equality and hashing through the
 * ObjectMap interface. JSON fields arrive one at a time through read(name, ...). The parcel form
 * has no field names, so write and read(object, parcel) depend on the same order: blockType,
 * description, galleryWidgetId, subtitle, title.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.landing.BlockType
import ru.valvonex.models.screen.state.unsubscription.recap.PopularInSvodBlock

/**
 * [ObjectMap] for [PopularInSvodBlock].
 */
@StabilityInferred(parameters = 0)
class PopularInSvodBlockObjectMap : ObjectMap<PopularInSvodBlock> {

    override fun getCurrentVersion() = -510117321

    override fun getFieldsParameter(): String? = null

    override fun create() = PopularInSvodBlock()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PopularInSvodBlock>(size)

    /**
     * Copies each property into a new instance. galleryWidgetId goes through Copier.cloneObject
     * with the boxed Int class, and the enum and strings are assigned directly.
     */
    override fun clone(`object`: Any): Any {
        val src = `object` as PopularInSvodBlock
        val res = create() as PopularInSvodBlock
        res.blockType = src.blockType
        res.description = src.description
        res.galleryWidgetId = Copier.cloneObject(Int::class.javaObjectType, src.galleryWidgetId) as Int?
        res.subtitle = src.subtitle
        res.title = src.title
        return res
    }

    /**
     * Compares the five properties with null-aware ==, in the same order that hashCode folds them.
     */
    override fun equals(value: BaseValue, another: Any): Boolean {
        val block = value as PopularInSvodBlock
        val block1 = another as PopularInSvodBlock
        return block.blockType == block1.blockType
                && block.description == block1.description
                && block.galleryWidgetId == block1.galleryWidgetId
                && block.subtitle == block1.subtitle
                && block.title == block1.title
    }

    /**
     * Five-step fold with multiplier 31 over the same properties as equals, where Objects.hashCode
     * gives 0 for null; a block with every property null hashes to 31 to the fifth power,
     * 28629151.
     */
    override fun hashCode(value: BaseValue): Int {
        val block = value as PopularInSvodBlock
        return ((((1 * 31 + Objects.hashCode(block.blockType)) * 31
                + Objects.hashCode(block.description)) * 31
                + Objects.hashCode(block.galleryWidgetId)) * 31
                + Objects.hashCode(block.subtitle)) * 31 +
                Objects.hashCode(block.title)
    }

    /**
     * Sets one property by field name and returns true, or returns false for a name it does not
     * handle. oc is not used here.
     */
    override fun read(name: String, `object`: Any, parser: JsonParser, oc: JsonNode): Boolean {
        var obj = `object` as PopularInSvodBlock?
        when (name) {
            "blockType" -> {
                // blockType is looked up by its string name through JacksonJsoner.readEnum and
                // stored as the possibly null result, with no non-null assertion.
                obj!!.blockType = JacksonJsoner.readEnum(BlockType::class.java, parser.valueAsString) as BlockType?
                return true
            }
            "description" -> {
                obj!!.description = parser.valueAsString
                return true
            }
            "galleryWidgetId" -> {
                obj!!.galleryWidgetId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "subtitle" -> {
                obj!!.subtitle = parser.valueAsString
                return true
            }
            "title" -> {
                obj!!.title = parser.valueAsString
                return true
            }
        }
        return false
    }

    /**
     * The order of these writes fixes the parcel layout; read(object, parcel) must take the values
     * back in the same order and with the same types.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        var obj = `object` as PopularInSvodBlock?
        Serializer.writeEnum(parcel, obj!!.blockType)
        parcel.writeString(obj!!.description)
        parcel.writeInt(obj!!.galleryWidgetId)
        parcel.writeString(obj!!.subtitle)
        parcel.writeString(obj!!.title)
    }

    /**
     * Fills an existing instance from the parcel, reading each value with the reader that matches
     * the writer used in write and in the same sequence.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        var obj = `object` as PopularInSvodBlock?
        obj!!.blockType = Serializer.readEnum(parcel, BlockType::class.java) as BlockType?
        obj!!.description = parcel.readString()
        obj!!.galleryWidgetId = parcel.readInt()
        obj!!.subtitle = parcel.readString()
        obj!!.title = parcel.readString()
    }
}
