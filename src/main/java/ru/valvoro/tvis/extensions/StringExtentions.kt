/*
 * Decodes HTML entities and URL escapes, fills URL templates, and parses a string into a DOM
 * Document. prepareUrl substitutes each key with its URL-encoded value and then strips any {{...}}
 * placeholder left, and prepareErrorUrl uses it with the error code as the only value.
 */
package ru.valvoro.tvis.extensions

import android.net.Uri
import android.text.Html
import java.io.IOException
import java.io.StringReader
import java.net.URLDecoder
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import org.w3c.dom.Document
import org.xml.sax.InputSource
import org.xml.sax.SAXException
import ru.valvoro.tvis.brackets.Bracket

internal fun String.decodeHtmlEntities(): String {
    return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY).toString()
}

internal fun String.decodeUrlSymbols(): String {
    return URLDecoder.decode(this, "utf-8")
}

internal fun String.prepareErrorUrl(errorCode: Int): String =
    prepareUrl(mapOf(Bracket.ERRORCODE.bracketKey to errorCode.toString()))

internal fun String.prepareUrl(valuesForMustaches: Map<String, String>?): String {
    // A null or empty map returns the URL unchanged, so leftover placeholders stay.
    if (valuesForMustaches.isNullOrEmpty()) {
        return this
    }

    var updatedUrl = this
    for ((key, macro) in valuesForMustaches) {
        // Keys match literally and case-insensitively; e.g. "a?e=KEY&x={{y}}" with KEY to "a b"
        // becomes "a?e=a%20b&x=" after the cleanup below.
        updatedUrl = updatedUrl.replace(key, Uri.encode(macro), ignoreCase = true)
    }
    // remove not used macroses
    updatedUrl = updatedUrl.replace("\\{\\{.*?\\}\\}".toRegex(), "")
    return updatedUrl
}

@Throws(IOException::class, ParserConfigurationException::class, SAXException::class)
internal fun String.toXmlDocument(): Document {
    val factory = DocumentBuilderFactory.newInstance()
    val builder = factory.newDocumentBuilder()
    // External entities and DTDs are read as empty content
    builder.setEntityResolver { _, _ -> InputSource(StringReader("")) }
    val inputStream = InputSource(StringReader(this))
    return builder.parse(inputStream)
}
