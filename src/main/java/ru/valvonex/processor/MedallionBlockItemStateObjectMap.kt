/*
 * Moves the nine fields of MedallionBlockItemState (nullable strings, two ints and two booleans)
 * between a Parcel, JSON and copies, and bases equality and the hash on the same fields. write and
 * read walk the fields in one alphabetical order, from caption through viewType. The parcel holds
 * no field names, so that order is the whole format. The JSON read handles one key per call and
 * reports whether it knew the key. clone copies each field by assignment, and equals and hashCode
 * cover the same nine fields so that equal items hash alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.MedallionBlockItemState

class MedallionBlockItemStateObjectMap : ObjectMap<MedallionBlockItemState> {
    override fun create(): MedallionBlockItemState = MedallionBlockItemState()

    /**
     * Each read must mirror the matching write. Swapping the two readBoolean lines, for example,
     * would load isUseUnderlay's value into isShowNoPersonPhoto, and a missing or extra call would
     * shift every later field.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as MedallionBlockItemState
        obj.caption = parcel.readString()
        obj.id = parcel.readInt()
        obj.imageUrl = parcel.readString()
        obj.isShowNoPersonPhoto = parcel.readBoolean()
        obj.isUseUnderlay = parcel.readBoolean()
        obj.recomposeKey = parcel.readString()
        obj.subtitle = parcel.readString()
        obj.title = parcel.readString()
        obj.viewType = parcel.readInt()
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as MedallionBlockItemState
        parcel.writeString(obj.caption)
        parcel.writeInt(obj.id)
        parcel.writeString(obj.imageUrl)
        parcel.writeBoolean(obj.isShowNoPersonPhoto)
        parcel.writeBoolean(obj.isUseUnderlay)
        parcel.writeString(obj.recomposeKey)
        parcel.writeString(obj.subtitle)
        parcel.writeString(obj.title)
        parcel.writeInt(obj.viewType)
    }

    /**
     * Each branch parses the current token into one field. Ints and booleans go through
     * JacksonJsoner's tryParse helpers, and strings come from the parser's valueAsString. For any
     * listed key, obj must be non-null, and the string keys also need a non-null parser, or the !!
     * throws. Any key not listed returns false.
     */
    override fun read(key: String, obj: Any?, parser: JsonParser?, node: JsonNode?): Boolean {
        obj as MedallionBlockItemState?
        when (key) {
            "subtitle" -> {
                obj!!.subtitle = parser!!.valueAsString
                return true
            }

            "isShowNoPersonPhoto" -> {
                obj!!.isShowNoPersonPhoto = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "imageUrl" -> {
                obj!!.imageUrl = parser!!.valueAsString
                return true
            }

            "isUseUnderlay" -> {
                obj!!.isUseUnderlay = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "id" -> {
                obj!!.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "title" -> {
                obj!!.title = parser!!.valueAsString
                return true
            }

            "recomposeKey" -> {
                obj!!.recomposeKey = parser!!.valueAsString
                return true
            }

            "caption" -> {
                obj!!.caption = parser!!.valueAsString
                return true
            }

            "viewType" -> {
                obj!!.viewType = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            else -> return false
        }
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<MedallionBlockItemState>(size)

    /**
     * Every field is a string, an int or a boolean, so plain assignment gives a copy with nothing
     * nested left to clone.
     */
    override fun clone(other: Any): MedallionBlockItemState {
        other as MedallionBlockItemState
        val cloneObj = MedallionBlockItemState()
        cloneObj.caption = other.caption
        cloneObj.id = other.id
        cloneObj.imageUrl = other.imageUrl
        cloneObj.isShowNoPersonPhoto = other.isShowNoPersonPhoto
        cloneObj.isUseUnderlay = other.isUseUnderlay
        cloneObj.recomposeKey = other.recomposeKey
        cloneObj.subtitle = other.subtitle
        cloneObj.title = other.title
        cloneObj.viewType = other.viewType
        return cloneObj
    }

    override fun equals(ref: BaseValue, obj: Any): Boolean {
        val objOne = ref as MedallionBlockItemState
        val objTwo = obj as MedallionBlockItemState

        return objOne.caption == objTwo.caption &&
                objOne.id == objTwo.id &&
                objOne.imageUrl == objTwo.imageUrl &&
                objOne.isShowNoPersonPhoto == objTwo.isShowNoPersonPhoto &&
                objOne.isUseUnderlay == objTwo.isUseUnderlay &&
                objOne.recomposeKey == objTwo.recomposeKey &&
                objOne.subtitle == objTwo.subtitle &&
                objOne.title == objTwo.title &&
                objOne.viewType == objTwo.viewType
    }

    /**
     * Null strings add 0, and each boolean adds 1231 for true or 1237 for false, the values
     * java.lang.Boolean.hashCode uses. Example: a null caption gives 31*1+0 = 31, then id 5 gives
     * 31*31+5 = 966, and each later field multiplies the running result by 31 again.
     */
    override fun hashCode(value: BaseValue): Int {
        var result = 1
        result = 31 * result + ((value as MedallionBlockItemState).caption?.hashCode() ?: 0)
        result = 31 * result + (value as MedallionBlockItemState).id
        result = 31 * result + ((value as MedallionBlockItemState).imageUrl?.hashCode() ?: 0)
        result = 31 * result + (if ((value as MedallionBlockItemState).isShowNoPersonPhoto) 1231 else 1237)
        result = 31 * result + (if ((value as MedallionBlockItemState).isUseUnderlay) 1231 else 1237)
        result =
            31 * result + ((value as MedallionBlockItemState).recomposeKey?.hashCode() ?: 0)
        result = 31 * result + ((value as MedallionBlockItemState).subtitle?.hashCode() ?: 0)
        result = 31 * result + ((value as MedallionBlockItemState).title?.hashCode() ?: 0)
        return 31 * result + (value as MedallionBlockItemState).viewType
    }

    /**
     * Unlike the content maps, this type gives no field list.
     */
    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -1267190644
}
