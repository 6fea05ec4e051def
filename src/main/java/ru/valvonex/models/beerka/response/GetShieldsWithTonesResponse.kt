/*
 * Parses a response whose data object maps numeric string keys to ShieldsAndTones, reading the
 * JSON tree by hand through Jackson. read walks each field of data, drops keys that are not
 * integers and decodes each value on its own. write emits nothing. dataWithContentId rekeys the
 * parsed map by integer division by ten.
 */
package ru.valvonex.models.beerka.response

import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.CustomJsonable
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.JsonableReader
import ru.valvonex.mapping.JsonableWriter
import ru.valvonex.mapping.value.BaseValue

class GetShieldsWithTonesResponse : BaseValue(), CustomJsonable {
    @JvmField
    var data: Map<Int, ShieldsAndTones>? = null

    override fun read(reader: JsonableReader) {
        // A missing data key, or a reader whose tree lacks it, leaves data null rather than empty.
        data = (reader.mData as JsonNode).get("data")
            ?.fields()
            ?.asSequence()
            ?.mapNotNull { (key, node) ->
                key.toIntOrNull()?.let { it to JacksonJsoner.read(node.toString(), ShieldsAndTones::class.java) }
            }
            ?.toMap()
    }

    override fun write(writer: JsonableWriter) {
        // no-op
    }

    val dataWithContentId: LinkedHashMap<Int, ShieldsAndTones>?
        get() = data?.let { data -> data.mapKeysTo(LinkedHashMap(data.size)) { (key, _) -> key / 10 } }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as GetShieldsWithTonesResponse
        return data == other.data
    }

    override fun hashCode(): Int {
        return super.hashCode() * 31 + (data?.hashCode() ?: 0)
    }
}
