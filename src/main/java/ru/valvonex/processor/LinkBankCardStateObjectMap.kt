/*
 * Converts LinkBankCardState, whose only mapped field is redirectUrl, between a Parcel, JSON and
 * copies, and hashes and compares it by that string alone. The Parcel carries just one string, so
 * read and write stay aligned as long as both handle only that field.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.billing.link.LinkBankCardState

class LinkBankCardStateObjectMap : ObjectMap<LinkBankCardState> {
    /**
     * No fields string is supplied for this type.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<LinkBankCardState>(length)
    }

    override fun getCurrentVersion(): Int {
        return ENCODED_VERSION
    }

    override fun read(obj: Any, parcel: Parcel) {
        (obj as LinkBankCardState).redirectUrl = parcel.readString()
    }

    override fun read(
        key: String?,
        obj: Any,
        jp: JsonParser,
        node: JsonNode?
    ): Boolean {
        val `object` = obj as LinkBankCardState
        // Only the redirectUrl key is consumed; any other key returns false and leaves the object
        // unchanged.
        when (key) {
            "redirectUrl" -> `object`.redirectUrl = jp.valueAsString
            else -> return false
        }
        return true
    }

    override fun create(): LinkBankCardState {
        return LinkBankCardState()
    }

    override fun write(obj: Any, parcel: Parcel) {
        parcel.writeString((obj as LinkBankCardState).redirectUrl)
    }

    override fun clone(obj: Any): Any {
        val copy = obj as LinkBankCardState

        // The string is shared rather than copied, which is enough for an independent copy because
        // Strings are immutable.
        val result = LinkBankCardState()
        result.redirectUrl = copy.redirectUrl

        return result
    }

    override fun hashCode(value: BaseValue): Int {
        // A null redirectUrl hashes to 31 + 0 = 31. Otherwise the result is 31 plus the string's
        // hash.
        return 31 + Objects.hashCode((value as LinkBankCardState).redirectUrl)
    }

    override fun equals(value: BaseValue, object2: Any?): Boolean {
        val `object` = value as LinkBankCardState
        val other = object2 as LinkBankCardState
        // Objects.equals treats two null URLs as equal, matching the 0 that hashCode folds in for
        // null.
        return Objects.equals(`object`.redirectUrl, other.redirectUrl)
    }


    companion object {
        const val ENCODED_VERSION: Int = 366142910
    }
}
