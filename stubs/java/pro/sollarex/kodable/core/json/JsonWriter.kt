/*
 * Stand-in for the Kodable JSON library (see IKodable): writes JSON text, on top of Moshi's writer.
 */
package pro.sollarex.kodable.core.json

import okio.Buffer

class JsonWriter {
    private val buffer = Buffer()
    private val writer = com.squareup.moshi.JsonWriter.of(buffer)

    fun beginObject() { writer.beginObject() }
    fun endObject() { writer.endObject() }
    fun beginArray() { writer.beginArray() }
    fun endArray() { writer.endArray() }
    fun name(name: String) { writer.name(name) }
    fun writeString(value: String) { writer.value(value) }
    fun writeNumber(value: Number) { writer.value(value) }
    fun writeBoolean(value: Boolean) { writer.value(value) }
    fun writeNull() { writer.nullValue() }

    override fun toString(): String {
        writer.flush()
        return buffer.snapshot().utf8()
    }
}
