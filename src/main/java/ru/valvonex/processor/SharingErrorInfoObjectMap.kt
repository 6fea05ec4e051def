/*
 * Moves SharingErrorInfo, an error code with title, type and user message, between JSON, a Parcel
 * and copies, and defines its equality and hash. The read overloads fill an instance from create()
 * in place. write and the Parcel read share the order code, errorTitle, type, userMessage; code
 * goes as an int, type through the Serializer enum helpers.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.sharingerror.SharingErrorInfo

class SharingErrorInfoObjectMap : ObjectMap<SharingErrorInfo> {
    override fun create(): Any {
        return SharingErrorInfo()
    }

    override fun read(
        key: String, work: Any, parser: JsonParser, node: JsonNode?
    ): Boolean {
        val info = work as SharingErrorInfo
        // code is parsed through tryParseInteger and type by matching the value's text against
        // SharingErrorInfo.Type; unknown keys return false.
        when (key) {
            "code" -> info.code = JacksonJsoner.tryParseInteger(parser)
            "errorTitle" -> info.errorTitle = parser.valueAsString
            "type" -> info.type = JacksonJsoner.readEnum(
                SharingErrorInfo.Type::class.java, parser.valueAsString
            )
            "userMessage" -> info.userMessage = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun write(work: Any, dest: Parcel) {
        val info = work as SharingErrorInfo
        // These four values in fixed order form the Parcel layout; the read below takes them back
        // one to one.
        dest.writeInt(info.code)
        dest.writeString(info.errorTitle)
        Serializer.writeEnum(dest, info.type)
        dest.writeString(info.userMessage)
    }

    override fun read(work: Any, src: Parcel) {
        val info = work as SharingErrorInfo
        info.code = src.readInt()
        info.errorTitle = src.readString()
        info.type = Serializer.readEnum(
            src, SharingErrorInfo.Type::class.java
        )
        info.userMessage = src.readString()
    }

    override fun getCurrentVersion(): Int {
        return 831265311
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        val info = value as SharingErrorInfo
        val otherInfo = other as SharingErrorInfo
        // code is compared with ==, the other fields with Objects.equals, which accepts nulls.
        return (info.code == otherInfo.code
                && Objects.equals(info.errorTitle, otherInfo.errorTitle)
                && Objects.equals(info.type, otherInfo.type)
                && Objects.equals(info.userMessage, otherInfo.userMessage))
    }

    override fun hashCode(value: BaseValue): Int {
        val info = value as SharingErrorInfo
        var result = 1
        // code enters the hash as its own value: code 5 with the other fields null gives 36, then
        // 1116, 34596 and 1072476.
        result = 31 * result + info.code
        result = 31 * result + Objects.hashCode(info.errorTitle)
        result = 31 * result + Objects.hashCode(info.type)
        result = 31 * result + Objects.hashCode(info.userMessage)
        return result
    }

    override fun clone(work: Any): Any {
        val info = work as SharingErrorInfo
        val cloneObj = SharingErrorInfo()
        // Every field is copied by assignment; the enum constant and the strings are shared, not
        // duplicated.
        cloneObj.code = info.code
        cloneObj.errorTitle = info.errorTitle
        cloneObj.type = info.type
        cloneObj.userMessage = info.userMessage
        return cloneObj
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SharingErrorInfo>(size) as Array<Any?>
    }
}
