/*
 * Maps SuperVpkState between three forms: JSON values read one key at a time from a Jackson
 * parser, a flat Parcel stream written and read field by field, and in-memory copies that are
 * compared, hashed and cloned. The JSON read switches on the key name and stores the value in the
 * matching property, decoding nested blocks, the icon, the timer and the bullet and text arrays
 * through JacksonJsoner. The Parcel write and read must visit the same 30 fields in the same
 * order, which follows the alphabetical order of the JSON keys, so a new field has to go into the
 * same position in both. equals, hashCode and clone cover that same set of fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.constants.VpkType
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.SimpleIcon
import ru.valvonex.models.SuperVpkImageType
import ru.valvonex.models.popupnotification.VpkBottomBlock
import ru.valvonex.models.popupnotification.VpkBullet
import ru.valvonex.models.popupnotification.VpkText
import ru.valvonex.models.popupnotification.VpkTimer
import ru.valvonex.models.popupnotification.VpkTopBlock
import ru.valvonex.models.screen.state.SuperVpkState

/**
 * Holds no state of its own; every method takes its target as Any and casts it to SuperVpkState,
 * so passing any other type throws ClassCastException.
 */
class SuperVpkStateObjectMap : ObjectMap<SuperVpkState> {
    override fun getCurrentVersion(): Int {
        // Returned unchanged on every call; nothing in this class compares it.
        return -1772977987
    }

    override fun create(): Any {
        // Returns a new SuperVpkState with its default property values, built by the same
        // constructor that clone uses.
        return SuperVpkState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        // Every slot starts as null; a size of 0 gives an empty array, and a negative size throws.
        return arrayOfNulls<SuperVpkState>(size)
    }

    override fun getFieldsParameter(): String? {
        // Comma-separated list of just the four snake_case keys, each of which maps to a property
        // with a different name (for example main_background_url to backgroundMainImg); none of
        // the camelCase keys appear here.
        return "bottom_block,main_background_url,title_background_url,top_block"
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val `object` = obj as SuperVpkState
        // Plain strings come from parser.valueAsString at the current token. Booleans go through
        // JacksonJsoner.tryParseBoolean, and enums go through readEnum with the raw string. Nested
        // objects and arrays go through readObject or readArray, which get both the parser and the
        // node. The four snake_case keys land in camelCase properties, and title_background_url
        // lands in backgroundTitleImg. Any other name falls into else and returns false without
        // touching the object.
        when (name) {
            "backgroundIconUrl" -> `object`.backgroundIconUrl = JacksonJsoner.readObject(parser, node, SimpleIcon::class.java)
            "backgroundImageType" -> `object`.backgroundImageType = JacksonJsoner.readEnum(SuperVpkImageType::class.java, parser.valueAsString)
            "backgroundImageUrl" -> `object`.backgroundImageUrl = parser.valueAsString
            "backgroundVideoUrl" -> `object`.backgroundVideoUrl = parser.valueAsString
            "bottom_block" -> `object`.bottomBlock = JacksonJsoner.readObject(parser, node, VpkBottomBlock::class.java)
            "bullet1" -> `object`.bullet1 = parser.valueAsString
            "bullet1Icon" -> `object`.bullet1Icon = parser.valueAsString
            "bullet2" -> `object`.bullet2 = parser.valueAsString
            "bullet2Icon" -> `object`.bullet2Icon = parser.valueAsString
            "bullet3" -> `object`.bullet3 = parser.valueAsString
            "bullet3Icon" -> `object`.bullet3Icon = parser.valueAsString
            "description" -> `object`.description = parser.valueAsString
            "hasButtons" -> `object`.hasButtons = JacksonJsoner.tryParseBoolean(parser)
            "hasOnlyOneButton" -> `object`.hasOnlyOneButton = JacksonJsoner.tryParseBoolean(parser)
            "icon" -> `object`.icon = parser.valueAsString
            "linkTitle" -> `object`.linkTitle = parser.valueAsString
            "main_background_url" -> `object`.backgroundMainImg = parser.valueAsString
            "otherTitle" -> `object`.otherTitle = parser.valueAsString
            "primaryButtonHasGradient" -> `object`.primaryButtonHasGradient = JacksonJsoner.tryParseBoolean(parser)
            "primaryTitle" -> `object`.primaryTitle = parser.valueAsString
            "text1" -> `object`.text1 = parser.valueAsString
            "text2" -> `object`.text2 = parser.valueAsString
            "text3" -> `object`.text3 = parser.valueAsString
            "timer" -> `object`.timer = JacksonJsoner.readObject(parser, node, VpkTimer::class.java)
            "title" -> `object`.title = parser.valueAsString
            "title_background_url" -> `object`.backgroundTitleImg = parser.valueAsString
            "top_block" -> `object`.topBlock = JacksonJsoner.readObject(parser, node, VpkTopBlock::class.java)
            "type" -> `object`.type = JacksonJsoner.readEnum(VpkType::class.java, parser.valueAsString)
            "vpkBullets" -> `object`.vpkBullets = JacksonJsoner.readArray(parser, node, VpkBullet::class.java)
            "vpkTexts" -> `object`.vpkTexts = JacksonJsoner.readArray(parser, node, VpkText::class.java)
            else -> return false
        }
        // Reached only when a branch above matched, so true means the key was recognised and
        // stored.
        return true
    }

