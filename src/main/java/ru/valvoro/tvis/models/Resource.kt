/*
 * Holds a resource URL with its FileType, and equality compares both fields.
 */
package ru.valvoro.tvis.models

data class Resource(val url: String, val fileType: FileType)
