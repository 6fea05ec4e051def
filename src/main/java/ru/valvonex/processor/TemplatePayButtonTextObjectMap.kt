/*
 * Maps TemplatePayButtonText, whose only field payButtonText is a nullable array of nullable
 * strings, between the object, a binary Parcel and JSON. Parcels go through Serializer's
 * string-array helpers, JSON goes through JacksonJsoner.readArray, and cloning goes through
 * Copier.cloneArray, the last two given String as the element class. equals and hashCode use
 * java.util.Arrays, so they compare contents element by element rather than array identity.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.template.TemplatePayButtonText

class TemplatePayButtonTextObjectMap : ObjectMap<TemplatePayButtonText> {
    override fun read(o: Any, parcel: Parcel) {
        (o as TemplatePayButtonText).payButtonText = Serializer.readStringArray(parcel)
    }

    override fun read(field: String, o: Any, parser: JsonParser, root: JsonNode?): Boolean {
        // Any key other than payButtonText returns false and leaves the object untouched.
        if ("payButtonText" != field) {
            return false
        }
        (o as TemplatePayButtonText).payButtonText = JacksonJsoner.readArray(parser, root, String::class.java) as Array<String?>?
        return true
    }

    override fun clone(o: Any): Any {
        val from = o as TemplatePayButtonText
        val to = TemplatePayButtonText()
        to.payButtonText = Copier.cloneArray(from.payButtonText, String::class.java) as Array<String?>?
        return to
    }

    override fun create(): Any {
        return TemplatePayButtonText()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TemplatePayButtonText>(size)
    }

    override fun equals(from: BaseValue, to: Any): Boolean {
        // Arrays.equals treats two null arrays as equal and otherwise compares the lengths, then
        // each element in turn.
        return Arrays.equals((from as TemplatePayButtonText).payButtonText, (to as TemplatePayButtonText).payButtonText)
    }

    override fun getCurrentVersion(): Int {
        return 366142910
    }

    override fun getFieldsParameter(): String? {
        return "payButtonText"
    }

    override fun hashCode(o: BaseValue): Int {
        // Arrays.hashCode of a null array is 0, giving 31; for a one-element array holding "a" it
        // is 31 + 97 = 128, giving 159.
        return 31 + Arrays.hashCode((o as TemplatePayButtonText).payButtonText)
    }

    override fun write(o: Any, parcel: Parcel) {
        Serializer.writeStringArray(parcel, (o as TemplatePayButtonText).payButtonText)
    }
}
