/*
 * Maps ChooseContentQualityHeaderState for the mapping framework; its four fields are the
 * isLoading flag and the posterUrl, subtitle and title strings. Equality, hashing, Parcel read and
 * write, and clone all walk the fields in the same order, isLoading first, and the Parcel pair
 * relies on that shared order to round-trip. JSON input is applied one property at a time, and
 * unmatched names return false.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.choosecontentquality.ChooseContentQualityHeaderState

@StabilityInferred(parameters = 0)
class ChooseContentQualityHeaderStateObjectMap : ObjectMap<ChooseContentQualityHeaderState> {
    override fun getFieldsParameter() : String? {
        return null
    }

    override fun getCurrentVersion() : Int {
        return 1746388431
    }

    override fun equals(curObj : BaseValue?, value : Any?) : Boolean {
        curObj as ChooseContentQualityHeaderState
        value as ChooseContentQualityHeaderState
        return curObj.isLoading == value.isLoading && curObj.posterUrl == value.posterUrl
                && curObj.subtitle == value.subtitle
                && curObj.title == value.title
    }

    /**
     * Example: with isLoading true and all strings null, the value goes 31+1231=1262, then 39122,
     * 1212782 and 37596242, since each null adds 0 after the multiply by 31.
     */
    override fun hashCode(value : BaseValue?) : Int {
        value as ChooseContentQualityHeaderState
        var _hashCode : Int = 1
        _hashCode = 31 * _hashCode + if(value.isLoading) 1231 else 1237
        _hashCode = 31 * _hashCode + if(value.posterUrl == null) 0 else value.posterUrl.hashCode()
        _hashCode = 31 * _hashCode + if(value.subtitle == null) 0 else value.subtitle.hashCode()
        _hashCode = 31 * _hashCode + if(value.title == null) 0 else value.title.hashCode()
        return _hashCode
    }

    /**
     * Reads one boolean and then three strings, matching write; the two methods must change
     * together.
     */
    override fun read(obj : Any, parcel : Parcel) {
        obj as ChooseContentQualityHeaderState
        obj.isLoading = parcel.readBoolean()
        obj.posterUrl = parcel.readString()
        obj.subtitle = parcel.readString()
        obj.title = parcel.readString()
    }

    override fun write(obj : Any, parcel : Parcel) {
        obj as ChooseContentQualityHeaderState
        parcel.writeBoolean(obj.isLoading)
        parcel.writeString(obj.posterUrl)
        parcel.writeString(obj.subtitle)
        parcel.writeString(obj.title)
    }

    /**
     * Only the four listed names are recognized, compared exactly. The flag goes through
     * tryParseBoolean, and each string takes the parser's current value as text.
     */
    override fun read(propertyName : String, mappedObject : Any?, jp : JsonParser, rootNode : JsonNode?) : Boolean {
        mappedObject as ChooseContentQualityHeaderState
        when {
            "subtitle" == propertyName -> {
                mappedObject.subtitle = jp.valueAsString
                return true
            }
            "isLoading" == propertyName -> {
                mappedObject.isLoading = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "title" == propertyName -> {
                mappedObject.title = jp.valueAsString
                return true
            }
            "posterUrl" == propertyName -> {
                mappedObject.posterUrl = jp.valueAsString
                return true
            }
            else -> return false
        }
    }

    override fun create() : Any {
        return ChooseContentQualityHeaderState()
    }

    override fun createArray(size : Int) : Array<ChooseContentQualityHeaderState?> {
        return arrayOfNulls(size)
    }

    /**
     * All three strings must be non-null here, because each passes through !!, which throws
     * NullPointerException on null; the boolean is copied by value.
     */
    override fun clone(obj : Any?) : Any {
        obj as ChooseContentQualityHeaderState
        val clone : ChooseContentQualityHeaderState = ChooseContentQualityHeaderState()
        val isLoading : Boolean = obj.isLoading
        clone.isLoading = isLoading
        val posterUrl : String? = obj.posterUrl
        clone.posterUrl = (posterUrl)!!
        val subtitle : String? = obj.subtitle
        clone.subtitle = (subtitle)!!
        val title : String? = obj.title
        clone.title = (title)!!
        return clone
    }
}
