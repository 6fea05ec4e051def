/*
 * Copies, compares, hashes and serializes GuideScreenInitData, whose sixteen fields mix Int,
 * Float, Boolean, String and one GuideTypes enum. create gives the blank instance that both read
 * methods fill in place. write and the Parcel read pass every field in one shared order with a
 * typed call per field, and the enum goes through Serializer.writeEnum and readEnum. The JSON read
 * sets one field per call by name, reading the enum from its string form. getFieldsParameter lists
 * the sixteen names that read accepts.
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
import ru.valvonex.models.screen.initdata.GuideScreenInitData

/**
 * Maps GuideScreenInitData to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class GuideScreenInitDataObjectMap : ObjectMap<GuideScreenInitData> {
    override fun create(): Any = GuideScreenInitData()

    override fun createArray(size: Int): Array<GuideScreenInitData?> = arrayOfNulls(size)

    /**
     * Every field is a primitive, a String or an enum constant, so assignment copies all sixteen
     * without sharing any mutable object.
     */
    override fun clone(obj: Any): Any {
        val o = obj as GuideScreenInitData
        val c = GuideScreenInitData()
        c.contentId = o.contentId
        c.guideType = o.guideType
        c.hideNavigation = o.hideNavigation
        c.imageResId = o.imageResId
        c.imageTitle = o.imageTitle
        c.imageTitleMarginTopResId = o.imageTitleMarginTopResId
        c.isCompilation = o.isCompilation
        c.isPopup = o.isPopup
        c.parentUiId = o.parentUiId
        c.parentUiTitle = o.parentUiTitle
        c.subtitle = o.subtitle
        c.targetHeight = o.targetHeight
        c.targetWidth = o.targetWidth
        c.targetX = o.targetX
        c.targetY = o.targetY
        c.title = o.title
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as GuideScreenInitData
        val other = obj as GuideScreenInitData
        // Every one of the sixteen fields must match. The String and enum fields go through ==,
        // which also matches two nulls.
        return o.contentId == other.contentId
                && o.guideType == other.guideType
                && o.hideNavigation == other.hideNavigation
                && o.imageResId == other.imageResId
                && o.imageTitle == other.imageTitle
                && o.imageTitleMarginTopResId == other.imageTitleMarginTopResId
                && o.isCompilation == other.isCompilation
                && o.isPopup == other.isPopup
                && o.parentUiId == other.parentUiId
                && o.parentUiTitle == other.parentUiTitle
                && o.subtitle == other.subtitle
                && o.targetHeight == other.targetHeight
                && o.targetWidth == other.targetWidth
                && o.targetX == other.targetX
                && o.targetY == other.targetY
                && o.title == other.title
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as GuideScreenInitData
        var result = 1
        // Objects.hashCode guards the String and enum fields and gives 0 for null, while the other
        // fields use their own hash. Example: contentId 12 with a null guideType gives 1*31+12 =
        // 43, then 43*31+0 = 1333.
        result = result * 31 + o.contentId.hashCode()
        result = result * 31 + Objects.hashCode(o.guideType)
        result = result * 31 + o.hideNavigation.hashCode()
        result = result * 31 + o.imageResId.hashCode()
        result = result * 31 + Objects.hashCode(o.imageTitle)
        result = result * 31 + o.imageTitleMarginTopResId.hashCode()
        result = result * 31 + o.isCompilation.hashCode()
        result = result * 31 + o.isPopup.hashCode()
        result = result * 31 + Objects.hashCode(o.parentUiId)
        result = result * 31 + Objects.hashCode(o.parentUiTitle)
        result = result * 31 + Objects.hashCode(o.subtitle)
        result = result * 31 + o.targetHeight.hashCode()
        result = result * 31 + o.targetWidth.hashCode()
        // targetX and targetY hash by their Float bit pattern, so 1.0f, for example, adds
        // 1065353216.
        result = result * 31 + o.targetX.hashCode()
        result = result * 31 + o.targetY.hashCode()
        result = result * 31 + Objects.hashCode(o.title)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as GuideScreenInitData
        parcel.writeInt(o.contentId)
        // The enum goes through Serializer.writeEnum rather than a plain int or string call. read
        // must call Serializer.readEnum with GuideTypes at this same second position.
        Serializer.writeEnum(parcel, o.guideType)
        parcel.writeBoolean(o.hideNavigation)
        parcel.writeInt(o.imageResId)
        parcel.writeString(o.imageTitle)
        parcel.writeInt(o.imageTitleMarginTopResId)
        parcel.writeBoolean(o.isCompilation)
        parcel.writeBoolean(o.isPopup)
        parcel.writeString(o.parentUiId)
        parcel.writeString(o.parentUiTitle)
        parcel.writeString(o.subtitle)
        parcel.writeInt(o.targetHeight)
        parcel.writeInt(o.targetWidth)
        // targetX and targetY are the only Float values. Reading them with readInt, or swapping
        // their order with the Int neighbours, would shift every later field, title included.
        parcel.writeFloat(o.targetX)
        parcel.writeFloat(o.targetY)
        parcel.writeString(o.title)
    }

    /**
     * The order mirrors write exactly: Int, enum, Boolean, Int, String, Int, two Booleans, three
     * Strings, two Ints, two Floats, then String.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as GuideScreenInitData
        o.contentId = parcel.readInt()
        o.guideType = Serializer.readEnum(parcel, GuideTypes::class.java)
        o.hideNavigation = parcel.readBoolean()
        o.imageResId = parcel.readInt()
        o.imageTitle = parcel.readString()
        o.imageTitleMarginTopResId = parcel.readInt()
        o.isCompilation = parcel.readBoolean()
        o.isPopup = parcel.readBoolean()
        o.parentUiId = parcel.readString()
        o.parentUiTitle = parcel.readString()
        o.subtitle = parcel.readString()
        o.targetHeight = parcel.readInt()
        o.targetWidth = parcel.readInt()
        o.targetX = parcel.readFloat()
        o.targetY = parcel.readFloat()
        o.title = parcel.readString()
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as GuideScreenInitData
        // guideType is looked up from its string value through JacksonJsoner.readEnum with the
        // GuideTypes class. Floats use tryParseFloat, Ints use tryParseInteger, Booleans use
        // tryParseBoolean, and Strings take the raw value. Unlisted names return false and leave
        // obj as it was.
        when (name) {
            "contentId" -> o.contentId = JacksonJsoner.tryParseInteger(parser)
            "guideType" -> o.guideType = JacksonJsoner.readEnum(GuideTypes::class.java, parser.valueAsString)
            "hideNavigation" -> o.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "imageResId" -> o.imageResId = JacksonJsoner.tryParseInteger(parser)
            "imageTitle" -> o.imageTitle = parser.valueAsString
            "imageTitleMarginTopResId" -> o.imageTitleMarginTopResId = JacksonJsoner.tryParseInteger(parser)
            "isCompilation" -> o.isCompilation = JacksonJsoner.tryParseBoolean(parser)
            "isPopup" -> o.isPopup = JacksonJsoner.tryParseBoolean(parser)
            "parentUiId" -> o.parentUiId = parser.valueAsString
            "parentUiTitle" -> o.parentUiTitle = parser.valueAsString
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
     * These are the same sixteen names, in the same order, as the JSON read and the Parcel write,
     * so a field added to one list must also be added to the others.
     */
    override fun getFieldsParameter(): String? = "contentId,guideType,hideNavigation,imageResId,imageTitle,imageTitleMarginTopResId,isCompilation,isPopup,parentUiId,parentUiTitle,subtitle,targetHeight,targetWidth,targetX,targetY,title"

    override fun getCurrentVersion(): Int = -1942592583
}
