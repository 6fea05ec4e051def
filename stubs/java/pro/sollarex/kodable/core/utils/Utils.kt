/*
 * Stand-in for the Kodable JSON library (see IKodable): decoding entry point and checks.
 */
package pro.sollarex.kodable.core.utils

import pro.sollarex.kodable.core.IKodable
import pro.sollarex.kodable.core.json.JsonReader
import pro.sollarex.kodable.core.types.KodablePath

class KodableException(message: String) : RuntimeException(message)

/**
 * Fails when a required property was absent or null.
 */
fun propertyAssert(value: Any?, name: String, type: String) {
    if (value == null) throw KodableException("Property '$name' of $type is missing or null")
}

/**
 * Decodes the JSON text, or the part of it the path leads to.
 */
fun <T> IKodable<T>.dekode(json: String, path: KodablePath? = null): T {
    val reader = JsonReader(json)
    path?.elements?.forEach { element -> moveTo(reader, element) }
    return readValue(reader)
}

private fun moveTo(reader: JsonReader, element: String) {
    val index = element.toIntOrNull()
    if (index != null) {
        reader.beginArrayAt(index)
    } else {
        reader.beginObjectAt(element)
    }
}
