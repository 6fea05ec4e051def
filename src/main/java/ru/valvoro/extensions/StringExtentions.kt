/*
 * Fills URL templates and parses ad markup. Values replace their keys case-insensitively and are
 * URI-encoded, mustache keys first and then bracket keys, and clearEmptyParams strips any
 * placeholder still left. The other helpers turn a string into a DOM document or decode HTML
 * entities and URL escapes.
 */
package ru.valvoro.extensions

import android.net.Uri
import android.text.Html
import org.w3c.dom.Document
import org.xml.sax.InputSource
import java.io.StringReader
import java.net.URLDecoder
import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory
import ru.valvoro.models.Mustache

/**
 * For example "a?e=[errorcode]" with 3 becomes "a?e=3", because matching ignores case.
 */
fun String.prepareErrorUrl(errorCode: Int): String {
    val params = mapOf("[ERRORCODE]" to errorCode.toString())
    return processMustaches(params)
}

fun String.prepareUrl(valuesForMustaches: Map<String, String>?, valuesForBrackets: Map<String, String>?): String {
    return this.processMustaches(valuesForMustaches)
        .processBrackets(valuesForBrackets)
}

/**
 * A null or empty map returns the string unchanged. Each value passes through Uri.encode, so "a b"
 * is inserted as "a%20b", and a bracket or brace inside a value is escaped and cannot later match
 * clearEmptyParams.
 */
fun String.processMustaches(valuesForMustaches: Map<String, String>?): String {
    var result = this
    if (valuesForMustaches?.isNotEmpty() == true) {
        for ((mustache, value) in valuesForMustaches) {
            result = result.replace(mustache, Uri.encode(value), true)
        }
    }
    return result
}


fun String.processBrackets(valuesForBrackets: Map<String, String>?): String {
    var result = this

    if (valuesForBrackets?.isNotEmpty() == true) {
        for ((bracket, value) in valuesForBrackets) {
            result = result.replace(bracket, Uri.encode(value), true)
        }
    }
    return result
}

fun String.toXmlDocument(): Document {
    val dbFactory: DocumentBuilderFactory = DocumentBuilderFactory.newInstance().apply {
        // Внешние сущности не загружаем; не все парсеры поддерживают эти признаки
        runCatching { setFeature("http://xml.org/sax/features/external-general-entities", false) }
        runCatching { setFeature("http://xml.org/sax/features/external-parameter-entities", false) }
        isExpandEntityReferences = false
    }
    val dBuilder: DocumentBuilder = dbFactory.newDocumentBuilder()
    // Malformed XML makes parse throw instead of returning a document.
    return dBuilder.parse(InputSource(StringReader(this)))
}

fun String.decodeHtmlEntities(): String = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY).toString()

/**
 * URLDecoder also turns '+' into a space and throws on a broken percent escape.
 */
fun String.decodeUrlSymbols(): String = URLDecoder.decode(this, "utf-8")

/**
 * Lazy matching removes each placeholder on its own, so "[A]x[B]" becomes "x" rather than an empty
 * string.
 */
fun String.clearEmptyParams(): String {
    return this
        .replace("\\{\\{.*?\\}\\}".toRegex(), "")
        .replace("\\[.*?\\]".toRegex(), "")
}

/**
 * A null value leaves the map empty, so the string comes back unchanged.
 */
internal fun String.prepareUrlWithParams(adSlotRemainSec: Long?): String {
    val values = mutableMapOf<String, String>()
    adSlotRemainSec?.let { values[Mustache.AD_SLOT_REMAIN_SEC.mustacheKey] = it.toString() }
    return this.processMustaches(values)
}
