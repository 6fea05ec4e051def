/*
 * Maps PlayerScreenErrorsInitData to and from a Parcel and JSON, and copies, compares and hashes
 * it. The object holds an error code as both text and int, a title, a description, a ScreenType
 * enum and several boolean flags. The parcel methods walk all nine fields in one fixed
 * alphabetical order, with the enum going through Serializer, so read and write must change
 * together whenever a field is added or moved. Reading JSON sets one field per call, and clone,
 * equals and hashCode each cover all nine fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.PlayerScreenErrorsInitData
import ru.valvonex.models.screen.initdata.PlayerScreenErrorsInitData.ScreenType

class PlayerScreenErrorsInitDataObjectMap : ObjectMap<PlayerScreenErrorsInitData> {
    override fun read(`object`: Any, parcel: Parcel) {
        val data = `object` as PlayerScreenErrorsInitData
        data.closeOnlyErrorScreenOnBack = parcel.readBoolean()
        data.errorCode = parcel.readString()
        data.errorCodeInt = parcel.readInt()
        data.errorDescription = parcel.readString()
        data.errorTitle = parcel.readString()
        data.hideNavigation = parcel.readBoolean()
        data.isPopup = parcel.readBoolean()
        // The enum is read with its class through Serializer.readEnum, which pairs with
        // Serializer.writeEnum at the same position in write.
        data.screenType = Serializer.readEnum(parcel, ScreenType::class.java)
        data.setPlayerExitFullScreenResult = parcel.readBoolean()
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val data = `object` as PlayerScreenErrorsInitData
        parcel.writeBoolean(data.closeOnlyErrorScreenOnBack)
        parcel.writeString(data.errorCode)
        parcel.writeInt(data.errorCodeInt)
        parcel.writeString(data.errorDescription)
        parcel.writeString(data.errorTitle)
        parcel.writeBoolean(data.hideNavigation)
        parcel.writeBoolean(data.isPopup)
        Serializer.writeEnum(parcel, data.screenType)
        parcel.writeBoolean(data.setPlayerExitFullScreenResult)
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PlayerScreenErrorsInitData>(size)
    }

    override fun create(): Any {
        return PlayerScreenErrorsInitData()
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -610344543
    }

    /**
     * Returns true after storing a known field and false for any other name, which leaves the
     * object unchanged.
     */
    override fun read(fieldName: String, `object`: Any?, parser: JsonParser, node: JsonNode): Boolean {
        val data = `object` as PlayerScreenErrorsInitData
        when (fieldName) {
            "closeOnlyErrorScreenOnBack" -> {
                data.closeOnlyErrorScreenOnBack = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "errorCode" -> {
                data.errorCode = parser.valueAsString
                return true
            }
            "errorCodeInt" -> {
                data.errorCodeInt = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "errorDescription" -> {
                data.errorDescription = parser.valueAsString
                return true
            }
            "errorTitle" -> {
                data.errorTitle = parser.valueAsString
                return true
            }
            "hideNavigation" -> {
                data.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isPopup" -> {
                data.isPopup = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "screenType" -> {
                // The value is taken as text and turned into a ScreenType by
                // JacksonJsoner.readEnum with the enum class, not through a typed parser accessor.
                data.screenType = JacksonJsoner.readEnum(ScreenType::class.java, parser.valueAsString)
                return true
            }
            "setPlayerExitFullScreenResult" -> {
                data.setPlayerExitFullScreenResult = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            else -> return false
        }
    }

    override fun clone(`object`: Any?): Any {
        val data = `object` as PlayerScreenErrorsInitData

        val clone = PlayerScreenErrorsInitData()
        clone.closeOnlyErrorScreenOnBack = data.closeOnlyErrorScreenOnBack
        clone.errorCode = data.errorCode
        // errorCodeInt is the only field copied through Copier.cloneObject, with the boxed Integer
        // class. The result is cast back to Int? and unwrapped before it is stored in the field.
        clone.errorCodeInt = (Copier.cloneObject(Int::class.javaObjectType, data.errorCodeInt) as Int?)!!
        clone.errorDescription = data.errorDescription
        clone.errorTitle = data.errorTitle
        clone.hideNavigation = data.hideNavigation
        clone.isPopup = data.isPopup
        clone.screenType = data.screenType
        clone.setPlayerExitFullScreenResult = data.setPlayerExitFullScreenResult
        return clone
    }

    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val data1 = value1 as PlayerScreenErrorsInitData
        val data2 = value2 as PlayerScreenErrorsInitData
        // Kotlin == on the strings handles null on either side, so two null error codes count as
        // equal. For screenType, enum equality compares the same constant instances.
        return data1.closeOnlyErrorScreenOnBack == data2.closeOnlyErrorScreenOnBack && data1.errorCode == data2.errorCode && data1.errorCodeInt == data2.errorCodeInt && data1.errorDescription == data2.errorDescription && data1.errorTitle == data2.errorTitle && data1.hideNavigation == data2.hideNavigation && data1.isPopup == data2.isPopup && data1.screenType == data2.screenType && data1.setPlayerExitFullScreenResult == data2.setPlayerExitFullScreenResult
    }

    override fun hashCode(`object`: BaseValue): Int {
        val data = `object` as PlayerScreenErrorsInitData
        // Starts with 31 plus the flag's Boolean hash, 1231 for true or 1237 for false, so true
        // gives 1262. Each later field is then added after multiplying by 31, in the same field
        // order as equals.
        var result = 31 + if (data.closeOnlyErrorScreenOnBack) 1231 else 1237
        result = 31 * result + data.errorCode.hashCode()
        result = 31 * result + data.errorCodeInt.hashCode()
        result = 31 * result + data.errorDescription.hashCode()
        result = 31 * result + data.errorTitle.hashCode()
        result = 31 * result + if (data.hideNavigation) 1231 else 1237
        result = 31 * result + if (data.isPopup) 1231 else 1237
        // An enum's hashCode is the default identity hash, so this part of the result can differ
        // between runs of the program, even for the same data.
        result = 31 * result + data.screenType.hashCode()
        result = 31 * result + if (data.setPlayerExitFullScreenResult) 1231 else 1237
        return result
    }
}
