/*
 * Moves a ManualContentImage's two fields, order and url, between a Parcel, JSON tokens and
 * copies, and bases equality and the hash on the same two fields. write puts order and then url
 * into the parcel, and read takes them back in that order, so the two methods must change
 * together.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.ManualContentImage

class ManualContentImageObjectMap : ObjectMap<ManualContentImage> {
    override fun create(): ManualContentImage = ManualContentImage()

    override fun read(obj: Any, parcel: Parcel) {
        obj as ManualContentImage
        obj.order = parcel.readInt()
        obj.url = parcel.readString()
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as ManualContentImage
        parcel.writeInt(obj.order)
        parcel.writeString(obj.url)
    }

    /**
     * Handles one JSON key per call: order or url is read from the parser's current token and the
     * method returns true. A null or any other key returns false and leaves obj unchanged. A
     * matched key needs a non-null obj, or the !! throws.
     */
    override fun read(key: String?, obj: Any?, parser: JsonParser?, node: JsonNode?): Boolean {
        obj as ManualContentImage?
        when (key) {
            "order" -> {
                obj!!.order = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "url" -> {
                obj!!.url = parser!!.valueAsString
                return true
            }

            else -> return false
        }
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ManualContentImage>(size)

    override fun clone(other: Any): ManualContentImage {
        other as ManualContentImage
        val cloneObj = ManualContentImage()
        cloneObj.order = other.order
        cloneObj.url = other.url
        return cloneObj
    }

    override fun equals(ref: BaseValue, obj: Any): Boolean {
        val objOne = ref as ManualContentImage
        val objTwo = obj as ManualContentImage
        return objOne.order == objTwo.order &&
                objOne.url == objTwo.url
    }

    /**
     * Example: order 2 with a null url gives 31*1+2 = 33, then 33*31+0 = 1023.
     */
    override fun hashCode(value: BaseValue): Int {
        var result = 1
        result = 31 * result + (value as ManualContentImage).order
        return 31 * result + ((value as ManualContentImage).url?.hashCode() ?: 0)
    }

    override fun getCurrentVersion(): Int = 983003944

    /**
     * The same two names appear nested after images. in ManualContentObjectMap's list.
     */
    override fun getFieldsParameter(): String = "order,url"
}
