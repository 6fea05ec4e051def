/*
 * Maps DeviceLimitOrShareSubState to and from a sequential Parcel and JSON, and supplies value
 * equality, hashing and copying for it. Every method covers the same eight fields in alphabetical
 * order of name. write and read(parcel) form a mirrored pair that must keep that order, because
 * the parcel stores bare values. The JSON read instead picks one field by name per call. clone
 * copies the badge and both control buttons through Copier and assigns the numbers and strings
 * directly.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.ControlButton
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.DeviceLimitOrShareSubState

/**
 * Object map for [DeviceLimitOrShareSubState]
 */
@StabilityInferred(parameters = 0)
class DeviceLimitOrShareSubStateObjectMap : ObjectMap<DeviceLimitOrShareSubState> {
    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -15267357

    override fun create(): Any = DeviceLimitOrShareSubState()

    /**
     * Reads in the order write uses. The two ControlButton fields share a type, and so do the
     * three strings, so if their order drifts between the two methods nothing fails. The values
     * simply land in the wrong fields, for example the first and second buttons trading places.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val currObject = obj as DeviceLimitOrShareSubState
        currObject.availableDevices = parcel.readInt()
        currObject.badge = Serializer.read(parcel, TextBadge::class.java)
        currObject.firstControl = Serializer.read(parcel, ControlButton::class.java)
        currObject.mainButtonText = parcel.readString()
        currObject.secondControl = Serializer.read(parcel, ControlButton::class.java)
        currObject.text = parcel.readString()
        currObject.title = parcel.readString()
        currObject.usedCount = parcel.readInt()
    }

    /**
     * Returns true after assigning the matching field; an unknown name returns false and leaves
     * obj as it was.
     */
    override fun read(fieldName: String, obj: Any, jp: JsonParser, rootNode: JsonNode?): Boolean {
        val currObject = obj as DeviceLimitOrShareSubState
        when (fieldName) {
            "availableDevices" -> {
                currObject.availableDevices = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "badge" -> {
                currObject.badge = JacksonJsoner.readObject(jp, rootNode, TextBadge::class.java)
                return true
            }

            "firstControl" -> {
                currObject.firstControl = JacksonJsoner.readObject(jp, rootNode, ControlButton::class.java)
                return true
            }

            "mainButtonText" -> {
                // A JSON null here stores null, and a numeric or boolean token is stored as its
                // text.
                currObject.mainButtonText = jp.valueAsString
                return true
            }

            "secondControl" -> {
                currObject.secondControl = JacksonJsoner.readObject(jp, rootNode, ControlButton::class.java)
                return true
            }

            "text" -> {
                currObject.text = jp.valueAsString
                return true
            }

            "title" -> {
                currObject.title = jp.valueAsString
                return true
            }

            "usedCount" -> {
                currObject.usedCount = JacksonJsoner.tryParseInteger(jp)
                return true
            }
        }
        return false
    }

    /**
     * Any change to this sequence needs the same change in read(parcel), or that method will
     * assign values to the wrong fields.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val currObject = obj as DeviceLimitOrShareSubState
        parcel.writeInt(currObject.availableDevices)
        Serializer.write(parcel, currObject.badge, TextBadge::class.java)
        Serializer.write(parcel, currObject.firstControl, ControlButton::class.java)
        parcel.writeString(currObject.mainButtonText)
        Serializer.write(parcel, currObject.secondControl, ControlButton::class.java)
        parcel.writeString(currObject.text)
        parcel.writeString(currObject.title)
        parcel.writeInt(currObject.usedCount)
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<DeviceLimitOrShareSubState>(size)

    override fun equals(value: BaseValue, other: Any): Boolean {
        val left = value as DeviceLimitOrShareSubState
        val right = other as DeviceLimitOrShareSubState
        return (left.availableDevices == right.availableDevices &&
                left.badge == right.badge &&
                left.firstControl == right.firstControl &&
                left.mainButtonText == right.mainButtonText &&
                left.secondControl == right.secondControl &&
                left.text == right.text &&
                left.title == right.title &&
                left.usedCount == right.usedCount)
    }

    /**
     * Folds the same eight fields that equals compares, multiplying by 31 each step, so equal
     * objects hash alike. firstControl and secondControl sit at different positions, so swapping
     * two different buttons usually changes the result.
     */
    override fun hashCode(value: BaseValue): Int {
        val obj = value as DeviceLimitOrShareSubState
        var result = 1
        result = 31 * result + obj.availableDevices.hashCode()
        result = 31 * result + obj.badge.hashCode()
        result = 31 * result + obj.firstControl.hashCode()
        result = 31 * result + obj.mainButtonText.hashCode()
        result = 31 * result + obj.secondControl.hashCode()
        result = 31 * result + obj.text.hashCode()
        result = 31 * result + obj.title.hashCode()
        result = 31 * result + obj.usedCount.hashCode()
        return result
    }

    /**
     * The badge and buttons go through Copier.cloneObject, so the copy has its own nested objects
     * to the depth that helper copies. Ints and strings are assigned directly because they cannot
     * be changed in place.
     */
    override fun clone(source: Any): Any {
        val obj = source as DeviceLimitOrShareSubState
        val result = DeviceLimitOrShareSubState()
        result.availableDevices = obj.availableDevices
        result.badge = Copier.cloneObject(TextBadge::class.java, obj.badge)
        result.firstControl = Copier.cloneObject(ControlButton::class.java, obj.firstControl)
        result.mainButtonText = obj.mainButtonText
        result.secondControl = Copier.cloneObject(ControlButton::class.java, obj.secondControl)
        result.text = obj.text
        result.title = obj.title
        result.usedCount = obj.usedCount
        return result
    }
}
