/*
 * Covers ContentUserPreference, an Int id paired with a nullable type string. Every operation
 * handles the two fields in the same order, id then type, which the Parcel writer and reader both
 * depend on.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.ContentUserPreference

class ContentUserPreferenceObjectMap : ObjectMap<ContentUserPreference> {
    override fun getCurrentVersion(): Int = 983003944
    override fun getFieldsParameter(): String? {
        // Lists the two handled fields, using the same names as the JSON keys accepted below.
        return "id,type"
    }

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<ContentUserPreference>(count)
    override fun equals(any1: BaseValue, any2: Any?): Boolean {
        val entity1 = any1 as ContentUserPreference
        val entity2 = any2 as ContentUserPreference
        return (entity1.id == entity2.id
                && entity1.type == entity2.type)
    }

    override fun clone(from: Any?): Any? {
        val fromEntity = from as ContentUserPreference
        val to = ContentUserPreference()
        to.id = fromEntity.id
        to.type = fromEntity.type
        return to
    }

    override fun hashCode(any: BaseValue): Int {
        val value = any as ContentUserPreference
        var hash = 1
        // id is added without transformation. For example, id 5 with a null type gives
        // (1*31+5)*31+0 = 1116.
        hash = hash * 31 + value.id
        hash = hash * 31 + (value.type?.hashCode() ?: 0)
        return hash
    }


    override fun create(): Any {
        return ContentUserPreference()
    }

    override fun write(any: Any, parcel: Parcel) {
        val entity = any as ContentUserPreference
        // The Int is written before the string, and read(any, parcel) reads them back in that
        // order.
        parcel.writeInt(entity.id)
        parcel.writeString(entity.type)
    }

    override fun read(any: Any, parcel: Parcel) {
        val entity = any as ContentUserPreference
        entity.id = parcel.readInt()
        entity.type = parcel.readString()
    }

    /**
     * id is parsed with tryParseInteger, and type takes the raw string value. Unknown names return
     * false without touching the entity.
     */
    override fun read(name: String, any: Any, parser: JsonParser, node: JsonNode): Boolean {
        val entity = any as ContentUserPreference
        if (name == "id") {
            entity.id = JacksonJsoner.tryParseInteger(parser)
            return true
        }
        if (name == "type") {
            entity.type = parser.valueAsString
            return true
        }
        return false
    }
}
