/*
 * Maps PopupConstructorInitData, a popup's start data with title, subtitle, popup type and
 * subtype, a selected answer, two flags and a free-form data payload, to and from a parcel and
 * JSON. Because data can be any object, the parcel form stores its runtime class name ahead of the
 * payload and read() uses that name to rebuild it. Enums travel through Serializer in the parcel
 * and as strings in JSON. Each method dereferences its argument with !!, so a non-null instance is
 * required.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.constants.PopupSubtypes
import ru.valvonex.constants.PopupTypes
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.initdata.PopupConstructorInitData

@StabilityInferred(parameters = 0)
class PopupConstructorInitDataObjectMap : ObjectMap<PopupConstructorInitData?> {
    /**
     * JSON keys matched one by one in the streaming read.
     */
    private val subtitleFieldName = "subtitle"
    private val popupTypeFieldName = "popupType"
    private val popupSubtypeFieldName = "popupSubtype"
    private val dataFieldName = "data"
    private val titleFieldName = "title"
    private val hideNavigationFieldName = "hideNavigation"
    private val selectedAnswerFieldName = "selectedAnswer"
    private val isPopupFieldName = "isPopup"

    override fun write(o: Any?, parcel_: Parcel) {
        o as PopupConstructorInitData?
        // the runtime class name precedes the payload so that read() can restore its type
        val dataClass = if (o!!.data == null) Any::class.java else o.data!!.javaClass
        parcel_.writeString(dataClass.name)
        Serializer.write(parcel_, o.data, dataClass)
        parcel_.writeBoolean(o.hideNavigation)
        parcel_.writeBoolean(o.isPopup)
        // Subtype is written before type; read() reads them back in that order, each with its own
        // enum class.
        Serializer.writeEnum(parcel_, o.popupSubtype)
        Serializer.writeEnum(parcel_, o.popupType)
        parcel_.writeInt(o.selectedAnswer)
        parcel_.writeString(o.subtitle)
        parcel_.writeString(o.title)
    }

    override fun read(o: Any?, parcel_: Parcel) {
        o as PopupConstructorInitData?
        o!!.data = Serializer.read(parcel_, Serializer.readClass(parcel_, Any::class.java))
        o.hideNavigation = parcel_.readBoolean()
        o.isPopup = parcel_.readBoolean()
        o.popupSubtype = Serializer.readEnum(parcel_, PopupSubtypes::class.java)
        o.popupType = Serializer.readEnum(parcel_, PopupTypes::class.java)
        o.selectedAnswer = parcel_.readInt()
        o.subtitle = parcel_.readString()
        o.title = parcel_.readString()
    }

    override fun createArray(capacity: Int): Array<out Any?> {
        return arrayOfNulls<PopupConstructorInitData>(capacity)
    }

    override fun create(): PopupConstructorInitData {
        return PopupConstructorInitData ()
    }

    override fun getCurrentVersion(): Int {
        return -1803741231
    }

    /**
     * @return default fields parameter.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * @param jp   current JsonParser.
     * @param o    object to fill parameters.
     * @param name current parsed field name.
     * @return true if field name was caught by this map, false else.
     */
    override fun read(name: String?, o: Any?, jp: JsonParser?, jn: JsonNode?): Boolean {
        // Each branch returns on its match; names outside these eight return false and leave o
        // unchanged.
        o as PopupConstructorInitData?
        if (subtitleFieldName == name) {
            o!!.subtitle = jp!!.valueAsString
            return true
        }
        if (popupTypeFieldName == name) {
            // The enum constant is looked up from the field's string value via readEnum with the
            // enum class.
            o!!.popupType = JacksonJsoner.readEnum(PopupTypes::class.java, jp!!.valueAsString)
            return true
        }
        if (popupSubtypeFieldName == name) {
            o!!.popupSubtype = JacksonJsoner.readEnum(PopupSubtypes::class.java, jp!!.valueAsString)
            return true
        }
        if (dataFieldName == name) {
            // JSON carries no class for the payload, so it is read with Any as the target; the
            // resulting type depends on readObject.
            o!!.data = JacksonJsoner.readObject<Any?>(jp, jn, Any::class.java)
            return true
        }
        if (titleFieldName == name) {
            o!!.title = jp!!.valueAsString
            return true
        }
        if (hideNavigationFieldName == name) {
            o!!.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
            return true
        }
        if (selectedAnswerFieldName == name) {
            o!!.selectedAnswer = JacksonJsoner.tryParseInteger(jp)
            return true
        }
        if (isPopupFieldName == name) {
            o!!.isPopup = JacksonJsoner.tryParseBoolean(jp)
            return true
        }
        return false
    }

    override fun clone(o: Any?): PopupConstructorInitData {
        o as PopupConstructorInitData?
        val _object: PopupConstructorInitData = create()
        // The payload is cloned by its runtime class, or by Any's class when null, the same class
        // choice write() makes.
        _object.data = Copier.cloneObject(if (o!!.data == null) Any::class.java else o.data!!.javaClass, o.data)
        _object.hideNavigation = o.hideNavigation
        _object.isPopup = o.isPopup
        // Enum values are shared, not copied.
        _object.popupSubtype = o.popupSubtype
        _object.popupType = o.popupType
        _object.selectedAnswer = o.selectedAnswer
        _object.subtitle = o.subtitle
        _object.title = o.title
        return _object
    }

    override fun equals(firstObject: BaseValue?, secondObject: Any?): Boolean {
        firstObject as PopupConstructorInitData?
        secondObject as PopupConstructorInitData?
        return ((firstObject!!.data == secondObject!!.data
                && firstObject.hideNavigation == secondObject.hideNavigation
                && firstObject.isPopup == secondObject.isPopup
                && firstObject.popupSubtype == secondObject.popupSubtype
                && firstObject.popupType == secondObject.popupType
                && firstObject.selectedAnswer == secondObject.selectedAnswer
                && firstObject.subtitle == secondObject.subtitle
                && firstObject.title == secondObject.title))
    }

    override fun hashCode(firstObject: BaseValue?): Int {
        firstObject as PopupConstructorInitData?
        var hashCode: Int = 1
        // Booleans add the Boolean.hashCode values, selectedAnswer adds its raw value and null
        // references add 0; with data null the first step gives 31.
        hashCode = 31 * hashCode + (if (firstObject!!.data == null) 0 else firstObject.data.hashCode())
        hashCode = 31 * hashCode + (if (firstObject.hideNavigation) 1231 else 1237)
        hashCode = 31 * hashCode + (if (firstObject.isPopup) 1231 else 1237)
        hashCode = 31 * hashCode + (if (firstObject.popupSubtype == null) 0 else firstObject.popupSubtype.hashCode())
        hashCode = 31 * hashCode + (if (firstObject.popupType == null) 0 else firstObject.popupType.hashCode())
        hashCode = 31 * hashCode + firstObject.selectedAnswer
        hashCode = 31 * hashCode + (if (firstObject.subtitle == null) 0 else firstObject.subtitle.hashCode())
        hashCode = 31 * hashCode + (if (firstObject.title == null) 0 else firstObject.title.hashCode())
        return hashCode
    }
}
