/*
 * Maps TemplatePayButtonData, whose single field data holds a nested TemplatePayButtonText,
 * between the object, a binary Parcel and JSON. Each path delegates the nested value to a shared
 * helper given the TemplatePayButtonText class: Serializer for parcels, JacksonJsoner for JSON and
 * Copier for clone. This map therefore handles only the wrapper and never touches the nested
 * fields itself.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.template.TemplatePayButtonData
import ru.valvonex.models.template.TemplatePayButtonText

class TemplatePayButtonDataObjectMap : ObjectMap<TemplatePayButtonData> {
    override fun read(o: Any, parcel: Parcel) {
        (o as TemplatePayButtonData).data = Serializer.read(parcel, TemplatePayButtonText::class.java)
    }

    override fun read(field: String, o: Any, parser: JsonParser, root: JsonNode?): Boolean {
        // Only the key data is consumed; any other name returns false before the parser is read.
        if ("data" != field) {
            return false
        }
        (o as TemplatePayButtonData).data = JacksonJsoner.readObject(parser, root, TemplatePayButtonText::class.java)
        return true
    }

    override fun clone(o: Any): Any {
        val from = o as TemplatePayButtonData
        val to = TemplatePayButtonData()
        to.data = Copier.cloneObject(TemplatePayButtonText::class.java, from.data)
        return to
    }

    override fun create(): Any {
        return TemplatePayButtonData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TemplatePayButtonData>(size)
    }

    override fun equals(from: BaseValue, to: Any): Boolean {
        // Objects.equals treats two null data values as equal and otherwise defers to the nested
        // type's equals.
        return Objects.equals((from as TemplatePayButtonData).data, (to as TemplatePayButtonData).data)
    }

    override fun getCurrentVersion(): Int {
        return 1141083104
    }

    override fun getFieldsParameter(): String? {
        // The dotted string pairs this wrapper's data key with the payButtonText key of the nested
        // type.
        return "data.payButtonText"
    }

    override fun hashCode(o: BaseValue): Int {
        // Same 31 * 1 + hash form as the multi-field maps; a null data gives 31.
        return 31 + Objects.hashCode((o as TemplatePayButtonData).data)
    }

    override fun write(o: Any, parcel: Parcel) {
        Serializer.write(parcel, (o as TemplatePayButtonData).data, TemplatePayButtonText::class.java)
    }
}
