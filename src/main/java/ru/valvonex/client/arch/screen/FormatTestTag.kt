/*
 * Builds a test tag "prefix-name" from the receiver's simple class name, dropping the last
 * capitalized word: HomeScreen gives "Home-name".
 */
package ru.valvonex.client.arch.screen

fun Any.baseFormatTestTag(name: String): String {
    val prefix: String =
        if (javaClass.simpleName.count { it.isUpperCase() } > 1) {
            javaClass.simpleName.dropLastWhile { c -> c.isLowerCase() }.dropLast(1)
        } else {
            javaClass.simpleName
        }
    return "$prefix-$name"
}
