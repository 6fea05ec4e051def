/*
 * Converts CookieSyncUrl values between a positional Parcel byte stream, JSON read through Jackson
 * and in-memory copies, and supplies value-based equality and hashing. The Parcel path has a fixed
 * order: write emits title, ttlSeconds and url in that order, and read consumes them in the same
 * order. Any field that is added or moved must therefore change both methods together, or every
 * later field is misread.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.CookieSyncUrl

class CookieSyncUrlObjectMap : ObjectMap<CookieSyncUrl> {

    /**
     * Lists the JSON keys that read(fieldName, …) accepts; the key is ttl, while the property it
     * fills is ttlSeconds.
     */
    override fun getFieldsParameter(): String? = "title,ttl,url"

    override fun create(): CookieSyncUrl = CookieSyncUrl()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<CookieSyncUrl>(size)

    override fun getCurrentVersion(): Int = -144014477

    override fun read(o: Any?, dest: Parcel) {
        val cookieSyncUrl = o as CookieSyncUrl
        cookieSyncUrl.title = dest.readString()
        cookieSyncUrl.ttlSeconds = dest.readLong()
        cookieSyncUrl.url = dest.readString()
    }

    override fun write(o: Any?, dest: Parcel) {
        val cookieSyncUrl = o as CookieSyncUrl
        dest.writeString(cookieSyncUrl.title)
        dest.writeLong(cookieSyncUrl.ttlSeconds)
        dest.writeString(cookieSyncUrl.url)
    }

    override fun clone(o: Any?): CookieSyncUrl {
        val original = o as CookieSyncUrl
        return CookieSyncUrl().apply {
            title = original.title
            ttlSeconds = original.ttlSeconds
            url = original.url
        }
    }

    override fun equals(value: BaseValue?, o: Any?): Boolean {
        val model1 = value as CookieSyncUrl
        val model2 = o as CookieSyncUrl
        return (model1.title == model2.title
            && model1.ttlSeconds == model2.ttlSeconds
            && model1.url == model2.url)
    }

    override fun hashCode(value: BaseValue?): Int {
        val model = value as CookieSyncUrl
        var result = 1
        result = result * 31 + model.title.hashCode()
        // Only the low 32 bits of the Long count here. A ttlSeconds of 4294967297 adds 1, the same
        // as a ttlSeconds of 1, yet equal values still hash equally.
        result = result * 31 + model.ttlSeconds.toInt()
        result = result * 31 + model.url.hashCode()
        return result
    }

    /**
     * Returns true when the key is one of the three mapped ones and its value was stored. For any
     * other key it returns false and leaves the object unchanged.
     */
    override fun read(fieldName: String, o: Any?, jp: JsonParser, ctxt: JsonNode?): Boolean {
        val `object` = o as CookieSyncUrl

        when (fieldName) {
            "title" -> `object`.title = jp.valueAsString
            "ttl" -> `object`.ttlSeconds = JacksonJsoner.tryParseLong(jp)
            "url" -> `object`.url = jp.valueAsString
            else -> return false
        }
        return true
    }
}
