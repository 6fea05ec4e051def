/*
 * Pairs a resource URL with its FileType category.
 */
package ru.valvoro.models

data class Resource(
    val url: String,
    val fileType: FileType
) {
}
