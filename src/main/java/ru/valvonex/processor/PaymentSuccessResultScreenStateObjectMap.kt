/*
 * Serializes PaymentSuccessResultScreenState, five strings plus the texts string array, to and
 * from a Parcel and JSON, and supplies value equality, hashing and cloning. The array is the one
 * field that needs special care. It travels through Serializer.readStringArray and
 * writeStringArray and through JacksonJsoner.readArray, and it is compared and hashed by content.
 * Read and write use one fixed order, which the binary stream depends on.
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
import ru.valvonex.models.screen.state.paymentresult.PaymentSuccessResultScreenState

class PaymentSuccessResultScreenStateObjectMap : ObjectMap<PaymentSuccessResultScreenState> {

    override fun read(`object`: Any?, parcel: Parcel) {
        val obj = `object` as PaymentSuccessResultScreenState
        obj.linkText = parcel.readString()
        obj.otherButtonCaption = parcel.readString()
        obj.primaryButtonCaption = parcel.readString()
        obj.subtitle = parcel.readString()
        // texts sits fifth in the stream, between subtitle and title, exactly where write puts it.
        obj.texts = Serializer.readStringArray(parcel)
        obj.title = parcel.readString()
    }

    override fun write(`object`: Any?, parcel: Parcel) {
        val obj = `object` as PaymentSuccessResultScreenState
        parcel.writeString(obj.linkText)
        parcel.writeString(obj.otherButtonCaption)
        parcel.writeString(obj.primaryButtonCaption)
        parcel.writeString(obj.subtitle)
        Serializer.writeStringArray(parcel, obj.texts)
        parcel.writeString(obj.title)
    }

    override fun read(field: String, `object`: Any?, parser: JsonParser, node: JsonNode): Boolean {
        val obj = `object` as PaymentSuccessResultScreenState
        when (field) {
            "linkText" -> obj.linkText = parser.valueAsString
            "otherButtonCaption" -> obj.otherButtonCaption = parser.valueAsString
            "primaryButtonCaption" -> obj.primaryButtonCaption = parser.valueAsString
            "subtitle" -> obj.subtitle = parser.valueAsString
            "texts" -> obj.texts = JacksonJsoner.readArray(parser, node, String::class.java)
            "title" -> obj.title = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun equals(`object`: BaseValue?, other: Any?): Boolean {
        val obj = `object` as PaymentSuccessResultScreenState
        val otherObj = other as PaymentSuccessResultScreenState
        return obj.linkText == otherObj.linkText &&
            obj.otherButtonCaption == otherObj.otherButtonCaption &&
            obj.primaryButtonCaption == otherObj.primaryButtonCaption &&
            obj.subtitle == otherObj.subtitle &&
            obj.texts.contentEquals(otherObj.texts) &&
            obj.title == otherObj.title
    }

    override fun hashCode(`object`: BaseValue?): Int {
        val obj = `object` as PaymentSuccessResultScreenState
        var hash = 1
        hash = (hash * 31) + (obj.linkText?.hashCode() ?: 0)
        hash = (hash * 31) + (obj.otherButtonCaption?.hashCode() ?: 0)
        hash = (hash * 31) + (obj.primaryButtonCaption?.hashCode() ?: 0)
        hash = (hash * 31) + (obj.subtitle?.hashCode() ?: 0)
        // contentHashCode keeps hashing consistent with the content-based equals. Starting from 1,
        // each field folds in as hash * 31 plus its own hash, with null counting as 0.
        hash = (hash * 31) + obj.texts.contentHashCode()
        hash = (hash * 31) + (obj.title?.hashCode() ?: 0)
        return hash
    }

    override fun clone(`object`: Any?) = (`object` as PaymentSuccessResultScreenState).run {
        PaymentSuccessResultScreenState().also { cloned ->
            cloned.linkText = linkText
            cloned.otherButtonCaption = otherButtonCaption
            cloned.primaryButtonCaption = primaryButtonCaption
            cloned.subtitle = subtitle
            // The array goes through Copier.cloneArray, while the plain strings around it are
            // assigned directly.
            cloned.texts = Copier.cloneArray(texts, String::class.java)
            cloned.title = title
        }
    }

    override fun create(): PaymentSuccessResultScreenState = PaymentSuccessResultScreenState()

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<PaymentSuccessResultScreenState>(count)

    override fun getCurrentVersion(): Int = 1303281356

    override fun getFieldsParameter(): String? = null
}
