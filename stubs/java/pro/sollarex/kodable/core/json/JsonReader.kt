/*
 * Stand-in for the Kodable JSON library (see IKodable): a pull reader over JSON text, on top of
 * Moshi's reader.
 */
package pro.sollarex.kodable.core.json

import okio.Buffer

class JsonReader(json: String) {

    private val reader = com.squareup.moshi.JsonReader.of(Buffer().writeUtf8(json)).apply { isLenient = true }

    fun nextType(): JsonEntity = when (reader.peek()) {
        com.squareup.moshi.JsonReader.Token.BEGIN_OBJECT -> JsonEntity.`object`
        com.squareup.moshi.JsonReader.Token.BEGIN_ARRAY -> JsonEntity.array
        com.squareup.moshi.JsonReader.Token.STRING -> JsonEntity.string
        com.squareup.moshi.JsonReader.Token.NUMBER -> JsonEntity.number
        com.squareup.moshi.JsonReader.Token.BOOLEAN -> JsonEntity.boolean
        com.squareup.moshi.JsonReader.Token.NULL -> JsonEntity.`null`
        else -> JsonEntity.undefined
    }

    fun readString(): String = reader.nextString()

    fun readNumber(): Number {
        val text = reader.nextString()
        return text.toLongOrNull() ?: text.toDouble()
    }

    fun readInt(): Int = reader.nextInt()

    fun readDouble(): Double = reader.nextDouble()

    fun readBoolean(): Boolean = reader.nextBoolean()

    fun skipValue() = reader.skipValue()

    /**
     * Calls block for each key of the current object; block must consume the key's value.
     */
    fun iterateObject(block: (reader: JsonReader, key: String) -> Unit) {
        reader.beginObject()
        while (reader.hasNext()) {
            block(this, reader.nextName())
        }
        reader.endObject()
    }

    fun iterateObject(block: (key: String) -> Unit) = iterateObject { _, key -> block(key) }

    /**
     * Calls block for each element of the current array; block must consume the element.
     */
    fun iterateArray(block: (reader: JsonReader) -> Unit) {
        reader.beginArray()
        while (reader.hasNext()) {
            block(this)
        }
        reader.endArray()
    }

    /**
     * Enters the current object and stops at the value of key (for decoding along a path).
     */
    internal fun beginObjectAt(key: String) {
        reader.beginObject()
        while (reader.hasNext()) {
            if (reader.nextName() == key) return
            reader.skipValue()
        }
        throw com.squareup.moshi.JsonDataException("No key '$key' at ${reader.path}")
    }

    /**
     * Enters the current array and stops at the element with this index.
     */
    internal fun beginArrayAt(index: Int) {
        reader.beginArray()
        repeat(index) {
            if (!reader.hasNext()) throw com.squareup.moshi.JsonDataException("No element $index at ${reader.path}")
            reader.skipValue()
        }
    }
}
