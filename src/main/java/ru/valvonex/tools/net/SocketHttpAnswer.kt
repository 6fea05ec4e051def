/*
 * Parsed HTTP reply: status code (-1 on failure), header pairs, body.
 */
package ru.valvonex.tools.net

data class SocketHttpAnswer(
    val code: Int,
    val headers: List<Pair<String, String>>,
    val body: String,
)