    override fun write(obj: Any, parcel: Parcel) {
        // The order of the calls below is the wire format: read(obj, parcel) consumes the fields
        // in exactly this sequence, so any insertion, removal or swap has to be made in both
        // methods, or every later field is read from the wrong position.
        val anObject = obj as SuperVpkState
        Serializer.write(parcel, anObject.backgroundIconUrl, SimpleIcon::class.java)
        Serializer.writeEnum(parcel, anObject.backgroundImageType)
        parcel.writeString(anObject.backgroundImageUrl)
        parcel.writeString(anObject.backgroundVideoUrl)
        Serializer.write(parcel, anObject.bottomBlock, VpkBottomBlock::class.java)
        parcel.writeString(anObject.bullet1)
        parcel.writeString(anObject.bullet1Icon)
        parcel.writeString(anObject.bullet2)
        parcel.writeString(anObject.bullet2Icon)
        parcel.writeString(anObject.bullet3)
        parcel.writeString(anObject.bullet3Icon)
        parcel.writeString(anObject.description)
        // hasButtons and hasOnlyOneButton are non-null and written directly, unlike
        // primaryButtonHasGradient further down.
        parcel.writeBoolean(anObject.hasButtons)
        parcel.writeBoolean(anObject.hasOnlyOneButton)
        parcel.writeString(anObject.icon)
        parcel.writeString(anObject.linkTitle)
        parcel.writeString(anObject.backgroundMainImg)
        parcel.writeString(anObject.otherTitle)
        // primaryButtonHasGradient is nullable and null is written as false, so a round trip
        // through the parcel turns a null value into false.
        parcel.writeBoolean(anObject.primaryButtonHasGradient ?: false)
        parcel.writeString(anObject.primaryTitle)
        parcel.writeString(anObject.text1)
        parcel.writeString(anObject.text2)
        parcel.writeString(anObject.text3)
        Serializer.write(parcel, anObject.timer, VpkTimer::class.java)
        parcel.writeString(anObject.title)
        parcel.writeString(anObject.backgroundTitleImg)
        Serializer.write(parcel, anObject.topBlock, VpkTopBlock::class.java)
        Serializer.writeEnum(parcel, anObject.type)
        Serializer.writeArray(parcel, anObject.vpkBullets, VpkBullet::class.java)
        Serializer.writeArray(parcel, anObject.vpkTexts, VpkText::class.java)
    }

