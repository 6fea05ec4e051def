/*
 * A trie node holding a word flag, its word, and 128 child slots that are allocated only on first
 * access.
 */
package ru.valvonex.tools

internal class Trie(val isWord: Boolean = false, val word: String = "") {
    val children: Array<Trie?> by lazy { Array(128) { null } }
}
