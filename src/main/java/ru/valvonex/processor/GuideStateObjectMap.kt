/*
 * Converts a GuideState between an untagged Parcel stream, JSON fields and in-memory copies. A
 * caller gets an empty instance from create and then fills it in one of two ways: the parcel read,
 * which must take values in exactly the sequence write produced them, or repeated JSON read calls,
 * one per field name. Clone, equals and hashCode cover the same ten fields, so two states that
 * compare equal also hash alike. The comma list from getFieldsParameter names the JSON keys that
 * the per-field read accepts.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.constants.GuideTypes
import ru.valvonex.models.screen.state.GuideState

/**
 * Maps GuideState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class GuideStateObjectMap : ObjectMap<GuideState> {
    /**
     * Returns a GuideState with the model's defaults. Any field that neither read path later sets
     * keeps its constructor value.
     */
    override fun create(): Any = GuideState()

    /**
     * Every slot starts as null, and the caller fills the slots.
     */
    override fun createArray(size: Int): Array<GuideState?> = arrayOfNulls(size)

    /**
     * Copies all ten fields one by one. The strings and the enum are shared references, and that
     * needs no deeper copy because Strings are immutable and enum constants are singletons.
     */
    override fun clone(obj: Any): Any {
        val o = obj as GuideState
        val c = GuideState()
        c.guideType = o.guideType
        c.imageResId = o.imageResId
        c.imageTitle = o.imageTitle
        c.imageTitleMarginTopResId = o.imageTitleMarginTopResId
        c.subtitle = o.subtitle
        c.targetHeight = o.targetHeight
        c.targetWidth = o.targetWidth
        c.targetX = o.targetX
        c.targetY = o.targetY
        c.title = o.title
        return c
    }

    /**
     * Both arguments are cast to GuideState, so passing any other type throws ClassCastException
     * instead of returning false.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as GuideState
        val other = obj as GuideState
        return o.guideType == other.guideType
                && o.imageResId == other.imageResId
                && o.imageTitle == other.imageTitle
                && o.imageTitleMarginTopResId == other.imageTitleMarginTopResId
                && o.subtitle == other.subtitle
                && o.targetHeight == other.targetHeight
                && o.targetWidth == other.targetWidth
                && o.targetX == other.targetX
                && o.targetY == other.targetY
                && o.title == other.title
    }

    /**
     * Folds each field into a running hash that starts at 1 and is multiplied by 31 per field.
     * Nullable references go through Objects.hashCode, which yields 0 for null. Adding or dropping
     * a field here needs the same change in equals, or states that compare equal could hash
     * differently.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as GuideState
        var result = 1
        result = result * 31 + Objects.hashCode(o.guideType)
        result = result * 31 + o.imageResId.hashCode()
        result = result * 31 + Objects.hashCode(o.imageTitle)
        result = result * 31 + o.imageTitleMarginTopResId.hashCode()
        result = result * 31 + Objects.hashCode(o.subtitle)
        result = result * 31 + o.targetHeight.hashCode()
        result = result * 31 + o.targetWidth.hashCode()
        result = result * 31 + o.targetX.hashCode()
        result = result * 31 + o.targetY.hashCode()
        result = result * 31 + Objects.hashCode(o.title)
        return result
    }

    /**
     * Writes the enum first, then ints, strings and floats, field by field. A new field must go in
     * at the same position in read, or every later value is read from the wrong place in the
     * stream.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as GuideState
        Serializer.writeEnum(parcel, o.guideType)
        parcel.writeInt(o.imageResId)
        parcel.writeString(o.imageTitle)
        parcel.writeInt(o.imageTitleMarginTopResId)
        parcel.writeString(o.subtitle)
        parcel.writeInt(o.targetHeight)
        parcel.writeInt(o.targetWidth)
        parcel.writeFloat(o.targetX)
        parcel.writeFloat(o.targetY)
        parcel.writeString(o.title)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as GuideState
        // The enum class is passed so that Serializer can rebuild the constant that writeEnum
        // stored.
        o.guideType = Serializer.readEnum(parcel, GuideTypes::class.java)
        o.imageResId = parcel.readInt()
        o.imageTitle = parcel.readString()
        o.imageTitleMarginTopResId = parcel.readInt()
        o.subtitle = parcel.readString()
        o.targetHeight = parcel.readInt()
        o.targetWidth = parcel.readInt()
        o.targetX = parcel.readFloat()
        o.targetY = parcel.readFloat()
        o.title = parcel.readString()
    }

    /**
     * Each call sets one field from the parser's current value. An unknown name returns false so
     * the caller can deal with that key, and the object stays unchanged.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as GuideState
        when (name) {
            "guideType" -> o.guideType = JacksonJsoner.readEnum(GuideTypes::class.java, parser.valueAsString)
            "imageResId" -> o.imageResId = JacksonJsoner.tryParseInteger(parser)
            "imageTitle" -> o.imageTitle = parser.valueAsString
            "imageTitleMarginTopResId" -> o.imageTitleMarginTopResId = JacksonJsoner.tryParseInteger(parser)
            "subtitle" -> o.subtitle = parser.valueAsString
            "targetHeight" -> o.targetHeight = JacksonJsoner.tryParseInteger(parser)
            "targetWidth" -> o.targetWidth = JacksonJsoner.tryParseInteger(parser)
            "targetX" -> o.targetX = JacksonJsoner.tryParseFloat(parser)
            "targetY" -> o.targetY = JacksonJsoner.tryParseFloat(parser)
            "title" -> o.title = parser.valueAsString
            else -> return false
        }
        return true
    }

    /**
     * Must list the same names that the when block in the JSON read matches.
     */
    override fun getFieldsParameter(): String? = "guideType,imageResId,imageTitle,imageTitleMarginTopResId,subtitle,targetHeight,targetWidth,targetX,targetY,title"

    override fun getCurrentVersion(): Int = -1188216511
}
