/*
 * Queries DOM nodes with XPath through one shared XPath instance and reads node content as text,
 * numbers or booleans.
 */
package ru.valvoro.extensions

import javax.xml.xpath.XPath
import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathFactory
import org.w3c.dom.Node
import org.w3c.dom.NodeList

val xPath: XPath = XPathFactory.newInstance().newXPath()

fun Node.getVAST() = atXPath("VAST")

/**
 * Results keep document order, and a null result gives an empty list.
 */
fun Node.xpath(xpath: String): List<Node> = (xPath.evaluate(xpath, this, XPathConstants.NODESET) as NodeList?)?.run {
    (0 until length).map(::item)
} ?: emptyList()


fun Node.atXPath(xpath: String) = xpath(xpath).firstOrNull()

/**
 * Reads nodeValue, which is null for element nodes, so those give null.
 */
fun Node.getBool() = when (nodeValue) {
    "1", "yes", "true" -> true
    "0", "no", "false" -> false
    else -> null
}

fun Node.getNumber() = text()?.toDoubleOrNull()

fun Node.text(): String? = textContent
