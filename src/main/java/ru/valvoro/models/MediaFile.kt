/*
 * Builds a MediaFile from an XML media-file node, taking the trimmed element text as url and each
 * attribute with a default of empty string, 0.0 or false when absent. fileType is classified here
 * instead of through FileType.parse, since VPAID also needs an apiFramework attribute.
 */
package ru.valvoro.models

import org.w3c.dom.Node
import ru.valvoro.extensions.atXPath
import ru.valvoro.extensions.getBool
import ru.valvoro.extensions.getNumber
import ru.valvoro.extensions.text

class MediaFile(
    val ID: String,
    val url: String,
    val mimeType: String,
    val width: Double,
    val height: Double,
    val bitrate: Double,
    val maintainAspectRatio: Boolean,
    val scalable: Boolean,
    val fileType: FileType
) {
    companion object {
        fun createFromXml(node: Node): MediaFile {
            return MediaFile(
                ID = node.atXPath("@id")?.text() ?: "",
                url = node.text()?.trim() ?: "",
                mimeType = node.atXPath("@type")?.nodeValue ?: "",
                width = node.atXPath("@width")?.getNumber() ?: 0.0,
                height = node.atXPath("@height")?.getNumber() ?: 0.0,
                bitrate = node.atXPath("@bitrate")?.getNumber() ?: 0.0,
                maintainAspectRatio = node.atXPath("@maintainAspectRatio")?.getBool() ?: false,
                scalable = node.atXPath("@scalable")?.getBool() ?: false,
                fileType = run {
                    // Re-reads the type attribute because the constructor arguments aren't visible
                    // inside this block.
                    val mimeType = node.atXPath("@type")?.nodeValue ?: ""
                    val apiFramework = node.atXPath("@apiFramework")?.text() ?: ""

                    if (FileType.VIDEO.mimeTypes.contains(mimeType)) {
                        FileType.VIDEO
                    } else if (FileType.MRAID.mimeTypes.contains(mimeType)) {
                        FileType.MRAID
                    } else if (FileType.VPAID.mimeTypes.contains(mimeType) && apiFramework == "VPAID") {
                        FileType.VPAID
                    } else {
                        FileType.NOT_SUPPORTED
                    }
                }
            )
        }
    }
}
