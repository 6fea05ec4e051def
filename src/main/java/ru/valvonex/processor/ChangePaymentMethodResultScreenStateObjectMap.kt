/*
 * Maps ChangePaymentMethodResultScreenState, three strings plus a type, to and from JSON and a
 * Parcel, and gives it copy, equality and hashing. Its type uses the enum nested in
 * ChangePaymentMethodResultInitData, so this map and that one decode the same constants. JSON
 * fills one named field per read call, and the parcel pair moves all four in name order.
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
import ru.valvonex.models.screen.initdata.ChangePaymentMethodResultInitData
import ru.valvonex.models.screen.state.ChangePaymentMethodResultScreenState

class ChangePaymentMethodResultScreenStateObjectMap : ObjectMap<ChangePaymentMethodResultScreenState> {
    override fun create(): ChangePaymentMethodResultScreenState {
        return ChangePaymentMethodResultScreenState()
    }

    override fun createArray(n: Int): Array<out Any?> {
        return arrayOfNulls<ChangePaymentMethodResultScreenState>(n)
    }

    /**
     * The three text fields take jp.valueAsString as it is, so a JSON null leaves them null; type
     * goes through readEnum. Any other name returns false.
     */
    override fun read(field: String, o: Any, jp: JsonParser, ctxt: JsonNode): Boolean {
        val `object` = o as ChangePaymentMethodResultScreenState
        when (field) {
            "title" -> `object`.title = jp.valueAsString
            "buttonCaption" -> `object`.buttonCaption = jp.valueAsString
            "subtitle" -> `object`.subtitle = jp.valueAsString
            "type" -> `object`.type = JacksonJsoner.readEnum(ChangePaymentMethodResultInitData.Type::class.java, jp.valueAsString)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = null

    /**
     * Strings and the enum are assigned directly, so the clone shares those references with o.
     */
    override fun clone(o: Any): Any {
        val `object` = o as ChangePaymentMethodResultScreenState
        val clone = ChangePaymentMethodResultScreenState()
        clone.buttonCaption = `object`.buttonCaption
        clone.subtitle = `object`.subtitle
        clone.title = `object`.title
        clone.type = `object`.type
        return clone
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val lhs = value as ChangePaymentMethodResultScreenState
        val rhs = o as ChangePaymentMethodResultScreenState
        return Objects.equals(lhs.buttonCaption, rhs.buttonCaption) &&
                Objects.equals(lhs.subtitle, rhs.subtitle) &&
                Objects.equals(lhs.title, rhs.title) &&
                Objects.equals(lhs.type, rhs.type)
    }

    override fun getCurrentVersion(): Int = -1086499483

    /**
     * Each string adds its own hash, or 0 when null; for example, buttonCaption "a" gives 31*1+97
     * = 128 after the first step.
     */
    override fun hashCode(value: BaseValue): Int {
        val `object` = value as ChangePaymentMethodResultScreenState
        var result = 1
        result = 31 * result + Objects.hashCode(`object`.buttonCaption)
        result = 31 * result + Objects.hashCode(`object`.subtitle)
        result = 31 * result + Objects.hashCode(`object`.title)
        result = 31 * result + Objects.hashCode(`object`.type)
        return result
    }

    /**
     * Read order buttonCaption, subtitle, title, type must match write, since each value is taken
     * from the parcel's current position.
     */
    override fun read(o: Any, parcel: Parcel) {
        val `object` = o as ChangePaymentMethodResultScreenState
        `object`.buttonCaption = parcel.readString()
        `object`.subtitle = parcel.readString()
        `object`.title = parcel.readString()
        `object`.type = Serializer.readEnum(parcel, ChangePaymentMethodResultInitData.Type::class.java)
    }

    override fun write(o: Any, parcel: Parcel) {
        val `object` = o as ChangePaymentMethodResultScreenState
        parcel.writeString(`object`.buttonCaption)
        parcel.writeString(`object`.subtitle)
        parcel.writeString(`object`.title)
        Serializer.writeEnum(parcel, `object`.type)
    }
}
