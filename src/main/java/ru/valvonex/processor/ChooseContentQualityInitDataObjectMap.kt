/*
 * Maps ChooseContentQualityInitData for the mapping framework; it carries a content id, a content
 * type enum, three flags and a NavigationContext enum. Equality, hashing, Parcel read and write,
 * and clone cover the same six fields in the same order, contentId first and navigationContext
 * last, and the Parcel read relies on matching the write sequence exactly. Enums travel through
 * Serializer in binary form and through JacksonJsoner.readEnum from their JSON string, while the
 * int goes through tryParseInteger.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.constants.NavigationContext
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.ChooseContentQualityInitData

@StabilityInferred(parameters = 0)
class ChooseContentQualityInitDataObjectMap : ObjectMap<ChooseContentQualityInitData> {
    override fun getFieldsParameter() : String? {
        return null
    }

    override fun getCurrentVersion() : Int {
        return -1882827829
    }

    /**
     * Enums compare by identity through ==, and the int and flags compare by value; both arguments
     * must be ChooseContentQualityInitData or the casts throw.
     */
    override fun equals(curObj : BaseValue?, value : Any?) : Boolean {
        curObj as ChooseContentQualityInitData
        value as ChooseContentQualityInitData
        return curObj.contentId == value.contentId
                && curObj.contentType == value.contentType
                && curObj.downloadableOnly == value.downloadableOnly
                && curObj.hideNavigation == value.hideNavigation && curObj.isPopup == value.isPopup
                && curObj.navigationContext == value.navigationContext
    }

    /**
     * contentId is added as its own value rather than hashed, and each flag adds 1231 for true or
     * 1237 for false. Example: contentId 5 gives 31+5=36, a null contentType then gives 1116, and
     * downloadableOnly false gives 34596+1237=35833.
     */
    override fun hashCode(value : BaseValue?) : Int {
        value as ChooseContentQualityInitData
        var _hashCode : Int = 1
        _hashCode = 31 * _hashCode + value.contentId
        _hashCode = 31 * _hashCode + if(value.contentType == null) 0 else value.contentType.hashCode()
        _hashCode = 31 * _hashCode + if(value.downloadableOnly) 1231 else 1237
        _hashCode = 31 * _hashCode + if(value.hideNavigation) 1231 else 1237
        _hashCode = 31 * _hashCode + if(value.isPopup) 1231 else 1237
        _hashCode = 31 * _hashCode + if(value.navigationContext == null) 0 else value.navigationContext.hashCode()
        return _hashCode
    }

    /**
     * Reads the int, the content type, the three flags and the navigation context in the same
     * order write uses; reordering either side shifts every later field.
     */
    override fun read(obj : Any, parcel : Parcel) {
        obj as ChooseContentQualityInitData
        obj.contentId = parcel.readInt()
        obj.contentType = Serializer.readEnum(parcel, ChooseContentQualityInitData.ContentType::class.java)
        obj.downloadableOnly = parcel.readBoolean()
        obj.hideNavigation = parcel.readBoolean()
        obj.isPopup = parcel.readBoolean()
        obj.navigationContext = Serializer.readEnum(parcel, NavigationContext::class.java)
    }

    override fun write(obj : Any, parcel : Parcel) {
        obj as ChooseContentQualityInitData
        parcel.writeInt(obj.contentId)
        Serializer.writeEnum(parcel, obj.contentType)
        parcel.writeBoolean(obj.downloadableOnly)
        parcel.writeBoolean(obj.hideNavigation)
        parcel.writeBoolean(obj.isPopup)
        Serializer.writeEnum(parcel, obj.navigationContext)
    }

    /**
     * Enum properties pass the raw string to readEnum, and numeric and boolean properties go
     * through the tryParse helpers. Any other name returns false and nothing is assigned.
     */
    override fun read(propertyName : String, mappedObject : Any?, jp : JsonParser, rootNode : JsonNode?) : Boolean {
        mappedObject as ChooseContentQualityInitData
        when {
            "contentId" == propertyName -> {
                mappedObject.contentId = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "contentType" == propertyName -> {
                mappedObject.contentType =
                    JacksonJsoner.readEnum(ChooseContentQualityInitData.ContentType::class.java, jp.valueAsString)
                return true
            }
            "downloadableOnly" == propertyName -> {
                mappedObject.downloadableOnly = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "hideNavigation" == propertyName -> {
                mappedObject.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "navigationContext" == propertyName -> {
                mappedObject.navigationContext =
                    JacksonJsoner.readEnum(NavigationContext::class.java, jp.valueAsString)
                return true
            }
            "isPopup" == propertyName -> {
                mappedObject.isPopup = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            else -> return false
        }
    }

    override fun create() : Any {
        return ChooseContentQualityInitData()
    }

    override fun createArray(size : Int) : Array<ChooseContentQualityInitData?> {
        return arrayOfNulls(size)
    }

    /**
     * Every field is an int, boolean or enum, so plain assignment reproduces the state; enum
     * constants are singletons and are shared between the original and the clone.
     */
    override fun clone(obj : Any?) : Any {
        obj as ChooseContentQualityInitData
        val clone : ChooseContentQualityInitData = ChooseContentQualityInitData()
        val contentId : Int = obj.contentId
        clone.contentId = contentId
        val contentType : ChooseContentQualityInitData.ContentType? = obj.contentType
        clone.contentType = contentType
        val downloadableOnly : Boolean = obj.downloadableOnly
        clone.downloadableOnly = downloadableOnly
        val hideNavigation : Boolean = obj.hideNavigation
        clone.hideNavigation = hideNavigation
        val popup : Boolean = obj.isPopup
        clone.isPopup = popup
        val navigationContext : NavigationContext? = obj.navigationContext
        clone.navigationContext = navigationContext
        return clone
    }
}
