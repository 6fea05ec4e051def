/*
 * Converts VpnInformersText, which holds a single array of VpnInformerText, to and from a Parcel
 * and JSON, and compares, hashes and copies it by array content. Each operation passes
 * VpnInformerText::class.java to a helper (Serializer, JacksonJsoner or Copier), so that class
 * must stay in step with the element type of texts. In JSON the array sits under the key
 * informers, while the property is named texts.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.vpn.VpnInformerText
import ru.valvonex.models.vpn.VpnInformersText

class VpnInformersTextObjectMap : ObjectMap<VpnInformersText> {
    override fun getCurrentVersion(): Int {
        return 122500598
    }

    override fun getFieldsParameter(): String? {
        return "informers"
    }

    override fun create(): VpnInformersText {
        return VpnInformersText()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VpnInformersText>(size)
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as VpnInformersText
        // The whole parcel for this type is this one array. read expects nothing before or after
        // it.
        Serializer.writeArray(parcel, `object`.texts, VpnInformerText::class.java)
    }

    @Throws(IOException::class)
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as VpnInformersText
        `object`.texts = Serializer.readArray(parcel, VpnInformerText::class.java)
    }

    @Throws(IOException::class)
    override fun read(
        fieldName: String,
        `object`: Any,
        jp: JsonParser,
        jsonNode: JsonNode
    ): Boolean {
        `object` as VpnInformersText
        // Only informers is handled, and it is the one branch here that forwards jsonNode along
        // with the parser. Every other key returns false.
        return when (fieldName) {
            "informers" -> {
                `object`.texts = JacksonJsoner.readArray(jp, jsonNode, VpnInformerText::class.java)
                true
            }

            else -> false
        }
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as VpnInformersText
        var result = 1
        // contentHashCode hashes the elements rather than the array identity, so two separately
        // built arrays with equal items hash the same. An empty array gives 31*1+1 = 32.
        result = 31 * result + `object`.texts.contentHashCode()
        return result
    }

    override fun equals(`object`: BaseValue, other: Any?): Boolean {
        `object` as VpnInformersText
        val that = other as VpnInformersText
        // Equality is element by element and order-sensitive, so the arrays [a, b] and [b, a] are
        // not equal.
        return `object`.texts.contentEquals(that.texts)
    }

    override fun clone(`object`: Any): VpnInformersText {
        `object` as VpnInformersText
        val clone = VpnInformersText()
        // The array goes through Copier.cloneArray with the element class instead of being
        // assigned by reference.
        clone.texts = Copier.cloneArray(`object`.texts, VpnInformerText::class.java)
        return clone
    }
}
