package ru.valvoro.tvis.models

import org.w3c.dom.Node
import ru.valvoro.tvis.extensions.atXPath
import ru.valvoro.tvis.extensions.getBool
import ru.valvoro.tvis.extensions.getNumber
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
            // Missing attributes fall back to an empty string, 0.0 or false, so a sparse MediaFile
            // node still builds.
            val id = atXPath(node, "@id")?.text() ?: ""
            val url = node.text()?.trim() ?: ""
            val type = atXPath(node, "@type")?.nodeValue ?: ""
            val width = atXPath(node, "@width")?.getNumber() ?: 0.0
            val height = atXPath(node, "@height")?.getNumber() ?: 0.0
            val bitrate = atXPath(node, "@bitrate")?.getNumber() ?: 0.0
            val maintainAspectRatio = atXPath(node, "@maintainAspectRatio")?.getBool() ?: false
            val scalable = atXPath(node, "@scalable")?.getBool() ?: false
            val apiFramework = atXPath(node, "@apiFramework")?.text() ?: ""
            val mimeType = atXPath(node, "@type")?.nodeValue ?: ""
            // Unlike FileType.parse, this never yields IMAGE, so an image/png file becomes
            // NOT_SUPPORTED.
            val fileType = when {
                FileType.VIDEO.mimeTypes.contains(mimeType) -> FileType.VIDEO
                FileType.HTML.mimeTypes.contains(mimeType) -> FileType.HTML
                // apiFramework "VPAID" makes the file JS whatever its type, but only after VIDEO
                // and HTML fail. A video/mp4 file with VPAID stays VIDEO.
                FileType.JS.mimeTypes.contains(mimeType) || apiFramework == "VPAID" -> FileType.JS
                else -> FileType.NOT_SUPPORTED
            }
            return MediaFile(id, url, type, width, height, bitrate, maintainAspectRatio, scalable, fileType)
        }
    }
}
