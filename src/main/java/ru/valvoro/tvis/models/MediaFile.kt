/*
 * Holds the attributes of one media file element and builds it from a DOM node. createFromXml
 * reads each attribute by XPath, using an empty string, 0.0 or false when an attribute is missing.
 * The URL comes from the trimmed element text, and fileType comes from the MIME type and
 * apiFramework.
 */
package ru.valvoro.tvis.models

import org.w3c.dom.Node
import ru.valvoro.tvis.extensions.atXPath
import ru.valvoro.extensions.getBool
import ru.valvoro.extensions.getNumber
import ru.valvoro.tvis.extensions.text

class MediaFile(val ID: String,
                val url: String,
                val type: String,
                val width: Double,
                val height: Double,
                val bitrate: Double,
                val maintainAspectRatio: Boolean,
                val scalable: Boolean,
                val fileType: FileType) {

    companion object {
        fun createFromXml(node: Node): MediaFile {
            val id = node.atXPath("@id")?.text() ?: ""
            val url = node.text()?.trim() ?: ""
            val type = node.atXPath("@type")?.nodeValue ?: ""
            val width = node.atXPath("@width")?.getNumber() ?: 0.0
            val height = node.atXPath("@height")?.getNumber() ?: 0.0
            val bitrate = node.atXPath("@bitrate")?.getNumber() ?: 0.0
            val maintainAspectRatio = node.atXPath("@maintainAspectRatio")?.getBool() ?: false
            val scalable = node.atXPath("@scalable")?.getBool() ?: false
            val apiFramework = node.atXPath("@apiFramework")?.text() ?: ""
            val mimeType = node.atXPath("@type")?.nodeValue ?: ""
            // Unlike FileType.parse, this does not check image types, so image/png becomes
            // NOT_SUPPORTED. apiFramework VPAID turns any type that is not video or HTML into JS.
            // For example, text/plain with VPAID gives JS, while video/mp4 with VPAID stays VIDEO.
            val fileType = when {
                FileType.VIDEO.mimeTypes.contains(mimeType) -> FileType.VIDEO
                FileType.HTML.mimeTypes.contains(mimeType) -> FileType.HTML
                FileType.JS.mimeTypes.contains(mimeType) || apiFramework == "VPAID" -> FileType.JS
                else -> FileType.NOT_SUPPORTED
            }
            return MediaFile(id, url, type, width, height, bitrate, maintainAspectRatio, scalable, fileType)
        }
    }
}
