/*
 * Maps PaymentSuccessResultState, which has five strings and one string array, between JSON, a
 * positional Parcel form and in-memory copies. The array is the field handled differently
 * everywhere. clone passes it through Copier.cloneArray, equals and hashCode use the content-based
 * java.util.Arrays methods, and the parcel and JSON paths use array helpers. The unchecked-cast
 * suppression covers the casts of those helpers' results to Array<String?>?.
 */
@file:Suppress("UNCHECKED_CAST")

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
import ru.valvonex.models.screen.state.paymentresult.PaymentSuccessResultState

/**
 * Serialization for [ru.valvonex.models.screen.state.paymentresult.PaymentSuccessResultState]
 *
 * @see ObjectMap
 * @see BaseValue
 * @see ru.valvonex.models.screen.state.paymentresult.PaymentSuccessResultState
 */
public class PaymentSuccessResultStateObjectMap : ObjectMap<PaymentSuccessResultState?> {

    override fun getCurrentVersion(): Int {
        return 1303281356
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<PaymentSuccessResultState>(length)
    }

    override fun create(): PaymentSuccessResultState {
        return PaymentSuccessResultState()
    }

    /**
     * Shares the strings by reference, which is enough for immutable String values. texts goes
     * through Copier.cloneArray instead of a plain assignment.
     */
    override fun clone(`object`: Any): Any {
        val `object` = `object` as PaymentSuccessResultState
        val clonedObject = PaymentSuccessResultState()
        clonedObject.linkText = `object`.linkText
        clonedObject.otherButtonCaption = `object`.otherButtonCaption
        clonedObject.primaryButtonCaption = `object`.primaryButtonCaption
        clonedObject.subtitle = `object`.subtitle
        clonedObject.texts = Copier.cloneArray(`object`.texts, String::class.java) as Array<String?>?
        clonedObject.title = `object`.title
        return clonedObject
    }

    /**
     * Arrays.equals compares texts element by element and counts two null arrays as equal.
     * Objects.equals on arrays would only compare references, so two states with identical but
     * separate arrays would differ.
     */
    override fun equals(value1: BaseValue?, value2: Any?): Boolean {
        val state = value1 as PaymentSuccessResultState
        val state1 = value2 as PaymentSuccessResultState
        return Objects.equals(state.linkText, state1.linkText)
            && Objects.equals(state.otherButtonCaption, state1.otherButtonCaption)
            && Objects.equals(state.primaryButtonCaption, state1.primaryButtonCaption)
            && Objects.equals(state.subtitle, state1.subtitle)
            && Arrays.equals(state.texts, state1.texts)
            && Objects.equals(state.title, state1.title)
    }

    /**
     * Arrays.hashCode hashes the array's contents, which matches the element-wise check in equals.
     * A null array adds 0, as does a null string through Objects.hashCode.
     */
    override fun hashCode(value: BaseValue?): Int {
        val state = value as PaymentSuccessResultState
        var result = 1 * 31 + Objects.hashCode(state.linkText)
        result = result * 31 + Objects.hashCode(state.otherButtonCaption)
        result = result * 31 + Objects.hashCode(state.primaryButtonCaption)
        result = result * 31 + Objects.hashCode(state.subtitle)
        result = result * 31 + Arrays.hashCode(state.texts)
        result = result * 31 + Objects.hashCode(state.title)
        return result
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Writes texts through Serializer.writeStringArray, fifth, between subtitle and title. The
     * parcel-based read must call readStringArray at that same position.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val `object` = `object` as PaymentSuccessResultState
        parcel.writeString(`object`.linkText)
        parcel.writeString(`object`.otherButtonCaption)
        parcel.writeString(`object`.primaryButtonCaption)
        parcel.writeString(`object`.subtitle)
        Serializer.writeStringArray(parcel, `object`.texts)
        parcel.writeString(`object`.title)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val `object` = `object` as PaymentSuccessResultState
        `object`.linkText = parcel.readString()
        `object`.otherButtonCaption = parcel.readString()
        `object`.primaryButtonCaption = parcel.readString()
        `object`.subtitle = parcel.readString()
        `object`.texts = Serializer.readStringArray(parcel)
        `object`.title = parcel.readString()
    }

    /**
     * JSON keys match the property names. texts is read as a whole array through
     * JacksonJsoner.readArray, which also receives the optional JsonNode, while the other fields
     * take a scalar through valueAsString.
     */
    override fun read(name: String, `object`: Any, jp: JsonParser, node: JsonNode?): Boolean {
        val `object` = `object` as PaymentSuccessResultState
        when (name) {
            "linkText" -> {
                `object`.linkText = jp.valueAsString
                return true
            }
            "otherButtonCaption" -> {
                `object`.otherButtonCaption = jp.valueAsString
                return true
            }
            "primaryButtonCaption" -> {
                `object`.primaryButtonCaption = jp.valueAsString
                return true
            }
            "subtitle" -> {
                `object`.subtitle = jp.valueAsString
                return true
            }
            "texts" -> {
                `object`.texts = JacksonJsoner.readArray(jp, node, String::class.java) as Array<String?>?
                return true
            }
            "title" -> {
                `object`.title = jp.valueAsString
                return true
            }
            else -> return false
        }
    }
}
