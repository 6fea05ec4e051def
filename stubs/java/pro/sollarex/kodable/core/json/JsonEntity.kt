/*
 * Stand-in for the Kodable JSON library (see IKodable): the kinds of JSON value.
 */
package pro.sollarex.kodable.core.json

@Suppress("EnumEntryName")
enum class JsonEntity {
    `object`,
    array,
    string,
    number,
    boolean,
    `null`,
    undefined,
}
