/*
 * Parses a toggles response from a JSON node: the memory limit, the OpenGL version, forced device
 * names, and a map from each toggle name to its UnifiedToggleParams. read does all the work and
 * write emits nothing.
 */
package ru.valvonex.models.toggle

import com.fasterxml.jackson.databind.JsonNode
import java.util.LinkedHashMap
import ru.valvonex.mapping.CustomJsonable
import ru.valvonex.mapping.JsonableReader
import ru.valvonex.mapping.JsonableWriter
import ru.valvonex.mapping.value.BaseValue

public class UnifiedTogglesResponse : BaseValue(), CustomJsonable {
    @JvmField
    public var memoryLimitMb: Int = 0

    @JvmField
    public var openglVersion: Double? = null

    @JvmField
    public var forcedDevices: Array<String>? = null

    @JvmField
    public var toggles: LinkedHashMap<String?, UnifiedToggleParams?>? = null

    override fun write(writer: JsonableWriter) {
    }

    override fun read(reader: JsonableReader) {
        memoryLimitMb = reader.readInt(0, "memory_limit_mb")
        // A missing key gives 0.0, so after read this field is never null even though its type
        // allows it.
        openglVersion = (reader.mData as JsonNode).get("opengl_version")?.asDouble() ?: 0.0
        forcedDevices = reader.readStringArray("forced_devices")
        // Entries are taken in document order and LinkedHashMap keeps that order; if the toggles
        // key is absent, the field becomes null rather than an empty map.
        toggles = (reader.mData as JsonNode).get("toggles")?.fields()?.asSequence()?.mapNotNull { (k, v) ->
            try {
                // Each toggle is parsed from a reader copy built on its own node v, so the outer
                // reader stays on the root object.
                val tmpReader = reader.copy(v)
                k to UnifiedToggleParams().apply { read(tmpReader) }
            } catch (e: Exception) {
                // A toggle that fails to parse is dropped alone, and the remaining toggles are
                // still kept.
                null
            }
        }?.let { sequence ->
            LinkedHashMap<String?, UnifiedToggleParams?>().apply {
                sequence.forEach {
                    put(it.first, it.second)
                }
            }
        }
    }
}
