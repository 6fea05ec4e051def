/*
 * Describes one stream by its protocol string and URL.
 */
package ru.valvoro.models

class SirenStream(
        val protocol: String,
        val url: String
)
