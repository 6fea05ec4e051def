/*
 * Converts segment bytes to and from text in two encodings, Base64 and ISO-8859-1. getConverter
 * maps a Type to one converter instance, which is created lazily on first use and then reused.
 * Each converter turns a String into an okio Buffer and reads a BufferedSource to its end back
 * into a String. UNKNOWN has no converter.
 */
package com.dorsaren.core.webview

import okio.Buffer
import okio.BufferedSource
import okio.ByteString.Companion.decodeBase64

internal class SegmentDataConverter {

    private val base64Converter by lazy { Base64Converter() }
    private val iso88591Converter by lazy { Iso88591Converter() }

    interface DataConverter {
        fun convert(text: String): Buffer
        fun convert(source: BufferedSource): String
    }

    private class Base64Converter : DataConverter {
        override fun convert(text: String): Buffer {
            val buffer = Buffer()
            // decodeBase64 returns null on malformed input, and error() turns that into an
            // IllegalStateException.
            buffer.write(text.decodeBase64() ?: error("Can`t decode Base64"))
            return buffer
        }

        override fun convert(source: BufferedSource): String {
            return source.readByteString().base64()
        }
    }

    private class Iso88591Converter : DataConverter {
        override fun convert(text: String): Buffer {
            val buffer = Buffer()
            // ISO-8859-1 maps each char from 0 to 255 to exactly one byte, so those chars
            // round-trip. Chars above 255 are encoded as '?'.
            val byte = text.toByteArray(Charsets.ISO_8859_1)
            buffer.write(byte, 0, byte.size)
            return buffer
        }

        override fun convert(source: BufferedSource): String {
            return source.readByteString().string(Charsets.ISO_8859_1)
        }
    }

    enum class Type(val encoding: String) {
        BASE64("base64"),
        ISO_8859_1("iso-8859-1"),
        /**
         * UNKNOWN has an empty encoding name, and getConverter rejects it with
         * IllegalArgumentException.
         */
        UNKNOWN(""),
    }

    fun getConverter(type: Type): DataConverter {
        return when(type) {
            Type.BASE64 -> base64Converter
            Type.ISO_8859_1 -> iso88591Converter
            else -> {
                throw IllegalArgumentException("Unknown type of converter")
            }
        }
    }
}
