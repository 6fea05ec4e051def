/*
 * Maps QualityOption objects for parcels, JSON and value comparison over five properties: four
 * strings and the type enum. Parcel read and write both walk caption, extra, strikethroughCaption,
 * title, type in that order. The enum is converted by Serializer or JacksonJsoner, which receive
 * QualityOption.Type::class.java to do so.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.choosecontentquality.QualityOption

class QualityOptionObjectMap : ObjectMap<QualityOption> {

    /**
     * The order must match write exactly, because the parcel holds values by position only. The
     * enum comes last in both.
     */
    override fun read(value: Any, parcel: Parcel) {
        value as QualityOption
        value.caption = parcel.readString()
        value.extra = parcel.readString()
        value.strikethroughCaption = parcel.readString()
        value.title = parcel.readString()
        value.type = Serializer.readEnum(parcel, QualityOption.Type::class.java)
    }

    override fun create(): QualityOption = QualityOption()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<QualityOption>(size)

    override fun write(value: Any, parcel: Parcel) {
        value as QualityOption
        parcel.writeString(value.caption)
        parcel.writeString(value.extra)
        parcel.writeString(value.strikethroughCaption)
        parcel.writeString(value.title)
        Serializer.writeEnum(parcel, value.type)
    }

    /**
     * Seeds the hash with 31 plus caption's hash, then folds each further property in as 31 *
     * result + hash, in the same order equals compares them.
     */
    override fun hashCode(value: BaseValue): Int {
        value as QualityOption
        var result = 31 + value.caption.hashCode()
        result = 31 * result + value.extra.hashCode()
        result = 31 * result + value.strikethroughCaption.hashCode()
        result = 31 * result + value.title.hashCode()
        return 31 * result + value.type.hashCode()
    }

    override fun getCurrentVersion(): Int = -85397363

    /**
     * Builds a fresh QualityOption. The strings and the enum constant are shared with the source
     * rather than duplicated, since neither can change.
     */
    override fun clone(other: Any): QualityOption {
        other as QualityOption
        return QualityOption().apply {
        caption = other.caption
        extra = other.extra
        strikethroughCaption = other.strikethroughCaption
        title = other.title
        type = other.type
    }
    }

    override fun equals(value: BaseValue, other: Any?): Boolean {
        value as QualityOption
        return value.caption == (other as QualityOption).caption && value.extra == other.extra && value.strikethroughCaption == other.strikethroughCaption && value.title == other.title && value.type == other.type
    }

    /**
     * Returns null, so this mapping supplies no field list, unlike the Quality mapping, which
     * names its JSON fields.
     */
    override fun getFieldsParameter(): String? = null

    /**
     * The JSON keys here are the camel-case property names themselves. type arrives as a string
     * and is converted by JacksonJsoner.readEnum. Any other key returns false without touching
     * value.
     */
    override fun read(key: String, value: Any, jp: JsonParser, node: JsonNode): Boolean {
        value as QualityOption
        when (key) {
            "strikethroughCaption" -> value.strikethroughCaption = jp.valueAsString
            "type" -> value.type = JacksonJsoner.readEnum(QualityOption.Type::class.java, jp.valueAsString)
            "extra" -> value.extra = jp.valueAsString
            "title" -> value.title = jp.valueAsString
            "caption" -> value.caption = jp.valueAsString
            else -> return false
        }
        return true
    }
}
