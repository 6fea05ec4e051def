/*
 * Converts AutoLoginInitData, which holds four strings and two boolean flags, between its object
 * form, a Parcel and JSON fields, and supplies copying, equality and hashing over all six. Parcel
 * reading fills an existing instance, such as one from create. The JSON read sets one field per
 * call and reports whether it knew the name.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.AutoLoginInitData

/**
 * Maps AutoLoginInitData to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class AutoLoginInitDataObjectMap : ObjectMap<AutoLoginInitData> {
    override fun create(): Any = AutoLoginInitData()

    override fun createArray(size: Int): Array<AutoLoginInitData?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as AutoLoginInitData
        // The clone gets every field by assignment. Strings are immutable, so sharing them with
        // the original is enough for a copy.
        val c = AutoLoginInitData()
        c.email = o.email
        c.hideNavigation = o.hideNavigation
        c.isPopup = o.isPopup
        c.masterSession = o.masterSession
        c.phone = o.phone
        c.userName = o.userName
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as AutoLoginInitData
        val other = obj as AutoLoginInitData
        // Kotlin == on the string fields is null-aware: two nulls compare equal, and a null never
        // equals a non-null value.
        return o.email == other.email
                && o.hideNavigation == other.hideNavigation
                && o.isPopup == other.isPopup
                && o.masterSession == other.masterSession
                && o.phone == other.phone
                && o.userName == other.userName
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as AutoLoginInitData
        var result = 1
        // Objects.hashCode maps a null string to 0, matching the way equals treats two nulls as
        // equal. Each boolean adds 1231 for true or 1237 for false.
        result = result * 31 + Objects.hashCode(o.email)
        result = result * 31 + o.hideNavigation.hashCode()
        result = result * 31 + o.isPopup.hashCode()
        result = result * 31 + Objects.hashCode(o.masterSession)
        result = result * 31 + Objects.hashCode(o.phone)
        result = result * 31 + Objects.hashCode(o.userName)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as AutoLoginInitData
        // Strings and booleans interleave rather than being grouped by type. read must therefore
        // take one string, then two booleans, then three strings.
        parcel.writeString(o.email)
        parcel.writeBoolean(o.hideNavigation)
        parcel.writeBoolean(o.isPopup)
        parcel.writeString(o.masterSession)
        parcel.writeString(o.phone)
        parcel.writeString(o.userName)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as AutoLoginInitData
        o.email = parcel.readString()
        o.hideNavigation = parcel.readBoolean()
        o.isPopup = parcel.readBoolean()
        o.masterSession = parcel.readString()
        o.phone = parcel.readString()
        o.userName = parcel.readString()
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as AutoLoginInitData
        // String fields take the parser's valueAsString directly. Only the two flags go through
        // JacksonJsoner.tryParseBoolean.
        when (name) {
            "email" -> o.email = parser.valueAsString
            "hideNavigation" -> o.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "isPopup" -> o.isPopup = JacksonJsoner.tryParseBoolean(parser)
            "masterSession" -> o.masterSession = parser.valueAsString
            "phone" -> o.phone = parser.valueAsString
            "userName" -> o.userName = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "email,hideNavigation,isPopup,masterSession,phone,userName"

    override fun getCurrentVersion(): Int = -415903257
}
