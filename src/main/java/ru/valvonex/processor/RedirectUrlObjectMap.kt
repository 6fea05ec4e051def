/*
 * RedirectUrl's two strings are written, read, copied, hashed and compared in the same order,
 * redirect_url before ps_provider_key. The JSON keys match the snake_case property names exactly,
 * so the JSON read maps each key straight to its field. clone copies both String references.
 * hashCode and equals use the Objects helpers, so a null in either field hashes to 0 and compares
 * equal to null.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.RedirectUrl

/**
 * Maps RedirectUrl (the strings redirect_url and ps_provider_key) to and from Parcel and JSON.
 */
class RedirectUrlObjectMap : ObjectMap<RedirectUrl?> {
    override fun getCurrentVersion(): Int {
        return 366142910
    }

    override fun create(): RedirectUrl? {
        return RedirectUrl()
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<RedirectUrl>(length)
    }

    /**
     * Reads redirect_url then ps_provider_key, the order write() uses. The Parcel stores no names,
     * so swapping the reads here alone would swap the two values.
     */
    override fun read(`object`: Any?, input: Parcel) {
        `object` as RedirectUrl?
        `object`!!.redirect_url = input.readString()
        `object`.ps_provider_key = input.readString()
    }

    override fun write(`object`: Any?, output: Parcel) {
        `object` as RedirectUrl?
        output.writeString(`object`!!.redirect_url)
        output.writeString(`object`.ps_provider_key)
    }

    /**
     * getValueAsString gives text for string, number or boolean tokens and null for JSON null;
     * unknown keys return false.
     */
    override fun read(fieldName: String, `object`: Any?, jp: JsonParser, root: JsonNode): Boolean {
        `object` as RedirectUrl?
        when (fieldName) {
            "redirect_url" -> {
                `object`!!.redirect_url = jp.getValueAsString()
                return true
            }

            "ps_provider_key" -> {
                `object`!!.ps_provider_key = jp.getValueAsString()
                return true
            }

            else -> return false
        }
    }

    override fun clone(`object`: Any?): RedirectUrl? {
        `object` as RedirectUrl?
        val copy = RedirectUrl()
        copy.redirect_url = `object`!!.redirect_url
        copy.ps_provider_key = `object`.ps_provider_key
        return copy
    }

    /**
     * When both fields are null the hash is 31*(31*1+0)+0 = 961.
     */
    override fun hashCode(`object`: BaseValue?): Int {
        `object` as RedirectUrl?
        val prime = 31
        var result = 1
        result = prime * result + java.util.Objects.hashCode(`object`!!.redirect_url)
        result = prime * result + java.util.Objects.hashCode(`object`.ps_provider_key)
        return result
    }

    /**
     * rhs must be a non-null RedirectUrl, or the cast throws. The non-short-circuit and compares
     * both fields even after a mismatch.
     */
    override fun equals(lhs: BaseValue?, rhs: Any?): Boolean {
        lhs as RedirectUrl?
        val other = rhs as RedirectUrl
        var result = true
        result = result and java.util.Objects.equals(lhs!!.redirect_url, other.redirect_url)
        result = result and java.util.Objects.equals(lhs.ps_provider_key, other.ps_provider_key)
        return result
    }

    override fun getFieldsParameter(): String {
        // The keys the JSON read handles.
        return "ps_provider_key,redirect_url"
    }
}
