/*
 * Maps ChooseContentQualityScreenState for the mapping framework; it holds two QualityOption
 * arrays, estOptions and tvodOptions, and an isLoading flag. The arrays are compared and hashed
 * with java.util.Arrays, serialized through Serializer.readArray and writeArray, read from JSON
 * through JacksonJsoner.readArray, and copied through Copier.cloneArray; the flag is handled
 * inline. Every method visits the fields in the same order (estOptions, isLoading, tvodOptions),
 * and the Parcel read depends on that order.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.choosecontentquality.ChooseContentQualityScreenState
import ru.valvonex.models.screen.state.choosecontentquality.QualityOption

@StabilityInferred(parameters = 0)
class ChooseContentQualityScreenStateObjectMap : ObjectMap<ChooseContentQualityScreenState> {
    override fun getFieldsParameter() : String? {
        return null
    }

    override fun getCurrentVersion() : Int {
        return -369931971
    }

    /**
     * Arrays.equals compares the contents element by element using QualityOption.equals, and two
     * null arrays count as equal, so separately built arrays with equal options match.
     */
    override fun equals(curObj : BaseValue?, value : Any?) : Boolean {
        curObj as ChooseContentQualityScreenState
        value as ChooseContentQualityScreenState
        return Arrays.equals(curObj.estOptions, value.estOptions) && curObj.isLoading == value.isLoading
                && Arrays.equals(curObj.tvodOptions, value.tvodOptions)
    }

    /**
     * Arrays.hashCode returns 0 for a null array, so with both arrays null and isLoading false the
     * value goes 31, then 31*31+1237=2198, then 68138.
     */
    override fun hashCode(value : BaseValue?) : Int {
        value as ChooseContentQualityScreenState
        var _hashCode : Int = 1
        _hashCode = 31 * _hashCode + Arrays.hashCode(value.estOptions)
        _hashCode = 31 * _hashCode + if(value.isLoading) 1231 else 1237
        _hashCode = 31 * _hashCode + Arrays.hashCode(value.tvodOptions)
        return _hashCode
    }

    /**
     * Reads estOptions, then the flag, then tvodOptions, the same order as write; a mismatch would
     * misread the binary stream.
     */
    override fun read(obj : Any, parcel : Parcel) {
        obj as ChooseContentQualityScreenState
        obj.estOptions = Serializer.readArray(parcel, QualityOption::class.java)
        obj.isLoading = parcel.readBoolean()
        obj.tvodOptions = Serializer.readArray(parcel, QualityOption::class.java)
    }

    override fun write(obj : Any, parcel : Parcel) {
        obj as ChooseContentQualityScreenState
        Serializer.writeArray(parcel, obj.estOptions, QualityOption::class.java)
        parcel.writeBoolean(obj.isLoading)
        Serializer.writeArray(parcel, obj.tvodOptions, QualityOption::class.java)
    }

    /**
     * Each array property is parsed whole by readArray, with rootNode passed along, and unknown
     * names return false.
     */
    override fun read(propertyName : String, mappedObject : Any?, jp : JsonParser, rootNode : JsonNode?) : Boolean {
        mappedObject as ChooseContentQualityScreenState
        when {
            "estOptions" == propertyName -> {
                mappedObject.estOptions = JacksonJsoner.readArray(jp, rootNode, QualityOption::class.java)
                return true
            }
            "tvodOptions" == propertyName -> {
                mappedObject.tvodOptions = JacksonJsoner.readArray(jp, rootNode, QualityOption::class.java)
                return true
            }
            "isLoading" == propertyName -> {
                mappedObject.isLoading = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            else -> return false
        }
    }

    override fun create() : Any {
        return ChooseContentQualityScreenState()
    }

    override fun createArray(size : Int) : Array<ChooseContentQualityScreenState?> {
        return arrayOfNulls(size)
    }

    /**
     * The arrays go through Copier.cloneArray with the element class rather than plain assignment,
     * and the flag is copied by value.
     */
    override fun clone(obj : Any?) : Any {
        obj as ChooseContentQualityScreenState
        val clone : ChooseContentQualityScreenState = ChooseContentQualityScreenState()
        val estOptions : Array<QualityOption>? = obj.estOptions
        clone.estOptions = Copier.cloneArray(estOptions, QualityOption::class.java)
        val isLoading : Boolean = obj.isLoading
        clone.isLoading = isLoading
        val tvodOptions : Array<QualityOption>? = obj.tvodOptions
        clone.tvodOptions = Copier.cloneArray(tvodOptions, QualityOption::class.java)
        return clone
    }
}
