/*
 * Parses a VAST XML root into its version, the text of every Error element and its Ad entries. Ads
 * are built with the collected error URLs and the allowed advert domains, then ordered by
 * sequence.
 */
package ru.valvoro.models

import org.w3c.dom.Node
import ru.valvoro.extensions.atXPath
import ru.valvoro.extensions.getNumber
import ru.valvoro.extensions.text
import ru.valvoro.extensions.xpath

class VAST(val url: String, val version: Double, val pods: List<Ad>, val errors: List<String>) {

    companion object {
        fun createFromXml(url: String, xml: Node, allowedAdvertDomains: List<String>): VAST {
            // A missing or unreadable version attribute becomes 0.0.
            val version = xml.atXPath("@version")?.getNumber() ?: 0.0
            val errors = mutableListOf<String>().apply {
                val errors = mutableListOf<String>()
                xml.xpath("Error").forEach { node ->
                    node.text()?.trim()?.let { errors.add(it) }
                }
                this.addAll(errors)
            }
            val pods = mutableListOf<Ad>().apply {
                xml.xpath("Ad").forEach { node ->
                    Ad.createFromXml(url, node, errors, allowedAdvertDomains)?.let {
                        this.add(
                            it
                        )
                    }
                }
            }.sortedBy {
                // InLine ads sort by ascending sequence, and other ads or a null sequence go last;
                // the sort is stable, so sequences 2, null, 1 come out as 1, 2, null.
                when (it) {
                    is Ad.InLine -> it.sequence ?: Int.MAX_VALUE
                    else -> Int.MAX_VALUE
                }
            }
            return VAST(url, version, pods, errors)
        }
    }
}
