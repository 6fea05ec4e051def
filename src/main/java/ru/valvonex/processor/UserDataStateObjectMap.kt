/*
 * Maps UserDataState for the mapping layer: it creates empty instances and arrays, moves the six
 * fields to and from a Parcel and JSON, compares and hashes them, and copies them. write and read
 * handle the fields in one fixed order, and equals and hashCode cover the same six fields, so
 * objects that compare equal also hash equal.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.UserDataState

class UserDataStateObjectMap : ObjectMap<UserDataState> {
    override fun create() = UserDataState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<UserDataState>(size)

    override fun getCurrentVersion() = -1283498070

    /**
     * read consumes values in this same order, so any new field must go at the same position in
     * both methods.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val obj = `object` as UserDataState
        parcel.writeString(obj.appVersion)
        parcel.writeString(obj.authInfo)
        parcel.writeBoolean(obj.showAuthInfo)
        parcel.writeBoolean(obj.showDeleteAccountButton)
        parcel.writeString(obj.uId)
        parcel.writeString(obj.vId)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val obj = `object` as UserDataState
        obj.appVersion = parcel.readString()
        obj.authInfo = parcel.readString()
        obj.showAuthInfo = parcel.readBoolean()
        obj.showDeleteAccountButton = parcel.readBoolean()
        obj.uId = parcel.readString()
        obj.vId = parcel.readString()
    }

    override fun equals(value: BaseValue?, value2: Any?): Boolean {
        val x = value as UserDataState
        val y = value2 as UserDataState
        // String fields use Kotlin's null-safe structural equality, so two nulls compare equal.
        if (x.appVersion != y.appVersion) return false
        if (x.authInfo != y.authInfo) return false
        if (x.showAuthInfo != y.showAuthInfo) return false
        if (x.showDeleteAccountButton != y.showDeleteAccountButton) return false
        if (x.uId != y.uId) return false
        if (x.vId != y.vId) return false
        return true
    }

    override fun hashCode(value: BaseValue?): Int {
        val obj = value as UserDataState
        // Uses the 31-multiplier scheme, with 1231 for true and 1237 for false as Boolean.hashCode
        // does; with every string null and both flags false the steps give 31, 961, 31028, 963105,
        // 29856255 and finally 925543905.
        var result = 1
        result = 31 * result + (obj.appVersion?.hashCode() ?: 0)
        result = 31 * result + (obj.authInfo?.hashCode() ?: 0)
        result = 31 * result + (if (obj.showAuthInfo) 1231 else 1237)
        result = 31 * result + (if (obj.showDeleteAccountButton) 1231 else 1237)
        result = 31 * result + (obj.uId?.hashCode() ?: 0)
        result = 31 * result + (obj.vId?.hashCode() ?: 0)
        return result
    }

    /**
     * The JSON keys are exactly the property names; any other name returns false and leaves the
     * object unchanged.
     */
    override fun read(name: String, `object`: Any, jp: JsonParser, root: JsonNode): Boolean {
        val obj = `object` as UserDataState
        when (name) {
            "appVersion" -> obj.appVersion = jp.valueAsString
            "authInfo" -> obj.authInfo = jp.valueAsString
            "showAuthInfo" -> obj.showAuthInfo = JacksonJsoner.tryParseBoolean(jp)
            "showDeleteAccountButton" -> obj.showDeleteAccountButton = JacksonJsoner.tryParseBoolean(jp)
            "uId" -> obj.uId = jp.valueAsString
            "vId" -> obj.vId = jp.valueAsString
            else -> return false
        }
        return true
    }

    override fun clone(`object`: Any): Any {
        // Every field is a String or a Boolean, so copying the references gives a copy that shares
        // nothing mutable with the source.
        val result = UserDataState()
        val obj = `object` as UserDataState
        result.appVersion = obj.appVersion
        result.authInfo = obj.authInfo
        result.showAuthInfo = obj.showAuthInfo
        result.showDeleteAccountButton = obj.showDeleteAccountButton
        result.uId = obj.uId
        result.vId = obj.vId
        return result
    }

    /**
     * Returns null rather than a list of JSON names.
     */
    override fun getFieldsParameter(): String?  = null
}
