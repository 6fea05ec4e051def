/*
 * Converts NewCreatorsBlockItemState, a flat record of four values written with writeInt, one
 * Boolean and six strings, to a copy, a Parcel encoding, equality, a hash and fields read from
 * JSON. No field is a nested object, so no Copier or Serializer is involved and every field is
 * handled directly. All methods list the eleven fields in the same alphabetical order, which is
 * what keeps write and read in step.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.newcontentcard.creators.NewCreatorsBlockItemState

@StabilityInferred(parameters = 0)
class NewCreatorsBlockItemStateObjectMap : ObjectMap<NewCreatorsBlockItemState> {
    /**
     * Returns size nulls in an array typed for NewCreatorsBlockItemState, e.g. size 2 gives [null,
     * null].
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<NewCreatorsBlockItemState>(size)

    override fun getFieldsParameter(): String? = null

    /**
     * The Parcel read overload fills a caller-supplied instance instead of calling this.
     */
    override fun create() = NewCreatorsBlockItemState()

    /**
     * Every field is assigned directly; the string fields can share their values with the source
     * because Kotlin strings cannot be changed in place.
     */
    override fun clone(src: Any): Any? {
        val srcObject = src as NewCreatorsBlockItemState
        val dstObject = NewCreatorsBlockItemState()
        dstObject.id = srcObject.id
        dstObject.imageUrl = srcObject.imageUrl
        dstObject.isUseNoPhotoPersonPoster = srcObject.isUseNoPhotoPersonPoster
        dstObject.name = srcObject.name
        dstObject.personId = srcObject.personId
        dstObject.personTypeFocusId = srcObject.personTypeFocusId
        dstObject.recomposeKey = srcObject.recomposeKey
        dstObject.secondTitle = srcObject.secondTitle
        dstObject.subtitle = srcObject.subtitle
        dstObject.title = srcObject.title
        dstObject.viewType = srcObject.viewType
        return dstObject
    }

    override fun getCurrentVersion(): Int = 1335835701

    /**
     * Write order defines the encoding: id first, then imageUrl and on to viewType. read must take
     * the values back in exactly this order, or later fields are read from the wrong position.
     */
    override fun write(src: Any, parcel: Parcel) {
        val instance = src as NewCreatorsBlockItemState
        parcel.writeInt(instance.id)
        parcel.writeString(instance.imageUrl)
        parcel.writeBoolean(instance.isUseNoPhotoPersonPoster)
        parcel.writeString(instance.name)
        parcel.writeInt(instance.personId)
        parcel.writeInt(instance.personTypeFocusId)
        parcel.writeString(instance.recomposeKey)
        parcel.writeString(instance.secondTitle)
        parcel.writeString(instance.subtitle)
        parcel.writeString(instance.title)
        parcel.writeInt(instance.viewType)
    }

    /**
     * Mirrors write field for field, so an Int slot is read with readInt and a string slot with
     * readString.
     */
    override fun read(src: Any, parcel: Parcel) {
        val instance = src as NewCreatorsBlockItemState
        instance.id = parcel.readInt()
        instance.imageUrl = parcel.readString()
        instance.isUseNoPhotoPersonPoster = parcel.readBoolean()
        instance.name = parcel.readString()
        instance.personId = parcel.readInt()
        instance.personTypeFocusId = parcel.readInt()
        instance.recomposeKey = parcel.readString()
        instance.secondTitle = parcel.readString()
        instance.subtitle = parcel.readString()
        instance.title = parcel.readString()
        instance.viewType = parcel.readInt()
    }

    /**
     * The && chain stops at the first field that differs; string fields compare by content through
     * ==.
     */
    override fun equals(object1: BaseValue, other: Any): Boolean {
        val object2 = other as NewCreatorsBlockItemState
        val o1 = object1 as NewCreatorsBlockItemState
        return o1.id == object2.id
                && o1.imageUrl == object2.imageUrl && o1.isUseNoPhotoPersonPoster == object2.isUseNoPhotoPersonPoster && o1.name == object2.name && o1.personId == object2.personId && o1.personTypeFocusId == object2.personTypeFocusId && o1.recomposeKey == object2.recomposeKey && o1.secondTitle == object2.secondTitle
                && o1.subtitle == object2.subtitle && o1.title == object2.title && o1.viewType == object2.viewType
    }

    /**
     * Booleans add 1231 or 1237, and null strings add 0. Example: id 5 and imageUrl null give 31 *
     * 1 + 5 = 36, then 31 * 36 + 0 = 1116, and the remaining nine fields continue the same way.
     */
    override fun hashCode(`object`: BaseValue): Int {
        val object2 = `object` as NewCreatorsBlockItemState
        var result = 1
        result = 31 * result + object2.id
        result = 31 * result + (object2.imageUrl?.hashCode() ?: 0)
        result = 31 * result + if (object2.isUseNoPhotoPersonPoster) 1231 else 1237
        result = 31 * result + (object2.name?.hashCode() ?: 0)
        result = 31 * result + object2.personId
        result = 31 * result + object2.personTypeFocusId
        result = 31 * result + object2.recomposeKey.hashCode()
        result = 31 * result + (object2.secondTitle?.hashCode() ?: 0)
        result = 31 * result + (object2.subtitle?.hashCode() ?: 0)
        result = 31 * result + (object2.title?.hashCode() ?: 0)
        result = 31 * result + object2.viewType
        return result
    }

    /**
     * Each known key stores its parsed value and returns true; any other key returns false,
     * leaving the instance as it was. The six string fields take p.valueAsString, which Jackson
     * returns as null for a JSON null.
     */
    override fun read(src: String, dst: Any, p: JsonParser, ctxt: JsonNode): Boolean {
        val instance = dst as NewCreatorsBlockItemState
        when (src) {
            "id" -> instance.id = JacksonJsoner.tryParseInteger(p)
            "imageUrl" -> instance.imageUrl = p.valueAsString
            "isUseNoPhotoPersonPoster" -> instance.isUseNoPhotoPersonPoster = JacksonJsoner.tryParseBoolean(p)
            "name" -> instance.name = p.valueAsString
            "personId" -> instance.personId = JacksonJsoner.tryParseInteger(p)
            "personTypeFocusId" -> instance.personTypeFocusId = JacksonJsoner.tryParseInteger(p)
            "recomposeKey" -> instance.recomposeKey = p.valueAsString
            "secondTitle" -> instance.secondTitle = p.valueAsString
            "subtitle" -> instance.subtitle = p.valueAsString
            "title" -> instance.title = p.valueAsString
            "viewType" -> instance.viewType = JacksonJsoner.tryParseInteger(p)
            else -> return false
        }
        return true
    }
}
