/*
 * Supplies the mapping framework with everything it needs for LoginJoin values: new empty
 * instances and arrays, copies, equality, hash codes, binary parcel encoding and JSON field
 * reading. The two fields, external and type, travel through every method in the same order. The
 * parcel is positional, so write and read(value, parcel) must put and take external first and then
 * type. Clone builds a new LoginJoin and assigns both fields directly.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.user.LoginJoin
import ru.valvonex.models.user.LoginJoinType

class LoginJoinObjectMap : ObjectMap<LoginJoin> {
    override fun getCurrentVersion() = -259260989

    /**
     * Names the same two JSON fields that the field reader at the bottom matches, comma-separated
     * with no spaces.
     */
    override fun getFieldsParameter() = "external,type"

    override fun create() = LoginJoin()

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<LoginJoin>(length)

    override fun clone(value: Any): LoginJoin {
        value as LoginJoin
        val cloneValue = LoginJoin()
        cloneValue.external = value.external
        cloneValue.type = value.type
        return cloneValue
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        value as LoginJoin
        other as LoginJoin
        return Objects.equals(value.external, other.external) && Objects.equals(value.type, other.type)
    }

    override fun hashCode(value: BaseValue): Int {
        value as LoginJoin
        var h = 1
        // Each step multiplies by 31 and adds the field hash, and Objects.hashCode gives 0 for
        // null. With both fields null the result is 1*31+0 = 31, then 31*31+0 = 961.
        h = h * 31 + Objects.hashCode(value.external)
        h = h * 31 + Objects.hashCode(value.type)
        return h
    }

    override fun write(value: Any, parcel: Parcel) {
        value as LoginJoin
        parcel.writeString(value.external)
        // The enum goes through the Serializer helper rather than the parcel directly, and read
        // uses the matching readEnum with LoginJoinType.
        Serializer.writeEnum(parcel, value.type)
    }

    override fun read(value: Any, parcel: Parcel) {
        value as LoginJoin
        value.external = parcel.readString()
        value.type = Serializer.readEnum(parcel, LoginJoinType::class.java)
    }

    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        `object` as LoginJoin
        // A recognised name sets its field from the parser's current value. Any other name returns
        // false and leaves the object unchanged.
        when (fieldName) {
            "external" -> `object`.external = parser.valueAsString
            "type" -> `object`.type = JacksonJsoner.readEnum<LoginJoinType?>(LoginJoinType::class.java as Class<LoginJoinType?>, parser.valueAsString)
            else -> return false
        }
        return true
    }
}
