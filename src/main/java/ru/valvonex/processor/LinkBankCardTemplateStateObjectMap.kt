/*
 * Maps LinkBankCardTemplateState, whose only mapped field is the redirectUrl string, across
 * Parcel, JSON, cloning and equality. create() gives the empty instance that read(object, parcel)
 * fills through readParcel, which reads back the single string that write put out.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.payment.LinkBankCardTemplateState

@StabilityInferred(parameters = 0)
class LinkBankCardTemplateStateObjectMap : ObjectMap<LinkBankCardTemplateState> {
    override fun write(`object`: Any, parcel: Parcel) {
        val value = `object` as LinkBankCardTemplateState
        // Must stay in step with readParcel: a field added here has to be read there in the same
        // position.
        parcel.writeString(value.redirectUrl)
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<LinkBankCardTemplateState>(length)
    }

    override fun create(): Any {
        return LinkBankCardTemplateState()
    }

    override fun read(`object`: Any, parcel: Parcel) {
        readParcel((`object` as LinkBankCardTemplateState), parcel)
    }

    /**
     * Only "redirectUrl" is recognised; any other name returns false and leaves the object
     * unchanged.
     */
    override fun read(fieldName: String, value: Any, jp: JsonParser, node: JsonNode): Boolean {
        val value = value as LinkBankCardTemplateState
        var match = true
        when (fieldName) {
            "redirectUrl" -> value.redirectUrl = jp.valueAsString
            else -> match = false
        }
        return match
    }

    public override fun clone(`object`: Any): Any {
        val clone = LinkBankCardTemplateState()
        val value = `object` as LinkBankCardTemplateState
        // A plain reference copy is enough here because the one field is a string, which cannot be
        // changed.
        clone.redirectUrl = value.redirectUrl
        return clone
    }

    public override fun getCurrentVersion(): Int {
        return 366142910
    }

    public override fun getFieldsParameter(): String? {
        return null
    }

    public override fun equals(`object`: BaseValue, other: Any): Boolean {
        val value = `object` as LinkBankCardTemplateState
        val value3 = other as LinkBankCardTemplateState
        return Objects.equals(
            value.redirectUrl,
            value3.redirectUrl
        )
    }

    /**
     * A null redirectUrl hashes to 31 (31 + 0), and equals treats two nulls as equal, so such
     * objects match as map keys.
     */
    public override fun hashCode(`object`: BaseValue): Int {
        val value = `object` as LinkBankCardTemplateState
        return 31 + Objects.hashCode(value.redirectUrl)
    }

    companion object {
        private fun readParcel(value: LinkBankCardTemplateState, parcel: Parcel) {
            value.redirectUrl = parcel.readString()
        }
    }
}
