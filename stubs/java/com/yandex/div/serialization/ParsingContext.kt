/*
 * Stand-in for DivKit (com.yandex.div, served by no registry here): the context that its JSON
 * property parsers are handed. Only what the project calls.
 */
package com.yandex.div.serialization

/** The context of one parse or write; the project only passes it on. */
interface ParsingContext
