/*
 * Stand-in for the Kodable JSON library (pro.sollarex.kodable, served by no registry): the decoder
 * interface the ads models implement. Only what the project calls.
 */
package pro.sollarex.kodable.core

import pro.sollarex.kodable.core.json.JsonReader
import pro.sollarex.kodable.core.json.JsonEntity
import pro.sollarex.kodable.core.json.JsonWriter

/**
 * Reads (and writes) values of one type from a JSON stream.
 */
interface IKodable<T> {
    fun readValue(reader: JsonReader): T

    fun writeValue(writer: JsonWriter, instance: T) {
        throw UnsupportedOperationException("${this::class.simpleName} does not write")
    }

    /** A JSON array of this type. */
    val list: IKodable<List<T>>
        get() = ListKodable(this)

    /** A JSON object whose values are of this type. */
    val dictionary: IKodable<Map<String, T>>
        get() = DictionaryKodable(this)
}

internal class ListKodable<T>(private val element: IKodable<T>) : IKodable<List<T>> {
    override fun readValue(reader: JsonReader): List<T> {
        val result = mutableListOf<T>()
        reader.iterateArray { result.add(element.readValue(it)) }
        return result
    }

    override fun writeValue(writer: JsonWriter, instance: List<T>) {
        writer.beginArray()
        instance.forEach { element.writeValue(writer, it) }
        writer.endArray()
    }
}

internal class DictionaryKodable<T>(private val element: IKodable<T>) : IKodable<Map<String, T>> {
    override fun readValue(reader: JsonReader): Map<String, T> {
        val result = linkedMapOf<String, T>()
        reader.iterateObject { json, key -> result[key] = element.readValue(json) }
        return result
    }

    override fun writeValue(writer: JsonWriter, instance: Map<String, T>) {
        writer.beginObject()
        instance.forEach { (key, value) ->
            writer.name(key)
            element.writeValue(writer, value)
        }
        writer.endObject()
    }
}

/**
 * Reads a value, or consumes a JSON null and gives null.
 */
fun <T> IKodable<T>.readValueOrNull(reader: JsonReader): T? =
    if (reader.nextType() == JsonEntity.`null`) {
        reader.skipValue()
        null
    } else {
        readValue(reader)
    }

@JvmName("readValueOrNullOf")
fun <T> readValueOrNull(kodable: IKodable<T>, reader: JsonReader): T? = kodable.readValueOrNull(reader)
