/*
 * Declares DebugLogger; @JvmOverloads also gives Java a tag-only constructor that uses length 31.
 */
package ru.valvonex.utils

class DebugLogger @JvmOverloads constructor(tag: String, methodNameLength: Int = 31) {

    companion object
}
