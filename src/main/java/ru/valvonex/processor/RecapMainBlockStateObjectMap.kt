/*
 * Maps RecapMainBlockState, which holds a BlockType enum and four nullable strings, to and from a
 * Parcel and JSON. It also provides equality, hashing and cloning across all five fields. For
 * parcels the enum goes through Serializer.readEnum and writeEnum; for JSON it is built by
 * JacksonJsoner.readEnum from the field's text. The strings use plain string reads and writes.
 * Both parcel methods follow the order blockType, daysInSvod, mainText, subtitle, title.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.landing.BlockType
import ru.valvonex.models.screen.state.unsubscription.recap.RecapMainBlockState

@StabilityInferred(parameters = 0)
class RecapMainBlockStateObjectMap : ObjectMap<RecapMainBlockState> {
    override fun create(): Any = RecapMainBlockState()

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<RecapMainBlockState>(length)

    override fun equals(value: BaseValue, other: Any): Boolean {
        value as RecapMainBlockState
        other as RecapMainBlockState
        // Enum constants are single shared instances, so == on blockType checks for the same
        // constant, while == on the strings compares their content.
        return value.blockType == other.blockType &&
                value.daysInSvod == other.daysInSvod &&
                value.mainText == other.mainText &&
                value.subtitle == other.subtitle &&
                value.title == other.title
    }

    override fun clone(value: Any): Any {
        value as RecapMainBlockState
        // Copying references is enough here: Strings are immutable, and enum constants are shared
        // singletons.
        return RecapMainBlockState().also {
            it.blockType = value.blockType
            it.daysInSvod = value.daysInSvod
            it.mainText = value.mainText
            it.subtitle = value.subtitle
            it.title = value.title
        }
    }

    override fun hashCode(value: BaseValue): Int {
        value as RecapMainBlockState
        // Each null field adds 0. With every field null, the result is 31 * 31 * 31 * 31 * 31 =
        // 28629151.
        return 31 * (31 * (31 * (31 * (31 + (value.blockType?.hashCode() ?: 0)) +
                (value.daysInSvod?.hashCode() ?: 0)) +
                (value.mainText?.hashCode() ?: 0)) +
                (value.subtitle?.hashCode() ?: 0)) +
                (value.title?.hashCode() ?: 0)
    }

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -1314853303

    override fun read(
        value: Any,
        parcel: Parcel
    ) {
        value as RecapMainBlockState
        // blockType is read first because write puts it first. Serializer.readEnum is given the
        // BlockType class, so reader and writer must agree on the enum type.
        value.blockType = Serializer.readEnum(parcel, BlockType::class.java) as BlockType?
        value.daysInSvod = parcel.readString()
        value.mainText = parcel.readString()
        value.subtitle = parcel.readString()
        value.title = parcel.readString()
    }

    override fun read(
        fieldName: String,
        value: Any,
        parser: JsonParser,
        `object`: JsonNode
    ): Boolean {
        value as RecapMainBlockState
        // Field names are matched individually, so the JSON key order does not matter here.
        when (fieldName) {
            "subtitle" -> {
                value.subtitle = parser.valueAsString
                return true
            }

            "daysInSvod" -> {
                value.daysInSvod = parser.valueAsString
                return true
            }

            "mainText" -> {
                value.mainText = parser.valueAsString
                return true
            }

            "title" -> {
                value.title = parser.valueAsString
                return true
            }

            "blockType" -> {
                // The JSON value is taken as text and passed with the BlockType class to
                // JacksonJsoner.readEnum to obtain the constant.
                value.blockType = JacksonJsoner.readEnum(
                    BlockType::class.java,
                    parser.valueAsString
                ) as BlockType?
                return true
            }
        }
        // Returns false for any name not handled above, leaving value as it was.
        return false
    }

    override fun write(
        value: Any,
        parcel: Parcel
    ) {
        value as RecapMainBlockState
        // The write order must stay in step with read(value, parcel): enum first, then the four
        // strings in the same sequence.
        Serializer.writeEnum(parcel, value.blockType)
        parcel.writeString(value.daysInSvod)
        parcel.writeString(value.mainText)
        parcel.writeString(value.subtitle)
        parcel.writeString(value.title)
    }
}
