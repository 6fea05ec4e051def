/*
 * Stateless text helpers for null checks, joining, cutting, two-digit formatting, HTML-to-text
 * conversion, MD5 hex hashing and coloured highlighting of a substring. Several entry points only
 * forward to another: tryToString(value) passes -1 to the two-argument form, the Long
 * formatTwoDigit narrows to Int, and replaceEach calls replaceEachNonNull. The shared constants
 * are the whitespace regex, the punctuation set and the column width used by twoColumn.
 */
package ru.valvonex.utils

import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import java.security.MessageDigest

/**
 * Null-tolerant text helpers: null counts as empty/blank, joins skip empty parts.
 */
object StringUtils {

    /**
     * Matches a run of one or more whitespace characters, so splitting on it merges repeated
     * spaces.
     */
    @JvmField
    val WHITESPACE_REGEX = Regex("\\s+")

    /** Punctuation that separates the words of a search query and is never highlighted in a title. */
    @JvmField
    val UN_SELECTED_CHARS = charArrayOf(',', '.', ':', ';', '!', '?', '-', '(', ')', '"', '\'', '«', '»')

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text == null || text.isBlank()

    @JvmStatic
    fun nonBlank(text: CharSequence?): Boolean = !isBlank(text)

    @JvmStatic
    fun isNotBlank(text: CharSequence?): Boolean = !isBlank(text)

    /**
     * Compares by string content, so a StringBuilder and a String with the same characters are
     * equal, and two nulls are equal.
     */
    @JvmStatic
    fun equals(first: CharSequence?, second: CharSequence?): Boolean =
        first?.toString() == second?.toString()

    @JvmStatic
    fun contains(text: String?, part: String?): Boolean = text != null && part != null && text.contains(part)

    /** The non-empty parts joined by the separator. */
    @JvmStatic
    fun concat(separator: String?, vararg parts: Any?): String =
        parts.mapNotNull { it?.toString() }.filter { it.isNotEmpty() }.joinToString(separator ?: "")

    /** At most maxLength characters of the text. */
    @JvmStatic
    fun substring(maxLength: Int, text: String?): String? =
        if (text == null || text.length <= maxLength) text else text.substring(0, maxLength)

    /** The value as text (arrays and collections by element), cut to maxLength when it is not -1. */
    @JvmStatic
    @JvmOverloads
    fun tryToString(maxLength: Int = -1, value: Any? = null): String {
        // toString of an arbitrary object may throw; the failure becomes the returned text instead
        // of spreading to the caller.
        val text = try {
            when (value) {
                null -> "null"
                is Array<*> -> value.contentDeepToString()
                is IntArray -> value.contentToString()
                is LongArray -> value.contentToString()
                else -> value.toString()
            }
        } catch (e: Throwable) {
            "toString failed: $e"
        }
        // A negative maxLength (the default -1) means no cut; with maxLength 3, "abcdef" becomes
        // "abc".
        return if (maxLength >= 0 && text.length > maxLength) text.substring(0, maxLength) else text
    }

    @JvmStatic
    fun tryToString(value: Any?): String = tryToString(-1, value)

    @JvmStatic
    fun capitalizeFirst(text: String?): String? =
        if (text.isNullOrEmpty()) text else text.substring(0, 1).uppercase() + text.substring(1)

    @JvmStatic
    fun lowerCaseFirst(text: String?): String? =
        if (text.isNullOrEmpty()) text else text.substring(0, 1).lowercase() + text.substring(1)

    /** Adds ", " unless the builder is empty. */
    @JvmStatic
    fun appendComma(builder: StringBuilder) {
        if (builder.isNotEmpty()) builder.append(", ")
    }

    /**
     * Only 0–9 get a leading zero: 7 gives "07", while 12 and -3 stay "12" and "-3".
     */
    @JvmStatic
    fun formatTwoDigit(value: Int): String = if (value in 0..9) "0$value" else value.toString()

    @JvmStatic
    fun formatTwoDigit(value: Long): String = formatTwoDigit(value.toInt())

    /** Landing texts come as HTML; the plain text of it. */
    @JvmStatic
    fun parseLandingText(text: String?): String? =
        if (text == null) null else parseHtmlText(text.replace("\\n", "<br>")).toString()

    /**
     * trim drops the blank lines Html.fromHtml can leave at the edges.
     */
    @JvmStatic
    fun parseHtmlText(text: String?): CharSequence =
        if (text.isNullOrEmpty()) "" else Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).trim()

    @JvmStatic
    fun linefeedToHtml(text: String?): String? = text?.replace("\n", "<br>")

    @JvmStatic
    fun getDigits(text: String?): String = text?.filter { it.isDigit() } ?: ""

    /** Shortens to maxLength, on a word boundary when there is one, with an ellipsis. */
    @JvmStatic
    @JvmOverloads
    fun smartShorten(text: String?, maxLength: Int, byWords: Boolean = true, ellipsis: Boolean = true): String? {
        // Example: "hello big world" with maxLength 9 is cut to "hello big", then back to the last
        // space, giving "hello…". A space at index 0 is ignored so the cut never becomes empty.
        // The ellipsis is added after the cut, so the result can be one character longer than
        // maxLength.
        if (text == null || text.length <= maxLength) return text
        var cut = text.substring(0, maxLength)
        if (byWords) {
            val space = cut.lastIndexOf(' ')
            if (space > 0) cut = cut.substring(0, space)
        }
        return if (ellipsis) cut.trimEnd() + "…" else cut.trimEnd()
    }

    @JvmStatic
    fun replaceEachNonNull(text: String?, search: Array<String>, replacement: Array<String>): String? {
        // Replacements run in array order, so a later search also matches text inserted by an
        // earlier replacement; replacement needs at least as many entries as search.
        var result = text ?: return null
        for (i in search.indices) result = result.replace(search[i], replacement[i])
        return result
    }

    @JvmStatic
    fun replaceEach(text: String?, search: Array<String>, replacement: Array<String>): String? =
        replaceEachNonNull(text, search, replacement)

    /**
     * left is padded to 40 characters; a null left prints as "null".
     */
    @JvmStatic
    fun twoColumn(left: Any?, right: Any?): String = "${left.toString().padEnd(COLUMN_WIDTH)} $right"

    @JvmStatic
    fun getMd5Hash(text: String): String = hash("MD5", text)

    @JvmStatic
    fun getMd5HashOrNull(text: String?): String? = text?.let { getMd5Hash(it) }

    /**
     * The digest of the string's UTF-8 bytes, as two lowercase hex digits per byte (32 characters
     * for MD5).
     */
    private fun hash(algorithm: String, text: String): String =
        MessageDigest.getInstance(algorithm).digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /** The text with the first occurrence of subText coloured (and bold when asked). */
    @JvmStatic
    @JvmOverloads
    fun createSpannableSelectedTextBySubText(text: String?, subText: String?, color: Int, bold: Boolean = false): Spannable {
        val spannable = SpannableString(text ?: "")
        // The search ignores case; -1 means nothing is highlighted.
        val start = if (text == null || subText.isNullOrEmpty()) -1 else text.indexOf(subText, ignoreCase = true)
        if (start >= 0) {
            // start is non-negative only when subText is non-empty; end is exclusive, so the span
            // covers exactly the matched characters.
            val end = start + subText!!.length
            spannable.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (bold) spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    private const val COLUMN_WIDTH = 40
}