    override fun read(obj: Any, parcel: Parcel) {
        // Mirrors write field for field and fills the given object in place, so every listed
        // property is overwritten with what the parcel holds.
        val anObject = obj as SuperVpkState
        anObject.backgroundIconUrl = Serializer.read(parcel, SimpleIcon::class.java)
        anObject.backgroundImageType = Serializer.readEnum(parcel, SuperVpkImageType::class.java)
        anObject.backgroundImageUrl = parcel.readString()
        anObject.backgroundVideoUrl = parcel.readString()
        anObject.bottomBlock = Serializer.read(parcel, VpkBottomBlock::class.java)
        anObject.bullet1 = parcel.readString()
        anObject.bullet1Icon = parcel.readString()
        anObject.bullet2 = parcel.readString()
        anObject.bullet2Icon = parcel.readString()
        anObject.bullet3 = parcel.readString()
        anObject.bullet3Icon = parcel.readString()
        anObject.description = parcel.readString()
        anObject.hasButtons = parcel.readBoolean()
        anObject.hasOnlyOneButton = parcel.readBoolean()
        anObject.icon = parcel.readString()
        anObject.linkTitle = parcel.readString()
        anObject.backgroundMainImg = parcel.readString()
        anObject.otherTitle = parcel.readString()
        anObject.primaryButtonHasGradient = parcel.readBoolean()
        anObject.primaryTitle = parcel.readString()
        anObject.text1 = parcel.readString()
        anObject.text2 = parcel.readString()
        anObject.text3 = parcel.readString()
        anObject.timer = Serializer.read(parcel, VpkTimer::class.java)
        anObject.title = parcel.readString()
        anObject.backgroundTitleImg = parcel.readString()
        anObject.topBlock = Serializer.read(parcel, VpkTopBlock::class.java)
        anObject.type = Serializer.readEnum(parcel, VpkType::class.java)
        anObject.vpkBullets = Serializer.readArray(parcel, VpkBullet::class.java)
        anObject.vpkTexts = Serializer.readArray(parcel, VpkText::class.java)
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        val object1 = value as SuperVpkState
        val o2 = other as SuperVpkState
        // Kotlin == is null-safe and defers to each nested type's own equals, but on arrays it
        // only compares references, so vpkBullets and vpkTexts use Arrays.equals to compare
        // element by element. A value of another type in other throws on the cast instead of
        // returning false.
        return object1.backgroundIconUrl == o2.backgroundIconUrl && object1.backgroundImageType == o2.backgroundImageType && object1.backgroundImageUrl == o2.backgroundImageUrl && object1.backgroundVideoUrl == o2.backgroundVideoUrl && object1.bottomBlock == o2.bottomBlock && object1.bullet1 == o2.bullet1 && object1.bullet1Icon == o2.bullet1Icon && object1.bullet2 == o2.bullet2 && object1.bullet2Icon == o2.bullet2Icon && object1.bullet3 == o2.bullet3 && object1.bullet3Icon == o2.bullet3Icon && object1.description == o2.description && object1.hasButtons == o2.hasButtons && object1.hasOnlyOneButton == o2.hasOnlyOneButton && object1.icon == o2.icon && object1.linkTitle == o2.linkTitle && object1.backgroundMainImg == o2.backgroundMainImg && object1.otherTitle == o2.otherTitle && object1.primaryButtonHasGradient == o2.primaryButtonHasGradient && object1.primaryTitle == o2.primaryTitle && object1.text1 == o2.text1 && object1.text2 == o2.text2 && object1.text3 == o2.text3 && object1.timer == o2.timer && object1.title == o2.title && object1.backgroundTitleImg == o2.backgroundTitleImg && object1.topBlock == o2.topBlock && object1.type == o2.type && Arrays.equals(object1.vpkBullets, o2.vpkBullets) && Arrays.equals(object1.vpkTexts, o2.vpkTexts)
    }

