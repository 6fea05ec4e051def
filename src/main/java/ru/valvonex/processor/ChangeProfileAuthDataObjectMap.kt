/*
 * Maps ChangeProfileAuthData, whose one property is sms_left, to and from JSON and a Parcel, and
 * gives it copy, equality and hashing.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.ChangeProfileAuthData

class ChangeProfileAuthDataObjectMap : ObjectMap<ChangeProfileAuthData> {
    override fun create(): ChangeProfileAuthData {
        return ChangeProfileAuthData()
    }

    override fun createArray(n: Int): Array<out Any?> {
        return arrayOfNulls<ChangeProfileAuthData>(n)
    }

    /**
     * Only the exact name sms_left is taken, parsed with tryParseInteger; every other name returns
     * false.
     */
    override fun read(field: String, o: Any, jp: JsonParser, ctxt: JsonNode): Boolean {
        val `object` = o as ChangeProfileAuthData
        when (field) {
            "sms_left" -> `object`.sms_left = JacksonJsoner.tryParseInteger(jp)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = null

    override fun clone(o: Any): Any {
        val `object` = o as ChangeProfileAuthData
        val clone = ChangeProfileAuthData()
        // sms_left passes through Copier.cloneObject with the boxed Integer class.
        clone.sms_left = Copier.cloneObject(Int::class.javaObjectType, `object`.sms_left)
        return clone
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val lhs = value as ChangeProfileAuthData
        val rhs = o as ChangeProfileAuthData
        // Objects.equals is the whole test, so two instances are equal exactly when their sms_left
        // values are.
        return Objects.equals(lhs.sms_left, rhs.sms_left)
    }

    override fun getCurrentVersion(): Int = -2133280414

    /**
     * A single fold step: with sms_left 3 the result is 31*1+3 = 34.
     */
    override fun hashCode(value: BaseValue): Int {
        val `object` = value as ChangeProfileAuthData
        var result = 1
        result = 31 * result + Objects.hashCode(`object`.sms_left)
        return result
    }

    /**
     * Takes one int, the only value write puts in the parcel.
     */
    override fun read(o: Any, parcel: Parcel) {
        (o as ChangeProfileAuthData).sms_left = parcel.readInt()
    }

    override fun write(o: Any, parcel: Parcel) {
        parcel.writeInt((o as ChangeProfileAuthData).sms_left)
    }
}
