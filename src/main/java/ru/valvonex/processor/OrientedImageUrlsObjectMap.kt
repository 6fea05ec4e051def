/*
 * Handles OrientedImageUrls for Parcel round trips, JSON reading, cloning, equality and hashing,
 * all over three string fields. The JSON uses snake_case names while the properties are camelCase,
 * and the when branches are the only link between them. getFieldsParameter returns those same
 * three JSON names joined by commas, so renaming a JSON key means changing both places.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.OrientedImageUrls

class OrientedImageUrlsObjectMap : ObjectMap<OrientedImageUrls> {
    
    /**
     * Reads the three strings in the order write emits them. A change to the order in one method
     * must be mirrored in the other.
     */
    override fun read(value: Any, parcel: Parcel) {
        value as OrientedImageUrls
        value.designImgId = parcel.readString()
        value.horizontalImgUrl = parcel.readString()
        value.verticalImgUrl = parcel.readString()
    }
    
    @Throws(Exception::class)
    override fun read(
        key: String, value: Any,
        parser: JsonParser, node: JsonNode): Boolean {
        value as OrientedImageUrls
        when (key) {
            "design_img_id" -> {
                value.designImgId = parser.valueAsString
            }
            "horizontal_img_url" -> {
                value.horizontalImgUrl = parser.valueAsString
            }
            "vertical_img_url" -> {
                value.verticalImgUrl = parser.valueAsString
            }
            else -> {
                return false
            }
        }
        return true
    }
    
    /**
     * Every field is a string, so direct assignment is the whole copy.
     */
    override fun clone(value: Any): OrientedImageUrls {
        value as OrientedImageUrls
        val newValue = OrientedImageUrls()
        newValue.designImgId = value.designImgId
        newValue.horizontalImgUrl = value.horizontalImgUrl
        newValue.verticalImgUrl = value.verticalImgUrl
        return newValue
    }
    
    override fun create(): OrientedImageUrls = OrientedImageUrls()
    
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<OrientedImageUrls>(size)
    
    override fun getCurrentVersion(): Int = -1764861954
    
    /**
     * This list matches the keys accepted by the JSON read, in the same order.
     */
    override fun getFieldsParameter(): String = "design_img_id,horizontal_img_url,vertical_img_url"
    
    override fun equals(value1: BaseValue, value2: Any): Boolean {
        value1 as OrientedImageUrls
        value2 as OrientedImageUrls
        return Objects.equals(value1.designImgId, value2.designImgId)
                && Objects.equals(value1.horizontalImgUrl, value2.horizontalImgUrl)
                && Objects.equals(value1.verticalImgUrl, value2.verticalImgUrl)
    }
    
    /**
     * A null field adds 0, so a value with all fields null hashes to 31, then 961, then 29791.
     */
    override fun hashCode(value: BaseValue): Int {
        value as OrientedImageUrls
        var result = 31 + Objects.hashCode(value.designImgId)
        result = 31 * result + Objects.hashCode(value.horizontalImgUrl)
        result = 31 * result + Objects.hashCode(value.verticalImgUrl)
        return result
    }
    
    override fun write(value: Any, parcel: Parcel) {
        value as OrientedImageUrls
        parcel.writeString(value.designImgId)
        parcel.writeString(value.horizontalImgUrl)
        parcel.writeString(value.verticalImgUrl)
    }
}
