/*
 * Known bracketed placeholder keys, with UNKNOWN_BRACKET holding a lazy regex that matches any
 * bracketed token.
 */
package ru.valvoro.models

internal enum class Bracket(val bracketKey : String) {
    APIFRAMEWORKS("[APIFRAMEWORKS]"),
    VASTVERSIONS("[VASTVERSIONS]"),
    TIMESTAMP("[TIMESTAMP]"),
    MEDIAPLAYHEAD("[MEDIAPLAYHEAD]"),
    UNKNOWN_BRACKET("\\[.*?\\]")
}
