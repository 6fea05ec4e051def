/*
 * Parses XML strings into DOM nodes and queries them through one shared XPath instance; xpath
 * lists every match, atXPath takes the first, and bool, number and text read node content.
 */
package ru.valvoro.tvis.extensions

import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.xpath.XPath
import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathFactory
import org.w3c.dom.Node
import org.w3c.dom.NodeList
import org.xml.sax.InputSource

private val xPath: XPath = XPathFactory.newInstance().newXPath()

internal val XPath: XPath
    get() = xPath

/**
 * Reads nodeValue, which the DOM leaves null for elements, so this suits attribute or text nodes;
 * other strings give null.
 */
internal val Node.bool: Boolean?
    get() = when (nodeValue) {
        "0", "no", "false" -> false
        "1", "yes", "true" -> true
        else -> null
    }

internal val Node.number: Double?
    get() = text()?.toDoubleOrNull()

internal fun Node.getVAST(): Node? = atXPath("VAST")

internal fun Node.atXPath(xpath: String): Node? {
    return xpath(xpath).firstOrNull()
}

internal fun Node.text(): String? {
    return textContent
}

/**
 * The parsed document's first child is returned, which is the root element only if nothing such as
 * a comment precedes it.
 */
internal fun String.toXml(): Node {
    return newDocumentBuilderFactory()
        .newDocumentBuilder()
        .parse(InputSource(StringReader(this))).firstChild
}

private fun newDocumentBuilderFactory(): DocumentBuilderFactory {
    val factory = DocumentBuilderFactory.newInstance()
    // External entities and DTDs are turned off so parsing reads nothing outside the string.
    factory.setFeature("http://xml.org/sax/features/external-general-entities", false)
    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
    factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false)
    factory.isXIncludeAware = false
    factory.isExpandEntityReferences = false
    return factory
}

internal fun Node.xpath(xpath: String): List<Node> {
    val nodeList = xPath.evaluate(xpath, this, XPathConstants.NODESET) as NodeList?
    return nodeList?.let {
        (0 until nodeList.length).map { i -> nodeList.item(i) }
    } ?: emptyList()
}
