/*
 * Stand-in for the Kodable JSON library (see IKodable): a path to the part of a document to decode.
 */
package pro.sollarex.kodable.core.types

/**
 * Keys separated by dots, e.g. "data.ad"; a number indexes an array.
 */
class KodablePath(val elements: List<String>) {
    override fun toString(): String = elements.joinToString(".")
}

fun String.kodablePath(): KodablePath = KodablePath(split('.').filter { it.isNotEmpty() })
