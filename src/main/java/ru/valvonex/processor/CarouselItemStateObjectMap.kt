/*
 * Maps CarouselItemState objects to and from JSON, read field by field from a Jackson parser, and
 * a sequential Parcel. It also creates, copies, compares and hashes them. Its four fields are
 * caption, collectionId, hasDivider and type. type is a CarouselType enum: it is taken from its
 * JSON string through JacksonJsoner.readEnum and goes to and from the Parcel through Serializer's
 * enum helpers. write and read(value, parcel) must list the fields in the same order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.CarouselItemState
import ru.valvonex.models.screen.state.CarouselType

class CarouselItemStateObjectMap : ObjectMap<CarouselItemState> {
    /**
     * Returns true for caption, collectionId, hasDivider and type. For any other name it returns
     * false and leaves value unchanged.
     */
    override fun read(fieldName: String, value: Any, parser: JsonParser, node: JsonNode): Boolean {
        val value = value as CarouselItemState
        when (fieldName) {
            "caption" -> {
                value.caption = parser.getValueAsString()
                return true
            }

            "collectionId" -> {
                value.collectionId = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "hasDivider" -> {
                value.hasDivider = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "type" -> {
                value.type = JacksonJsoner.readEnum(CarouselType::class.java, parser.getValueAsString())
                return true
            }
        }
        return false
    }

    override fun create(): CarouselItemState {
        return CarouselItemState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<CarouselItemState>(size)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun clone(value: Any): CarouselItemState {
        val value = value as CarouselItemState
        val clone = CarouselItemState()
        clone.caption = value.caption
        clone.collectionId = value.collectionId
        clone.hasDivider = value.hasDivider
        clone.type = value.type
        return clone
    }

    override fun equals(value: BaseValue, other: Any?): Boolean {
        val value = value as CarouselItemState
        val other = other as CarouselItemState
        // type is compared by identity; for enum constants this gives the same answer as ==,
        // because each constant exists only once.
        return value.caption == other.caption && value.collectionId == other.collectionId && value.hasDivider == other.hasDivider && value.type === other.type
    }

    override fun getCurrentVersion(): Int {
        return 2043537211
    }

    override fun hashCode(value: BaseValue): Int {
        val value = value as CarouselItemState
        var result = 1
        result = 31 * result + (value.caption?.hashCode() ?: 0)
        // collectionId is an Int and is added as it is. Example with caption null, collectionId 5,
        // hasDivider true and type null: 1, 31, 966, 31177, 966487.
        result = 31 * result + value.collectionId
        result = 31 * result + (if (value.hasDivider) 1231 else 1237)
        result = 31 * result + (value.type?.hashCode() ?: 0)
        return result
    }

    /**
     * The Parcel order here (caption, collectionId, hasDivider, type) is the order read(value,
     * parcel) below expects. Changing one side alone shifts every later value.
     */
    override fun write(value: Any, parcel: Parcel) {
        val value = value as CarouselItemState
        parcel.writeString(value.caption)
        parcel.writeInt(value.collectionId)
        parcel.writeBoolean(value.hasDivider)
        Serializer.writeEnum(parcel, value.type)
    }

    override fun read(value: Any, parcel: Parcel) {
        val value = value as CarouselItemState
        value.caption = parcel.readString()
        value.collectionId = parcel.readInt()
        value.hasDivider = parcel.readBoolean()
        value.type = Serializer.readEnum<CarouselType?>(parcel, CarouselType::class.java)
    }
}