    override fun hashCode(value: BaseValue): Int {
        val `object` = value as SuperVpkState
        // Folds the same fields that equals compares, in the same order, multiplying by 31 at each
        // step, with null contributing 0. For example, a null backgroundIconUrl gives 31 * 1 + 0 =
        // 31 as the start for the next field. Int overflow simply wraps around.
        var result: Int = 1
        result = 31 * result + (`object`.backgroundIconUrl?.hashCode() ?: 0)
        result = 31 * result + (`object`.backgroundImageType?.hashCode() ?: 0)
        result = 31 * result + (`object`.backgroundImageUrl?.hashCode() ?: 0)
        result = 31 * result + (`object`.backgroundVideoUrl?.hashCode() ?: 0)
        result = 31 * result + (`object`.bottomBlock?.hashCode() ?: 0)
        result = 31 * result + (`object`.bullet1?.hashCode() ?: 0)
        result = 31 * result + (`object`.bullet1Icon?.hashCode() ?: 0)
        result = 31 * result + (`object`.bullet2?.hashCode() ?: 0)
        result = 31 * result + (`object`.bullet2Icon?.hashCode() ?: 0)
        result = 31 * result + (`object`.bullet3?.hashCode() ?: 0)
        result = 31 * result + (`object`.bullet3Icon?.hashCode() ?: 0)
        result = 31 * result + (`object`.description?.hashCode() ?: 0)
        // Non-null flags add 1231 for true and 1237 for false, the same values
        // java.lang.Boolean.hashCode returns.
        result = 31 * result + (if (`object`.hasButtons) 1231 else 1237)
        result = 31 * result + (if (`object`.hasOnlyOneButton) 1231 else 1237)
        result = 31 * result + (`object`.icon?.hashCode() ?: 0)
        result = 31 * result + (`object`.linkTitle?.hashCode() ?: 0)
        result = 31 * result + (`object`.backgroundMainImg?.hashCode() ?: 0)
        result = 31 * result + (`object`.otherTitle?.hashCode() ?: 0)
        // The nullable flag uses its boxed hashCode, or 0 for null, so null and false hash
        // differently here.
        result = 31 * result + (`object`.primaryButtonHasGradient?.hashCode() ?: 0)
        result = 31 * result + (`object`.primaryTitle?.hashCode() ?: 0)
        result = 31 * result + (`object`.text1?.hashCode() ?: 0)
        result = 31 * result + (`object`.text2?.hashCode() ?: 0)
        result = 31 * result + (`object`.text3?.hashCode() ?: 0)
        result = 31 * result + (`object`.timer?.hashCode() ?: 0)
        result = 31 * result + (`object`.title?.hashCode() ?: 0)
        result = 31 * result + (`object`.backgroundTitleImg?.hashCode() ?: 0)
        result = 31 * result + (`object`.topBlock?.hashCode() ?: 0)
        result = 31 * result + (`object`.type?.hashCode() ?: 0)
        // contentHashCode hashes the elements, matching the element-wise Arrays.equals in equals;
        // plain hashCode would hash the array identity instead.
        result = 31 * result + (`object`.vpkBullets?.contentHashCode() ?: 0)
        result = 31 * result + (`object`.vpkTexts?.contentHashCode() ?: 0)
        return result
    }

    override fun clone(obj: Any): Any {
        val `object` = obj as SuperVpkState
        // Strings, enums and the two non-null flags are assigned directly because they are
        // immutable. Nested objects, arrays and the boxed primaryButtonHasGradient are passed to
        // Copier instead.
        val objectCopy = SuperVpkState()
        objectCopy.backgroundIconUrl = Copier.cloneObject(SimpleIcon::class.java, `object`.backgroundIconUrl)
        objectCopy.backgroundImageType = `object`.backgroundImageType
        objectCopy.backgroundImageUrl = `object`.backgroundImageUrl
        objectCopy.backgroundVideoUrl = `object`.backgroundVideoUrl
        objectCopy.bottomBlock = Copier.cloneObject(VpkBottomBlock::class.java, `object`.bottomBlock)
        objectCopy.bullet1 = `object`.bullet1
        objectCopy.bullet1Icon = `object`.bullet1Icon
        objectCopy.bullet2 = `object`.bullet2
        objectCopy.bullet2Icon = `object`.bullet2Icon
        objectCopy.bullet3 = `object`.bullet3
        objectCopy.bullet3Icon = `object`.bullet3Icon
        objectCopy.description = `object`.description
        objectCopy.hasButtons = `object`.hasButtons
        objectCopy.hasOnlyOneButton = `object`.hasOnlyOneButton
        objectCopy.icon = `object`.icon
        objectCopy.linkTitle = `object`.linkTitle
        objectCopy.backgroundMainImg = `object`.backgroundMainImg
        objectCopy.otherTitle = `object`.otherTitle
        objectCopy.primaryButtonHasGradient = Copier.cloneObject(Boolean::class.javaObjectType, `object`.primaryButtonHasGradient)
        objectCopy.primaryTitle = `object`.primaryTitle
        objectCopy.text1 = `object`.text1
        objectCopy.text2 = `object`.text2
        objectCopy.text3 = `object`.text3
        objectCopy.timer = Copier.cloneObject(VpkTimer::class.java, `object`.timer)
        objectCopy.title = `object`.title
        objectCopy.backgroundTitleImg = `object`.backgroundTitleImg
        objectCopy.topBlock = Copier.cloneObject(VpkTopBlock::class.java, `object`.topBlock)
        objectCopy.type = `object`.type
        // Copier.cloneArray takes the array first and the class second, the reverse of the
        // argument order of cloneObject.
        objectCopy.vpkBullets = Copier.cloneArray(`object`.vpkBullets, VpkBullet::class.java)
        objectCopy.vpkTexts = Copier.cloneArray(`object`.vpkTexts, VpkText::class.java)
        return objectCopy
    }
}
