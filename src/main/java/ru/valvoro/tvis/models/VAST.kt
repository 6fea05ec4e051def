package ru.valvoro.tvis.models

import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import kotlin.Pair
import org.w3c.dom.Node
import org.xml.sax.InputSource
import ru.valvoro.tvis.extensions.atXPath
import ru.valvoro.extensions.getNumber
import ru.valvoro.tvis.extensions.text
import ru.valvoro.tvis.extensions.xpath

class VAST(val version: Double,
           val pods: List<Pair<String?, Ad>>,
           val ads: List<Ad>,
           val errors: List<String>) {

    companion object {

        fun createFromXml(xmlString: String): VAST {
            val factory = DocumentBuilderFactory.newInstance()
            // Do not resolve external entities from the downloaded markup, where the parser allows it
            disableFeature(factory, "http://xml.org/sax/features/external-general-entities")
            disableFeature(factory, "http://xml.org/sax/features/external-parameter-entities")
            disableFeature(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd")
            val builder = factory.newDocumentBuilder()
            // External entities and DTDs are read as empty content
            builder.setEntityResolver { _, _ -> InputSource(StringReader("")) }
            val doc = builder.parse(InputSource(StringReader(xmlString)))
            // Only doc.firstChild is read, so the VAST root element must come before any comment
            // or processing instruction.
            return createFromXml(doc.firstChild)
        }

        /**
         * A parser that lacks a feature throws ParserConfigurationException. It is ignored so that
         * parsing still proceeds.
         */
        private fun disableFeature(factory: DocumentBuilderFactory, name: String) {
            try {
                factory.setFeature(name, false)
            } catch (e: ParserConfigurationException) {
            }
        }

        fun createFromXml(xml: Node): VAST {
            // A missing version attribute gives 0.0.
            val version = xml.atXPath("@version")?.getNumber() ?: 0.0
            val errors = arrayListOf<String>()
            // Error entries with null text are dropped, and the rest are trimmed.
            errors.addAll(xml.xpath("Error").mapNotNull { it.text()?.trim() })
            // Ads with a sequence attribute go to pods, paired with the raw sequence text. The
            // remaining ads go to ads, so no Ad lands in both. A node with neither Wrapper nor InLine
            // is dropped.
            val pods = xml.xpath("Ad[@sequence]").mapNotNull { node ->
                Ad.createFromXml(node)?.let { Pair(node.atXPath("@sequence")?.text(), it) }
            }
            val ads = xml.xpath("Ad[not(@sequence)]").mapNotNull { node -> Ad.createFromXml(node) }
            return VAST(version, pods, ads, errors)
        }
    }
}
