/*
 * Turns a VAST click XML node into a VideoClick: the node's trimmed text becomes the URL, and the
 * element name minus "Click" picks the type.
 */
package ru.valvoro.tvis.models

import android.net.Uri
import org.w3c.dom.Node
import ru.valvoro.tvis.extensions.text

class VideoClick(
    val type: ClickType,
    val clickUrl: Uri?
) {
    enum class ClickType {
        through,
        tracking,
        custom,
        nonlinearthrough
    }

    companion object {
        fun createFromXml(videoClickNode: Node): VideoClick {
            val text = videoClickNode.text()?.trim()
            val clickUrl = Uri.parse(text)
            // The node name without the "Click" suffix, e.g. "ClickThrough" -> "through"
            val clickTypeName = videoClickNode.nodeName
                .replace("Click", "", false)
                .lowercase()
            // Any name that has no matching lowercase constant, such as "CompanionClickThrough"
            // becoming "companionthrough", makes valueOf throw IllegalArgumentException.
            val type = ClickType.valueOf(clickTypeName)
            return VideoClick(type, clickUrl)
        }
    }
}
