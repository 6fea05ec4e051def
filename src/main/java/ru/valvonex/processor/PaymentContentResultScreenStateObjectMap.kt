/*
 * Converts PaymentContentResultScreenState, five text fields plus a type enum, to and from a
 * Parcel and JSON, and gives field-wise clone, equals and hashCode. write and read(obj, parcel)
 * share one positional, alphabetical order: five strings, then the enum, so the two must change
 * together. The type enum is PaymentContentResultInitData.Type, which the init-data map also reads
 * and writes with the same Serializer and JacksonJsoner calls.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.PaymentContentResultInitData
import ru.valvonex.models.screen.state.PaymentContentResultScreenState

@StabilityInferred(parameters = 0)
class PaymentContentResultScreenStateObjectMap : ObjectMap<PaymentContentResultScreenState> {
    override fun create(): Any {
        return PaymentContentResultScreenState()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<PaymentContentResultScreenState>(i)
    }

    override fun getCurrentVersion(): Int {
        return 254932563
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Fields are read back in the order write() emits them: five readString calls, then the enum.
     * Inserting a new field in only one of the two methods would shift every later value.
     */
    override fun read(obj: Any?, parcel: Parcel) {
        val _readTarget: PaymentContentResultScreenState = obj as PaymentContentResultScreenState
        _readTarget.otherButtonCaption = parcel.readString()
        _readTarget.primaryButtonCaption = parcel.readString()
        _readTarget.receiptLinkTitle = parcel.readString()
        _readTarget.subtitle = parcel.readString()
        _readTarget.title = parcel.readString()
        _readTarget.type = Serializer.readEnum(parcel, PaymentContentResultInitData.Type::class.java)
    }

    /**
     * One key per call: each text key takes jp.valueAsString directly, with no parse helper. Any
     * other key returns false without touching the object, and key!! and jp!! throw on null.
     */
    override fun read(key: String?, obj: Any?, jp: JsonParser?, ctx: JsonNode?): Boolean {
        val _readTarget: PaymentContentResultScreenState = obj as PaymentContentResultScreenState
        when (key!!) {
            "otherButtonCaption" -> {
                // Jackson's valueAsString returns null for a JSON null or a container token, so
                // such a value leaves the caption null.
                _readTarget.otherButtonCaption = jp!!.valueAsString
                return true
            }
            "primaryButtonCaption" -> {
                _readTarget.primaryButtonCaption = jp!!.valueAsString
                return true
            }
            "receiptLinkTitle" -> {
                _readTarget.receiptLinkTitle = jp!!.valueAsString
                return true
            }
            "subtitle" -> {
                _readTarget.subtitle = jp!!.valueAsString
                return true
            }
            "title" -> {
                _readTarget.title = jp!!.valueAsString
                return true
            }
            "type" -> {
                _readTarget.type = JacksonJsoner.readEnum(PaymentContentResultInitData.Type::class.java, jp!!.valueAsString)
                return true
            }
        }
        return false
    }

    /**
     * Strings are written with writeString in the order read() expects, and the enum goes last
     * through Serializer.writeEnum.
     */
    override fun write(obj: Any?, parcel: Parcel) {
        val _writeTarget: PaymentContentResultScreenState = obj as PaymentContentResultScreenState
        parcel.writeString(_writeTarget.otherButtonCaption)
        parcel.writeString(_writeTarget.primaryButtonCaption)
        parcel.writeString(_writeTarget.receiptLinkTitle)
        parcel.writeString(_writeTarget.subtitle)
        parcel.writeString(_writeTarget.title)
        Serializer.writeEnum(parcel, _writeTarget.type)
    }

    /**
     * Every field is an immutable String or an enum constant, so assigning references yields a
     * copy that cannot change along with the source, and no Copier call is used.
     */
    override fun clone(obj: Any?): Any {
        val _cloneTarget: PaymentContentResultScreenState = obj as PaymentContentResultScreenState
        val cloneInstance: PaymentContentResultScreenState = PaymentContentResultScreenState()
        cloneInstance.otherButtonCaption = _cloneTarget.otherButtonCaption
        cloneInstance.primaryButtonCaption = _cloneTarget.primaryButtonCaption
        cloneInstance.receiptLinkTitle = _cloneTarget.receiptLinkTitle
        cloneInstance.subtitle = _cloneTarget.subtitle
        cloneInstance.title = _cloneTarget.title
        cloneInstance.type = _cloneTarget.type
        return cloneInstance
    }

    /**
     * Kotlin == is null-safe on each string, so two states with the same null captions compare
     * equal. The casts throw if either argument has another type.
     */
    override fun equals(`object`: BaseValue?, other: Any?): Boolean {
        val value: PaymentContentResultScreenState = `object` as PaymentContentResultScreenState
        val otherValue: PaymentContentResultScreenState = other as PaymentContentResultScreenState
        return (
            value.otherButtonCaption == otherValue.otherButtonCaption
            && value.primaryButtonCaption == otherValue.primaryButtonCaption
            && value.receiptLinkTitle == otherValue.receiptLinkTitle
            && value.subtitle == otherValue.subtitle
            && value.title == otherValue.title
            && value.type == otherValue.type
        )
    }

    /**
     * With every field null, each step adds 0 and the result is 31 to the sixth power, 887503681.
     * A non-null field adds its own hashCode at its position before the later multiplications.
     */
    override fun hashCode(`object`: BaseValue?): Int {
        val value: PaymentContentResultScreenState = `object` as PaymentContentResultScreenState
        var __result: Int = 1
        __result = 31 * __result + Objects.hashCode(value.otherButtonCaption)
        __result = 31 * __result + Objects.hashCode(value.primaryButtonCaption)
        __result = 31 * __result + Objects.hashCode(value.receiptLinkTitle)
        __result = 31 * __result + Objects.hashCode(value.subtitle)
        __result = 31 * __result + Objects.hashCode(value.title)
        __result = 31 * __result + Objects.hashCode(value.type)
        return __result
    }
}
