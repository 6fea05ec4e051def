/*
 * Converts SomethingWentWrongInitData objects, an error description with fifteen fields, to and
 * from a binary Parcel and JSON. The fields are strings, an int error code, three booleans and two
 * enums: ErrorObject.ErrorType and the model's own Type. write puts the fifteen values into the
 * Parcel in one fixed sequence, and read consumes them in the same sequence, with the enums going
 * through Serializer's enum helpers. The JSON reader matches keys by name, so JSON order does not
 * matter. create, createArray, clone, equals and hashCode all work over the same fifteen fields,
 * so adding or removing a field means touching every method.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.response.ErrorObject
import ru.valvonex.models.screen.initdata.SomethingWentWrongInitData

@StabilityInferred(parameters = 0)
class SomethingWentWrongInitDataObjectMap : ObjectMap<SomethingWentWrongInitData> {
    /**
     * The sequence here must match write value for value: strings, one int, strings, an enum,
     * booleans, strings, an enum, a string and a final boolean. Inserting a field on only one side
     * shifts every later read.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as SomethingWentWrongInitData
        `object`.description = parcel.readString()
        `object`.errorCode = parcel.readInt()
        `object`.errorDescription = parcel.readString()
        `object`.errorStackTrace = parcel.readString()
        // The enum class is passed in so that readEnum can turn the stored form back into an
        // ErrorObject.ErrorType constant.
        `object`.errorType = Serializer.readEnum(parcel, ErrorObject.ErrorType::class.java)
        `object`.hideNavigation = parcel.readBoolean()
        `object`.isPopup = parcel.readBoolean()
        `object`.otherButtonCaption = parcel.readString()
        `object`.otherButtonUiId = parcel.readString()
        `object`.primaryButtonCaption = parcel.readString()
        `object`.primaryButtonUiId = parcel.readString()
        `object`.title = parcel.readString()
        `object`.type = Serializer.readEnum(parcel, SomethingWentWrongInitData.Type::class.java)
        `object`.uiId = parcel.readString()
        `object`.withCloseButton = parcel.readBoolean()
    }

    /**
     * Handles all fifteen field names. Strings are taken as the parser's text value, errorCode
     * goes through tryParseInteger, booleans through tryParseBoolean, and both enums go through
     * readEnum with their class and the value's text. The order of the branches has no effect. An
     * unknown key returns false and changes nothing.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, root: JsonNode): Boolean {
        `object` as SomethingWentWrongInitData
        when (fieldName) {
            "description" -> {
                `object`.description = parser.valueAsString
                return true
            }
            "primaryButtonCaption" -> {
                `object`.primaryButtonCaption = parser.valueAsString
                return true
            }
            "errorStackTrace" -> {
                `object`.errorStackTrace = parser.valueAsString
                return true
            }
            "withCloseButton" -> {
                `object`.withCloseButton = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "type" -> {
                // The JSON value is read as text and mapped to a SomethingWentWrongInitData.Type
                // constant by readEnum.
                `object`.type = JacksonJsoner.readEnum(SomethingWentWrongInitData.Type::class.java, parser.valueAsString)
                return true
            }
            "uiId" -> {
                `object`.uiId = parser.valueAsString
                return true
            }
            "title" -> {
                `object`.title = parser.valueAsString
                return true
            }
            "otherButtonCaption" -> {
                `object`.otherButtonCaption = parser.valueAsString
                return true
            }
            "errorCode" -> {
                `object`.errorCode = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "errorType" -> {
                // Same text-to-constant mapping as type, but against ErrorObject.ErrorType.
                `object`.errorType = JacksonJsoner.readEnum(ErrorObject.ErrorType::class.java, parser.valueAsString)
                return true
            }
            "otherButtonUiId" -> {
                `object`.otherButtonUiId = parser.valueAsString
                return true
            }
            "hideNavigation" -> {
                `object`.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "errorDescription" -> {
                `object`.errorDescription = parser.valueAsString
                return true
            }
            "isPopup" -> {
                `object`.isPopup = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "primaryButtonUiId" -> {
                `object`.primaryButtonUiId = parser.valueAsString
                return true
            }

        }
        return false
    }

    /**
     * Builds a new instance and assigns every one of the fifteen fields. Strings and enum
     * constants are shared by reference, not duplicated.
     */
    override fun clone(`object`: Any): Any? {
        `object` as SomethingWentWrongInitData
        val clone = SomethingWentWrongInitData()
        clone.description = `object`.description
        clone.errorCode = `object`.errorCode
        clone.errorDescription = `object`.errorDescription
        clone.errorStackTrace = `object`.errorStackTrace
        clone.errorType = `object`.errorType
        clone.hideNavigation = `object`.hideNavigation
        clone.isPopup = `object`.isPopup
        clone.otherButtonCaption = `object`.otherButtonCaption
        clone.otherButtonUiId = `object`.otherButtonUiId
        clone.primaryButtonCaption = `object`.primaryButtonCaption
        clone.primaryButtonUiId = `object`.primaryButtonUiId
        clone.title = `object`.title
        clone.type = `object`.type
        clone.uiId = `object`.uiId
        clone.withCloseButton = `object`.withCloseButton
        return clone
    }

    override fun create(): Any = SomethingWentWrongInitData()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SomethingWentWrongInitData>(size)

    /**
     * The int and boolean fields are compared with ==. Strings and enums go through
     * Objects.equals, so a null on both sides counts as a match. The comparison stops at the first
     * differing field.
     */
    override fun equals(value: BaseValue, o: Any): Boolean {
        value as SomethingWentWrongInitData
        o as SomethingWentWrongInitData
        return java.util.Objects.equals(value.description, o.description) && value.errorCode == o.errorCode && java.util.Objects.equals(value.errorDescription, o.errorDescription) && java.util.Objects.equals(value.errorStackTrace, o.errorStackTrace) && java.util.Objects.equals(value.errorType, o.errorType) && value.hideNavigation == o.hideNavigation && value.isPopup == o.isPopup && java.util.Objects.equals(value.otherButtonCaption, o.otherButtonCaption) && java.util.Objects.equals(value.otherButtonUiId, o.otherButtonUiId) && java.util.Objects.equals(value.primaryButtonCaption, o.primaryButtonCaption) && java.util.Objects.equals(value.primaryButtonUiId, o.primaryButtonUiId) && java.util.Objects.equals(value.title, o.title) && java.util.Objects.equals(value.type, o.type) && java.util.Objects.equals(value.uiId, o.uiId) && value.withCloseButton == o.withCloseButton
    }

    override fun getCurrentVersion(): Int = -1764662394

    override fun getFieldsParameter(): String? = null

    /**
     * Folds the fields in the same sequence equals checks them. errorCode is added as its plain
     * int value, and booleans add 1231 or 1237. For example, with a null description and errorCode
     * 404, the first steps give 31*1+0 = 31 and then 31*31+404 = 1365.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as SomethingWentWrongInitData
        var result = 1
        result = 31 * result + java.util.Objects.hashCode(`object`.description)
        result = 31 * result + `object`.errorCode
        result = 31 * result + java.util.Objects.hashCode(`object`.errorDescription)
        result = 31 * result + java.util.Objects.hashCode(`object`.errorStackTrace)
        result = 31 * result + java.util.Objects.hashCode(`object`.errorType)
        result = 31 * result + (if (`object`.hideNavigation) 1231 else 1237)
        result = 31 * result + (if (`object`.isPopup) 1231 else 1237)
        result = 31 * result + java.util.Objects.hashCode(`object`.otherButtonCaption)
        result = 31 * result + java.util.Objects.hashCode(`object`.otherButtonUiId)
        result = 31 * result + java.util.Objects.hashCode(`object`.primaryButtonCaption)
        result = 31 * result + java.util.Objects.hashCode(`object`.primaryButtonUiId)
        result = 31 * result + java.util.Objects.hashCode(`object`.title)
        result = 31 * result + java.util.Objects.hashCode(`object`.type)
        result = 31 * result + java.util.Objects.hashCode(`object`.uiId)
        result = 31 * result + (if (`object`.withCloseButton) 1231 else 1237)
        return result
    }

    /**
     * Writes the fifteen values in the sequence read expects. The two enums are written through
     * Serializer.writeEnum, which is the counterpart of the readEnum calls in read.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as SomethingWentWrongInitData
        parcel.writeString(`object`.description)
        parcel.writeInt(`object`.errorCode)
        parcel.writeString(`object`.errorDescription)
        parcel.writeString(`object`.errorStackTrace)
        Serializer.writeEnum(parcel, `object`.errorType)
        parcel.writeBoolean(`object`.hideNavigation)
        parcel.writeBoolean(`object`.isPopup)
        parcel.writeString(`object`.otherButtonCaption)
        parcel.writeString(`object`.otherButtonUiId)
        parcel.writeString(`object`.primaryButtonCaption)
        parcel.writeString(`object`.primaryButtonUiId)
        parcel.writeString(`object`.title)
        Serializer.writeEnum(parcel, `object`.type)
        parcel.writeString(`object`.uiId)
        parcel.writeBoolean(`object`.withCloseButton)
    }
}
